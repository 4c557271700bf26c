/*
 * Shows a RecyclerView list of evaluation entries taken from one of two lists, picked once by
 * comResource: 1 means the question beans, and any other value means the task beans. getItemCount
 * and onBindViewHolder both branch on that same flag, so only the selected list is ever read and
 * the other need not hold data. Each row gets an image loaded by Glide, a title, a remark, and a
 * done or in-progress tag with matching fading. Taps go to the listener given through
 * setOnItemClickLitener, together with the row's position.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.EvalQuestions;
import selvador.zhijienet.model.EvalTask;
import selvador.zhijienet.ui.view.AngleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 任务列表
 */
public class ImproveTaskListAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<EvalQuestions.EvalQuestionsBean> questionsList1;//评估问题列表
    List<EvalTask.TasksBean> questionsList2;//评估任务列表


    LayoutInflater mInflater;
    Context context;
    /**
     * Fixed at construction. 1 selects questionsList1 and everything else selects questionsList2,
     * so one adapter never mixes the two lists.
     */
    int comResource;//选择资源

    /**
     * Read at bind time, so it must be set before rows are bound; rows bound while it is null get
     * no click listener from this adapter.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ImproveTaskListAdpter(Context context, int comResource, List<EvalQuestions.EvalQuestionsBean> questionsList1, List<EvalTask.TasksBean> questionsList2) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.questionsList1 = questionsList1;
        this.questionsList2 = questionsList2;
        this.comResource = comResource;
    }

    @Override
    public int getItemCount() {
        // Uses the same test as onBindViewHolder, so the count always matches the list that
        // positions are read from.
        if (comResource == 1) {
            return questionsList1.size();
        } else {
            return questionsList2.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_remark;
        AngleImageView iv_img;
        ImageView iv_remark;
        View view_alpha;
        FrameLayout frameLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, and the view type argument is ignored. The views are
        // looked up once here and kept on the holder, so binding avoids repeated findViewById
        // calls.
        View view = mInflater.inflate(R.layout.improve_task_list_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_title = (TextView) view.findViewById(R.id.title);
        viewHolder.tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        viewHolder.iv_img = (AngleImageView) view.findViewById(R.id.image);
        viewHolder.iv_remark = (ImageView) view.findViewById(R.id.image_remark);
        viewHolder.view_alpha = view.findViewById(R.id.view_alpha);
        viewHolder.frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (comResource == 1) {

            EvalQuestions.EvalQuestionsBean entity = questionsList1.get(position);

            // The same default drawable shows while the image loads and when the path fails to
            // load.
            Glide.with(context).load(entity.getFilePath()).placeholder(R.drawable.infor_morentu).error(R.drawable.infor_morentu).into(viewHolder.iv_img);
            viewHolder.tv_title.setText(entity.getQuesTItle());
            viewHolder.tv_remark.setText(entity.getQuesRemark());

            // Only the exact string "1" marks an entry complete; null or any other value falls to
            // the in-progress branch. Both branches set the tag, the overlay and the alpha, so a
            // recycled row never keeps the faded look of the row it showed before.
            if ("1".equals(entity.getIsComplete())) {
                viewHolder.iv_remark.setImageResource(R.drawable.improve_task_list_tag_wancheng);
                viewHolder.view_alpha.setVisibility(View.VISIBLE);
                viewHolder.frameLayout.setAlpha(0.5f);
            } else {
                viewHolder.iv_remark.setImageResource(R.drawable.improve_task_list_tag_jinxing);
                viewHolder.view_alpha.setVisibility(View.GONE);
                viewHolder.frameLayout.setAlpha(1.0f);
            }


        } else {
            // Same binding as the question branch, but reading a TasksBean from questionsList2.
            EvalTask.TasksBean entity = questionsList2.get(position);
            Glide.with(context).load(entity.getFilePath()).placeholder(R.drawable.infor_morentu).error(R.drawable.infor_morentu).into(viewHolder.iv_img);
            viewHolder.tv_title.setText(entity.getQuesTItle());
            viewHolder.tv_remark.setText(entity.getQuesRemark());


            if ("1".equals(entity.getIsComplete())) {
                viewHolder.iv_remark.setImageResource(R.drawable.improve_task_list_tag_wancheng);
                viewHolder.view_alpha.setVisibility(View.VISIBLE);
                viewHolder.frameLayout.setAlpha(0.5f);
            } else {
                viewHolder.iv_remark.setImageResource(R.drawable.improve_task_list_tag_jinxing);
                viewHolder.view_alpha.setVisibility(View.GONE);
                viewHolder.frameLayout.setAlpha(1.0f);

            }
        }


        // The click reports the position captured when this row was bound; for example, the row
        // bound at 3 calls onItemClick(itemView, 3).
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);

                }
            });
        }

    }

    /**
     * Callback for row taps. view is the whole row, and position is the index into whichever list
     * comResource selected.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }


}
