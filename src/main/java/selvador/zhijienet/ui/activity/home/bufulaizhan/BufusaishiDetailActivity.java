/*
 * Shows one match, chosen by the "matchUUID" intent extra, on a page with three tabs and a title
 * bar that changes colour as the page scrolls. getData loads the match, fills the header and
 * detail views, and sets the status tag and edit icon. It then starts getSaishiResult and
 * getGameResult, which fill the schedule list and the results list and set up the two bottom
 * buttons. matchStatus and creator, written by getData, are read by those two callbacks and by the
 * click handler, and the text of mTvSaicheng decides what the second bottom button opens.
 * MessageEvents from other screens switch the tab and reload. A bottom sheet shares the match to
 * four social platforms.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.BufuResultAdapter;
import selvador.zhijienet.adapter.ExpandListViewAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.BufuResultItem;
import selvador.zhijienet.model.GameSchedulesBean;
import selvador.zhijienet.model.MatchInfo;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.ui.activity.home.appstart.SplashActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.ExpandableListViewForScrollView;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.RecycleViewForScrollView;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.ColorUtil;
import selvador.zhijienet.util.DensityUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TanxingScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each network callback touches views only while the activity field is non-null, and cancels its
 * call otherwise.
 */
public class BufusaishiDetailActivity extends BaseActivity {

    @BindView(R.id.tv_chakanzhandui)
    TextView mTvChakanzhandui;
    @BindView(R.id.actionbar_title_white)
    TextView mActionbarTitleWhite;
    @BindView(R.id.actionbar_arrow_white)
    ImageView mActionbarArrowWhite;
    @BindView(R.id.actionbar_share_white)
    ImageView mActionbarShareWhite;
    @BindView(R.id.top_root)
    LinearLayout mTopRoot;
    @BindView(R.id.scrollView)
    TanxingScrollView mScrollView;
    @BindView(R.id.rg_tabs)
    RadioGroup mRgTabs;
    @BindView(R.id.rb_1)
    RadioButton mRb1;
    @BindView(R.id.rb_2)
    RadioButton mRb2;
    @BindView(R.id.rb_3)
    RadioButton mRb3;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.lay_1)
    LinearLayout mLay1;
    @BindView(R.id.tv_saicheng)
    TextView mTvSaicheng;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.lay_2)
    LinearLayout mLay2;
    @BindView(R.id.iv_3)
    ImageView mIv3;
    @BindView(R.id.lay_3)
    LinearLayout mLay3;
    @BindView(R.id.rl_wusaishi)
    LinearLayout mRlWusaishi;
    @BindView(R.id.iv_wusaishi)
    ImageView mIvWusaishi;
    @BindView(R.id.tv_wusaishi)
    TextView mTvWusaishi;

    @BindView(R.id.lay_button1)
    LinearLayout mLayButton1;
    @BindView(R.id.lay_button2)
    LinearLayout mLayButton2;
    @BindView(R.id.iv_bianji)
    ImageView mIvBianji;
    @BindView(R.id.iv_imem_zhandui)
    ImageView mImZhandui;
    @BindView(R.id.tv_name)
    MarqueeTextView mTvName;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.iv_remark)
    ImageView mIvRemark;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_college)
    MarqueeTextView mTvCollege;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_faqidanwei)
    TextView mTvFaqidanwei;
    @BindView(R.id.tv_lianxifangshi)
    TextView mTvLianxifangshi;
    @BindView(R.id.tv_baomingtime)
    TextView mTvBaomingtime;
    @BindView(R.id.tv_gametime)
    TextView mTvGametime;
    @BindView(R.id.tv_xiangqing)
    TextView mTvXiangqing;
    @BindView(R.id.recycle_view)
    RecycleViewForScrollView mRecycleView;
    @BindView(R.id.expand_listview)
    ExpandableListViewForScrollView mExpandableListView;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;


    /**
     * Set to this in onCreate. Used for Glide, SPUtil, colour lookups and the adapters.
     */
    Context context;
    /**
     * Non-null from onCreate until onDestroy. Every Retrofit callback checks it before touching
     * views, so a response that arrives after destruction changes nothing.
     */
    private BufusaishiDetailActivity activity;
    /**
     * Starts at 186 dp and is replaced on every scroll by the poster's measured height in dp. It
     * is the divisor of the title bar fraction.
     */
    private float adViewHeight = 186.0F;

    /**
     * Always stored as an absolute value, so a poster scrolled above the screen edge counts as a
     * positive distance.
     */
    private float adViewTopSpace ;//广告图距离屏幕顶端的距离(dp)
    private LinearLayoutManager linearLayoutManager;
    private BufuResultAdapter bufuResultAdapter;
    /**
     * Filled from the getCorps response only to count the teams before schedule setup opens.
     */
    private List<ZhanduiCardBean.CorpsBean> listZhandui=new ArrayList<>();
    /**
     * Schedule groups shown by the expandable list. Cleared and refilled in place, then the
     * adapter is notified.
     */
    private List<GameSchedulesBean.SchsBean> list=new ArrayList<>();
    /**
     * Together with itemcropsBean, records the schedule group and the first pairing without a
     * score, as found by getSaishiResult. Both are sent to BifenTianbaoActivity when the button
     * reads "设置比分".
     */
    private GameSchedulesBean.SchsBean item;
    /**
     * Match results shown by the RecyclerView. Cleared and refilled in place on each non-empty
     * response.
     */
    private List<BufuResultItem.MatchResultsBean> listBufu=new ArrayList<>();
    ExpandListViewAdapter adapter;
    private GameSchedulesBean.SchsBean.CropsBean itemcropsBean;
    /**
     * matchUUID comes from the intent and keys every request. creator is copied from the loaded
     * match and compared with the stored "appUUID" to decide what the owner may do.
     */
    private String matchUUID ,creator;
    /**
     * Latest loaded match, or null until the first successful getData. share returns early while
     * it is null, and the edit and team-list clicks read it.
     */
    MatchInfo.MatchInfoBean bean;
    /**
     * matchStatus per the branches in getData: 0 cancelled, 1 sign-up open, 2 in progress, 3
     * ended. exterFlag is 1 when back and the arrow should open SplashActivity before finishing;
     * it defaults to 0.
     */
    private int matchStatus,exterFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());  //状态栏透明化
        setContentView(R.layout.activity_bufulaizhan_detail);
        // Views must be bound before initLogic, initResult or any callback touches them.
        ButterKnife.bind(this);
        context = this;
        activity=this;
        // Read before the first request, since every request is keyed by this value.
        matchUUID = getIntent().getStringExtra("matchUUID");
        exterFlag=getIntent().getIntExtra("exterFlag",0);
        initLogic();
        // Adapters are attached before getData so the refills in its follow-up callbacks have a
        // list to notify.
        initResult();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that responses arriving later take their cancel branch
        // instead of updating views.
        activity=null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance shows the new intent's match, on the first tab. showrb_1 also reloads
        // the match.
        matchUUID = intent.getStringExtra("matchUUID");
        // check only moves the radio selection and does not invoke the bound onClick, so showrb_1
        // switches the content itself. exterFlag keeps the value read in onCreate.
        mRgTabs.check(mRb1.getId());
        showrb_1();
    }
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Score-entry and schedule-setup refreshes land on the schedule tab. showrb_2 fetches the
        // schedule, then getData reloads the match and fetches the schedule and results again.
        if (MessageEvent.BIFENTIANBAO_REFRESH_DATA==event.getCode()||MessageEvent.SAICHENGSHEZHI_REFRESH_DATA==event.getCode()){
            mRgTabs.check(mRb2.getId());
            showrb_2();
            getData();
        }else if (MessageEvent.GONGBU_RESULT_REFRESH_DATA==event.getCode()){
            mRgTabs.check(mRb3.getId());
            showrb_3();
            getData();
        }else if (MessageEvent.UPDATE_SAISHI_REFRESH_DATA==event.getCode()||MessageEvent.UPDATE_MEMBER_REFRESH_DATA==event.getCode()){
            showrb_1();
            getData();
        }
    }
    //请求网络数据
    private void getData() {
        // The dialog is closed in both getData callbacks, including when the activity is already
        // gone or the response is unsuccessful.
        showLoadingdialog();
        RetrofitUtil.createHttpApiInstance().getMatchInfo(matchUUID).enqueue(new Callback<MatchInfo>() {
            @Override
            public void onResponse(Call<MatchInfo> call, Response<MatchInfo> response) {
                dismissLoadingdialog();
                if (activity!=null){
                    if (response.isSuccessful()){
                         MatchInfo matchInfo=response.body();
                        bean = matchInfo == null ? null : matchInfo.getMatchInfo();
                        // A null body or match leaves every view as it was, and the schedule and
                        // results are not fetched.
                        if (bean==null)return;

                        // Kept so the later callbacks and the team-list click can compare it with
                        // the stored user id.
                        creator = bean.getCreator();
                        mTvName.setText(bean.getUserName());
                        mTvName.setMarqueeEnable(true);
                        mTvCollege.setText(bean.getMatchAddress());
                        mTvCollege.setMarqueeEnable(true);
                        // The registration deadline (getEndTime) is shown twice: with the "截止"
                        // suffix in the header and plain in the detail section.
                        mTvDate.setText(bean.getEndTime()+"截止");
                        mTvCount.setText("已报名"+bean.getPersonNum()+"人");
                        mTvFaqidanwei.setText(bean.getOrgByName());
                        mTvLianxifangshi.setText(bean.getLinkPhone());
                        mTvBaomingtime.setText(bean.getEndTime());
                        mTvGametime.setText(bean.getLimitPersonNum()+"人");
                        mTvTitle.setText(bean.getMatchTitle());
                        mTvTip.setText(bean.getMatchDesc());
                        mTvXiangqing.setText(bean.getMatchDesc());
                        // If an image fails to load, the default morentu drawable is shown
                        // instead.
                        Glide.with(context).load(bean.getMatchPoster()).error(R.drawable.morentu).into(mIvImg);
                        Glide.with(context).load(bean.getAppHead()).error(R.drawable.morentu).into(mHead);
                       // Stored before the follow-up requests start so their callbacks decide the
                       // buttons with this load's status.
                       matchStatus=bean.getMatchStatus();
                        // A status outside 0 to 3 leaves the tag, edit icon and button alpha as
                        // they were. Status 3 does not reset mLayButton2's alpha.
                        if (matchStatus==0){//赛事已取消
                            mIvRemark.setImageResource(R.drawable.biaoqian_cancel);
                            mLayButton2.setAlpha(1f);
                            mIvBianji.setVisibility(View.GONE);
                        }else if (matchStatus==1){//报名进行中
                            mLayButton2.setAlpha(1f);

                            // The edit icon shows only when the stored "appUUID" equals the
                            // creator and sign-up is open. With status 1 and a matching id it is
                            // VISIBLE; a non-matching id or any other status hides it.
                            if (SPUtil.getString(context,"appUUID").equals(bean.getCreator())){//创建人显示
                                mIvBianji.setVisibility(View.VISIBLE);
                            }else
                                mIvBianji.setVisibility(View.GONE);
                            mIvRemark.setImageResource(R.drawable.biaoqian_baoming);


                        }else if (matchStatus==2){//比赛进行中
                            mLayButton2.setAlpha(1f);

                            mIvRemark.setImageResource(R.drawable.biaoqian_jinxing);

                            mIvBianji.setVisibility(View.GONE);
                        }else if (matchStatus==3){//比赛已结束
                            mIvRemark.setImageResource(R.drawable.biaoqian_end);
                            mIvBianji.setVisibility(View.GONE);

                        }
                        // Both requests start together and may finish in either order. They never
                        // both write mTvSaicheng, because getSaishiResult changes it only when
                        // matchStatus is not 3, and getGameResult changes it only when it is 3.
                        getSaishiResult();
                        getGameResult();

                    }
                }else {
                    // Reached when the activity is gone. The same pattern recurs in every callback
                    // below.
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<MatchInfo> call, Throwable t) {
                dismissLoadingdialog();
            }
        });

    }
    //根据赛事状态，隐藏设置button
    public void hideSettingButton() {
        // Only the team-list button remains, drawn in the white-text style. This is the layout for
        // non-creators, for cancelled matches, and for ended matches whose results are published.
        mLayButton1.setVisibility(View.VISIBLE);
        mLayButton2.setVisibility(View.GONE);
        mImZhandui.setImageResource(R.drawable.see_fight);
        mTvChakanzhandui.setTextColor(getResources().getColor(R.color.white));
        mLayButton1.setBackgroundResource(R.drawable.button_mianshizhidao);
    }
    //根据赛事状态，显示设置button
    public void showSettingButton() {
        // Both buttons are shown, and the team-list button switches to the red outlined style.
        // mTvSaicheng keeps the text getSaishiResult gave it.
        mLayButton1.setVisibility(View.VISIBLE);
        mLayButton2.setVisibility(View.VISIBLE);
        mImZhandui.setImageResource(R.drawable.see_fight_red);
        mTvChakanzhandui.setTextColor(getResources().getColor(R.color.text_color4a));
        mLayButton1.setBackgroundResource(R.drawable.red_bg_miaobian);

    }
    //赛程已结束，且没有设置比赛结果
    public void showSettingScoreButton() {
        mLayButton1.setVisibility(View.VISIBLE);
        mLayButton2.setVisibility(View.VISIBLE);
        mImZhandui.setImageResource(R.drawable.see_fight_red);
        mTvChakanzhandui.setTextColor(getResources().getColor(R.color.text_color4a));
        mLayButton1.setBackgroundResource(R.drawable.red_bg_miaobian);
        // This text is what makes lay_button2 open BisaiJieguoShezhiActivity.
        mTvSaicheng.setText("结果设置");

    }

    private void initResult() {

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        bufuResultAdapter = new BufuResultAdapter(context,listBufu);
        mRecycleView.setAdapter(bufuResultAdapter);
        // Nested scrolling is off, so the outer TanxingScrollView does all the scrolling and its
        // listener keeps seeing position changes.
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setNestedScrollingEnabled(false);

        adapter=new ExpandListViewAdapter(context,list);
        mExpandableListView.setAdapter(adapter);

    }

    /**
     * Sets up the bottom buttons and fills the results tab. It is called after getData and when
     * the third tab is shown.
     */
    private void getGameResult() {

        RetrofitUtil.createHttpApiInstance().getMatchResults(matchUUID).enqueue(new Callback<BufuResultItem>() {
            @Override
            public void onResponse(Call<BufuResultItem> call, Response<BufuResultItem> response) {
                if (activity!=null){
                    if (response.isSuccessful()){
                        BufuResultItem item=response.body();
                        //比赛结束且未设置比赛结果时，创建人显示结果设置
                        if (matchStatus==3){
                            if (SPUtil.getString(context,"appUUID").equals(creator)){
                                // A null body counts as no results, the same as an empty list.
                                if (response.body()==null||item.getMatchResults().size()==0){
                                    showSettingScoreButton();
                                }else
                                    hideSettingButton();
                            }else
                                hideSettingButton();
                        }else
                            if (SPUtil.getString(context,"appUUID").equals(creator)){
                                if (matchStatus==0)
                                    hideSettingButton();
                                else
                                    showSettingButton();
                            }else
                                hideSettingButton();
                        // With no results, the placeholder message replaces the list. The list
                        // contents stay as they were.
                        if (response.body()==null||item.getMatchResults().size()==0){
                            mWushujuTv.setText("主办方还没有公布比赛结果哦");
                            mRlBg.setVisibility(View.VISIBLE);
                            mRecycleView.setVisibility(View.GONE);

                        }else {
                            mRlBg.setVisibility(View.GONE);
                            mRecycleView.setVisibility(View.VISIBLE);
                            // Contents are replaced in place, not appended, so repeated loads do
                            // not duplicate rows.
                            listBufu.clear();
                            listBufu.addAll(item.getMatchResults());
                            bufuResultAdapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<BufuResultItem> call, Throwable t) {
                // A failure changes no views; it only closes the loading dialog.
                dismissLoadingdialog();
            }
        });
    }
    // 获取赛程
    private void getSaishiResult() {
        // Fills the schedule tab and, unless the match has ended, picks the lay_button2 label and
        // the pairing it will act on.
        RetrofitUtil.createHttpApiInstance().getSchedules(matchUUID).enqueue(new Callback<GameSchedulesBean>() {
            @Override
            public void onResponse(Call<GameSchedulesBean> call, Response<GameSchedulesBean> response) {
                if (activity!=null){
                    if (response.isSuccessful()){
                         GameSchedulesBean body = response.body();
                        // No schedule, whether null or empty, shows the placeholder message and
                        // leaves the button label untouched.
                        if (body.getSchs()==null){
                            mExpandableListView.setVisibility(View.GONE);
                            mRlWusaishi.setVisibility(View.VISIBLE);
                            mTvWusaishi.setText("主办方还没有设置赛程哦");
                            return;}
                        if (body.getSchs().size()==0){
                            mExpandableListView.setVisibility(View.GONE);
                            mRlWusaishi.setVisibility(View.VISIBLE);
                            mTvWusaishi.setText("主办方还没有设置赛程哦");
                            return;}
                        list.clear();
                        list.addAll(body.getSchs());
                        adapter.notifyDataSetChanged();
                        // Opens the first group. At least one group exists here, because empty
                        // lists returned above.
                        mExpandableListView.expandGroup(0);
                        // The groups are walked in order. The first group with no pairings hides
                        // the whole list and stops the walk, even if earlier groups had pairings.
                        for (GameSchedulesBean.SchsBean bean:body.getSchs()){
                            if (bean.getCrops()==null||bean.getCrops().size()==0){
                                mExpandableListView.setVisibility(View.GONE);
                                mRlWusaishi.setVisibility(View.VISIBLE);
                                mTvWusaishi.setText("主办方还没有设置赛程哦");
                                return;}
                            else {
                                mRlWusaishi.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.VISIBLE) ;
                                //比赛结束后不再设置赛程和比分
                                if (matchStatus!=3){
                                    for (GameSchedulesBean.SchsBean.CropsBean cropsBean:bean.getCrops()){
                                        //从上到下，查询到第一个未设置比分的对阵
                                        if (cropsBean.getScore()==null){
                                            mTvSaicheng.setText("设置比分");
                                            itemcropsBean=cropsBean;
                                            item=bean;
                                            return;
                                        }else
                                            mTvSaicheng.setText("赛程设置");
                                    }
                                }


                            }
                        }
                    }
                }else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<GameSchedulesBean> call, Throwable t) {
                dismissLoadingdialog();

            }
        });


    }

    private void initLogic() {

        // Starts on the first tab: its layout is shown, the other two are removed, and only the
        // first indicator is visible. INVISIBLE keeps the other indicators' space.
        mLay1.setVisibility(View.VISIBLE);
        mLay2.setVisibility(View.GONE);
        mLay3.setVisibility(View.GONE);
        mIv1.setVisibility(View.VISIBLE);
        mIv2.setVisibility(View.INVISIBLE);
        mIv3.setVisibility(View.INVISIBLE);
        // Both measurements are taken again on every scroll, so layout changes in the poster
        // height are picked up.
        mScrollView.setScrollViewListener(new TanxingScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(TanxingScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 获取广告栏变色的最大距离
                adViewHeight = Math.abs(DensityUtils.px2dp(context, (float) (mIvImg.getHeight())));//图片高度(dp)
                // 获取广告栏距离屏幕顶端的距离
                int[] location=new int[2];
                // location[1] is the poster's top edge on the screen in px. It goes negative once
                // the poster scrolls above the screen edge.
                mIvImg.getLocationOnScreen(location);
                adViewTopSpace = Math.abs(DensityUtils.px2dp(context, location[1]));//图片距离屏幕顶端距离
                // 获取最新的颜色值
                handleTitleBarColorEvaluate();

            }
        });
    }
    private void handleTitleBarColorEvaluate() {
        // Worked example: a poster 186 dp tall whose top is 93 dp from the screen edge gives 93 /
        // 186 = 0.5.
        float fraction = Math.abs(adViewTopSpace / adViewHeight);
        if (fraction < 0) {
            fraction = 0f;
        }
        // Once the poster is farther from the edge than its own height, the fraction stays at 1.
        if (fraction > 1) {
            fraction = 1.0f;
        }
        // The fraction is passed to ColorUtil with transparent as the start colour and
        // swiperefresh_color3 as the end colour.
        mTopRoot.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(context, fraction, R.color.transparent, R.color.swiperefresh_color3));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on ACTION_DOWN, and the screen closes there. The matching ACTION_UP and
        // every other key go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (exterFlag==1) {
                    //跳转
                    Intent intent = new Intent(activity, SplashActivity.class);
                    startActivity(intent);
                    finish();//结束当前页面
                }else {
                    finish();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @OnClick({R.id.actionbar_arrow_white, R.id.actionbar_share_white, R.id.iv_bianji, R.id.lay_button1, R.id.lay_button2, R.id.rb_1, R.id.rb_2, R.id.rb_3})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.actionbar_arrow_white:
                // The arrow behaves exactly like the back key.
                if (exterFlag==1) {
                    //跳转
                    intent = new Intent(activity, SplashActivity.class);
                    startActivity(intent);
                    finish();//结束当前页面
                }else {
                    finish();
                }
                break;
            case R.id.actionbar_share_white:
                share();
                break;

            case R.id.iv_bianji:
                // Opens the edit screen with the loaded match. The icon is visible only to the
                // creator while sign-up is open.
                intent = new Intent(activity, UpdateSaishiActivity.class);
                intent.putExtra("item", bean);
                intent.putExtra("caneditmember",0);
                startActivity(intent);

                break;
            case R.id.lay_button1:
                // Opens the team list with the match key, the creator, the status and the
                // participant limit. It reads bean, so it expects a match already loaded.
                intent = new Intent(activity, ZhanduiCardListActivity.class);
                intent.putExtra("matchUUID",matchUUID);
                intent.putExtra("creator",creator);
                intent.putExtra("matchStatus",matchStatus);//比赛状态
                intent.putExtra("limitPersonNum",bean.getLimitPersonNum());//限制的人数
                startActivity(intent);
                break;
            case R.id.lay_button2:
                // The label on mTvSaicheng, set by getSaishiResult or showSettingScoreButton,
                // decides whether this button opens schedule setup, score entry or result setup.
                if ("赛程设置".equals(mTvSaicheng.getText().toString())) {

                    //比赛结束不可设置赛程
                    if (matchStatus==3){
                        mToastUtil.ToastFalse(activity,"赛事已结束");
                        return;
                    }
                    //赛程设置前提条件，是要该赛事有报名的战队
                    RetrofitUtil.createHttpApiInstance().getCorps(matchUUID,2,"").enqueue(new Callback<ZhanduiCardBean>() {
                        @Override
                        public void onResponse(Call<ZhanduiCardBean> call, Response<ZhanduiCardBean> response) {
                            if (activity!=null){

                                if (response.isSuccessful()){
                                    ZhanduiCardBean bean=response.body();
                                    if (bean.getCorps()!=null){
                                        listZhandui.clear();
                                        listZhandui.addAll(bean.getCorps());
                                        if (listZhandui == null || listZhandui.size() == 0) {
                                            mToastUtil.ToastFalse(activity, "暂无战队,无法设置赛程");
                                            return;
                                        }
                                        if (listZhandui != null && listZhandui.size()< 2) {
                                            mToastUtil.ToastFalse(activity, "战队数少于2个,无法设置赛程");
                                            return;
                                        }
                                        Intent intent = new Intent(activity, SaichenghezhiActivity.class);
                                        intent.putExtra("matchUUID",matchUUID);
                                        startActivity(intent);
                                    }
                                }

                            }else {
                                call.cancel();
                            }
                        }

                        // A failed team request gives no feedback.
                        @Override
                        public void onFailure(Call<ZhanduiCardBean> call, Throwable t) {

                        }
                    });

                }else if("设置比分".equals(mTvSaicheng.getText().toString())){
                    //比赛结束不可设置比分
                    if (matchStatus==3){
                        mToastUtil.ToastFalse(activity,"赛事已结束");
                        return;
                    }

                    intent = new Intent(activity, BifenTianbaoActivity.class);
                    // The group and pairing stored by the last getSaishiResult that found a
                    // missing score.
                    intent.putExtra("item",item);
                    intent.putExtra("itemcropsBean",itemcropsBean);
                    startActivity(intent);
                }else if("结果设置".equals(mTvSaicheng.getText().toString())){
                    // Result setup opens only for an ended match; in any other status the click
                    // does nothing.
                    if (matchStatus==3){
                        intent = new Intent(activity, BisaiJieguoShezhiActivity.class);
                        intent.putExtra("matchUUID",matchUUID);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.rb_1:
                // Each tab reloads what it shows: the first reloads the whole match, the second
                // the schedule, the third the results.
                showrb_1();
                break;
            case R.id.rb_2:
                showrb_2();
                break;
            case R.id.rb_3:
                showrb_3();
                break;
        }
    }

    private void showrb_1() {

        mLay1.setVisibility(View.VISIBLE);
        mLay2.setVisibility(View.GONE);
        mLay3.setVisibility(View.GONE);
        mIv1.setVisibility(View.VISIBLE);
        mIv2.setVisibility(View.INVISIBLE);
        mIv3.setVisibility(View.INVISIBLE);
        // Reloads the match, which also refreshes the schedule and results and resets the buttons.
        getData();
    }

    private void showrb_2() {
        mLay2.setVisibility(View.VISIBLE);
        mLay1.setVisibility(View.GONE);
        mLay3.setVisibility(View.GONE);
        mIv2.setVisibility(View.VISIBLE);
        mIv1.setVisibility(View.INVISIBLE);
        mIv3.setVisibility(View.INVISIBLE);
        // Refreshes only the schedule and possibly the lay_button2 label, using the matchStatus
        // from the last getData.
        getSaishiResult();
    }

    private void showrb_3() {
        mLay3.setVisibility(View.VISIBLE);
        mLay2.setVisibility(View.GONE);
        mLay1.setVisibility(View.GONE);
        mIv3.setVisibility(View.VISIBLE);
        mIv2.setVisibility(View.INVISIBLE);
        mIv1.setVisibility(View.INVISIBLE);
        // Refreshes the results and the buttons, using the matchStatus and creator from the last
        // getData.
        getGameResult();
    }

    /**
     * Bottom share sheet. While it is open the activity window is dimmed to 0.7 alpha, and
     * onDismiss puts it back to 1.0. Every button closes through dismiss, so the dim is always
     * undone. It opens only once the match has loaded, as the links are made from it.
     */
    public void share() {
        if (bean == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.share_dialog, null);
        final Dialog dialog = new Dialog(activity, R.style.customDialog);
        dialog.setContentView(view);
        dialog.show();
        LinearLayout ll_circles_friends = (LinearLayout) view.findViewById(R.id.ll_circles_friends);
        LinearLayout ll_wechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
        LinearLayout ll_QQ_space = (LinearLayout) view.findViewById(R.id.ll_QQ_space);
        LinearLayout ll_QQ = (LinearLayout) view.findViewById(R.id.ll_QQ);
        ImageView cancel = (ImageView) view.findViewById(R.id.cancel_img);
        ll_wechat.setOnClickListener(new View.OnClickListener() {             //微信
            @Override
            public void onClick(View v) {

                // All four platform handlers build the same link: the poster as thumbnail, the
                // page link with the match uuid appended, the match title and the description.
                // Only the SHARE_MEDIA platform differs.
                String url =   bean.getMatchPoster();
                UMImage image = new UMImage(BufusaishiDetailActivity.this,url);
                String text="http://portal.example/H5/others/bufu.html?shareObjUuid="+bean.getUuid();
                UMWeb web = new UMWeb(text);
                web.setTitle(bean.getMatchTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(bean.getMatchDesc());//描述
                // The share result goes to UMListener, and the sheet closes right after the share
                // starts.
                new ShareAction(BufusaishiDetailActivity.this).setCallback(new UMListener(activity,"9","shareDif")).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                dialog.dismiss();
            }
        });

        ll_circles_friends.setOnClickListener(new View.OnClickListener() {      //朋友圈
            @Override
            public void onClick(View v) {
                String url =   bean.getMatchPoster();
                UMImage image = new UMImage(BufusaishiDetailActivity.this,url);
                String text="http://portal.example/H5/others/bufu.html?shareObjUuid="+bean.getUuid();
                UMWeb web = new UMWeb(text);
                web.setTitle(bean.getMatchTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(bean.getMatchDesc());//描述

                new ShareAction(BufusaishiDetailActivity.this).setCallback(new UMListener(activity,"9","shareDif")).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                dialog.dismiss();
            }
        });
        ll_QQ_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url =   bean.getMatchPoster();
                UMImage image = new UMImage(BufusaishiDetailActivity.this,url);
                String text="http://portal.example/H5/others/bufu.html?shareObjUuid="+bean.getUuid();
                UMWeb web = new UMWeb(text);
                web.setTitle(bean.getMatchTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(bean.getMatchDesc());//描述

                new ShareAction(BufusaishiDetailActivity.this).setCallback(new UMListener(activity,"9","shareDif")).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                dialog.dismiss();

            }
        });
        ll_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url =   bean.getMatchPoster();
                UMImage image = new UMImage(BufusaishiDetailActivity.this,url);
                String text="http://portal.example/H5/others/bufu.html?shareObjUuid="+bean.getUuid();
                UMWeb web = new UMWeb(text);
                web.setTitle(bean.getMatchTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(bean.getMatchDesc());//描述

                new ShareAction(BufusaishiDetailActivity.this).setCallback(new UMListener(activity,"9","shareDif")).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                dialog.dismiss();

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Width and position go to the dialog's window. The 0.7 alpha goes to the activity's
        // window and sets the dim that onDismiss reverts.
        Window window = dialog.getWindow();
        // The decor view padding is cleared so a MATCH_PARENT sheet reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        WindowManager.LayoutParams activityLp = this.getWindow().getAttributes();
        activityLp.alpha = 0.7f;
        this.getWindow().setAttributes(activityLp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {

                Window window = BufusaishiDetailActivity.this.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setAttributes(lp);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the platform share screens go to the share SDK so it can complete or report
        // the share.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
