/*
 * Shows the hot-course list in RecyclerView rows built from course_more_item, each with a name, a
 * price, a modality badge, a buy count and a Glide-loaded cover image. Each list entry becomes one
 * row with no cap on the count. Views are looked up once in onCreateViewHolder and filled in
 * onBindViewHolder, and a row tap reaches the OnItemClickLitener only if it was set before the row
 * was bound.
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
import selvador.zhijienet.model.HotCourseListModel;
import selvador.zhijienet.ui.view.GlideRoundTransformation;

import com.bumptech.glide.Glide;

import java.util.List;

public class CourseRemenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;
    LayoutInflater mInflater;
    Context context;
    /**
     * The caller's list, kept by reference; a null list would throw as soon as getItemCount runs.
     */
    List<HotCourseListModel.HotCurListBean> mDatas;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CourseRemenAdapter(Context context, List<HotCourseListModel.HotCurListBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, with no upper limit.
        return mDatas.size();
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
        HotCourseListModel.HotCurListBean entity = mDatas.get(position);
        viewHolder.mCourseName.setText(entity.getCurName());
        // The price text is the ￥ sign concatenated with the getter's value, shown unformatted.
        viewHolder.mCoursePrice.setText("￥" + entity.getCurPrice());
        // Written constant-first so that a null modality does not throw; anything other than 线上,
        // null included, shows the biaoqian_xianxia badge.
        if ("线上".equals(entity.getModality())) {
            viewHolder.mImgType.setImageResource(R.drawable.biaoqian_xianshang);
        } else {
            viewHolder.mImgType.setImageResource(R.drawable.biaoqian_xianxia);
        }
        // The buy count is followed by the suffix 人学习.
        viewHolder.mStudyNumberTv.setText(entity.getBuyCount() + "人学习");
        // The cover loads with infor_morentu as the placeholder and error image, no fade-in
        // animation, the memory cache left on, and GlideRoundTransformation with argument 4.
        Glide.with(context)
                .load(entity.getCurPic())
                .error(R.drawable.infor_morentu)
                .placeholder(R.drawable.infor_morentu)
                .dontAnimate()
                .skipMemoryCache(false)
                .bitmapTransform(new GlideRoundTransformation(context, 4))
                .into(viewHolder.mCourseLogoImg);
        // Rows bound before a listener is set get no tap handler; the handler reports the position
        // from bind time.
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
     * Holds the five child views looked up in onCreateViewHolder.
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
