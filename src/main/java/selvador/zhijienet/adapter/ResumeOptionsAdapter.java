/*
 * Shows the option files of a resume in a RecyclerView using data binding. onCreateViewHolder
 * inflates resume_options_list_item into a binding wrapped in a BaseViewHolder, and
 * onBindViewHolder casts that binding back to set the file name. When a listener is set, tapping
 * the row reports an item click and tapping the edit area reports a delete click, both with the
 * row view and position.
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
import selvador.zhijienet.databinding.ResumeOptionsListItemBinding;
import selvador.zhijienet.model.AppResumePreviewModel;

import java.util.List;

public class ResumeOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AppResumePreviewModel.ResumeInfoBean.OptionsBean> mDatas;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public ResumeOptionsAdapter(Context context, List<AppResumePreviewModel.ResumeInfoBean.OptionsBean> datas) {
        this.context = context;
        mDatas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context rather than the stored one, with attachToRoot false,
        // because RecyclerView attaches the row itself.
        ResumeOptionsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.resume_options_list_item,
                parent,
                false);
        return new BaseViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // The cast holds because onCreateViewHolder always builds this binding type for this
        // adapter.
        final ResumeOptionsListItemBinding RwsumeOptionBinding = (ResumeOptionsListItemBinding) (baseViewHolder.binding);
        final AppResumePreviewModel.ResumeInfoBean.OptionsBean entity = mDatas.get(position);

        RwsumeOptionBinding.nameTv.setText(entity.getFileName());


        // Both handlers are attached only if the listener was set before this bind, and the
        // position they pass is the value captured here.
        if (mOnItemClickLitener != null) {
            //设置ItemView的点击监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
            //设置删除按钮的点击监听
            RwsumeOptionBinding.llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemDeleteClick(holder.itemView, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemDeleteClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
