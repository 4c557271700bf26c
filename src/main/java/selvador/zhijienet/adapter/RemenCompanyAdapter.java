/*
 * Shows a RecyclerView list of companies, one row per PopularCpyListBean in the given list.
 * onCreateViewHolder inflates a hot_company_item row and caches its child views in the holder.
 * onBindViewHolder fills those views from the bean at that position and loads the logo with Glide.
 * An optional listener, set through setOnItemClickLitener, receives the tapped row view and its
 * position.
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
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.GetHotCompanyModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class RemenCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied; its current size is the item count, so changes show only
     * after the adapter is notified.
     */
    List<GetHotCompanyModel.PopularCpyListBean> mDatas;
    LayoutInflater mInflater;
    Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCompanyLogoImg;
        TextView mCompanyNameTv;
        TextView mWorkPositionTv;
        TextView mInternPositionTv;
        LinearLayout mHotCompanyItem;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public RemenCompanyAdapter(Context context, List<GetHotCompanyModel.PopularCpyListBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.hot_company_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        holder.mCompanyLogoImg = (ImageView) view.findViewById(R.id.company_logo_img);
        holder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);
        holder.mWorkPositionTv = (TextView) view.findViewById(R.id.work_position_tv);
        holder.mInternPositionTv = (TextView) view.findViewById(R.id.intern_position_tv);
        holder.mHotCompanyItem = (LinearLayout) view.findViewById(R.id.hot_company_item);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final GetHotCompanyModel.PopularCpyListBean appInfo = mDatas.get(position);
        // The logo comes from the bean's file path; if loading fails, the default drawable is
        // shown instead.
        Glide.with(ZhiJieNetApp.context).load(appInfo.getFilePath()).error(R.drawable.morentu).into(viewHolder.mCompanyLogoImg);
        viewHolder.mCompanyNameTv.setText(appInfo.getName());
        // The open-position count is the sum of job and internship counts. For example, 3 jobs and
        // 2 internships show 5 here, while the next line shows only the 2.
        viewHolder.mWorkPositionTv.setText("在招岗位" + (appInfo.getJobCount() + appInfo.getPraCount() )+ "个");
        viewHolder.mInternPositionTv.setText("实习名额" + appInfo.getPraCount() + "个");
        // The click handler is attached only if a listener was set before this row was bound; the
        // position it reports is the one captured at bind time.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }


    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
}
