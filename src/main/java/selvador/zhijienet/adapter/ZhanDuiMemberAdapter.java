/*
 * Binds a list of team member records into RecyclerView rows and decides, row by row, which
 * controls appear: a captain badge, a remove-member row, an allow-join row, an edit pencil and a
 * tappable phone number. Visibility comes from comparing the "appUUID" string read through SPUtil
 * with fields of the hosting ZhanduiDetailActivity, together with the member's captain flag and
 * status and the activity's match and team status. Each action opens a confirm or edit dialog,
 * sends a Retrofit request, and on a reported success shows a toast and posts a MessageEvent
 * through EventBus. The adapter never edits mDatas itself, so the activity's fields such as
 * corpsCreator must already hold values when rows are bound.
 */
package selvador.zhijienet.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.ZhanduiMemberItem;
import selvador.zhijienet.ui.activity.home.bufulaizhan.ZhanduiDetailActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.LastDialog;
import selvador.zhijienet.widget.UpdateXuanyanDialog;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 战队成员
 *
 */

public class ZhanDuiMemberAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once from the activity in the constructor and reused to inflate every row.
     */
    LayoutInflater mInflater;
    /**
     * Held as the list that was passed in, not a copy, so getItemCount and binding read whatever
     * the caller's list holds at that moment.
     */
    List<ZhanduiMemberItem.CorpsMembersBean> mDatas;
    /**
     * Supplies the context for Glide, dialogs, toasts and startActivity, and its fields
     * (corpsCreator, creator, inteam, matchStatus, corpsStatus, matchUUID) drive the per-row
     * visibility rules.
     */
    ZhanduiDetailActivity activity;
    ToastUtil mToastUtil;
    /**
     * Callback for taps on a whole row, given the row view and the position captured when that row
     * was bound.
     */
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Call this before rows are bound: onBindViewHolder attaches the row click listener only if
     * this field is non-null at bind time, so rows bound earlier get no listener.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Keeps the activity and the list by reference and makes one ToastUtil that every action
     * callback shares.
     */
    public ZhanDuiMemberAdapter(ZhanduiDetailActivity activity, List<ZhanduiMemberItem.CorpsMembersBean> datas ) {
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
        mDatas = datas;
        mToastUtil=new ToastUtil();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the view itself; the parent only
            // supplies the layout params.
            View view = mInflater.inflate(
                    R.layout.zhanduimember_item, parent, false);
            // Every child view is looked up once per holder here, so each later bind reuses the
            // stored references instead of searching the row again.
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.iv_img= (CircleImageView) view.findViewById(R.id.iv_img);
            viewHolder.tv_name= (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_count= (TextView) view.findViewById(R.id.tv_count);
            viewHolder.tv_college= (TextView) view.findViewById(R.id.tv_college);
            viewHolder.iv_fight_position= (ImageView) view.findViewById(R.id.iv_fight_position);
            viewHolder.tv_phone= (TextView) view.findViewById(R.id.tv_phone);
            viewHolder.tv_tip= (TextView) view.findViewById(R.id.tv_tip);
            viewHolder.lay_yunxujiaru= (RelativeLayout) view.findViewById(R.id.lay_yunxujiaru);
            viewHolder.lay_del= (RelativeLayout) view.findViewById(R.id.lay_del);
            viewHolder.iv_bianji= (ImageView) view.findViewById(R.id.iv_bianji);
            viewHolder.lay_phone= (LinearLayout) view.findViewById(R.id.lay_phone);
            viewHolder.line= view.findViewById(R.id.line);
            return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

         // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
         final  ViewHolder viewHolder= (ViewHolder) holder;
        final ZhanduiMemberItem.CorpsMembersBean entity= mDatas.get(position);

        // Captain rows only show the badge, with the delete and allow-join rows hidden; those rows
        // can be shown only in the non-captain branch.
        if(entity.getCaptain()==1) {

            //队长
            viewHolder.iv_fight_position.setVisibility(View.VISIBLE);
            viewHolder.lay_del.setVisibility(View.GONE);
            viewHolder.lay_yunxujiaru.setVisibility(View.GONE);

        }else{


            // Rows are recycled, so the badge must be hidden here explicitly, or a row last used
            // for a captain would keep showing it.
            viewHolder.iv_fight_position.setVisibility(View.GONE);

            //不是队长
            if (activity.corpsCreator.equals(SPUtil.getString(activity, "appUUID"))){
                if(entity.getMemStatus()==1) {
                    //待审核
                    viewHolder.lay_del.setVisibility(View.GONE);
                }else if(entity.getMemStatus()==2){
                    if (activity.matchStatus==2||activity.matchStatus==3){
                        //比赛已开始,已结束
                        viewHolder.lay_del.setVisibility(View.GONE);

                    }else {
                        if (activity.corpsStatus!=2) {
                            //可以删除
                            viewHolder.lay_del.setVisibility(View.VISIBLE);

                        } else {
                            //战队解散
                            viewHolder.lay_del.setVisibility(View.GONE);

                        }
                    }

                }
            }else{
                //不是战队创建者
                viewHolder.lay_del.setVisibility(View.GONE);

            }

            //允许加入
            if (activity.corpsCreator.equals(SPUtil.getString(activity, "appUUID"))){
                // For memStatus 1 the allow-join row shows only when matchStatus is outside {0, 2,
                // 3}; matchStatus 1 shows it, while matchStatus 0 hides it. memStatus 2 always
                // hides it.
                if (entity.getMemStatus()==1) {
                    if (activity.matchStatus == 2 || activity.matchStatus == 3|| activity.matchStatus == 0){
                        //比赛已开始,已结束,未报名
                        viewHolder.lay_yunxujiaru.setVisibility(View.GONE);

                    }else{
                        viewHolder.lay_yunxujiaru.setVisibility(View.VISIBLE);

                    }
                }else if(entity.getMemStatus()==2){
                        viewHolder.lay_yunxujiaru.setVisibility(View.GONE);

                    }
            }else{
                //不是战队创建者
                viewHolder.lay_yunxujiaru.setVisibility(View.GONE);

                }

        }

        //分割线
        if ((viewHolder.lay_yunxujiaru.getVisibility()!=View.VISIBLE)&&(viewHolder.lay_del.getVisibility()!=View.VISIBLE)){
            // Reads the visibilities set just above, so this check must stay after both blocks;
            // the divider shows when at least one of the remove or allow-join rows is visible.
            viewHolder.line.setVisibility(View.GONE);
        }else{
            viewHolder.line.setVisibility(View.VISIBLE);

        }

        //编辑战言
        if (entity.getMemUUID().equals(SPUtil.getString(activity, "appUUID"))){
            // The edit pencil appears only on the row whose memUUID matches the stored appUUID, so
            // users can edit only their own entry.
            viewHolder.iv_bianji.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_bianji.setVisibility(View.GONE);
        }


        // Loads the avatar from the member's head URL, falling back to the morentu drawable if the
        // load fails.
        Glide.with(activity).load(entity.getAppHead()).error(R.drawable.morentu).into(viewHolder.iv_img);
        viewHolder.tv_name.setText(entity.getUserName());


        // This check uses activity.creator rather than corpsCreator. A matching user sees the
        // captain's number in full and every other number masked; anyone else sees full numbers
        // only when activity.inteam is true.
        if(SPUtil.getString(activity,"appUUID").equals(activity.creator))
        {
            // The mask keeps the first three and last four digits of an 11-digit run:
            // "12345678901" becomes "123****8901". A number with fewer than 11 digits does not
            // match, so it is shown unmasked.
            if(entity.getCaptain()==1)//队长
                viewHolder.tv_phone.setText(entity.getLinkPhone());
            else
                viewHolder.tv_phone.setText(entity.getLinkPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }else{
            if(activity.inteam)
                viewHolder.tv_phone.setText(entity.getLinkPhone());
            else
                viewHolder.tv_phone.setText(entity.getLinkPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }

        viewHolder.tv_tip.setText(entity.getMemDesc());

        // Whether dialing is allowed is judged from the displayed text. Masked rows get a null
        // listener, so a recycled row that last showed a full number cannot keep its old dial
        // handler.
        if(!viewHolder.tv_phone.getText().toString().contains("****")) {
            viewHolder.lay_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final LastDialog selfDialog = new LastDialog(activity);
                    selfDialog.show();
                    selfDialog.setMessaage("是否拨打电话？");
                    selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            selfDialog.dismiss();
                            // ACTION_CALL places the call directly rather than opening the dialer,
                            // using the displayed text, which on this path is the unmasked number.
                            Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + viewHolder.tv_phone.getText().toString()));
                            activity.startActivity(intentPhone);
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
        } else {
            viewHolder.lay_phone.setOnClickListener(null);
        }

        // Attached on every bind whatever the row's visibility, but it can only be tapped while
        // the visibility rules above show lay_del.
        viewHolder.lay_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final LastDialog selfDialog = new LastDialog(activity);
                selfDialog.show();
                selfDialog.setMessaage("是否删除该成员？");
                selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {

                        // Removal sends status 1 with the member record's uuid and its team uuid.
                        RetrofitUtil.createHttpApiInstance()
                                .updCorpsMemberStatus(entity.getUuid(),1,entity.getCorpsUUID())
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (activity != null) {
                                            if (response.isSuccessful()) {
                                                System.out.println("是否删除该成员==========="+response.body());
                                                // The outcome is read from the "success" boolean in
                                                // the JSON body. On false, only a failure toast
                                                // appears and the dialog stays open so the user can
                                                // retry or cancel.
                                                boolean success = response.body().get("success").getAsBoolean();
                                                if (success) {
                                                    mToastUtil.ToastTrue(activity,"删除该成员成功");
                                                    // The adapter does not remove the row itself;
                                                    // subscribers to UPDATE_MEMBER_REFRESH_DATA are
                                                    // expected to reload the list.
                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_MEMBER_REFRESH_DATA,""));
                                                    selfDialog.dismiss();
                                                } else {
                                                    mToastUtil.ToastFalse(activity,"删除该成员失败");
                                                }
                                            }
                                        } else {
                                            // Runs only when the activity reference is null,
                                            // dropping the result instead of showing UI.
                                            call.cancel();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        // Network or conversion failures leave the confirm dialog
                                        // open and only show a failure toast.
                                        if (activity != null) {
                                            mToastUtil.ToastFalse(activity,"删除该成员失败");
                                        }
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

        viewHolder.lay_yunxujiaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final LastDialog selfDialog = new LastDialog(activity);
                selfDialog.show();
                selfDialog.setMessaage("是否允许该成员加入？");
                selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {

                        // Approval passes memUUID, not the record uuid, as the first argument,
                        // with status 2, the team uuid, activity.matchUUID and the record uuid
                        // last.
                        RetrofitUtil.createHttpApiInstance()
                                .updCorpsMemberStatus(entity.getMemUUID(),2,entity.getCorpsUUID(),activity.matchUUID,entity.getUuid())
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (activity != null) {
                                            if (response.isSuccessful()) {
                                                boolean success = response.body().get("success").getAsBoolean();
                                                if (success) {
                                                    mToastUtil.ToastTrue(activity,"允许该成员加入成功");
                                                    // Posts the same refresh event as removal, so one
                                                    // subscriber reloads the list after either action.
                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_MEMBER_REFRESH_DATA,""));
                                                    selfDialog.dismiss();
                                                } else {
                                                    mToastUtil.ToastFalse(activity,"允许该成员加入失败");
                                                }
                                            }
                                        } else {
                                            call.cancel();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        if (activity != null) {
                                            mToastUtil.ToastFalse(activity,"允许该成员加入失败");
                                        }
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

        viewHolder.iv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final UpdateXuanyanDialog dailog = new UpdateXuanyanDialog(activity);
                dailog.show();
                // The attributes are changed after show(), when the dialog window exists: the
                // background dims to half and the width becomes 90% of the display, e.g. 1080 px
                // wide gives 972 px.
                WindowManager.LayoutParams lp = dailog.getWindow().getAttributes();
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;

                WindowManager m =  dailog.getWindow().getWindowManager();
                Display d = m.getDefaultDisplay(); //为获取屏幕宽、高度
                lp.width = (int) (d.getWidth() * 0.9); //设置dialog的宽度为屏幕宽度的90%

                dailog.getWindow().setAttributes(lp);
                // Prefills the dialog with the member's current self-description and phone so the
                // user edits the existing values.
                dailog.setContent(entity.getMemDesc());
                dailog.setPhone(entity.getLinkPhone());


                dailog.setYesOnclickListener(new UpdateXuanyanDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String phone,String content) {

                        // Checks run in order: empty phone, then the format test in
                        // Utils.isPhoneNumber, then empty content. Each one toasts and returns
                        // before any request is sent, leaving the dialog open.
                        if("".equals(phone))
                        {
                            mToastUtil.ToastFalse(activity,"请输入联系电话");
                            return;
                        }
                        if(!Utils.isPhoneNumber(phone))
                        {
                            mToastUtil.ToastFalse(activity,"请输入正确的联系电话");
                            return;
                        }
                        if("".equals(content))
                        {
                            mToastUtil.ToastFalse(activity,"你是谁？向大家介绍下自己吧");
                            return;
                        }

                        //编辑战言

                        RetrofitUtil.createHttpApiInstance()
                                .updMemInfo(entity.getUuid(),content,phone)
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (activity != null) {
                                            if (response.isSuccessful()) {
                                                // On success the dialog closes and
                                                // REFRESH_ZHANDUIXIANGQING is posted, an event
                                                // separate from the member-list refresh used by
                                                // remove and allow-join.
                                                boolean success = response.body().get("success").getAsBoolean();
                                                if (success) {
                                                    mToastUtil.ToastTrue(activity,"修改成功");
                                                    dailog.dismiss();
                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ZHANDUIXIANGQING,""));

                                                } else {
                                                    mToastUtil.ToastFalse(activity,"修改失败");
                                                }
                                            }
                                        } else {
                                            call.cancel();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        if (activity != null) {
                                            mToastUtil.ToastFalse(activity,"修改失败");
                                        }
                                    }
                                });
                    }
                });


                dailog.setNoOnclickListener(new UpdateXuanyanDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dailog.dismiss();
                    }
                });



            }
        });

        // A listener set after this row was bound takes effect only at its next bind; with none
        // set, rows keep whatever listener they already had.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at click time.
                    mOnItemClickLitener.onItemClick( viewHolder.itemView, position);
                }
            });
        }


    }

    /**
     * Plain container for row views: onCreateViewHolder fills every field, and the constructor
     * only passes itemView to the superclass.
     */
    public static class ViewHolder extends  RecyclerView.ViewHolder {
        CircleImageView iv_img;
        TextView  tv_name,tv_count,tv_college,tv_phone,tv_tip;
        ImageView  iv_fight_position,iv_bianji;
        RelativeLayout lay_yunxujiaru,lay_del;
        LinearLayout lay_phone;
        View line;
         public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
