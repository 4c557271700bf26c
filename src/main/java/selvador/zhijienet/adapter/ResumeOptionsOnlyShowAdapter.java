/*
 * Read-only variant of the option file list. It inflates resume_options_only_show_list_item
 * through data binding, wraps the binding in a BaseViewHolder, and on bind shows each
 * OptionsBean's file name. A listener set through setOnItemClickLitener receives row taps with the
 * row view and position; there is no delete callback.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseViewHolder;
import selvador.zhijienet.databinding.ResumeOptionsOnlyShowListItemBinding;
import selvador.zhijienet.model.AppResumePreviewModel;

import java.util.List;

public class ResumeOptionsOnlyShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AppResumePreviewModel.ResumeInfoBean.OptionsBean> mDatas;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public ResumeOptionsOnlyShowAdapter(Context context, List<AppResumePreviewModel.ResumeInfoBean.OptionsBean> datas) {
        this.context = context;
        mDatas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ResumeOptionsOnlyShowListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.resume_options_only_show_list_item,
                parent,
                false);
        return new BaseViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // The cast relies on onCreateViewHolder always creating this binding type.
        final ResumeOptionsOnlyShowListItemBinding RwsumeOptionBinding = (ResumeOptionsOnlyShowListItemBinding) (baseViewHolder.binding);
        final AppResumePreviewModel.ResumeInfoBean.OptionsBean entity = mDatas.get(position);

        RwsumeOptionBinding.nameTv.setText(entity.getFileName());


        // Rows bound before the listener is set have no click handler until they are bound again;
        // the reported position is the one from this bind.
        if (mOnItemClickLitener != null) {
            //设置ItemView的点击监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is read live, so changes to it show only after the
        // adapter is notified.
        return mDatas.size();
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
