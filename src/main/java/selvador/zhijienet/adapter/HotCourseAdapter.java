/*
 * Lists hot courses in a RecyclerView, with each row showing a logo, an online or offline badge,
 * the name, a learner count and the price. onCreateViewHolder inflates course_item and caches its
 * five child views in the holder, and onBindViewHolder fills them from the bean at that position.
 * Clicks reach a caller-registered listener, but only on rows bound while that listener is set.
 * setOnItemClickLitener therefore has to be called before rows are bound for them to respond.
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

import com.bumptech.glide.Glide;

import java.util.List;

public class HotCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;

    List<HotCourseListModel.HotCurListBean> mDatas;
    Context context;

    public HotCourseAdapter(Context context, List<HotCourseListModel.HotCurListBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context =context;
        this.mDatas=mDatas;
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null, and every element is shown with no cap.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.course_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder( view);
        viewHolder.mCourseLogoImg=view.findViewById(R.id.course_logo_img);
        viewHolder.mImgType=view.findViewById(R.id.img_type);
        viewHolder.mCourseName=view.findViewById(R.id.course_name);
        viewHolder.mStudyNumberTv=view.findViewById(R.id.study_number_tv);
        viewHolder.mCoursePrice=view.findViewById(R.id.course_price);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HotCourseListModel.HotCurListBean entity = mDatas.get(position);
        holder.mCourseName.setText(entity.getCurName());
        // The price gets a full-width yuan sign in front and is shown as given, without
        // formatting.
        holder.mCoursePrice.setText("￥"+entity.getCurPrice());

        //设置标签
        if ("线上".equals(entity.getModality())){
            // Only the exact modality 线上 gets the online badge; any other value, including null,
            // gets the offline badge, because equals on the literal accepts null.
            holder.mImgType.setBackgroundResource(R.drawable.biaoqian_xianshang);
        }else {
            holder.mImgType.setBackgroundResource(R.drawable.biaoqian_xianxia);
        }

        // Appends the suffix 人学习 to the buy count, so 12 is shown as '12人学习'.
        holder.mStudyNumberTv.setText(entity.getBuyCount()+"人学习");

        // The same drawable is shown while loading and on failure, and skipMemoryCache(false)
        // keeps Glide's memory cache in use.
        Glide.with(context)
                .load(entity.getCurPic())
                .error(R.drawable.infor_morentu)
                .placeholder(R.drawable.infor_morentu)
                .skipMemoryCache(false)
                .into(holder.mCourseLogoImg);

        // A click handler is attached only when a listener exists at bind time.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    mOnItemClickLitener.onItemClick(holder.itemView,position);
                }
            });
        }

    }

    /**
     * Holds the row's child views, which onCreateViewHolder assigns right after construction
     * rather than in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mCourseLogoImg;
        ImageView mImgType;
        TextView mCourseName;
        TextView mStudyNumberTv;
        TextView mCoursePrice;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    // 1、define interface
    public interface OnItemClickLitener {
        /**
         * Receives the clicked row view and the position it was bound at.
         */
        void onItemClick(View view, int position);

    }

    /**
     * Null until setOnItemClickLitener is called; it is read at bind time and again when a row is
     * clicked.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


}
