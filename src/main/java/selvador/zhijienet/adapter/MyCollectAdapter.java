/*
 * Backs a RecyclerView with collected job posts. onCreateViewHolder inflates mine_collect_item and
 * looks each view up once with findViewById into the holder fields. onBindViewHolder then copies
 * the post's fields into those views, has Glide load the post picture, and wires the row click to
 * the listener if one is set.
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
import selvador.zhijienet.model.QueryMineCollectPostModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	Context context;
	LayoutInflater mInflater;
	/**
	 * This is the caller's list itself, not a copy. getItemCount reads its size on each call, so
	 * changes reach the screen only after the usual notify calls.
	 */
	List<QueryMineCollectPostModel.MyCollectBean> mDatas;
	
	//　定义接口　OnItemClickLitener　中有一个 onItemClick 方法, 参数为 View view, int position,然后给 RecyclerView 设置这个方法。
	private OnItemClickLitener mOnItemClickLitener;

	/**
	 * Only rows bound after this call get the click handler; rows already on screen keep what they
	 * had until they are bound again.
	 */
	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}
	
	public MyCollectAdapter(Context context, List<QueryMineCollectPostModel.MyCollectBean> datas) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		mDatas = datas;
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	/**
	 * The fields are filled by onCreateViewHolder rather than by this constructor, so a holder
	 * built anywhere else has null fields.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView mPositionLogoImng;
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

	/**
	 * 创建ViewHolder
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Passing false keeps the view unattached, since RecyclerView adds it itself; the parent
		// is passed so that its layout params apply.
		View view = mInflater.inflate(R.layout.mine_collect_item, viewGroup,false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.mPositionLogoImng = (ImageView) view.findViewById(R.id.position_logo_imng);
		viewHolder.mPositionNameTv = (TextView) view.findViewById(R.id.position_name_tv);
		viewHolder.mSalaryTv = (TextView) view.findViewById(R.id.salary_tv);
		viewHolder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);
		viewHolder.mLocationTv = (TextView) view.findViewById(R.id.location_tv);
		viewHolder.mEduTv = (TextView) view.findViewById(R.id.edu_tv);
		viewHolder.mTimeTv = (TextView) view.findViewById(R.id.time_tv);
		viewHolder.mEmployPositionLl = (LinearLayout) view.findViewById(R.id.employ_position_ll);
		return viewHolder;
	}

	/**
	 * 设置值
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// The cast holds because onCreateViewHolder builds this holder type for every view type.
		final ViewHolder viewHolder = (ViewHolder) holder;
		QueryMineCollectPostModel.MyCollectBean entity = mDatas.get(position);
		viewHolder.mCompanyNameTv.setText(entity.getName());//公司名称
		viewHolder.mTimeTv.setText(entity.getPubTime());//时间
		viewHolder.mPositionNameTv.setText(entity.getPostName());//岗位名称
		viewHolder.mLocationTv.setText(entity.getHostCity());//地址
		viewHolder.mSalaryTv.setText(entity.getSalary());//薪资区间
		viewHolder.mEduTv.setText(entity.getEduRequire());//学历要求
		Glide.with(ZhiJieNetApp.context)
				.load(entity.getPostPic())
				.error(R.drawable.morentu)
				.into(viewHolder.mPositionLogoImng);
		// 如果设置了回调，则设置点击事件
		if (mOnItemClickLitener != null) 
		{
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is the value captured at bind time, so after inserts or removals
					// without a rebind it can differ from the row's current place.
					mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
				}
			});
		}
	}

	public interface OnItemClickLitener{
		void onItemClick(View view, int position);
	}
}
