/*
 * Binds a list of published courses into RecyclerView rows that show a logo, name, price, learner
 * count and an online/offline tag. Child views are looked up once when a holder is created and
 * stored on it, so onBindViewHolder only fills them from the entry at the position. The caller's
 * list is kept as is, and an optional click listener reports the clicked row view and its
 * position.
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
import selvador.zhijienet.model.QueryAgencyPublishCourseListModel;
import selvador.zhijienet.ui.view.GlideRoundTransformation;

import com.bumptech.glide.Glide;

import java.util.List;

public class PubCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    Context context;
    List<QueryAgencyPublishCourseListModel.CurListBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public PubCourseAdapter(Context context, List<QueryAgencyPublishCourseListModel.CurListBean> Datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = Datas;
    }

    @Override
    public int getItemCount() {
        // One row per course, with no header or footer.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Child views are found here once per holder, so binding needs no repeated lookups.
        View view = mInflater.inflate(R.layout.agency_pub_course_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mCourseLogoImg = (ImageView) view.findViewById(R.id.course_logo_img);
        viewHolder.mImgType = (ImageView)view.findViewById(R.id.img_type);
        viewHolder.mCourseName = (TextView) view.findViewById(R.id.course_name);
        viewHolder.mStudyNumberTv = (TextView) view.findViewById(R.id.study_number_tv);
        viewHolder.mCoursePrice = (TextView) view.findViewById(R.id.course_price);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final QueryAgencyPublishCourseListModel.CurListBean entity = mDatas.get(position);
        viewHolder.mCourseName.setText(entity.getCurName());
        // The price is shown after a yen sign, exactly as the entry returns it, with no
        // formatting.
        viewHolder.mCoursePrice.setText("￥" + entity.getCurPrice());
        // Only the exact string "线上" gets the online tag. Any other modality, including null, gets
        // the offline tag.
        if("线上".equals(entity.getModality())){
            viewHolder.mImgType.setImageResource(R.drawable.biaoqian_xianshang);
        }else{
            viewHolder.mImgType.setImageResource(R.drawable.biaoqian_xianxia);
        }
        viewHolder.mStudyNumberTv.setText(entity.getBuyCount() + "人学习");
        // Glide loads the course picture asynchronously. It shows the same default drawable while
        // loading and on failure, skips the fade animation, keeps the memory cache enabled, and
        // rounds the corners with a radius of 4.
        Glide.with(context).load(entity.getCurPic()).
                error(R.drawable.infor_morentu).
                placeholder(R.drawable.infor_morentu).
                dontAnimate()
                .skipMemoryCache(false)
                .bitmapTransform(new GlideRoundTransformation(context, 4)).into
                (viewHolder.mCourseLogoImg);
        // Attached only when a listener is already set at bind time.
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
     * Static holder whose fields are filled by onCreateViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCourseLogoImg;
        ImageView mImgType;
        TextView mCourseName;
        TextView mStudyNumberTv;
        TextView mCoursePrice;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
