/*
 * Shows one team's detail screen: its logo, name, school, member count, slogan and member list,
 * plus actions to join, leave, edit or share the team. onCreate reads the team card and match
 * flags from the launching Intent and decides whether the current user (the "appUUID" preference)
 * is captain or member. It then builds the member list and calls getData, which loads the team
 * record, refreshes the views and picks which of the join button, exit icon and settings icon to
 * show. Clicks routed through onClick drive the quit, join and share flows against the HTTP API;
 * successful quits or joins post EventBus messages. onEvent reloads on refresh codes and closes on
 * the delete code. Fields filled by getData (corpsInfoBean, uuid, matchUUID, corpsCreator, phone)
 * are read later by share and the click handlers, so those actions depend on a completed load.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ZhanDuiMemberAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.model.ZhanduiMemberItem;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.LastDialog;
import selvador.zhijienet.widget.UpdateXuanyanDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 不服来战战队详情（战队）
 */
public class ZhanduiDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.iv_set)
    ImageView mIvSet;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.company_background)
    LinearLayout mCompanyBackground;
    /**
     * Bound to R.id.rv; the member list is shown through mRecycleView, which initView finds under
     * R.id.recyclerView, so these are two separate view references.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    MarqueeTextView mTvTitle;
    @BindView(R.id.company_logo_img)
    CircleImageView mCompanyLogoImg;
    @BindView(R.id.tv_xueyuan)
    MarqueeTextView mTvXueyuan;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.company_industry)
    MarqueeTextView mCompanyIndustry;
    @BindView(R.id.lay_jiaru)
    LinearLayout mLayJiaru;
    @BindView(R.id.button)
    TextView mButton;

    /**
     * Both activity and context point at this instance once onCreate runs; the async callbacks
     * test activity for finishing or destroyed before touching views.
     */
    public ZhanduiDetailActivity activity;
    public Context context;

    public LinearLayoutManager linearLayoutManager;
    /**
     * Found by id in initView rather than bound by ButterKnife, and it is the list that actually
     * receives the adapter.
     */
    public RecyclerView mRecycleView;//战队成员数据列表
    public ZhanDuiMemberAdapter adapter;
    /**
     * Team card passed in under the "item" extra; it supplies the team uuid used for loading and
     * joining, and the creator used to pick state.
     */
    public ZhanduiCardBean.CorpsBean bean;
    public String corpsUUID;
    /**
     * Match phase from the Intent, default 0; getData only offers join, exit or settings actions
     * when this equals 1.
     */
    public int matchStatus;
    /**
     * The adapter keeps a reference to this exact list, so getData clears and refills it in place
     * instead of assigning a new list.
     */
    public List<ZhanduiMemberItem.CorpsMembersBean> list = new ArrayList<>();
    public String creator;
    public String corpsCreator;//战队创建人的uuid
    /**
     * Read from the Intent and set to 3 after a successful join; changeBtStatus turns 3 into a
     * disabled button and any other value into an enabled one.
     */
    public int buttonStatus;//3为已报名、等待审核
    /**
     * Starts from the Intent extra but is overwritten with the server value on every successful
     * load, and that value is what gets passed to the edit screen.
     */
    public int corpsStatus;//在本比赛的战队状态
    /**
     * Recomputed on each load for non-captains; true when any member's memUUID matches the stored
     * appUUID.
     */
    public boolean inteam;
    /**
     * Contact phone of the first member in the loaded list, forwarded to the edit screen; stays
     * null if the list is empty.
     */
    public String phone;
    public String uuid;//战队的uuid
    public String matchUUID;//比赛的uuid
    /**
     * Null until a load succeeds with team info; share returns early while it is null.
     */
    public ZhanduiMemberItem.CorpsInfoBean corpsInfoBean;
    /**
     * Sent as the second argument of getCorpsInfo, so the server answers with the captain view or
     * the member view.
     */
    public int state;//1为队长 2为队员

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_zhandui_detail2);
        ButterKnife.bind(this);
        activity = ZhanduiDetailActivity.this;
        context = ZhanduiDetailActivity.this;
        // The Intent must carry a ZhanduiCardBean.CorpsBean under "item"; the next lines
        // dereference it, so a missing extra fails here.
        bean = (ZhanduiCardBean.CorpsBean) getIntent().getSerializableExtra("item");
        matchStatus = getIntent().getIntExtra("matchStatus", 0);
        creator = getIntent().getStringExtra("creator");
        buttonStatus = getIntent().getIntExtra("buttonStatus", 0);
        corpsStatus = getIntent().getIntExtra("corpsStatus", 0);
        // The same uuid is used for loading, quitting and joining, so every request in this screen
        // targets the team from the Intent.
        corpsUUID = bean.getUuid();
        //初始化RecycleView
        initView();
        // Compares the stored user uuid with the creator on the Intent card, not the server
        // record; e.g. a match gives state 1 and a mismatch gives 2.
        if (SPUtil.getString(context, "appUUID").equals(bean.getCorpsCreator())) {
            //当前用户为队长
            state = 1;
        } else {
            //当前用户为队员
            state = 2;
        }
        //获取该战队的所有信息以及战队成员
        getData();
    }

    /**
     * @Description 处理接收的事件，实时更改数据
     */
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Any of the three refresh codes triggers a full reload, including the
        // REFRESH_ZHANDUIXIANGQING code this screen posts after a successful join.
        if (MessageEvent.REFRESH_ZHANDUIXIANGQING == event.getCode() || MessageEvent.UPDATE_ZHANDUI_REFRESH_DATA == event.getCode() || MessageEvent.UPDATE_MEMBER_REFRESH_DATA == event.getCode()) {
            //更新数据
            getData();
        } else if (MessageEvent.DELETE_ZHANDUI_REFRESH_DATA == event.getCode()) {
            // The team was deleted elsewhere, so the screen closes instead of reloading a record
            // that no longer exists.
            activity.finish();
        }
    }

    /**
     * Loads the team record and members for corpsUUID and state, then rewrites the header, the
     * member list and the visibility of the action controls. It is called from onCreate and again
     * for each refresh event, so every step must work on a screen that already shows data.
     */
    private void getData() {
        showLoadingdialog();
        if (state == 1) {
            System.out.println("===队长登录==");
        } else {
            System.out.println("===队员登录==");
        }
        // The loading dialog opened above is closed once a response arrives or in onFailure.
        RetrofitUtil.createHttpApiInstance().getCorpsInfo(corpsUUID, state).enqueue(new Callback<ZhanduiMemberItem>() {
            @Override
            public void onResponse(Call<ZhanduiMemberItem> call, Response<ZhanduiMemberItem> response) {
                System.out.println("activity================" + activity);
                // Views are only touched while the activity is alive; a response that arrives
                // after the screen has finished or been destroyed is dropped.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    dismissLoadingdialog();
                    if (response.isSuccessful()) {
                        ZhanduiMemberItem bean = response.body();
                        System.out.println("bean================" + bean.toString());
                        corpsInfoBean = bean.getCorpsInfo();
                        // A response without team info leaves the previous header, list and
                        // buttons exactly as they were.
                        if (corpsInfoBean == null) {
                            return;
                        }
                        // Falls back to the morentu drawable when the logo path fails to load.
                        Glide.with(context).load(corpsInfoBean.getFilePath()).error(R.drawable.morentu).into(mCompanyLogoImg);
                        mTvTitle.setText(corpsInfoBean.getCorpsName());
                        mTvXueyuan.setText(corpsInfoBean.getUniversityName());
                        // The member count is shown with the 人 unit, e.g. a personNum of 5
                        // displays "5人".
                        mTvNumber.setText(corpsInfoBean.getPersonNum() + "人");
                        mCompanyIndustry.setText(corpsInfoBean.getCorpsSlogan());
                        mTvTitle.setMarqueeEnable(true);
                        mTvXueyuan.setMarqueeEnable(true);
                        mCompanyIndustry.setMarqueeEnable(true);
                        // These values come from the server record, so the captain test below and
                        // the later share, join and edit actions use fresh data, not the Intent
                        // card.
                        corpsCreator = corpsInfoBean.getCorpsCreator();
                        uuid = corpsInfoBean.getUuid();
                        matchUUID = corpsInfoBean.getMatchUUID();
                        corpsStatus = corpsInfoBean.getCorpsStatus();
                        System.out.println("corpsStatus---------------->" + corpsStatus);
                        // Clearing before addAll keeps the shared adapter list from collecting
                        // duplicates across repeated reloads.
                        list.clear();
                        list.addAll(bean.getCorpsMembers());
                        adapter.notifyDataSetChanged();
                        if (list.size() > 0) {
                            phone = list.get(0).getLinkPhone();
                        }

                        //1、先隐藏所有操作按钮
                        //2、判断比赛是否在报名中
                        mButton.setVisibility(View.GONE);
                        mIvExit.setVisibility(View.GONE);
                        mIvSet.setVisibility(View.GONE);
                        // Only matchStatus 1 reaches the branch that can show a control; for any
                        // other value all three stay hidden.
                        if (matchStatus != 1) {
                            //比赛不在报名中，无法加入战队
                            mButton.setVisibility(View.GONE);
                            mIvExit.setVisibility(View.GONE);
                            mIvSet.setVisibility(View.GONE);
                        } else {
                            //3、判断当前用户是否是该战队的队长,如果是显示设置按钮
                            if (SPUtil.getString(context, "appUUID").equals(corpsCreator)) {
                                mIvSet.setVisibility(View.VISIBLE);
                            } else {
                                mIvSet.setVisibility(View.GONE);
                            }

                            if (SPUtil.getString(context, "appUUID").equals(corpsCreator)) {
                                //4、队长隐藏掉退出按钮和报名按钮
                                mButton.setVisibility(View.GONE);
                                mIvExit.setVisibility(View.GONE);
                            } else {
                                //5、判断当前用户是否为战队成员
                                List<ZhanduiMemberItem.CorpsMembersBean> corpsMembers = bean.getCorpsMembers();
                                inteam = false;
                                for (ZhanduiMemberItem.CorpsMembersBean beran : corpsMembers) {
                                    // The loop does not stop at the first match; inteam ends true
                                    // if any member's memUUID equals the stored user uuid.
                                    if (beran.getMemUUID().equals(SPUtil.getString(context, "appUUID"))) {
                                        //说明当前用户是战队成员
                                        inteam = true;
                                    }
                                }
                                if (inteam) {
                                    //加入战队按钮隐藏,显示退出战队按钮
                                    mIvExit.setVisibility(View.VISIBLE);
                                    mButton.setVisibility(View.GONE);
                                    // mLayJiaru changes only in this member check, so in the
                                    // captain and closed-match paths it keeps whatever visibility
                                    // it already had.
                                    mLayJiaru.setVisibility(View.VISIBLE);
                                } else {
                                    mLayJiaru.setVisibility(View.GONE);
                                    mIvExit.setVisibility(View.GONE);
                                    mButton.setVisibility(View.VISIBLE);
                                    // A non-member sees the join button, and its text and
                                    // clickability follow buttonStatus, e.g. 3 shows the disabled
                                    // waiting-for-review state.
                                    changeBtStatus();
                                }
                            }

                        }
                    }
                } else {
                    // Reached only when the activity is already gone; the response is not used.
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ZhanduiMemberItem> call, Throwable t) {
                // On a network failure the loading dialog is closed and the screen keeps its
                // previous content.
                dismissLoadingdialog();
            }
        });
    }

    /**
     * @Description 判断按钮的当前状态，显示到按钮上
     */
    private void changeBtStatus() {
        //判断按钮当时是什么状态
        if (buttonStatus == 3) {
            //已报名-禁用
            mButton.setAlpha(0.5f);
            // Alpha 0.5 plus setClickable(false) is the disabled look that the join and
            // exists-check flows also use.
            mButton.setClickable(false);
            mButton.setText("已报名,等待审核");
        } else {
            //未报名-可用状态
            mButton.setAlpha(1f);
            mButton.setClickable(true);
            mButton.setText("报名加入");
        }

    }

    /**
     * Sets up a vertical list whose adapter is bound to the shared list field, so later reloads
     * only need notifyDataSetChanged.
     */
    private void initView() {
        mRecycleView = (RecyclerView) findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        adapter = new ZhanDuiMemberAdapter(activity, list);
        mRecycleView.setAdapter(adapter);
    }

    /**
     * Opens a share sheet with four targets plus cancel; each target builds a web page link for
     * this team and sends it through ShareAction. Returns at once until a load has filled
     * corpsInfoBean, which also guarantees uuid is set.
     */
    public void share() {
        if (corpsInfoBean == null) {
            return;
        }
        final View shareView = LayoutInflater.from(activity).inflate(R.layout.share_dialog, null);//自定义布局
        final android.app.Dialog dialog = new android.app.Dialog(activity, R.style.customDialog);
        dialog.setContentView(shareView);//将自定义布局加载到Dialog上
        dialog.show();
        LinearLayout ll_circles_friends = (LinearLayout) shareView.findViewById(R.id.ll_circles_friends);
        LinearLayout ll_wechat = (LinearLayout) shareView.findViewById(R.id.ll_wechat);
        LinearLayout ll_QQ_space = (LinearLayout) shareView.findViewById(R.id.ll_QQ_space);
        LinearLayout ll_QQ = (LinearLayout) shareView.findViewById(R.id.ll_QQ);
        ImageView cancel = (ImageView) shareView.findViewById(R.id.cancel_img);
        // The four target handlers are identical apart from the SHARE_MEDIA constant, each
        // building the same title, thumbnail and description from the loaded team data.
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(activity, corpsInfoBean.getFilePath());//网络图片
                // The shared link carries the team uuid from the response as its shareObjUuid
                // query parameter.
                UMWeb web=new UMWeb("http://share.example/H5/others/teamShare.html?shareObjUuid="+uuid);
                web.setTitle(corpsInfoBean.getCorpsName());
                web.setThumb(image);
                web.setDescription(corpsInfoBean.getCorpsSlogan());

                // The UMListener receives the share result; results that come back through another
                // activity reach it via onActivityResult below.
                new ShareAction(activity).setCallback(new UMListener(activity,"10","shareDif")).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                // The sheet closes immediately after the share is started, without waiting for its
                // result.
                dialog.dismiss();
            }
        });

        ll_circles_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UMImage image = new UMImage(activity, corpsInfoBean.getFilePath());//网络图片
                UMWeb web=new UMWeb("http://share.example/H5/others/teamShare.html?shareObjUuid="+uuid);
                web.setTitle(corpsInfoBean.getCorpsName());
                web.setThumb(image);
                web.setDescription(corpsInfoBean.getCorpsSlogan());
                new ShareAction(activity).setCallback(new UMListener(activity,"10","shareDif")).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                dialog.dismiss();
            }
        });

        ll_QQ_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UMImage image = new UMImage(activity, corpsInfoBean.getFilePath());//网络图片
                UMWeb web=new UMWeb("http://share.example/H5/others/teamShare.html?shareObjUuid="+uuid);
                web.setTitle(corpsInfoBean.getCorpsName());
                web.setThumb(image);
                web.setDescription(corpsInfoBean.getCorpsSlogan());
                new ShareAction(activity).setCallback(new UMListener(activity,"10","shareDif")).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                dialog.dismiss();
            }
        });

        ll_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(activity, corpsInfoBean.getFilePath());//网络图片
                UMWeb web=new UMWeb("http://share.example/H5/others/teamShare.html?shareObjUuid="+uuid);
                web.setTitle(corpsInfoBean.getCorpsName());
                web.setThumb(image);
                web.setDescription(corpsInfoBean.getCorpsSlogan());
                new ShareAction(activity).setCallback(new UMListener(activity,"10","shareDif")).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                dialog.dismiss();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {                      //设置取消监听事件
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //获取当前Activity所在的窗体
        Window window = getWindow();
        //设置窗体内容与边界间的距离
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        WindowManager.LayoutParams attributes = window.getAttributes();
        //宽度充满
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        //这个属性代表的是显示位置，Gravity.BOTTOM则在底部显示
        attributes.gravity = Gravity.BOTTOM;
        //设置窗体显示的透明度
        attributes.alpha = 0.7f;
        //将属性设置给窗体
        window.setAttributes(attributes);
        // Any way of closing the sheet, a target, cancel or back, ends here, so the activity alpha
        // is always reset to 1.0; width and gravity set above are not reset.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {       //监听Dialog消失事件
            @Override
            public void onDismiss(DialogInterface dialog) {
                //恢复透明度
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                //将窗体的透明度恢复成原来的
                attributes.alpha = 1.0f;
                window.setAttributes(attributes);
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_exit, R.id.iv_set, R.id.iv_share, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_exit:
                // Confirmation dialog for leaving the team; the quit request is sent only after
                // the user taps yes.
                final LastDialog selfDialog = new LastDialog(activity);
                selfDialog.show();
                WindowManager.LayoutParams lp = selfDialog.getWindow().getAttributes();
                // This assignment replaces the window's existing flag set with just the dim flag,
                // and dimAmount 0.5 darkens the screen behind to half.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;
                WindowManager m = selfDialog.getWindow().getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                // Dialog width is 90% of the display width, e.g. a 1080-pixel-wide display gives
                // 972 pixels.
                lp.width = (int) (d.getWidth() * 0.9); //设置宽度
                selfDialog.getWindow().setAttributes(lp);
                selfDialog.setMessaage("是否退出该战队？");
                selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Sends the team uuid and the stored user uuid; the server reply is read
                        // from its "success" boolean.
                        RetrofitUtil.createHttpApiInstance().quitCorps(corpsUUID, SPUtil.getString(context, "appUUID")).enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (activity != null) {
                                    if (response.isSuccessful()) {
                                        boolean success = response.body().get("success").getAsBoolean();
                                        if (success) {
                                            mToastUtil.ToastTrue(activity, "退出战队成功");
                                            // On success the dialog is closed, the quit event is
                                            // posted for other screens and this screen finishes;
                                            // on failure the dialog stays open so the user can
                                            // retry or cancel.
                                            selfDialog.dismiss();
                                            EventBus.getDefault().post(new MessageEvent(MessageEvent.EXITZHANDUI_REFRESHDAATA, ""));
                                            finish();
                                        } else {
                                            mToastUtil.ToastFalse(activity, "退出战队失败");
                                        }
                                    }
                                } else {
                                    call.cancel();
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                mToastUtil.ToastFalse(activity, "退出战队失败");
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
                break;
            case R.id.iv_set:
                // Opens the edit screen with the loaded team record and the values this screen
                // gathered; the icon is only shown to the captain while matchStatus is 1.
                Intent intent = new Intent(activity, UpdateZhanduiActivity.class);
                intent.putExtra("item", corpsInfoBean);
                intent.putExtra("matchStatus", matchStatus);
                intent.putExtra("corpsStatus", corpsStatus);
                intent.putExtra("creator", creator);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.button:
                //判断是否参与该比赛
                RetrofitUtil.createHttpApiInstance().existsMemberJoinCorps(matchUUID).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            if (response.isSuccessful()) {
                                boolean exists = response.body().get("exists").getAsBoolean();
                                System.out.println("exists===========" + exists);
                                // An "exists" of true means the user joined another team, so the
                                // button is disabled and no dialog opens.
                                if (exists) {
                                    //说明已经参与了
                                    mToastUtil.ToastFalse(activity, "您已报名加入其他战队");
                                    //禁用该按钮
                                    mButton.setAlpha(0.5f);
                                    mButton.setClickable(false);
                                } else {
                                    //说明未参与
                                    //改变报名的状态
                                    mButton.setAlpha(1f);
                                    mButton.setClickable(true);
                                    // The dialog collects a contact phone and a self-introduction,
                                    // and its yes listener receives both.
                                    final UpdateXuanyanDialog dailog = new UpdateXuanyanDialog(activity);
                                    dailog.show();
                                    WindowManager.LayoutParams lp = dailog.getWindow().getAttributes();
                                    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                                    lp.dimAmount = 0.5f;
                                    WindowManager m = dailog.getWindow().getWindowManager();
                                    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                                    lp.width = (int) (d.getWidth() * 0.9); //设置宽度
                                    dailog.getWindow().setAttributes(lp);
                                    dailog.setYesOnclickListener(new UpdateXuanyanDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick(final String phone, final String content) {
                                            // Checks run in order: empty phone, invalid phone
                                            // format, empty introduction; the first failure shows
                                            // its toast and keeps the dialog open.
                                            if ("".equals(phone)) {
                                                mToastUtil.ToastFalse(activity, "请输入联系电话");
                                                return;
                                            }
                                            if (!Utils.isPhoneNumber(phone)) {
                                                mToastUtil.ToastFalse(activity, "请输入正确的联系电话");
                                                return;
                                            }
                                            if ("".equals(content)) {
                                                mToastUtil.ToastFalse(activity, "你是谁？向大家介绍下自己吧");
                                                return;
                                            }
                                            //报名加入战队
                                            RetrofitUtil.createHttpApiInstance().joinCorps(bean.getUuid(), phone, content).enqueue(new Callback<JsonObject>() {
                                                @Override
                                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                    if (response.isSuccessful()) {
                                                        System.out.println("报名加入战队===========" + String.valueOf(response.body()));
                                                        boolean success = response.body().get("success").getAsBoolean();
                                                        if (success) {
                                                            //改变按钮为已报名状态
                                                            buttonStatus = 3;
                                                            changeBtStatus();
                                                            mToastUtil.ToastTrue(activity, "您已报名加入战队,成为已报名状态");
                                                            dailog.dismiss();
                                                            //刷新数据
                                                            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ZHANDUIXIANGQING, ""));
                                                        } else {
                                                            // On a failed join the dialog stays open with the
                                                            // entered values so the user can try again.
                                                            mToastUtil.ToastFalse(activity, "报名失败");
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                                    mToastUtil.ToastFalse(activity, "报名失败");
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
                            }
                        } else {
                            // The activity is gone, so the exists result is not used.
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mToastUtil.ToastFalse(activity, "网络异常，请稍后重试");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * @Description 处理分享界面结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that shares finished in another app reach
        // the UMListener callbacks set in share.
        UMShareAPI.get(activity).onActivityResult( requestCode, resultCode, data);
    }

}
