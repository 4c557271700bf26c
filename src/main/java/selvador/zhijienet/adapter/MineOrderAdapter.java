/*
 * Shows a list of orders, one row per entry. getView fills each row with the image, agency name,
 * online or offline label, course name, price and status text. It also gives the cancel area a
 * click handler, and that area is visible only for status 1. The handler asks for confirmation in
 * a TrueDialog, and its positive button calls cancelOrder. cancelOrder sends the cancel request
 * and, on a reported success, removes the entry from the shared list and posts a CANCEL_OREDER
 * MessageEvent on the default EventBus.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.QueryOrderListModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineOrderAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * This is the caller's list itself, so the removals done in cancelOrder are visible to the
	 * caller too.
	 */
	private List<QueryOrderListModel.MyOrderListBean> mMyOrderListBeen;
	private HttpApi mHttpApi;
	private ToastUtil mToastUtil;

	public MineOrderAdapter(Context context, List<QueryOrderListModel.MyOrderListBean> myOrderList) {
		mContext = context;
		mMyOrderListBeen = myOrderList;
	}

	@Override
	public int getCount() {
		return mMyOrderListBeen.size();
	}

	@Override
	public Object getItem(int position) {
		return mMyOrderListBeen.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_order_item_holder, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final QueryOrderListModel.MyOrderListBean myOrderListBean = mMyOrderListBeen.get(position);

		// Both objects are created lazily on the first getView. cancelOrder is only reached
		// through the click handler set further down, so both exist by the time it runs.
		if (null == mHttpApi){
			mHttpApi = RetrofitUtil.createHttpApiInstance();
		}
		if (null == mToastUtil){
			mToastUtil = new ToastUtil();
		}

		// The placeholder shows while the image loads and the error image shows if loading fails;
		// dontAnimate skips the fade when the image lands on a recycled row.
		Glide.with(ZhiJieNetApp.getInstance().getApplicationContext())
				.load(myOrderListBean.getCurPic())
				.error(R.drawable.infor_morentu)
				.placeholder(R.drawable.infor_morentu)
				.dontAnimate()
				.into(viewHolder.mCourseLogoImg);
		viewHolder.mAgencyNameTv.setText(myOrderListBean.getName());

		// Modality 1 gets the online label and shape, and every other value, 0 included, gets the
		// offline one.
		if (1 == myOrderListBean.getModality()) {
			viewHolder.mCourseTypeTv.setText("线上");
			viewHolder.mCourseTypeTv.setBackgroundResource(R.drawable.course_online_shape);
		} else {
			viewHolder.mCourseTypeTv.setText("线下");
			viewHolder.mCourseTypeTv.setBackgroundResource(R.drawable.course_offline_sharp);
		}
		viewHolder.mCourseNameTv.setText(myOrderListBean.getGoodsName());
		viewHolder.mCoursePriceTv.setText(String.valueOf(myOrderListBean.getSalePrice()));


		final String uuid = myOrderListBean.getUuid();
		final int status = myOrderListBean.getStatus();

		// Only status 1 shows the cancel area and its divider line. Statuses 0 and 99 get their
		// own text and hide both, and any other status sets no text here and hides both as well.
		if (1 == status) {
			viewHolder.mCourseStatusTv.setText("报名成功");
			viewHolder.mLlPublishJudge.setVisibility(View.VISIBLE);
			viewHolder.mLine.setVisibility(View.VISIBLE);
		} else {
			if (status == 0){
				viewHolder.mCourseStatusTv.setText("已取消");
			} else if (99 == status){
				viewHolder.mCourseStatusTv.setText("已受理");
			}
			viewHolder.mLlPublishJudge.setVisibility(View.GONE);
			viewHolder.mLine.setVisibility(View.GONE);
		}

		// uuid, status and position are final locals captured during this render, so a click acts
		// on the entry that sat at this position when the row was last bound.
		viewHolder.mLlPublishJudge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new TrueDialog.Builder(mContext)
						.setMessage(R.string.cancel_entry)
						.setPositiveButton("好哒", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								cancelOrder(uuid, status, position);
							}
						})
						.setNegativeButton("算了吧", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.create()
						.show();
			}
		});

		return convertView;
	}

	/**
	 * Sends the uuid with 0 as the second argument. A response that fails at the HTTP level does
	 * nothing further, while a successful one whose body reports failure shows a toast.
	 */
	private void cancelOrder(String uuid,int status,final int position) {
		mHttpApi.cancelOrder(uuid,0)
				.enqueue(new Callback<AgreeOrRefuseModel>() {
					@Override
					public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {

						// When mContext is null, the call is cancelled instead of the list being
						// touched.
						if (null != mContext){
							if (response.isSuccessful()){
								AgreeOrRefuseModel body = response.body();
								if (body.isSuccess()){
									// The entry is removed by the index captured at bind time, and
									// the event then tells subscribers that a cancel went through.
									mMyOrderListBeen.remove(position);
									EventBus.getDefault().post(new MessageEvent(MessageEvent.CANCEL_OREDER));
								}else{
									mToastUtil.ToastFalse(ZhiJieNetApp.context, "取消失败");
								}
							}
						}else{
							call.cancel();
						}

					}

					@Override
					public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
						// Network and conversion failures end here and show the same failure
						// toast.
						mToastUtil.ToastFalse(ZhiJieNetApp.context, "取消失败");

					}
				});
	}

	static class ViewHolder {
		@BindView(R.id.agency_name_tv)
		TextView mAgencyNameTv;
		@BindView(R.id.course_type_tv)
		TextView mCourseTypeTv;
		@BindView(R.id.course_status_tv)
		TextView mCourseStatusTv;
		@BindView(R.id.course_logo_img)
		ImageView mCourseLogoImg;
		@BindView(R.id.course_name_tv)
		TextView mCourseNameTv;
		@BindView(R.id.course_price_tv)
		TextView mCoursePriceTv;
		@BindView(R.id.ll_offline_course_detail)
		LinearLayout mLlOfflineCourseDetail;
		@BindView(R.id.line)
		View mLine;
		@BindView(R.id.ll_publish_judge)
		LinearLayout mLlPublishJudge;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
