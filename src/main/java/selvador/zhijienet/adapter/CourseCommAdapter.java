/*
 * Shows at most five recommended courses in RecyclerView rows built from course_more_item, each
 * with a name, a price, a modality badge, a buy count and a Glide-loaded cover. getItemCount
 * limits how many entries RecyclerView ever asks for, so onBindViewHolder only sees positions 0 to
 * 4. Child views are found once per holder, and row taps go to the OnItemClickLitener when one was
 * set before binding.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.RecimmendCourseListModel;
import selvador.zhijienet.ui.view.GlideRoundTransformation;

import com.bumptech.glide.Glide;

import java.util.List;

public class CourseCommAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;
    LayoutInflater mInflater;
    Context context;
    /**
     * Held by reference, not copied, so the count and rows follow the caller's later changes once
     * they are reported.
     */
    List<RecimmendCourseListModel.RecomCurListBean> mDatas;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CourseCommAdapter(Context context, List<RecimmendCourseListModel.RecomCurListBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: a list of 8 gives 5 rows, a list of 3 gives 3, and an empty
        // list gives none. Entries past index 4 are never bound.
        return mDatas.size() <5 ? mDatas.size() : 5;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(
                R.layout.course_more_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mCourseLogoImg = (ImageView) view.findViewById(R.id.course_logo_img);
        viewHolder.mImgType = (ImageView) view.findViewById(R.id.img_type);
        viewHolder.mCourseName = (TextView) view.findViewById(R.id.course_name);
        viewHolder.mStudyNumberTv = (TextView) view.findViewById(R.id.study_number_tv);
        viewHolder.mCoursePrice = (TextView) view.findViewById(R.id.course_price);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        RecimmendCourseListModel.RecomCurListBean entity = mDatas.get(position);
        viewHolder.mCourseName.setText(entity.getCurName());
        // The ￥ sign is joined in front of whatever getCurPrice returns.
        viewHolder.mCoursePrice.setText("￥" + entity.getCurPrice());
        // Only the exact modality 线上 gets the biaoqian_xianshang badge; null or any other value
        // falls to biaoqian_xianxia.
        if ("线上".equals(entity.getModality())) {
            viewHolder.mImgType.setImageResource(R.drawable.biaoqian_xianshang);
        } else {
            viewHolder.mImgType.setImageResource(R.drawable.biaoqian_xianxia);
        }
        // The buy count is shown with the suffix 人学习.
        viewHolder.mStudyNumberTv.setText(entity.getBuyCount() + "人学习");
        // infor_morentu serves as both the placeholder and the error image, dontAnimate skips the
        // fade-in, the memory cache stays enabled, and GlideRoundTransformation is applied with
        // argument 4 before the result goes into the logo view.
        Glide.with(context)
                .load(entity.getCurPic())
                .error(R.drawable.infor_morentu)
                .placeholder(R.drawable.infor_morentu)
                .dontAnimate()
                .skipMemoryCache(false)
                .bitmapTransform(new GlideRoundTransformation(context, 4))
                .into(viewHolder.mCourseLogoImg);
        // A handler is attached only when a listener is set at bind time; it reports the row view
        // and the bound position.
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
     * Child views cached by onCreateViewHolder so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        ImageView mCourseLogoImg;
        ImageView mImgType;
        TextView mCourseName;
        TextView mStudyNumberTv;
        TextView mCoursePrice;
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
