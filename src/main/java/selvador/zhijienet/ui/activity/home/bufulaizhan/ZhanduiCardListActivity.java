/*
 * Shows the teams of one match as a swipeable card stack, with one bottom button whose action
 * depends on the current card. getData fetches teams for matchUUID filtered by corpsStatus and
 * fills three lists: mDatas backs the adapter, list keeps a copy for restarting the stack, and
 * deleteList holds the remaining cards in reverse so its last element is the card the button acts
 * on. Swipes report the remaining cards through ItemDelete. The adapter reports a status code
 * through changeButtonStatus, which stores buttonStatus and restyles the button through mHandler;
 * clicking then opens details, joins, deletes or admits the team through the server. EventBus
 * events reload the list and recompute why team creation may be blocked.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ZhanduiListAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.card.CardConfig;
import selvador.zhijienet.card.OverLayCardLayoutManager;
import selvador.zhijienet.card.RenRenCallback;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.LastDialog;
import selvador.zhijienet.widget.UpdateXuanyanDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 战队界面
 */
public class ZhanduiCardListActivity extends BaseActivity implements RenRenCallback.OnItemDeleteLitener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.actionbar_share_white)
    ImageView mActionbarShareWhite;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.bt_ok)
    TextView mBtOk;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;//+号
    @BindView(R.id.rb_1)
    RadioButton mRb1;//已创建战队
    @BindView(R.id.rb_2)
    RadioButton mRb2;//已加入战队
    @BindView(R.id.rg_tabs)
    RadioGroup mRgTabs;
    @BindView(R.id.lay_group)
    LinearLayout mLayGroup;
    @BindView(R.id.lay_bt)
    LinearLayout mLayBt;
    @BindView(R.id.im)
    ImageView mImm;
    @BindView(R.id.lay_button)
    LinearLayout mLayButton;
    @BindView(R.id.lay)
    LinearLayout mLay;
    @BindView(R.id.navigation_bar_right_img)
    ImageView mNavigationBarRightImg;//右边倒三角
    @BindView(R.id.navigation_bar_left_img)
    ImageView mNavigationBarLeftImg;//左边倒三角
    @BindView(R.id.lay_empty)
    LinearLayout mLayEmpty;//空状态
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;//无数据
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;//无数据图标
    @BindView(R.id.rl)
    RelativeLayout mRl;
    /**
     * Set to this in onCreate and used as the Context for intents, dialogs and toasts, and as the
     * delete listener given to each RenRenCallback; network callbacks test it against null before
     * touching views.
     */
    ZhanduiCardListActivity activity;//LastDialog需要
    LastDialog selfDialog;//LastDialog
    public String creator;//创建人
    String matchUUID;
    /**
     * Read from the intent with default 0, so a missing extra is treated by checkAddzhangtai as a
     * cancelled match.
     */
    public int matchStatus;//比赛关闭:0  进行中:2  已结束:3
    /**
     * Only changeButtonStatus assigns it; until the adapter first reports, it is 0, which matches
     * no branch of the lay_button click.
     */
    public int buttonStatus;//我的战队:1  已加入:2  已报名:3  报名加入:4  删除战队:5  允许加入:6
    /**
     * Sent as the filter to getCorps and passed on to the detail and search screens so they see
     * the same tab.
     */
    public int corpsStatus;//全部:0    已创建:1  已加入:2
    /**
     * Copy of the last fetched teams; when every card has been swiped, ItemDelete refills mDatas
     * from it to restart the stack without a request.
     */
    List<ZhanduiCardBean.CorpsBean> list = new ArrayList<>();
    /**
     * The same list object the adapter was built with, so getData and ItemDelete only clear and
     * refill it in place and then call notifyDataSetChanged.
     */
    List<ZhanduiCardBean.CorpsBean> mDatas = new ArrayList<>();
    ZhanduiListAdapter mAdapter;
    /**
     * Cards still in the stack, in reverse of mDatas order, so the last element is the current
     * card; ItemDelete replaces its contents with the callback's remaining list.
     */
    List<ZhanduiCardBean.CorpsBean> deleteList = new ArrayList<>();
    /**
     * Replaced, together with itemTouchHelper, each time the lists are refilled so swiping runs
     * over the current lists.
     */
    RenRenCallback callback;
    ItemTouchHelper itemTouchHelper;
    Context mContext;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Never reassigned in this activity, so every getCorps call sends this same value as the name
     * filter.
     */
    String corpsName = "";//搜索战队名
    /**
     * Read from the intent with default 0 and compared with a team's personNum before the creator
     * admits it.
     */
    public int limitPersonNum;//赛事战队人数下限
    public int radioGroup = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_zhanduilist_original_layout);
        // Binding must follow setContentView, otherwise the @BindView fields find no views and
        // stay null.
        ButterKnife.bind(this);
        activity = this;
        mContext = this;
        matchUUID = getIntent().getStringExtra("matchUUID");
        creator = getIntent().getStringExtra("creator");
        matchStatus = getIntent().getIntExtra("matchStatus", 0);
        limitPersonNum = getIntent().getIntExtra("limitPersonNum", 0);
        // initView must run before getData because the response handler calls
        // mAdapter.notifyDataSetChanged and hands mAdapter to RenRenCallback, and mAdapter is
        // created in initView.
        initView();
        // The stored appUUID decides the mode: the match creator gets the created/joined tabs,
        // starts on created teams (corpsStatus 1) with the 我的战队 button style; anyone else gets the
        // plain title and all teams (corpsStatus 0).
        if (SPUtil.getString(mContext, "appUUID").equals(creator)) {
            mLayGroup.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
            corpsStatus = 1;
            getData();
            setbuttonwode();
            radioGroup = 2;
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mLayGroup.setVisibility(View.GONE);
            corpsStatus = 0;
            getData();
        }
        // Runs alongside getData so the + button already knows whether to block creation when
        // tapped.
        checkAddzhangtai();
    }

    /**
     * 添加战队时,先判断战队状态
     */
    String addZhanduiTips = "";

    /**
     * Works out why creating a team would be refused and stores it in addZhanduiTips, which the
     * iv_add click reads; an empty string means creation goes ahead. The match status is checked
     * before the membership flag, so with matchStatus 3 the ended message wins even when exists is
     * true. On failure or an unsuccessful response the previous message stays.
     */
    private void checkAddzhangtai() {
        RetrofitUtil.createHttpApiInstance().existsMemberJoinCorps(matchUUID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (activity != null) {
                    if (response.isSuccessful()) {
                        // The server's answer to whether the current user has already joined a
                        // team in this match.
                        boolean exists = response.body().get("exists").getAsBoolean();
                        if (matchStatus == 0) {
                            addZhanduiTips = "赛事已经取消";
                        } else if (matchStatus == 2) {
                            addZhanduiTips = "赛事正在进行中";
                        } else if (matchStatus == 3) {
                            addZhanduiTips = "赛事已经结束";
                        } else if (exists) {
                            addZhanduiTips = "您已报名加入其他战队,不可创建战队";
                        } else {
                            addZhanduiTips = "";
                        }
                    }
                } else {
                    // The screen is gone, so the call is cancelled instead of updating views.
                    call.cancel();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });

    }

    /**
     * 获取列表
     */

    private void getData() {
        // The dialog is dismissed in both onResponse and onFailure so it cannot stay up after the
        // request ends.
        showLoadingdialog();
        RetrofitUtil.createHttpApiInstance().getCorps(matchUUID, corpsStatus, corpsName).enqueue(new Callback<ZhanduiCardBean>() {
            @Override
            public void onResponse(Call<ZhanduiCardBean> call, Response<ZhanduiCardBean> response) {
                dismissLoadingdialog();
                if (activity != null) {
                    if (response.isSuccessful()) {
                        ZhanduiCardBean bean = response.body();
                        // A missing or empty corps list shows the empty-state layout and hides the
                        // button area; otherwise the cards and the button are shown.
                        if (bean.getCorps() != null && bean.getCorps().size() != 0) {
                            mLayEmpty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            showButton();
                        } else {
                            mLayEmpty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            hideButton();
                        }
                        // All three lists are cleared together and refilled from the same
                        // response. Example: corps [A, B, C] gives mDatas and list [A, B, C] and
                        // deleteList [C, B, A], whose last element A is the first card of mDatas.
                        mDatas.clear();
                        list.clear();
                        deleteList.clear();
                        // A null corps list leaves all three lists empty instead of failing in
                        // addAll.
                        if (bean.getCorps() != null) {
                            mDatas.addAll(bean.getCorps());
                        }
                        deleteList.addAll(mDatas);
                        Collections.reverse(deleteList);
                        list.addAll(mDatas);
                        // A new swipe callback and ItemTouchHelper are built on each load so
                        // swipes work over the refilled lists and report back through ItemDelete.
                        callback = new RenRenCallback(mRecyclerView, mAdapter, mDatas, list, activity);
                        callback.setOnItemDeleteLitener(activity);
                        itemTouchHelper = new ItemTouchHelper(callback);
                        itemTouchHelper.attachToRecyclerView(mRecyclerView);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    call.cancel();
                }

            }

            @Override
            public void onFailure(Call<ZhanduiCardBean> call, Throwable t) {
                dismissLoadingdialog();
            }
        });
    }


    /**
     * 初始化控件及点击事件
     */
    private void initView() {
        // Every touch on the card list is also dispatched to mLay; returning false leaves the
        // RecyclerView to handle the same event normally.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mLay.dispatchTouchEvent(event);
                return false;
            }
        });
        mRgTabs.setOnCheckedChangeListener(this);
        mRecyclerView.setLayoutManager(new OverLayCardLayoutManager());
        // The adapter receives mDatas itself, which is why the rest of the code mutates that list
        // instead of assigning a new one.
        mAdapter = new ZhanduiListAdapter(mContext, this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new ZhanduiListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mDatas, and the current buttonStatus travels along so the
                // detail screen matches the bottom button's state.
                ZhanduiCardBean.CorpsBean bean = mDatas.get(position);
                Intent intent = new Intent(activity, ZhanduiDetailActivity.class);
                intent.putExtra("creator", creator);
                intent.putExtra("item", bean);
                intent.putExtra("matchStatus", matchStatus);
                intent.putExtra("corpsStatus", corpsStatus);
                intent.putExtra("buttonStatus", buttonStatus);
                startActivity(intent);
            }
        });
        mAdapter.setOnButtonStatusChangeLitener(new ZhanduiListAdapter.OnButtonStatusChangeLitener() {
            @Override
            public void onButtonStatusChange(int position) {
                // The adapter reports a status code (1 to 6 as listed on the buttonStatus field),
                // and this stores it and restyles the bottom button.
                changeButtonStatus(position);
            }
        });
        CardConfig.initConfig(this, 4);
    }

    /**
     * Reloads after an EventBus event. For the creator, check fires onCheckedChanged when the
     * selection actually changes, which sets corpsStatus 2 and loads; the lines after it then load
     * again and leave radioGroup at 2. Other users reload all teams.
     */
    private void refreshUI() {
        if (SPUtil.getString(mContext, "appUUID").equals(creator)) {
            mRgTabs.check(mRb2.getId());
            mLayGroup.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
            corpsStatus = 2;
            getData();
            radioGroup = 2;
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mLayGroup.setVisibility(View.GONE);
            corpsStatus = 0;
            getData();
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Any of these six codes, including REFRESH_ZHANDUIXIANGQING posted by the join flow
        // below, reloads the list and recomputes the creation message, since either may have
        // changed.
        if (MessageEvent.EXITZHANDUI_REFRESHDAATA == event.getCode() || MessageEvent.REFRESH_ZHANDUIXIANGQING == event.getCode() || MessageEvent.UPDATE_ZHANDUI_REFRESH_DATA == event.getCode() || MessageEvent.CREATEZHANDUI_REFRESHDAATA == event.getCode() || MessageEvent.UPDATE_MEMBER_REFRESH_DATA == event.getCode() || MessageEvent.DELETE_ZHANDUI_REFRESH_DATA == event.getCode()) {
            refreshUI();
            checkAddzhangtai();
        }
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.actionbar_share_white, R.id.iv_add, R.id.lay_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_share_white:
                // The search screen gets the match, creator and current status values so its
                // results use the same context.
                Intent intent = new Intent(this, SearchZhanduiListActivity.class);
                intent.putExtra("matchUUID", matchUUID);
                intent.putExtra("creator", creator);
                intent.putExtra("matchStatus", matchStatus);
                intent.putExtra("corpsStatus", corpsStatus);
                intent.putExtra("buttonStatus", buttonStatus);
                startActivity(intent);
                break;
            case R.id.back:
                finish();

                break;
            case R.id.iv_add:
                // A non-empty message from checkAddzhangtai blocks creation and is shown instead;
                // before that request has answered the message is still empty and the create
                // screen opens.
                if (!"".equals(addZhanduiTips)) {
                    mToastUtil.ToastFalse(activity, addZhanduiTips);
                    return;
                }
                Intent intent1 = new Intent(activity, CreateZhanduiActivity.class);
                intent1.putExtra("matchUUID", matchUUID);
                intent1.putExtra("creator", creator);
                startActivity(intent1);
                break;
            case R.id.lay_button:
                // Nothing to act on once every card has been swiped away or no teams were loaded.
                if (deleteList.size() == 0) {
                    return;
                }
                ZhanduiCardBean.CorpsBean bean = deleteList.get(deleteList.size() - 1);//获取集合最后条目数据即当前条目

                //根据不同状态判断
                if (buttonStatus == 1) {
                    // Status 1 opens the current card's details with the same extras as a card
                    // tap.
                    Intent detailIntent = new Intent(activity, ZhanduiDetailActivity.class);//跳转战队详情页
                    detailIntent.putExtra("creator", creator);
                    detailIntent.putExtra("item", bean);
                    detailIntent.putExtra("matchStatus", matchStatus);
                    detailIntent.putExtra("corpsStatus", corpsStatus);
                    detailIntent.putExtra("buttonStatus", buttonStatus);
                    startActivity(detailIntent);
                } else if (buttonStatus == 2) {
                } else if (buttonStatus == 3) {

                } else if (buttonStatus == 4) {//报名加入

                    // Membership is asked again at click time rather than using the cached
                    // addZhanduiTips, so a join made since the screen loaded is caught.
                    RetrofitUtil.createHttpApiInstance().existsMemberJoinCorps(matchUUID).enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (activity != null) {
                                if (response.isSuccessful()) {
                                    boolean exists = response.body().get("exists").getAsBoolean();
                                    if (exists) {
                                        mToastUtil.ToastFalse(activity, "您已报名加入其他战队");
                                    } else {
                                        UpdateXuanyanDialog dailog = new UpdateXuanyanDialog(activity);
                                        dailog.show();
                                        //设置弹出框尺寸及背景透明度
                                        WindowManager.LayoutParams lp = dailog.getWindow().getAttributes();
                                        // Dims the screen behind the dialog at half strength and
                                        // sets the width to 90% of the display: a 1080-pixel-wide
                                        // display gives (int) (1080 * 0.9) = 972.
                                        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                                        lp.dimAmount = 0.5f;
                                        WindowManager m = dailog.getWindow().getWindowManager();
                                        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高度
                                        lp.width = (int) (d.getWidth() * 0.9); //宽度为屏幕90%
                                        dailog.getWindow().setAttributes(lp);
                                        //是否选中报名战队宣言的监听
                                        dailog.setYesOnclickListener(new UpdateXuanyanDialog.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick(String phone, String content) {
                                                // Checks run in order and stop at the first failure:
                                                // empty phone, phone rejected by
                                                // Utils.isPhoneNumber, then empty self-introduction;
                                                // the dialog stays open so the entry can be
                                                // corrected.
                                                if ("".equals(phone)) {
                                                    mToastUtil.ToastFalse(activity, "请输入联系电话");
                                                    return;
                                                } else if (!Utils.isPhoneNumber(phone)) {
                                                    mToastUtil.ToastFalse(activity, "请填写正确的联系电话");
                                                    return;
                                                } else if ("".equals(content)) {
                                                    mToastUtil.ToastFalse(activity, "你是谁？向大家介绍下自己吧");
                                                    return;
                                                } else {
                                                    // bean was captured when the button was pressed, so
                                                    // the join targets that team even if the stack has
                                                    // moved on since.
                                                    RetrofitUtil.createHttpApiInstance().joinCorps(bean.getUuid(), phone, content).enqueue(new Callback<JsonObject>() {
                                                        @Override
                                                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                            if (response.isSuccessful()) {
                                                                boolean success = response.body().get("success").getAsBoolean();
                                                                if (success) {
                                                                    mToastUtil.ToastTrue(activity, "您已报名加入战队,成为已报名状态");
                                                                    dailog.dismiss();
                                                                    // This code is one onEvent handles, so after a
                                                                    // successful join this screen reloads its list and
                                                                    // creation message.
                                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ZHANDUIXIANGQING, ""));
                                                                } else {
                                                                    mToastUtil.ToastFalse(activity, "报名失败");
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<JsonObject> call, Throwable t) {

                                                        }
                                                    });
                                                }
                                            }
                                        });
                                        //cancel监听
                                        dailog.setNoOnclickListener(new UpdateXuanyanDialog.onNoOnclickListener() {
                                            @Override
                                            public void onNoClick() {
                                                dailog.dismiss();

                                            }
                                        });

                                    }
                                }
                            } else {
                                call.cancel();
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {

                        }
                    });

                } else if (buttonStatus == 5) {
                    // Deletion asks for confirmation, then sends status 1 for the team; on success
                    // the list is reloaded and REFRESH_SAISHIIXIANGQING is posted, a code that is
                    // not in this activity's onEvent list.
                    selfDialog = new LastDialog(activity);
                    selfDialog.show();
                    WindowManager.LayoutParams lp = selfDialog.getWindow().getAttributes();
                    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    lp.dimAmount = 0.5f;
                    WindowManager m = selfDialog.getWindow().getWindowManager();
                    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高度
                    lp.width = (int) (d.getWidth() * 0.9); //宽度为屏幕90%
                    selfDialog.getWindow().setAttributes(lp);
                    selfDialog.setMessaage("是否删除该战队？");
                    selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            RetrofitUtil.createHttpApiInstance().updCorpsStatus(bean.getUuid(), 1).enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    if (activity != null) {
                                        if (response.isSuccessful()) {
                                            boolean success = response.body().get("success").getAsBoolean();
                                            if (success) {
                                                mToastUtil.ToastTrue(activity, "删除该战队成功");
                                                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_SAISHIIXIANGQING, ""));
                                                getData();
                                                selfDialog.dismiss();
                                            } else {
                                                mToastUtil.ToastFalse(activity, "删除该战队失败");
                                            }
                                        }
                                    } else {
                                        call.cancel();
                                    }

                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {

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
                } else if (buttonStatus == 6) {//允许加入
                    // Tag 6 marks a button that may not admit teams: a toast explains when the
                    // match has started (2) or ended (3), and for any other matchStatus the click
                    // just returns.
                    if (mLayButton.getTag() != null && (int) mLayButton.getTag() == 6) {

                        if (matchStatus == 2) {
                            mToastUtil.ToastFalse(activity, "比赛已经开始");
                        } else if (matchStatus == 3) {
                            mToastUtil.ToastFalse(activity, "比赛已经结束");
                        }
                        return;
                    }
                    // Tag 7 adds a team-size check: with limitPersonNum 5 a team of 3 is refused,
                    // while a team of 5 goes on to the confirmation dialog.
                    if (mLayButton.getTag() != null && (int) mLayButton.getTag() == 7) {//校验战队人数

                        System.out.println("bean----------------->" + bean.getCorpsName());
                        if (activity.limitPersonNum > bean.getPersonNum()) {
                            mToastUtil.ToastFalse(activity, "该战队人数低于赛事战队人数下限");
                            return;
                        }
                    }
                    selfDialog = new LastDialog(activity);
                    selfDialog.show();
                    WindowManager.LayoutParams lp = selfDialog.getWindow().getAttributes();
                    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    lp.dimAmount = 0.5f;
                    WindowManager m = selfDialog.getWindow().getWindowManager();
                    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高度
                    lp.width = (int) (d.getWidth() * 0.9); //宽度为屏幕90%
                    selfDialog.getWindow().setAttributes(lp);
                    selfDialog.setMessaage("是否允许该战队加入？");
                    selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Admitting sends status 2 for the same team; on success the list
                            // reloads and the dialog closes, as in the delete branch.
                            RetrofitUtil.createHttpApiInstance().updCorpsStatus(bean.getUuid(), 2).enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    if (activity != null) {
                                        if (response.isSuccessful()) {
                                            boolean success = response.body().get("success").getAsBoolean();
                                            if (success) {
                                                mToastUtil.ToastTrue(activity, "加入赛事成功");
                                                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_SAISHIIXIANGQING, ""));
                                                getData();
                                                selfDialog.dismiss();
                                            } else {
                                                mToastUtil.ToastFalse(activity, "加入赛事失败");
                                            }
                                        }
                                    } else {
                                        call.cancel();
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {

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
                break;

        }
    }

    /**
     * 卡片滑走后的callback,全部滑完时提示重新筛选
     *
     * @param lists
     */
    @Override
    public void ItemDelete(List lists) {
        // RenRenCallback reports the cards left after a swipe; copying them into deleteList keeps
        // its last element on the new current card for the bottom button.
        deleteList.clear();
        deleteList.addAll(lists);
        // With no cards left the user is offered a restart; declining leaves deleteList empty, so
        // the bottom button does nothing until the next reload.
        if (lists.size() == 0) {
            selfDialog = new LastDialog(activity);
            selfDialog.show();
            WindowManager.LayoutParams lp = selfDialog.getWindow().getAttributes();
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            WindowManager m = selfDialog.getWindow().getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高度
            lp.width = (int) (d.getWidth() * 0.9); //宽度为屏幕90%
            selfDialog.getWindow().setAttributes(lp);
            selfDialog.setMessaage("已是最后一支战队，是否重新筛选");
            selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // Restarting refills mDatas from list, rebuilds the reversed deleteList and
                    // attaches a new swipe callback, the same steps getData takes after a response
                    // but without a request.
                    mDatas.clear();
                    selfDialog.dismiss();
                    mDatas.addAll(list);
                    deleteList.clear();
                    deleteList.addAll(mDatas);
                    Collections.reverse(deleteList);
                    callback = new RenRenCallback(mRecyclerView, mAdapter, mDatas, list, activity);
                    callback.setOnItemDeleteLitener(activity);
                    itemTouchHelper = new ItemTouchHelper(callback);
                    itemTouchHelper.attachToRecyclerView(mRecyclerView);
                    mAdapter.notifyDataSetChanged();

                }
            });
            selfDialog.setNoOnclickListener(new LastDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_1 loads created teams (corpsStatus 1) and rb_2 joined teams (corpsStatus 2), swapping
        // which triangle image is visible; each switch calls getData, which rebuilds all three
        // lists.
        switch (checkedId) {
            case R.id.rb_1:
                mNavigationBarRightImg.setVisibility(View.INVISIBLE);
                mNavigationBarLeftImg.setVisibility(View.VISIBLE);
                corpsStatus = 1;
                radioGroup = 2;
                getData();
                if (SPUtil.getString(mContext, "appUUID").equals(creator)) {
                }
                break;
            case R.id.rb_2:
                mNavigationBarLeftImg.setVisibility(View.INVISIBLE);
                mNavigationBarRightImg.setVisibility(View.VISIBLE);
                corpsStatus = 2;
                radioGroup = 1;
                getData();
                break;
        }
    }

    /**
     * 底部button的六种状态
     */
    //我的战队
    public void setbuttonwode() {
        // Also applied in onCreate for the creator, before the adapter has reported any status;
        // only the text is shown, the icon is hidden.
        mBtOk.setText(getResources().getString(R.string.myzhandui));
        mBtOk.setTextColor(getResources().getColor(R.color.white));
        mLayButton.setBackgroundResource(R.drawable.button_mianshizhidao);
        mImm.setVisibility(View.GONE);
    }

    //已加入
    public void setbuttonyijiaru() {
        mBtOk.setText(getResources().getString(R.string.yijiaru));
        mBtOk.setTextColor(getResources().getColor(R.color.white));
        mLayButton.setBackgroundResource(R.drawable.button_dibuchangweidianji);
        mImm.setVisibility(View.GONE);
    }

    //已报名
    public void setbuttonyibaoming() {
        mBtOk.setText(getResources().getString(R.string.yibaoming));
        mBtOk.setTextColor(getResources().getColor(R.color.white));
        mLayButton.setBackgroundResource(R.drawable.button_dibuchangweidianji);
        mImm.setVisibility(View.GONE);
    }

    private void showButton() {
        mLayBt.setVisibility(View.VISIBLE);
    }

    private void hideButton() {
        // INVISIBLE rather than GONE, so the button area keeps its place in the layout while the
        // list is empty.
        mLayBt.setVisibility(View.INVISIBLE);
    }

    //报名加入
    public void setbuttonbaoming() {
        mBtOk.setText(getResources().getString(R.string.baomingjiaru));
        mBtOk.setTextColor(getResources().getColor(R.color.white));
        // This style and deletezhandui are the two that show mImm with an icon.
        mImm.setVisibility(View.VISIBLE);
        mImm.setBackgroundResource(R.drawable.fight_atonce_creategroups);
        mLayButton.setBackgroundResource(R.drawable.button_mianshizhidao);
    }

    //删除战队
    public void deletezhandui() {
        mBtOk.setText(getResources().getString(R.string.shanchuzhandui));
        // The delete style alone uses a dark text color over an outlined red background instead of
        // white text.
        mBtOk.setTextColor(getResources().getColor(R.color.text_color4a));
        mLayButton.setBackgroundResource(R.drawable.red_bg_miaobian);
        mImm.setVisibility(View.VISIBLE);
        mImm.setBackgroundResource(R.drawable.zhandui_delete);
    }

    //允许加入
    public void yunxujiaaru() {
        mBtOk.setText(getResources().getString(R.string.yunxujiaru));
        mBtOk.setTextColor(getResources().getColor(R.color.white));
        mLayButton.setBackgroundResource(R.drawable.button_mianshizhidao);
        mImm.setVisibility(View.GONE);
    }

    //开启和禁用button
    public void setButtonClickable(boolean state) {
        // Disabled is shown by half alpha, and setClickable(false) keeps taps from reaching the
        // lay_button branch of onClick.
        if (state) {
            mLayButton.setAlpha(1.0f);
            mLayButton.setClickable(true);
        } else {
            mLayButton.setAlpha(0.5f);
            mLayButton.setClickable(false);
        }
    }

    //button状态标识
    public void setButtonTag(int tag) {
        // The tag must be an Integer because the admit branch of onClick unboxes it with an (int)
        // cast; 6 and 7 are the values it checks.
        mLayButton.setTag(tag);
    }

    /**
     * 根据buttonstatus改变button状态
     *
     * @param buttonStatus
     */
    private void changeButtonStatus(int buttonStatus) {
        // The field is updated at once, so a lay_button click that follows acts on the new status
        // even before mHandler has restyled the button.
        this.buttonStatus = buttonStatus;
        Message message = new Message();
        message.what = buttonStatus;
        mHandler.sendMessage(message);
    }

    /**
     * Built during activity construction on the main thread, so handleMessage applies the styles
     * there; codes outside 1 to 6 leave the button unchanged.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://我的战队
                    setbuttonwode();
                    break;
                case 2://已加入
                    setbuttonyijiaru();
                    break;
                case 3://已报名
                    setbuttonyibaoming();
                    break;
                case 4://报名加入
                    setbuttonbaoming();
                    break;
                case 5://删除战队
                    deletezhandui();
                    break;
                case 6://允许加入
                    yunxujiaaru();
                    break;
            }
        }
    };
}
