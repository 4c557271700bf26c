/*
 * Lists the answer options of a single question as tappable rows and colours each row as chosen or
 * not. Only the first question in mDatas is read: it sets the row count and supplies each row's
 * option. The owning activity's isComplete flag picks the rule: for a completed task the option
 * matching the stored answer is highlighted, otherwise each option whose status is 1. Taps on a
 * row's ripple area go to an optional listener with the row position.
 */
package selvador.zhijienet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.QuesAndOptions;
import selvador.zhijienet.ui.activity.improve.ImproveTaskDetailActivity;

import java.util.List;

public class ImproveTaskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<QuesAndOptions.QuesBean> mDatas;
    LayoutInflater mInflater;
    /**
     * Typed as the activity so that binding can read its isComplete field.
     */
    ImproveTaskDetailActivity context;

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ImproveTaskDetailAdapter(ImproveTaskDetailActivity context, List<QuesAndOptions.QuesBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows instead of reading element 0; a first question with four
        // options gives four rows.
        return mDatas.size() != 0 ? mDatas.get(0).getOptions().size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout rippleView;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.improve_task_detail_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.rippleView = (LinearLayout) view.findViewById(R.id.rippleView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        QuesAndOptions.QuesBean.OptionsBean entry = mDatas.get(0).getOptions().get(position);
        viewHolder.name.setText(entry.getOptionName());
        // Comparing against the literal means a null isComplete takes the not-completed branch.
        if ("1".equals(context.isComplete)) {
            // The yellow background marks the option whose number equals the question's stored
            // answer option.
            if (entry.getOptionNo().equals(mDatas.get(0).getAnswerOption())) {
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.name.setBackgroundResource(R.drawable.improve_task_detail_bg_yello);
            } else {
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.c33));
                viewHolder.name.setBackgroundResource(R.drawable.improve_task_detail_bg_dark);
            }
        } else {
            // Before completion the highlight follows each option's own status, so several options
            // can show as chosen at once.
            if (entry.getStatus() == 1) {
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.name.setBackgroundResource(R.drawable.improve_task_detail_bg_yello);
            } else {
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.c33));
                viewHolder.name.setBackgroundResource(R.drawable.improve_task_detail_bg_dark);
            }
        }
        if (mOnItemClickLitener != null) {
            // The listener sits on the ripple area, but the view reported is the whole row.
            viewHolder.rippleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }
}
