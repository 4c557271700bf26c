/*
 * Binds ZhaopinhuiModel.ExhPostsBean job posts into the recommend_positon_item_holder row, showing
 * company logo, post name, publish time, city, company name, salary and education. Views are
 * looked up once per holder in onCreateViewHolder and filled on each bind. Row clicks go to
 * OnItemClickLitener with the position captured at bind time.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.ZhaopinhuiModel;
import selvador.zhijienet.ui.view.AngleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ZhaopinhuiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * The caller's list is held by reference; getItemCount reads its size, so it must not be null.
     */
    List<ZhaopinhuiModel.ExhPostsBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    LayoutInflater mInflater;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ZhaopinhuiListAdapter(Context context, List<ZhaopinhuiModel.ExhPostsBean> mDatas){

        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    public int getItemCount(){
        return mDatas.size();
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){

        View view = mInflater.inflate(R.layout.recommend_positon_item_holder, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

       // Child views are cached on the holder so that binding does no view lookups.
       viewHolder.mPositionLogoImng = (AngleImageView) view.findViewById(R.id.position_logo_imng);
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
        ZhaopinhuiModel.ExhPostsBean appInfo = mDatas.get(position);
        // morentu is shown while loading and when the logo fails to load, so a recycled row never
        // keeps the previous company's logo.
        Glide.with(context).load(appInfo.getCpyHead()).error(R.drawable.morentu).placeholder(R.drawable.morentu).into(viewHolder.mPositionLogoImng);
        viewHolder.mPositionNameTv.setText(appInfo.getPostName());
        viewHolder.mTimeTv.setText(appInfo.getPubTime());
        viewHolder.mLocationTv.setText(appInfo.getPostHostCity());
        viewHolder.mCompanyNameTv.setText(appInfo.getName());
        // Concatenating an empty string hands setText a String whatever type the getter returns.
        viewHolder.mSalaryTv.setText(appInfo.getSalaryName()+"");
        // Only the value "不限" gets the "学历" prefix, and any other value is shown as is; the
        // constant is on the left, so a null education name falls to the else branch without an
        // exception.
        if ("不限".equals(appInfo.getEduName())){
            viewHolder.mEduTv.setText("学历"+appInfo.getEduName());
        }else {
            viewHolder.mEduTv.setText(appInfo.getEduName()+"");
        }
        // Attached only if a listener was set before this bind; the position passed on is the one
        // captured at bind time.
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
        AngleImageView mPositionLogoImng;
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
