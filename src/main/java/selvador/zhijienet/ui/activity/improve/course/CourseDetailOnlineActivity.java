/*
 * Shows the detail page for one online course, identified by the "course_uuid" intent extra.
 * onCreate reads that id and creates the HTTP API. It then requests the course details
 * asynchronously and fills the header, rating, price and sign-up views when the response arrives.
 * The same response decides between building a video player (usable video URL) and drawing the
 * course picture as the player background. Two tab fragments sit in a ViewPager below the header,
 * and values saved from the response feed the share dialog and the sign-up intent.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.SimpleFragmentPagerAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.QueryCourseDetailModel;
import selvador.zhijienet.ui.fragment.improve.courselist.CourseCatalogOnlineFragment;
import selvador.zhijienet.ui.fragment.improve.courselist.CourseDetailOnlineImproveFragment;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.PlayerManager;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.playermedia.AndroidMediaController;
import selvador.zhijienet.widget.playermedia.IjkVideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
 * Registered as both the player state listener and the control panel visibility listener of its
 * PlayerManager. The callback bodies below are empty, so they only satisfy the interfaces.
 */
public class CourseDetailOnlineActivity extends BaseActivity implements PlayerManager.PlayerStateListener, PlayerManager.OnControlPanelVisibilityChangeListener {

    /**
     * 返回
     */

    @BindView(R.id.actionbar_arrow_white)
    ImageView mActionbarArrowWhite;
    /**
     * 课程详情
     */

    @BindView(R.id.actionbar_title_white)
    TextView mActionbarTitleWhite;
    /**
     * 收藏
     */

    @BindView(R.id.actionbar_collect_white)
    ImageView mActionbarCollectWhite;
    /**
     * 分享
     */

    @BindView(R.id.actionbar_share_white)
    ImageView mActionbarShareWhite;
    @BindView(R.id.tabCourse)
    TabLayout mTabCourse;
    @BindView(R.id.courseVp)
    ViewPager mCourseVp;
    /**
     * Tab pages for the ViewPager, filled by initEvent; the size check there keeps a repeated call
     * from adding duplicates.
     */
    List<FragmentBean> mItems = new ArrayList<>();
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.course_form_tv)
    TextView mCourseFormTv;
    @BindView(R.id.judge_score_tv)
    TextView mJudgeScoreTv;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.sign_up_tv)
    TextView mSignUpTv;
    @BindView(R.id.scroll_view)
    DailScrollview mScrollView;

    @BindView(R.id.rl_player_bg)
    RelativeLayout mRlPlayerBg;
    @BindView(R.id.videoView)
    IjkVideoView mVideoView;
    /**
     * Course id from the launching intent; used both for the detail request and as the shared
     * object id in every share link.
     */
    private String mUuid;
    private HttpApi mHttpApi;
    private String mVideoUrl;
    private String mCpyUUID;
    private String mName;
    /**
     * Course id as returned by the server; it stays null until setData runs, and the sign-up
     * handler checks this before opening the order screen.
     */
    private String mCourseuuid;
    private double mCurPrice;
    private String mCurName;
    /**
     * Read from shared preferences under "appUUID" in initStatus and appended to every share link.
     */
    private String mApp_uuid;
    private String mCurSumm;
    /**
     * Image path from preferences key "resumeHead"; when null or empty, the share thumbnail falls
     * back to the app start image.
     */
    private String mImage;
    /**
     * Created only in initUI, that is, only when the course has a usable video URL, so every other
     * use is guarded by a null check.
     */
    private PlayerManager mPlayerManager;
    private AndroidMediaController mController;
    private boolean isPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.course_detail_online_frag);
        // Views must be bound before the init steps, since initEvent and initView touch them
        // directly and setData does once the response arrives.
        ButterKnife.bind(this);
        // Must run before initData: it sets mUuid and mHttpApi, which the request uses, so
        // reversing the order would dereference a null mHttpApi.
        initStatus();
        initData();
        initEvent();
        initView();
        System.out.println("=====线上课程详情====");
    }

    private void initData() {
        // Runs asynchronously; only a successful response with a non-null body reaches setData,
        // and the empty onFailure leaves the layout's default text in place.
        Call<QueryCourseDetailModel> model = mHttpApi.getCurDetails(mUuid);
        model.enqueue(new Callback<QueryCourseDetailModel>() {
            @Override
            public void onResponse(Call<QueryCourseDetailModel> call, Response<QueryCourseDetailModel> response) {
                if (response.isSuccessful()) {
                    QueryCourseDetailModel body = response.body();
                    if (body != null) {
                        setData(body);
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryCourseDetailModel> call, Throwable t) {
            }
        });
    }

    /**
     * Copies the response into the views and into fields later read by share and sign-up; nothing
     * happens if getCurDetail() is null.
     */
    private void setData(QueryCourseDetailModel body) {
        if (body.getCurDetail() != null) {
            QueryCourseDetailModel.CurDetailBean curDetail = body.getCurDetail();
            mTvCourse.setText(curDetail.getCurName());
            // Only modality 1 shows the online label and background; every other value, 0
            // included, shows the offline ones.
            if (1 == curDetail.getModality()) {
                mCourseFormTv.setText("线上");
                mCourseFormTv.setBackgroundResource(R.drawable.course_online_shape);
            } else {
                mCourseFormTv.setText("线下");
                mCourseFormTv.setBackgroundResource(R.drawable.course_offline_sharp);
            }
            mJudgeScoreTv.setText(String.valueOf(curDetail.getCurScore()));
            mNumberTv.setText(curDetail.getBuyCount() + "人");
            mRatingBar.setRating((float) curDetail.getCurStar());
            mPriceTv.setText(String.valueOf(curDetail.getCurPrice()));
            //是否报名过课程
            if ("1".equals(curDetail.getIsBuy())) {
                mSignUpTv.setText("已报名");
                mSignUpTv.setTextColor(Color.parseColor("#f75f46"));
                mSignUpTv.setEnabled(false);
                mSignUpTv.setBackgroundResource(R.drawable.interview_guide_bg);
            }
            mCpyUUID = curDetail.getCpyUUID();//机构uuid
            mCurSumm = curDetail.getCurSumm();//课程简介
            mName = curDetail.getName();//机构名称
            mCourseuuid = curDetail.getUuid();//课程uuid
            mCurPrice = curDetail.getCurPrice();//课程价格
            mCurName = curDetail.getCurName();//课程名称
            System.out.println("curDetail.getVideoUrl()=============" + curDetail.getVideoUrl());

            // Either the literal "0" or a null or empty URL takes the no-video branch. For
            // example, getVideoUrl() returning "0" hides the video view and skips initUI, so
            // mPlayerManager stays null for the activity's whole life.
            if ("0".equals(curDetail.getVideoUrl()) || TextUtils.isEmpty(curDetail.getVideoUrl())) {
                mVideoView.setVisibility(View.GONE);
                //根据课程传输过来的图片进行的重绘
                Glide.with(this)
                        .load(curDetail.getCurPic())
                        .placeholder(R.drawable.video_morentu)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                mRlPlayerBg.setBackgroundDrawable(glideDrawable);
                            }
                        });
            } else {
                // Stored before initUI, which passes it to the player.
                mVideoUrl = curDetail.getVideoUrl();
                initUI();
            }
        }
    }

    /**
     * Collects the inputs the request and the share links need: the course id from the intent, the
     * API instance, the app id and the image path from preferences.
     */
    private void initStatus() {
        Intent intent = getIntent();
        if (intent != null) {
            mUuid = intent.getStringExtra("course_uuid");
        }
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        if (mApp_uuid == null) {
            mApp_uuid = SPUtil.getString(this, "appUUID");
        }
        mImage = SPUtil.getString(this, "resumeHead");
    }

    private void initUI() {

        mController = new AndroidMediaController(this);
        mPlayerManager = new PlayerManager(this);
        //模式状态
        mPlayerManager.setScaleType("16:9");
        mPlayerManager.setPlayerStateListener(this);
        mVideoView.setMediaController(mController);
        //播放状态
        mPlayerManager.play(mVideoUrl);
        //暂停状态，需要点击才播放
        mPlayerManager.pause();
        // A finger-down while the player is idle starts it. Returning true consumes every touch on
        // the video view, moves and lifts included.
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!mPlayerManager.isPlaying()) {
                        mPlayerManager.start();
                    }
                }
                return true;
            }
        });

        //控制面板状态
        mPlayerManager.onControlPanelVisibilityChange(this);
        //视频播放记录
        if (mVideoView.canSeekBackward()) {
            int currentPosition = mVideoView.getCurrentPosition();
            mVideoView.seekTo(currentPosition);
        }
    }
    /**
     * Closes this page once an order-created event arrives, removing it from the back stack.
     */
    @Override
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.ORDER_CREATE_SUCCESS:
                finish();
                break;
        }
    }
    /**
     * Builds the two tab fragments, attaches them to the pager and links the tabs, then resets the
     * outer scroll on every page change.
     */
    private void initEvent() {
        // The array needs at least two entries, for indexes 0 and 1, one title per fragment.
        String[] stringArray = Utils.getStringArray(R.array.mine_course_tab);
        if (mItems.size() == 0) {
            mItems.add(new FragmentBean(new CourseDetailOnlineImproveFragment(), stringArray[0]));
            mItems.add(new FragmentBean(new CourseCatalogOnlineFragment(), stringArray[1]));
        }
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mItems);
        mCourseVp.setAdapter(adapter);
        // Links the tabs to the pager so tapping a tab and swiping stay in step.
        mTabCourse.setupWithViewPager(mCourseVp);
        mTabCourse.setTabTextColors(ContextCompat.getColor(this, R.color.text_color66), ContextCompat.getColor(this, R.color.text_color6f));
        //Tab页面切换监听
        mCourseVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //解决子fragment页面切换，当前界面自动滑动到顶部
                mScrollView.scrollTo(0, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Null when the course had no video.
        if (mPlayerManager != null) {
            mPlayerManager.stop();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and again in onStop keeps the video from running behind another screen;
        // both do nothing when there is no player.
        if (mPlayerManager != null) {
            mPlayerManager.pause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayerManager != null) {
            mPlayerManager.pause();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPlayerManager != null) {
            // Touches that no child view consumed go first to the player's gesture detector; the
            // default activity handling runs only when the detector does not take them.
            boolean b = mPlayerManager.gestureDetector.onTouchEvent(event);
            if (b) return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * INVISIBLE rather than GONE hides the title and collect icons but keeps their space in the
     * action bar.
     */
    private void initView() {
        mActionbarTitleWhite.setVisibility(View.INVISIBLE);
        mActionbarCollectWhite.setVisibility(View.INVISIBLE);
        mActionbarShareWhite.setImageResource(R.drawable.icon_zhuanfabai);
    }

    @Override
    public void onComplete() {
        //播放完毕
    }

    @Override
    public void onError() {
        //播放错误
    }

    @Override
    public void onLoading() {
        //播放加载中
    }

    @Override
    public void onPlay() {
        //播放中
    }

    @Override
    public void change(boolean isShowing) {
        //控制面板显示状态
    }
    /**
     * Dispatches on the clicked view's id. Back stops the player and closes the page, share opens
     * a bottom dialog of platforms, and sign-up opens the order screen with the saved course data.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow_white:
                if (mPlayerManager != null) {
                    mPlayerManager.stop();
                }
                finish();
                break;
            case R.id.actionbar_share_white:
                // Each of the four platform rows builds the same web share: link, course name as
                // title, summary as description, and thumbnail. They differ only in the
                // SHARE_MEDIA target, and each dismisses the dialog after sending.
                View view_dialog = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
                final Dialog dialog = new Dialog(this, R.style.customDialog);
                dialog.setContentView(view_dialog);
                dialog.show();
                LinearLayout ll_circles_friends = (LinearLayout) view_dialog.findViewById(R.id.ll_circles_friends);
                LinearLayout ll_wechat = (LinearLayout) view_dialog.findViewById(R.id.ll_wechat);
                LinearLayout ll_QQ_space = (LinearLayout) view_dialog.findViewById(R.id.ll_QQ_space);
                LinearLayout ll_QQ = (LinearLayout) view_dialog.findViewById(R.id.ll_QQ);
                ImageView cancel = (ImageView) view_dialog.findViewById(R.id.cancel_img);
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage umImage;
                        if (mImage != null && !mImage.equals("")) {
                            umImage = new UMImage(CourseDetailOnlineActivity.this, mImage);
                        } else {
                            umImage = new UMImage(CourseDetailOnlineActivity.this, R.mipmap.app_start);
                        }
                        // The link carries mUuid and mApp_uuid; the title and description come
                        // from mCurName and mCurSumm, which stay null until setData has run.
                        String url = "http://portal.example/H5/others/course.html?shareObjUuid=" + mUuid + "&appUUID=" + mApp_uuid + "&phoneType=Android";
                        UMWeb umWeb = new UMWeb(url);
                        umWeb.setTitle(mCurName);
                        umWeb.setThumb(umImage);
                        umWeb.setDescription(mCurSumm);
                        // The UMListener receives the share outcome; onActivityResult below
                        // forwards activity results to UMShareAPI for this flow.
                        new ShareAction(CourseDetailOnlineActivity.this).setCallback(new UMListener(CourseDetailOnlineActivity.this, "6", "shareDif")).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).share();
                        dialog.dismiss();
                    }
                });
                ll_circles_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage umImage;
                        if (mImage != null && !mImage.equals("")) {
                            umImage = new UMImage(CourseDetailOnlineActivity.this, mImage);
                        } else {
                            umImage = new UMImage(CourseDetailOnlineActivity.this, R.mipmap.app_start);
                        }
                        String url = "http://portal.example/H5/others/course.html?shareObjUuid=" + mUuid + "&appUUID=" + mApp_uuid + "&phoneType=Android";
                        UMWeb umWeb = new UMWeb(url);
                        umWeb.setTitle(mCurName);
                        umWeb.setThumb(umImage);
                        umWeb.setDescription(mCurSumm);
                        new ShareAction(CourseDetailOnlineActivity.this).setCallback(new UMListener(CourseDetailOnlineActivity.this, "6", "shareDif")).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umWeb).share();
                        dialog.dismiss();
                    }
                });
                ll_QQ_space.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage umImage;
                        if (mImage != null && !mImage.equals("")) {
                            umImage = new UMImage(CourseDetailOnlineActivity.this, mImage);
                        } else {
                            umImage = new UMImage(CourseDetailOnlineActivity.this, R.mipmap.app_start);
                        }
                        String url = "http://portal.example/H5/others/course.html?shareObjUuid=" + mUuid + "&appUUID=" + mApp_uuid + "&phoneType=Android";
                        UMWeb umWeb = new UMWeb(url);
                        umWeb.setTitle(mCurName);
                        umWeb.setThumb(umImage);
                        umWeb.setDescription(mCurSumm);
                        new ShareAction(CourseDetailOnlineActivity.this).setCallback(new UMListener(CourseDetailOnlineActivity.this, "6", "shareDif")).setPlatform(SHARE_MEDIA.QZONE).withMedia(umWeb).share();
                        dialog.dismiss();
                    }
                });
                ll_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage umImage;
                        if (mImage != null && !mImage.equals("")) {
                            umImage = new UMImage(CourseDetailOnlineActivity.this, mImage);
                        } else {
                            umImage = new UMImage(CourseDetailOnlineActivity.this, R.mipmap.app_start);
                        }
                        String url = "http://portal.example/H5/others/course.html?shareObjUuid=" + mUuid + "&appUUID=" + mApp_uuid + "&phoneType=Android";
                        UMWeb umWeb = new UMWeb(url);
                        umWeb.setTitle(mCurName);
                        umWeb.setThumb(umImage);
                        umWeb.setDescription(mCurSumm);
                        new ShareAction(CourseDetailOnlineActivity.this).setCallback(new UMListener(CourseDetailOnlineActivity.this, "6", "shareDif")).setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb).share();
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Removes the decor padding, then sets full width and bottom gravity, so the
                // dialog lies along the bottom edge of the screen.
                Window dialogWindow = dialog.getWindow();
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取当前窗口的参数值
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
                WindowManager.LayoutParams activityLp = getWindow().getAttributes();
                // Dims the activity window behind the dialog to 70% opacity.
                activityLp.alpha = 0.7f;
                getWindow().setAttributes(activityLp);

                // Puts the activity window's alpha back to 1 after the dialog closes by any route,
                // including the cancel icon.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Window window = getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.alpha = 1f;
                        window.setAttributes(lp);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.sign_up_tv: // 立即报名条转
                //收费课程传递课程的uuid和机构uuid跳转到订单界面
                if (mCourseuuid == null) {
                    break;
                }
                Intent intent = new Intent(CourseDetailOnlineActivity.this, SubmitBillActivity.class);
                intent.putExtra("course_uuid", mCourseuuid);//传递课程的uuid
                intent.putExtra("agency_uuid", mCpyUUID);//传递机构的uuid
                intent.putExtra("goods_name", mCurName);//传递课程名称
                intent.putExtra("agency_name", mName);//传递机构名称
                // Put as a double extra, so the receiving screen has to read it with
                // getDoubleExtra.
                intent.putExtra("goods_price", mCurPrice);//传递课程价格
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share library can deliver callbacks from the platform apps it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops the player, if one was built, before releasing the share library and calling
        // super.
        if (mPlayerManager != null) {
            mPlayerManager.stop();
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
    }
}
