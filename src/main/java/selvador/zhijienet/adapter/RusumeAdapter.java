/*
 * Shows applications with their current status in a RecyclerView, one card each with company logo,
 * handling time, position, company, city, salary text and a status label. onCreateViewHolder
 * inflates the card and looks up its views once, and onBindViewHolder fills them from the entry at
 * that position. Salary text comes from a salary table read from SPUtil under "salary", and row
 * taps are sent to an optional listener that must be registered before rows are bound.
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

public class RusumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    LayoutInflater mInflater;
    Context context;
    List<ResumeStatusModel.RemStaListBean> mDatas;
    /**
     * Stays null until setOnItemClickLitener is called; while it is null, bound rows get no click
     * handling.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Only rows bound after this call get click handling, since listeners are attached inside
     * onBindViewHolder.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The inflater is created once from the given context, and the data list is kept as passed,
     * with no copy; it must be non-null for getItemCount.
     */
    public RusumeAdapter(Context context,List<ResumeStatusModel.RemStaListBean> mDatas) {
        mInflater=LayoutInflater.from(context);
        this.context=context;
        this.mDatas=mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas .size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup,int viewType) {
        // Inflating with the parent and false applies the RecyclerView's layout params without
        // attaching the view, which the RecyclerView does itself.
        View view=mInflater.inflate(R.layout.resume_all_holder_item,viewGroup,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.mCompanyLogoImg = (ImageView)view.findViewById(R.id.company_logo_img);
        viewHolder.mPublishTimeTv = (TextView)view.findViewById(R.id.publish_time_tv);
        viewHolder.mPositionNameTv = (TextView) view.findViewById(R.id.position_name_tv);
        viewHolder.mAllCity = (TextView)view.findViewById(R.id.all_city);
        viewHolder.mCompanyNameTv = (TextView)view.findViewById(R.id.company_name_tv);
        viewHolder.mAllSalary = (TextView)view.findViewById(R.id.all_salary);
        viewHolder.mAllStatus=(TextView)view.findViewById(R.id.all_status);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder=(ViewHolder)holder;
        final ResumeStatusModel.RemStaListBean entity = mDatas.get(position);
        // The salary table is read again on every bind, as a list of maps whose keys are salary
        // values as strings.
        List<Map<String, String>> info = SPUtil.getInfo(ZhiJieNetApp.context, "salary");
        // A salary of 0 starts as the discuss-personally text and any other value starts empty;
        // both are overwritten when the table has text for that value.
        if(entity.getSalary() == 0){
            viewHolder.mAllSalary.setText(R.string.discuss_personally);
        }else{
            viewHolder.mAllSalary.setText("");
        }
        if(info != null){
            // Each map is checked in turn and every non-empty match replaces the text, so the last
            // match in list order wins; with no match or no table the default from above stays.
            for (int i = 0;i<info.size();i++){
                // The salary int is turned into the lookup key by string concatenation, e.g. a
                // salary of 3 looks up "3" in each map.
                String s= info.get(i).get(""+entity.getSalary());
                if(!TextUtils.isEmpty(s)){
                    viewHolder.mAllSalary.setText(s);
                }
            }
        }
        // Glide loads the logo from the entry's file path into the image view, showing the bundled
        // fallback drawable if loading fails.
        Glide.with(ZhiJieNetApp.context).load(entity.getFilePath()).error(R.drawable.morentu).into(viewHolder.mCompanyLogoImg);
        viewHolder.mPositionNameTv.setText(entity.getPostName());
        viewHolder.mPublishTimeTv.setText(entity.getHandleTime());
        viewHolder.mCompanyNameTv.setText(entity.getName());
        viewHolder.mAllCity.setText(entity.getHostCity());
        // Statuses 1 to 8 each set a fixed label; status 1 gets a colour of its own, while 2 to 8
        // share another.
        if(entity.getApplyStatus()==1){
            viewHolder.mAllStatus.setText("已投递");
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#999999"));
        }else if(entity.getApplyStatus()==2){
            viewHolder.mAllStatus.setText("待面试（通过初筛）");
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }else if(entity.getApplyStatus()==3){
            viewHolder.mAllStatus.setText("不合适");
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }else if(entity.getApplyStatus()==4){
            viewHolder.mAllStatus.setText("面试通过");
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }else if(entity.getApplyStatus()==5){
            viewHolder.mAllStatus.setText("待入职");
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }else if(entity.getApplyStatus()==6){
            viewHolder.mAllStatus.setText("未入职");
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }else if(entity.getApplyStatus()==7){
            viewHolder.mAllStatus.setText("已入职");
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }else if(entity.getApplyStatus()==8){
            viewHolder.mAllStatus.setText("已查看");
            viewHolder.mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }
        if (mOnItemClickLitener != null){
            // The click listener is set on the whole card only when a listener was registered,
            // replacing any earlier one on a recycled view.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is reported, not a value looked up at
                    // click time.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }


    /**
     * Holds the card's views once they are found in onCreateViewHolder, so binding never looks
     * them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mCompanyLogoImg;
        TextView mPublishTimeTv;
        TextView mPositionNameTv;
        TextView mAllCity;
        TextView mCompanyNameTv;
        TextView mAllSalary;
        TextView mAllStatus;
        public ViewHolder(View itemView){
            super(itemView);
        }
    }

    /**
     * Implemented by the caller to receive the tapped card and its bound position.
     */
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }
}
