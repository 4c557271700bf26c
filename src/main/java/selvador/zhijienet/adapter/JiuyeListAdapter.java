/*
 * Binds recommended job offers from a list of OfferListBean into RecyclerView rows, with one
 * layout for every row. onCreateViewHolder looks up each row's views once. onBindViewHolder fills
 * them with the logo, post name, publish time, city, company name, salary and a shortened
 * education requirement. The list is kept by reference, so the caller's later changes show once
 * the adapter is notified, and taps reach the listener set through setOnItemClickLitener with the
 * bound position.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GetRecommendPositionModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 岗位推荐列表
 */
public class JiuyeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference and read on every count and bind, so it must not be null.
     */
    List<GetRecommendPositionModel.OfferListBean> mDatas;

    LayoutInflater mInflater;
    Context context;

    /**
     * Checked at each bind, so setting it only affects rows bound afterwards.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public JiuyeListAdapter(Context context, List<GetRecommendPositionModel.OfferListBean> mDatas) {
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
        TextView mPositionNameTv;
        TextView mSalaryTv;
        TextView mCompanyNameTv;
        TextView mLocationTv;
        TextView mEduTv;
        TextView mTimeTv;
        RelativeLayout mEmployPositionLl;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the parent's layout params apply
        // while RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.recommend_positon_item_holder, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mPositionLogoImng = (ImageView) view.findViewById(R.id.position_logo_imng);
        viewHolder.mPositionNameTv = (TextView) view.findViewById(R.id.position_name_tv);
        viewHolder.mSalaryTv = (TextView) view.findViewById(R.id.salary_tv);
        viewHolder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);
        viewHolder.mLocationTv = (TextView) view.findViewById(R.id.location_tv);
        viewHolder.mEduTv = (TextView) view.findViewById(R.id.edu_tv);
        viewHolder.mTimeTv = (TextView) view.findViewById(R.id.time_tv);
        viewHolder.mEmployPositionLl = (RelativeLayout) view.findViewById(R.id.employ_position_ll);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        GetRecommendPositionModel.OfferListBean appInfo = mDatas.get(position);


        // morentu is shown both while the logo loads and when the load fails.
        Glide.with(context).load(appInfo.getFilePath()).error(R.drawable.morentu).placeholder(R.drawable.morentu).into(viewHolder.mPositionLogoImng);
        viewHolder.mPositionNameTv.setText(appInfo.getPostName());
        viewHolder.mTimeTv.setText(appInfo.getPubTime());
        viewHolder.mLocationTv.setText(appInfo.getHostCity());
        viewHolder.mCompanyNameTv.setText(appInfo.getName());
        // Concatenating with an empty string turns the argument into a String whatever type
        // getSalary returns, so the text overload of setText is used.
        viewHolder.mSalaryTv.setText(appInfo.getSalary() + "");
        // Only an exact "不限" gets the 学历 prefix, shown at size 13. Longer values
        // are cut: a 6-character requirement shows its first 4 characters plus "..." at size 11.
        // Values of 5 characters or fewer are shown whole at size 13.
        if ("不限".equals(appInfo.getEduRequire())) {
            // Each branch sets the text size as well as the text, so a row reused after showing a
            // shortened value at size 11 returns to 13.
            viewHolder.mEduTv.setTextSize(13);
            viewHolder.mEduTv.setText("学历" + appInfo.getEduRequire());
        } else if (appInfo.getEduRequire().length() > 5) {
            // Reached only with a non-null value, since length() was already called on it.
            // substring(0, 4) stays in range because the length is over 5.
            viewHolder.mEduTv.setText(appInfo.getEduRequire().substring(0, 4) + "...");
            viewHolder.mEduTv.setTextSize(11);
        } else {
            viewHolder.mEduTv.setTextSize(13);
            viewHolder.mEduTv.setText(appInfo.getEduRequire());
        }


        // Only attached when a listener exists at bind time. The click reports the position this
        // row was bound with.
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
     * Row tap callback; position indexes mDatas as it was when the row was bound.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

}
