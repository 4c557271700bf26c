/*
 * Lists the user's course orders in a RecyclerView and lets an order be cancelled from its row.
 * Each row shows the course picture, institution name, an online or offline tag, course name,
 * price and a status label. Only status 1 shows the panel that opens a confirm dialog. Confirming
 * calls cancelOrder, which sends the order's uuid to the cancel endpoint. On success it removes
 * the entry from mDatas and posts a cancel-order event on EventBus; no notify call is made here.
 * Failures show a toast.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.QueryOrderListModel;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.widget.TrueDialog;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 我的订单-全部 的适配器
 */

public class OrderAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    List<QueryOrderListModel.MyOrderListBean> mDatas;
    Context context;

    /**
     * Created once in the constructor and reused for every failure toast.
     */
    private ToastUtil mToastUtil;
    private OrderAllAdapter.OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OrderAllAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public OrderAllAdapter(Context context, List<QueryOrderListModel.MyOrderListBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
        // The field is always null during construction, so a new ToastUtil is always made here.
        if (mToastUtil == null) {
            mToastUtil = new ToastUtil();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.mine_order_item_holder, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mAgencyNameTv = (TextView) view.findViewById(R.id.agency_name_tv);
        viewHolder.mCourseTypeTv = (TextView) view.findViewById(R.id.course_type_tv);
        viewHolder.mCourseStatusTv = (TextView) view.findViewById(R.id.course_status_tv);

        viewHolder.mCourseLogoImg = (ImageView) view.findViewById(R.id.course_logo_img);
        viewHolder.mCourseNameTv = (TextView) view.findViewById(R.id.course_name_tv);
        viewHolder.mCoursePriceTv = (TextView) view.findViewById(R.id.course_price_tv);

        viewHolder.mLlOfflineCourseDetail = (LinearLayout) view.findViewById(R.id.ll_offline_course_detail);
        viewHolder.mLlPublishJudge = (LinearLayout) view.findViewById(R.id.ll_publish_judge);
        // Divider shown or hidden together with the cancel panel.
        viewHolder.mLine=view.findViewById(R.id.line);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderAllAdapter.ViewHolder viewHolder = (OrderAllAdapter.ViewHolder) holder;
        QueryOrderListModel.MyOrderListBean entity = mDatas.get(position);
        // Loads with the adapter's context and shows the default picture both while loading and on
        // failure; dontAnimate skips Glide's transition into the recycled view.
        Glide.with(context).load(entity.getCurPic()).error(R.drawable.infor_morentu).placeholder(R.drawable.infor_morentu).dontAnimate().into(viewHolder.mCourseLogoImg);
        viewHolder.mAgencyNameTv.setText(entity.getName());

        //课程模式：1为线上，其余为线下
        if (1 == entity.getModality()) {
            viewHolder.mCourseTypeTv.setText("线上");
            viewHolder.mCourseTypeTv.setBackgroundResource(R.drawable.course_online_shape);
        } else {
            viewHolder.mCourseTypeTv.setText("线下");
            viewHolder.mCourseTypeTv.setBackgroundResource(R.drawable.course_offline_sharp);
        }

        viewHolder.mCourseNameTv.setText(entity.getGoodsName());
        // Concatenation turns the price into text before setText.
        viewHolder.mCoursePriceTv.setText(entity.getSalePrice()+"");
        // Captured as final locals so the dialog callbacks below can use this row's values.
        final String uuid = entity.getUuid();
        final int status = entity.getStatus();

        // Status 1 is the only code that shows the cancel panel and divider; 0 and 99 get their
        // own labels and hide both. Any other code sets no label, so the view keeps whatever text
        // it showed before.
        if (1 == status) {
            viewHolder.mCourseStatusTv.setText("报名成功");
            viewHolder.mLlPublishJudge.setVisibility(View.VISIBLE);
            viewHolder.mLine.setVisibility(View.VISIBLE);
        } else {
            if (0 == status) {
                viewHolder.mCourseStatusTv.setText("已取消");
            } else if (99 == status) {
                viewHolder.mCourseStatusTv.setText("已受理");
            }
            viewHolder.mLlPublishJudge.setVisibility(View.GONE);
            viewHolder.mLine.setVisibility(View.GONE);
        }

        // Set for every row, but it can be reached only when status 1 made the panel visible.
        viewHolder.mLlPublishJudge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog dismisses itself on either button; only the positive one goes
                // on to cancel.
                new TrueDialog.Builder(context)
                        .setMessage(R.string.cancel_entry)
                        .setPositiveButton("好哒", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Passes the uuid, status and position captured when this row was
                                // bound.
                                cancelOrder(uuid, status, position);
                            }
                        })
                        .setNegativeButton("算了吧", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

            }
        });

        // Attached only when a listener exists at bind time.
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
     * Sends the uuid with a fixed second argument of 0; Retrofit's enqueue runs the call
     * asynchronously and reports back through the callback below.
     */
    private void cancelOrder(String uuid, int status, final int position) {
        RetrofitUtil.createHttpApiInstance().cancelOrder(uuid, 0).enqueue(new Callback<AgreeOrRefuseModel>() {
            @Override
            public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                // The context field is set in the constructor; when it is null, the call is
                // cancelled and the response ignored.
                if (context != null) {
                    // A response without a success HTTP code goes on silently: no toast, no
                    // change.
                    if (response.isSuccessful()) {
                        AgreeOrRefuseModel agreeOrRefuseModel = response.body();
                        if (agreeOrRefuseModel.isSuccess()) {
                            // Removes by the position from bind time; position 2 removes the third
                            // entry, whatever now sits there.
                            mDatas.remove(position);
                            // The event tells subscribers elsewhere that an order was cancelled.
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.CANCEL_OREDER));
                        } else {
                            // The server answered but reported that the cancel failed.
                            mToastUtil.ToastFalse(ZhiJieNetApp.context, "取消失败");
                        }
                    }
                } else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
                // Network or conversion failure gets the same toast as a refusal from the server.
                mToastUtil.ToastFalse(ZhiJieNetApp.context, "取消失败");

            }
        });

    }

    /**
     * Its views are looked up in onCreateViewHolder; the offline-detail layout is found there but
     * never bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mAgencyNameTv;
        TextView mCourseTypeTv;
        TextView mCourseStatusTv;

        ImageView mCourseLogoImg;
        TextView mCourseNameTv;
        TextView mCoursePriceTv;

        LinearLayout mLlOfflineCourseDetail;
        LinearLayout mLlPublishJudge;
        View mLine;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
