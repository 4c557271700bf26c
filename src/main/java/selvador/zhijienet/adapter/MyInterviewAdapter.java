/*
 * Lists interview schedule entries in a RecyclerView, one row per entry of the list given to the
 * constructor, which is held by reference. Each row shows the post name, interview time, company
 * name, city and a Glide-loaded logo. The salary label comes from a coded value: 0 means the pay
 * is to be agreed; any other code is looked up in a salary table that SPUtil reads on every bind.
 * Row clicks go to the optional listener with the bound position.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.QueryInterviewSchModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class MyInterviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    List<QueryInterviewSchModel.RemStaListBean> mDatas;
    Context context;

    /**
     * Checked at bind time; with no listener set, rows get no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MyInterviewAdapter(Context context, List<QueryInterviewSchModel.RemStaListBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, because RecyclerView adds item views to the parent itself.
        View view = mInflater.inflate(R.layout.schedule_item_holder, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mPublishTimeTv = (TextView) view.findViewById(R.id.publish_time_tv);
        viewHolder.mCompanyLogoImg = (ImageView) view.findViewById(R.id.company_logo_img);
        viewHolder.mPositionNameTv = (TextView) view.findViewById(R.id.position_name_tv);
        viewHolder.mCityTv = (TextView) view.findViewById(R.id.city_tv);
        viewHolder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);
        viewHolder.mSalaryTv = (TextView) view.findViewById(R.id.salary_tv);
        viewHolder.mLlEmployInterview = (LinearLayout) view.findViewById(R.id.ll_employ_interview);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        QueryInterviewSchModel.RemStaListBean entity = mDatas.get(position);

        viewHolder.mPositionNameTv.setText(entity.getPostName());
        viewHolder.mPublishTimeTv.setText(entity.getMsTime());
        viewHolder.mCompanyNameTv.setText(entity.getName());
        viewHolder.mCityTv.setText(entity.getHostCity());

        //公司的logo
        Glide.with(ZhiJieNetApp.context).load(entity.getFilePath()).error(R.drawable.morentu).into(viewHolder.mCompanyLogoImg);

        // Read again on each bind; every map in the list is expected to map salary codes, as
        // strings, to display labels.
        List<Map<String, String>> list = SPUtil.getInfo(ZhiJieNetApp.context, "salary");
        //0：面议，其余按薪资表查找
        int customizedSalary = entity.getSalary();
        // Code 0 takes the localized text for pay to be agreed, skipping the table lookup.
        if(customizedSalary == 0){
            viewHolder.mSalaryTv.setText(R.string.discuss_personally);
        }else {
            // Cleared first because holders are recycled; without this, a code missing from the
            // table would leave the previous row's salary visible.
            viewHolder.mSalaryTv.setText("");
            // The loop does not stop at a match, so the last map holding a non-empty label wins.
            // For example, code 3 looks up key "3" in every map: if two maps both have a label for
            // it, the second one is shown.
            for (int i = 0; i < list.size(); i++) {
                String value = list.get(i).get(customizedSalary + "");
                if (!TextUtils.isEmpty(value)) {
                    viewHolder.mSalaryTv.setText(value);
                }
            }
        }

        // The click passes the position captured when the row was bound.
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
     * Its fields are assigned in onCreateViewHolder; the constructor only passes the item view to
     * RecyclerView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mPublishTimeTv;
        ImageView mCompanyLogoImg;
        TextView mPositionNameTv;
        TextView mCityTv;
        TextView mCompanyNameTv;
        TextView mSalaryTv;
        LinearLayout mLlEmployInterview;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
