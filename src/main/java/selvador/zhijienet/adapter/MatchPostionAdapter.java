/*
 * Shows job postings from QueryPositionListModel in RecyclerView rows, reusing the collected-post
 * row layout. Each row's views are found once in onCreateViewHolder. onBindViewHolder refills them
 * with the post name, publish time, host city, company name, education and salary text, plus a
 * company logo loaded by Glide. Taps reach the listener registered through setOnItemClickLitener,
 * together with the position the row was bound at.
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
import selvador.zhijienet.model.QueryPositionListModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 岗位列表
 */
public class MatchPostionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Kept by reference from the constructor; its size is the item count, so it must not be null.
     */
    List<QueryPositionListModel.PostsBean> mDatas;

    LayoutInflater mInflater;
    Context context;

    /**
     * Checked only during binding, so register it before the list is shown.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MatchPostionAdapter(Context context, List<QueryPositionListModel.PostsBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mPositionLogoImng;
        ImageView mInternImg;
        TextView mPositionNameTv;
        TextView mSalaryTv;
        TextView mCompanyNameTv;
        TextView mLocationTv;
        TextView mEduTv;
        TextView mTimeTv;
        LinearLayout mEmployPositionLl;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses mine_collect_item, so every id looked up below must exist in that layout; the view
        // type argument is ignored.
        View view = mInflater.inflate(R.layout.mine_collect_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mPositionLogoImng = (ImageView) view.findViewById(R.id.position_logo_imng);
        viewHolder.mPositionNameTv = (TextView) view.findViewById(R.id.position_name_tv);
        viewHolder.mSalaryTv = (TextView) view.findViewById(R.id.salary_tv);
        viewHolder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);
        viewHolder.mLocationTv = (TextView) view.findViewById(R.id.location_tv);
        viewHolder.mEduTv = (TextView) view.findViewById(R.id.edu_tv);
        viewHolder.mTimeTv = (TextView) view.findViewById(R.id.time_tv);
        viewHolder.mEmployPositionLl = (LinearLayout) view.findViewById(R.id.employ_position_ll);
        viewHolder.mInternImg = (ImageView) view.findViewById(R.id.intern_img);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        QueryPositionListModel.PostsBean entity = mDatas.get(position);
        // The education and salary values are shown exactly as given, with no shortening or change
        // of text size.
        viewHolder.mPositionNameTv.setText(entity.getPostName());
        viewHolder.mTimeTv.setText(entity.getPubTime());
        viewHolder.mLocationTv.setText(entity.getPostHostCity());
        viewHolder.mCompanyNameTv.setText(entity.getName());
        viewHolder.mEduTv.setText(entity.getEduName());
        viewHolder.mSalaryTv.setText(entity.getSalaryName());
        // Only an error drawable is set, so morentu appears when the company head image fails to
        // load; no placeholder is given for the load itself.
        Glide.with(context).load(entity.getCpyHead()).error(R.drawable.morentu).into(viewHolder.mPositionLogoImng);

        // The position captured here is the bind-time index into mDatas.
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
     * Tap callback that receives the row view and its bind-time position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

}
