/*
 * Shows one company's QuereyCompanyRecruitModel.PostListBean job posts in the
 * recommend_positon_item_holder row layout. The company name is not taken from the items: it is
 * set once through setCompanyName and written into every row, so it must be set before rows bind
 * for them to show it. Logo, post name, time, city, salary and education come from each item.
 * Clicks are forwarded with the position captured at bind time.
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
import selvador.zhijienet.model.QuereyCompanyRecruitModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class ZiseMatchListWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * The caller's list is held by reference and must not be null, since getItemCount reads its
     * size.
     */
    List<QuereyCompanyRecruitModel.PostListBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    LayoutInflater mInflater;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * Starts empty, so rows bound before setCompanyName show a blank company name instead of
     * failing.
     */
    String mCompanyName = "";
    public ZiseMatchListWindowAdapter(Context context, List<QuereyCompanyRecruitModel.PostListBean> mDatas){

        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }
    /**
     * Only stores the value; rows already on screen keep the old name until they are bound again.
     */
    public void setCompanyName(String companyName){
        mCompanyName = companyName;
    }

    public int getItemCount(){
        return mDatas.size();
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){

        View view = mInflater.inflate(R.layout.recommend_positon_item_holder, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

       // Child views are cached once per holder so that binding does no lookups.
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

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){

        final ViewHolder viewHolder =(ViewHolder) holder;
        QuereyCompanyRecruitModel.PostListBean appInfo = mDatas.get(position);
        // Both placeholder and error use morentu, replacing any logo left on a recycled holder
        // while the new one loads.
        Glide.with(context).load(appInfo.getFilePath()).error(R.drawable.morentu).placeholder(R.drawable.morentu).into(viewHolder.mPositionLogoImng);
        viewHolder.mPositionNameTv.setText(appInfo.getPostName());
        viewHolder.mTimeTv.setText(appInfo.getPubTime());
        viewHolder.mLocationTv.setText(appInfo.getHostCity());
        viewHolder.mCompanyNameTv.setText(mCompanyName);
        // Concatenating an empty string passes setText a String whatever type getSalary returns.
        viewHolder.mSalaryTv.setText(appInfo.getSalary()+"");
        // Only "不限" gets the "学历" prefix; with the constant on the left, a null requirement goes
        // to the else branch without an exception.
        if ("不限".equals(appInfo.getEduRequire())){
            viewHolder.mEduTv.setText("学历"+appInfo.getEduRequire());
        }else {
            viewHolder.mEduTv.setText(appInfo.getEduRequire());
        }
        // Attached only when a listener was set before this bind, using the position captured at
        // bind time.
        if (mOnItemClickLitener != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static class  ViewHolder extends RecyclerView.ViewHolder{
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

    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }
}
