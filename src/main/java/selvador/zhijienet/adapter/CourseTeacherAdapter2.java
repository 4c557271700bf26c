/*
 * Shows a list of LecListBean entries in a RecyclerView, one course_teacher_item row per entry.
 * onCreateViewHolder inflates the row and stores its child views in the ViewHolder fields.
 * onBindViewHolder fills those views from the entry at that position and loads the picture through
 * Glide, cropped to a circle. The list is kept by reference. An optional click listener, set
 * through setOnItemClickLitener, is attached to each row as it binds.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.QueryAgencyDetailModel;
import selvador.zhijienet.ui.view.GlideCircleTransformation;

import com.bumptech.glide.Glide;

import java.util.List;

public class CourseTeacherAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    LayoutInflater mInflater;
    List<QueryAgencyDetailModel.LecListBean> mDatas;
    Context context;
    public CourseTeacherAdapter2(Context context,List<QueryAgencyDetailModel.LecListBean> mDatas)
    {
        mInflater=LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null; the row count follows the shared list's current size, so
        // changes to the list show only after the adapter is notified.
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        TextView mTeacherNameTv;
        LinearLayout mLlJudge;
        TextView mTeacherIntroduceTv;
        ImageView mTeacherLogoImg;

        public ViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                         int i) {
        View view = mInflater.inflate(R.layout.course_teacher_item,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Views are looked up once per holder here, so binding a recycled row needs no
        // findViewById calls.
        viewHolder.mTeacherNameTv = (TextView) view.findViewById(R.id.teacher_name_tv);
        viewHolder.mLlJudge = (LinearLayout) view.findViewById(R.id.ll_judge);
        viewHolder.mTeacherIntroduceTv = (TextView) view.findViewById(R.id.teacher_introduce_tv);
        viewHolder.mTeacherLogoImg = (ImageView) view.findViewById(R.id.teacher_logo_img);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        QueryAgencyDetailModel.LecListBean entity = mDatas.get(position);
        // Placeholder and error use the same drawable, so a picture that is still loading looks
        // the same as one that failed or is missing; the circle transform applies to the loaded
        // image.
        Glide.with(context).load(entity.getLecPic()).error(R.drawable.morentu).placeholder(R.drawable.morentu).bitmapTransform(new GlideCircleTransformation(context)).into(viewHolder.mTeacherLogoImg);
        viewHolder.mTeacherNameTv.setText(entity.getLecName());
        viewHolder.mTeacherIntroduceTv.setText(entity.getLecIntroduce());

        // The listener is read at bind time. Rows bound before setOnItemClickLitener is called get
        // no click handler until they bind again. A handler reports the position captured at that
        // bind.
        if (mOnItemClickLitener!=null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
