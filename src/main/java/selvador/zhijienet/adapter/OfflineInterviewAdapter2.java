/*
 * Lists offline interviews in a RecyclerView, one row per entry of the list given to the
 * constructor, which is held by reference. Each row shows the interview time, a Glide-loaded logo,
 * post name, salary label, host city and company name. Salary code 0 shows the pay-to-be-agreed
 * text; other codes are looked up in the salary table that SPUtil reads on each bind. Row clicks
 * go to the optional listener with the bound position.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.QueryInterviewSchModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

/**
 * Description:线下面试适配器
 */

public class OfflineInterviewAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    List<QueryInterviewSchModel.RemStaListBean> mDatas;
    Context context;

    /**
     * Read at bind time only; rows bound before it is set get no click handler until rebound.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public OfflineInterviewAdapter2(Context context, List<QueryInterviewSchModel.RemStaListBean> mDatas) {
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
        // Not attached to the parent here; RecyclerView does that when it lays the row out.
        View view = mInflater.inflate(R.layout.offline_interview_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mInterviewTimeTv = (TextView) view.findViewById(R.id.interview_time_tv);
        viewHolder.mPositionLogoImg = (ImageView) view.findViewById(R.id.position_logo_img);
        viewHolder.mPositionNameTv = (TextView) view.findViewById(R.id.position_name_tv);
        viewHolder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);
        viewHolder.mSalaryTv = (TextView) view.findViewById(R.id.salary_tv);
        viewHolder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);
        viewHolder.mCompanyAddressTv = (TextView) view.findViewById(R.id.company_address_tv);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        QueryInterviewSchModel.RemStaListBean entity = mDatas.get(position);

        // Loaded on every bind, even for rows whose salary code is 0 and never use it.
        List<Map<String, String>> salaryList = SPUtil.getInfo(ZhiJieNetApp.context, "salary");

        viewHolder.mInterviewTimeTv.setText(entity.getMsTime());

        Glide.with(ZhiJieNetApp.context).load(entity.getFilePath())
                .error(R.drawable.morentu).into(viewHolder.mPositionLogoImg);

        viewHolder.mPositionNameTv.setText(entity.getPostName());

        //0：面议，其余按薪资表查找
        if (entity.getSalary() == 0) {
            viewHolder.mSalaryTv.setText(R.string.discuss_personally);
        } else {
            // Reset first so a recycled row never keeps an earlier salary when the code has no
            // label.
            viewHolder.mSalaryTv.setText("");
            // Every map is scanned and the last non-empty label wins; code 2 matches key "2", and
            // a match in a later map replaces an earlier one.
            for (int i = 0; i < salaryList.size(); i++) {
                String value = salaryList.get(i).get(entity.getSalary() + "");
                if (!TextUtils.isEmpty(value)) {
                    viewHolder.mSalaryTv.setText(value);
                }
            }
        }

        // The address line is filled from the host city field of the entry.
        viewHolder.mCompanyAddressTv.setText(entity.getHostCity());
        viewHolder.mCompanyNameTv.setText(entity.getName());

        // The position handed to the listener is the one from this bind.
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
     * The fields are filled by onCreateViewHolder, not by this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mInterviewTimeTv;
        ImageView mPositionLogoImg;
        TextView mPositionNameTv;
        TextView mCompanyNameTv;
        TextView mSalaryTv;
        TextView mCompanyAddressTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
