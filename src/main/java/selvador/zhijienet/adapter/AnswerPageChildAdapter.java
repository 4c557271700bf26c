/*
 * Shows the four options of one quiz question as RecyclerView rows. Each row is inflated through
 * data binding and held in a BaseViewHolder. onBindViewHolder reads the binding back, writes the
 * letter A–D from the option id and the option text, then forwards taps to the registered
 * listener. Repeated taps within one second are dropped.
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
import selvador.zhijienet.bean.AnswerPageChildBean;
import selvador.zhijienet.databinding.AnswerChildListItemBinding;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * desc   答题页面选择答案的adapter
 */

public class AnswerPageChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AnswerPageChildBean> mDatas;
    /**
     * Read when a row is bound, so a listener set later affects only rows bound after that.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public AnswerPageChildAdapter(Context context, List<AnswerPageChildBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * item 点击时间接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final AnswerChildListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.answer_child_list_item, viewGroup, false);
        // BaseViewHolder keeps the binding so that onBindViewHolder can reach the row's views
        // without findViewById.
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        final AnswerChildListItemBinding binding = (AnswerChildListItemBinding) baseViewHolder.binding;
        AnswerPageChildBean entity = mDatas.get(position);
        // An id outside 1–4 sets no letter, so a recycled row would keep its previous one.
        switch (entity.getId()) {
            case 1:
                binding.title.setText("A");
                break;
            case 2:
                binding.title.setText("B");
                break;
            case 3:
                binding.title.setText("C");
                break;
            case 4:
                binding.title.setText("D");
                break;
        }
        binding.content.setText(entity.getTitle());

        if (mOnItemClickLitener != null) {
            // throttleFirst passes the first tap and drops any further taps in the next 1000 ms,
            // so a quick double tap submits one answer. The position is the one fixed at bind
            // time.
            RxView.clicks(binding.getRoot())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> mOnItemClickLitener.onItemClick(binding.getRoot(), position));
        }
    }

    @Override
    public int getItemCount() {
        // One row per option held in the list passed to the constructor.
        return mDatas.size();
    }

}
