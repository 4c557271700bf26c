/*
 * Lists job postings, one row each with the company logo, post name, salary, company name, city,
 * education level, publish time and an intern badge. onCreateViewHolder looks up the row's views
 * once, and onBindViewHolder fills them from the PostsBean at that position. A listener given
 * through setOnItemClickLitener receives the row view and its position on click.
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
import selvador.zhijienet.model.QueryPositionListModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class SearchPositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    /**
     * Held by reference, so changes the caller makes show only after the adapter is notified;
     * getItemCount returns its size.
     */
    List<QueryPositionListModel.PostsBean> mDatas;
    Context context;

    //定义一个接口的实例
    private OnItemClickLitener mOnItemClickLitener;
    //暴露set方法，添加Item的点击事件
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        // The listener is attached during binding, so rows bound before this is called get no
        // click handler until they are bound again.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //RecyclerView的数据源，并在构造方法里面完成对组建的初始化
    public SearchPositionAdapter(Context context, List<QueryPositionListModel.PostsBean> data){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = data;
    }

    //RecyclerView的条目数
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //创建ViewHolder的，用于管理组建
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's params are applied.
        View view = mInflater.inflate(R.layout.recommend_positon_item_holder, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mPositionLogoImng = (ImageView) view.findViewById(R.id.position_logo_imng);
        viewHolder.mPositionNameTv = (TextView) view.findViewById(R.id.position_name_tv);
        viewHolder.mSalaryTv = (TextView) view.findViewById(R.id.salary_tv);
        viewHolder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);
        viewHolder.mLocationTv = (TextView) view.findViewById(R.id.location_tv);
        viewHolder.mEduTv = (TextView) view.findViewById(R.id.edu_tv);
        viewHolder.mTimeTv = (TextView) view.findViewById(R.id.time_tv);
        viewHolder.mEmployPositionLl = (RelativeLayout) view.findViewById(R.id.employ_position_ll);

        viewHolder.mInternImg = (ImageView) view.findViewById(R.id.intern_img);

        return viewHolder;
    }

    //把数据写到ViewHolder中
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        QueryPositionListModel.PostsBean entity = mDatas.get(position);

        // Glide shows the morentu drawable if the logo fails to load.
        Glide.with(context).load(entity.getCpyHead()).error(R.drawable.morentu).into(viewHolder.mPositionLogoImng);

        viewHolder.mPositionNameTv.setText(entity.getPostName());
        viewHolder.mTimeTv.setText(entity.getPubTime());
        viewHolder.mLocationTv.setText(entity.getPostHostCity());
        viewHolder.mCompanyNameTv.setText(entity.getName());
        viewHolder.mEduTv.setText(entity.getEduName());
        viewHolder.mSalaryTv.setText(entity.getSalaryName());

        /** 如果是实习 */
        if ("1".equals(entity.getType())) {
            viewHolder.mInternImg.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mInternImg.setVisibility(View.GONE);
        }

        //如果我们设置了Item的点击事件的话，回调该监听事件
        if(mOnItemClickLitener != null){
            // A new listener replaces the old one on each bind; position is captured here, so a
            // row must be rebound after items move for the callback to get the current index.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }
    //定义ViewHolder，管理项目中组件对象
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mPositionLogoImng;
        TextView mPositionNameTv;
        TextView mSalaryTv;
        TextView mCompanyNameTv;
        TextView mLocationTv;
        TextView mEduTv;
        TextView mTimeTv;
        RelativeLayout mEmployPositionLl;
        ImageView mInternImg;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    //定义Item监听内部接口
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }
}
