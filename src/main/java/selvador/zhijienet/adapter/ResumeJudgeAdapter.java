/*
 * Shows a RecyclerView list of resume status entries, one resume_all_holder_item row per
 * RemStaListBean. onBindViewHolder fills the company logo, position name, handle time, company
 * name, city and evaluation status. It turns the numeric salary code into text through a table
 * stored in shared preferences and colors the status by its value. An optional listener receives
 * row taps with the row view and its position.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.ResumeStatusModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class ResumeJudgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ResumeStatusModel.RemStaListBean> mDatas;
    LayoutInflater mInflater;
    Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCompanyLogoImg;
        TextView mCompanyNameTv;
        TextView mPublishTimeTv;
        TextView mPositionNameTv;
        TextView mAllCity;
        TextView mAllSalary;
        TextView mAllStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public ResumeJudgeAdapter(Context context, List<ResumeStatusModel.RemStaListBean> datas) {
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
        View view = mInflater.inflate(R.layout.resume_all_holder_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        holder.mCompanyLogoImg = (ImageView) view.findViewById(R.id.company_logo_img);
        holder.mPublishTimeTv = (TextView) view.findViewById(R.id.publish_time_tv);
        holder.mPositionNameTv = (TextView) view.findViewById(R.id.position_name_tv);
        holder.mAllCity = (TextView) view.findViewById(R.id.all_city);
        holder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);
        holder.mAllSalary = (TextView) view.findViewById(R.id.all_salary);
        holder.mAllStatus = (TextView) view.findViewById(R.id.all_status);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ResumeStatusModel.RemStaListBean entity= mDatas.get(position);
        //------------------从本地sp读取薪资对照表，将返回的薪资编号转换为文字----
        List<Map<String, String>> lists = SPUtil.getInfo(ZhiJieNetApp.context, "salary");
        // Code 0 starts with the discuss_personally string and any other code starts empty, so an
        // unmatched nonzero code shows nothing.
        if (entity.getSalary()==0){
            viewHolder.mAllSalary.setText(R.string.discuss_personally);
        } else {
            viewHolder.mAllSalary.setText("");
        }
        if (lists != null) {
            // Each map is searched with the code as a string key, and every non-empty match
            // overwrites the text, so the last map holding the key wins. For code 3, if two maps
            // hold key "3" with texts A and B, B is shown; an entry for "0" likewise replaces the
            // default string.
            for (int i = 0; i < lists.size(); i++) {
                String s = lists.get(i).get(entity.getSalary() + "");
                if(!TextUtils.isEmpty(s)){
                    viewHolder.mAllSalary.setText(s);
                }
            }
        }


        // Falls back to the default drawable when the logo path fails to load.
        Glide.with(ZhiJieNetApp.context).load(entity.getFilePath()).error(R.drawable.morentu).into(viewHolder.mCompanyLogoImg);
        viewHolder. mPositionNameTv.setText(entity.getPostName());
        viewHolder.mPublishTimeTv.setText(entity.getHandleTime());
        viewHolder.mCompanyNameTv.setText(entity.getName());
        viewHolder.mAllCity.setText(entity.getHostCity());
        viewHolder.mAllStatus.setText(entity.getEvalStatus());
        // Status text equal to that fixed label gets the first color and any other status the
        // second. The color is set on every bind, so a recycled row does not keep its previous
        // color.
        if (entity.getEvalStatus().equals("已评价")){
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#999999"));
        }else {
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }

        // Only rows bound after a listener is set get a click handler; the position reported is
        // the value captured at bind time.
        if(mOnItemClickLitener!=null){
            //设置ItemView的点击监听
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView,position);
                }
            });
        }

 }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
}
