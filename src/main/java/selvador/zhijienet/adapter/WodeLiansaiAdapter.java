/*
 * A RecyclerView adapter that shows the signed-in user's league list inside WodeliansaiActivity.
 * Each row shows a poster, title, end time, description, user name, address, a status badge and an
 * avatar. The cancel and delete buttons open a LastDialog confirmation, call the HTTP API with the
 * row's uuid, show a toast with the result and, on success, post an EventBus refresh event. The
 * lay_huifu button copies the row into a MatchInfo bean and opens UpdateSaishiActivity. Which
 * action panels appear depends on the activity's flag and on the match status.
 */
package selvador.zhijienet.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.BufuMyListItem;
import selvador.zhijienet.model.MatchInfo;
import selvador.zhijienet.ui.activity.home.bufulaizhan.UpdateSaishiActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.WodeliansaiActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.TopAngleImageView;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.widget.LastDialog;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WodeLiansaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    WodeliansaiActivity activity;
    /**
     * Holds the caller's list by reference, so it must not be null: getItemCount reads its size
     * directly.
     */
    List<BufuMyListItem.MatchsBean> mDatas;
    ToastUtil mToastUtil;
    //将数据传递过来
    public WodeLiansaiAdapter(WodeliansaiActivity activity,List<BufuMyListItem.MatchsBean> data,int flag) {

        this.mInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.mDatas = data;
        // One ToastUtil is shared by the result callbacks of every row.
        mToastUtil = new ToastUtil();
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    /**
     * Stays null unless set. It is only read in onBindViewHolder, so rows bound before it is set
     * get no item click handler until they are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;
     public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * 加载item
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = mInflater.inflate(R.layout.wode_liansai_item, parent, false);
        //        获取孩子
        final ViewHolder viewHolder = new ViewHolder(view);
        // Every child view is looked up once per holder and cached, so binding needs no further
        // findViewById calls. The layout must contain each of these ids, or binding fails on a
        // null view.
        viewHolder.iv_img=(TopAngleImageView)view.findViewById(R.id.iv_img);
        viewHolder.iv_remark=(ImageView)view.findViewById(R.id.iv_remark);
        viewHolder.tv_title=(TextView)view.findViewById(R.id.tv_title);
        viewHolder.tv_tip=(TextView)view.findViewById(R.id.tv_tip);
        viewHolder.tv_name=(TextView)view.findViewById(R.id.tv_name);
        viewHolder.tv_college=(TextView)view.findViewById(R.id.tv_college);
        viewHolder.tv_date=(TextView)view.findViewById(R.id.tv_date);
        viewHolder.head=(CircleImageView)view.findViewById(R.id.head);
        viewHolder.lay_del=(RelativeLayout)view.findViewById(R.id.lay_del);
        viewHolder.lay_quxiao=(RelativeLayout)view.findViewById(R.id.lay_quxiao);
        viewHolder.lay_orpation=(RelativeLayout)view.findViewById(R.id.lay_orpation);
        viewHolder.lay_huifu=(RelativeLayout)view.findViewById(R.id.lay_huifu);
        return viewHolder;
    }
    /**
     * 设置值
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        final ViewHolder viewHolder=(ViewHolder)holder;
        final BufuMyListItem.MatchsBean entity=mDatas.get(position);
        // The placeholder and the error image are the same drawable, so a row whose poster is
        // missing or fails to load still shows an image.
        Glide.with(activity).load(entity.getMatchPoster())
                .placeholder(R.drawable.infor_morentu)
                .error(R.drawable.infor_morentu)
                .into(viewHolder.iv_img);
        viewHolder.tv_title.setText(entity.getMatchTitle());
        viewHolder.tv_date.setText(entity.getEndTime());//报名截止日期
        viewHolder.tv_tip.setText(entity.getMatchDesc());
        viewHolder.tv_name.setText(entity.getUserName());
        // The address is shown in the view named tv_college.
        viewHolder.tv_college.setText(entity.getMatchAddress());//取消报名以及删除
        // With flag 1, status 1 shows lay_quxiao, status 0 shows lay_orpation, and any other
        // status hides both. Any other flag hides both. Every branch sets both views because
        // holders are recycled, and a view left unset would keep the previous row's visibility.
        if (activity.flag==1){
            if (entity.getMatchStatus()==1) {
                viewHolder.lay_quxiao.setVisibility(View.VISIBLE);
                viewHolder.lay_orpation.setVisibility(View.GONE);
            } else if (entity.getMatchStatus()==0) {
                viewHolder.lay_orpation.setVisibility(View.VISIBLE);
                viewHolder.lay_quxiao.setVisibility(View.GONE);
            }else {
                viewHolder.lay_quxiao.setVisibility(View.GONE);
                viewHolder.lay_orpation.setVisibility(View.GONE);
            }
        }else {
            viewHolder.lay_quxiao.setVisibility(View.GONE);
            viewHolder.lay_orpation.setVisibility(View.GONE);
        }
        // Statuses 0 to 3 each map to their own badge drawable.
        if (entity.getMatchStatus()==0){
            viewHolder.iv_remark.setImageResource(R.drawable.fight_progress_cancel);
        }else if (entity.getMatchStatus()==1){
            viewHolder.iv_remark.setImageResource(R.drawable.baomingzhong_biaoqian);
        }else if (entity.getMatchStatus()==2){
            viewHolder.iv_remark.setImageResource(R.drawable.fight_progress_ing);
        }else if (entity.getMatchStatus() ==3){
            viewHolder.iv_remark.setImageResource(R.drawable.fight_progress_end);
        }
        // The avatar is loaded with no placeholder or error image.
        Glide.with(activity).load(entity.getAppHead()).into(viewHolder.head);
        // A new listener is attached on every bind, so it captures the entity of the row currently
        // shown, not of an earlier row that used this holder.
        viewHolder.lay_quxiao.setOnClickListener(new View.OnClickListener() {//取消报名
            @Override
            public void onClick(View view) {
                final LastDialog selfDialog = new LastDialog(activity);
                selfDialog.show();
                // The window attributes are changed after show(). Assigning flags replaces every
                // existing flag with FLAG_DIM_BEHIND rather than adding it.
                WindowManager.LayoutParams params = selfDialog.getWindow().getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                //生成之后设置灰化的参数
                params.dimAmount = 0.5f;
                WindowManager manager = selfDialog.getWindow().getWindowManager();
                Display display = manager.getDefaultDisplay();
                // The dialog width is 90% of the display width, truncated to an int; for example,
                // a 1080 px wide display gives (int)(1080 * 0.9) = 972 px.
                params.width = (int) (display.getWidth() * 0.9);
                selfDialog.getWindow().setAttributes(params);
                selfDialog.setMessaage("是否取消该联赛？");
                // Only a confirm click sends the request. The dialog stays open until the response
                // or failure arrives.
                selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        //创建实例化对象
                        RetrofitUtil.createHttpApiInstance().cancelMatch(
                                entity.getUuid())
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call,
                                                           Response<JsonObject> response) {
                                        // If activity is null, the call is cancelled and the
                                        // dialog is left as it is.
                                        if (activity !=null) {
                                            // On a non-2xx response, nothing in this branch runs:
                                            // the dialog stays open and no toast appears.
                                            if (response.isSuccessful()) {
                                                selfDialog.dismiss();
                                                System.out.println("是否取消该联赛===========" + String.valueOf(response.body()));
                                                // The body must hold a "success" key. JsonObject.get
                                                // returns null for a missing key, and getAsBoolean
                                                // on that null throws.
                                                if (response.body().get("success").getAsBoolean()) {//删除或取消报名成功后，刷新页面
                                                    mToastUtil.ToastTrue(activity,"取消该联赛成功");
                                                    // The adapter does not remove the row from mDatas
                                                    // itself. The list changes only through whatever
                                                    // handles the refresh event.
                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_SAISHI_REFRESH_DATA,""));
                                                }else {
                                                    mToastUtil.ToastFalse(activity,"取消该联赛失败");
                                                }
                                            }
                                        }else {
                                            call.cancel();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        // A network failure closes the dialog without any toast.
                                        selfDialog.dismiss();
                                    }
                                });
                    }
                });
                selfDialog.setNoOnclickListener(new LastDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });

            }
        });
        // Delete follows the same dialog and response flow as cancel, but calls delMatch on the
        // row's uuid.
        viewHolder.lay_del.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View view) {
                final LastDialog selfDialog = new LastDialog(activity);
                selfDialog.show();
                WindowManager.LayoutParams params = selfDialog.getWindow().getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                //生成之后设置灰化的参数
                params.dimAmount = 0.5f;
                WindowManager manager = selfDialog.getWindow().getWindowManager();
                Display display = manager.getDefaultDisplay();
                params.width = (int) (display.getWidth() * 0.9);
                selfDialog.getWindow().setAttributes(params);
                selfDialog.setMessaage("是否删除该联赛？");
                selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        //创建实例化对象
                        RetrofitUtil.createHttpApiInstance().delMatch(
                                entity.getUuid())
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call,
                                                           Response<JsonObject> response) {
                                        if (activity !=null) {
                                            if (response.isSuccessful()) {
                                                selfDialog.dismiss();
                                                System.out.println("是否删除该联赛===========" + String.valueOf(response.body()));
                                                if (response.body().get("success").getAsBoolean()) {//删除或取消报名成功后，刷新页面
                                                    mToastUtil.ToastTrue(activity,"删除该联赛成功");
                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_SAISHI_REFRESH_DATA,""));
                                                }else {
                                                    mToastUtil.ToastFalse(activity,"删除该联赛失败");
                                                }
                                            }
                                        }else {
                                            call.cancel();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        selfDialog.dismiss();
                                    }
                                });
                    }
                });
                selfDialog.setNoOnclickListener(new LastDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
            }
        });
        // Builds a fresh MatchInfoBean from the bound row, one field at a time, so
        // UpdateSaishiActivity receives the row's data without needing the list type.
        viewHolder.lay_huifu.setOnClickListener(new View.OnClickListener() {//恢复
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity,UpdateSaishiActivity.class);
                MatchInfo.MatchInfoBean bean=new MatchInfo.MatchInfoBean();
                bean.setAppHead(entity.getAppHead());
                bean.setAttachUUID(entity.getAttachUUID());
                bean.setCreator(entity.getCreator());
                bean.setEndTime(entity.getEndTime());
                bean.setInitiatorType(entity.getInitiatorType());
                bean.setLatitude(entity.getLatitude());
                bean.setLimitPersonNum(entity.getLimitPersonNum());
                bean.setLinkPhone(entity.getLinkPhone());
                bean.setLongitude(entity.getLongitude());
                bean.setMatchAddress(entity.getMatchAddress());
                bean.setMatchDesc(entity.getMatchDesc());
                bean.setMatchPoster(entity.getMatchPoster());
                bean.setMatchStatus(entity.getMatchStatus());
                bean.setMatchTitle(entity.getMatchTitle());
                bean.setOrgByName(entity.getOrgByName());
                bean.setPersonNum(entity.getPersonNum());
                bean.setUserName(entity.getUserName());
                bean.setUuid(entity.getUuid());
                // PosterResoure is filled from the row's distance value, and FilePath (next line)
                // from the avatar URL.
                bean.setPosterResoure(entity.getDistance());
                bean.setFilePath(entity.getAppHead());
                // For this putExtra call, MatchInfoBean has to be Serializable or Parcelable. The
                // extra is read back under the key "item".
                intent.putExtra("item",bean);
                // An integer extra of 1 is passed under the key caneditmember along with the bean.
                intent.putExtra("caneditmember",1);
                activity.startActivity(intent);
            }
        });
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null)
        {
            // The handler is only attached when a listener exists at bind time. A row bound while
            // the listener was null keeps whatever click handler it had before.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Reports the position captured when the row was last bound, not one looked up
                    // at click time.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }
    /**
     * 构建自己的viewholder
     */
    public  static class ViewHolder extends RecyclerView.ViewHolder{
        TopAngleImageView iv_img;
        ImageView iv_remark;
        TextView tv_title;
        TextView tv_tip;
        TextView tv_name;
        TextView tv_college;
        TextView tv_date;
        CircleImageView head;
        /**
         * lay_quxiao and lay_orpation have their visibility set during binding. lay_del and
         * lay_huifu only get click handlers.
         */
        RelativeLayout lay_del,lay_quxiao,lay_orpation,lay_huifu;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Called with the row's root view and its bound position when the row itself, not one of its
     * action buttons, is clicked.
     */
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
}
