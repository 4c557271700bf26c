/*
 * Shows one training agency's page: a header filled from a detail request, a two-tab pager, a
 * pull-to-refresh frame and a share dialog. onCreate binds the views, then initUI reads the agency
 * uuid from the Intent and cached values from SPUtil, initFragment builds the pager, initData
 * starts the detail request and initTitle sets up the title bar. Refresh and load-more gestures
 * load nothing here; they post MessageEvent codes on the default EventBus after 500 ms, and
 * onEvent ends the frame's loading states when result codes come back. mUuid, mApp_uuid, mImage,
 * mName and mSummary are shared state read by every share row.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.SimpleFragmentPagerAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.QueryAgencyDetailModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.fragment.improve.courselist.AgencyHomeFragment;
import selvador.zhijienet.ui.fragment.improve.courselist.PublishingCourseFragment;
import selvador.zhijienet.ui.view.GuanxingScrollView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 培训机构主页
 */
public class TrainAgencyActivity extends BaseActivity {

    @BindView(R.id.actionbar_arrow_white)
    ImageView mActionbarArrowWhite;
    @BindView(R.id.actionbar_title_white)
    TextView mActionbarTitleWhite;
    @BindView(R.id.tab_train)
    TabLayout mTabTrain;
    @BindView(R.id.train_VP)
    ViewPager mTrainVP;
    @BindView(R.id.actionbar_collect_white)
    ImageView mActionbarCollectWhite;
    @BindView(R.id.actionbar_share_white)
    ImageView mActionbarShareWhite;
    @BindView(R.id.course_logo_img)
    ImageView mCourseLogoImg;
    @BindView(R.id.course_name)
    TextView mCourseName;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.district_tv)
    TextView mDistrictTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.company_background)
    LinearLayout mCompanyBackground;
    @BindView(R.id.course_number)
    TextView mCourseNumber;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.ll_hori)
    LinearLayout mLlHori;
    @BindView(R.id.train_home_ll)
    LinearLayout mTrainHomeLl;
    @BindView(R.id.scrollView)
    GuanxingScrollView mScrollView;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Tab titles, matched by index to the pages added in initFragment: index 0 labels
     * AgencyHomeFragment and index 1 labels PublishingCourseFragment.
     */
    String[] mStringarray = {"机构主页", "发布的课程"};
    /**
     * Created in initUI, which must run before initFragment. Pages are added only while the list
     * is empty, so a second initFragment call does not add the two pages again.
     */
    List<FragmentBean> mItems;
    /**
     * Agency id from the "agency_uuid" Intent extra. It is sent to getCpyDetails and put into the
     * share link as shareObjUuid, and stays null when there is no Intent or no such extra.
     */
    private String mUuid;
    private HttpApi mHttpApi;

    /**
     * Runs the delayed refresh and load-more posts, 500 ms after each gesture.
     */
    Handler handler = new Handler(); //主线程的handler
    /**
     * Read from SPUtil key "appUUID" in initUI and appended to every share link as appUUID.
     */
    private String mApp_uuid;
    /**
     * Cached "resumeHead" value used as the share thumbnail. When it is null or empty, the share
     * rows use R.mipmap.app_start instead.
     */
    private String mImage;
    /**
     * mName and mSummary are set only when the detail response arrives, so a share started before
     * that sends a null title and description.
     */
    private String mName;
    private String mSummary;


    /**
     * The order of steps matters: ButterKnife.bind fills the view fields that every later step
     * touches. initUI creates mItems, mHttpApi and mUuid, which initFragment and initData then
     * read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.train_agency_frag);
        ButterKnife.bind(this);
        initUI();
        initFragment();
        initData();
        initTitle();
        mScrollView.scrollTo(0, 0);
        mPtrClassicFrameLayout.autoRefresh(false);//自动刷新
        // A pull posts REFRESH_DATA_CALLBACK after 500 ms. The frame stays in its refreshing state
        // until onEvent gets a result code and calls refreshComplete.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_DATA_CALLBACK, ""));
                    }
                }, 500);
            }
        });

        // Load-more follows the same pattern, posting LOADMORE_DATA_CALLBACK after 500 ms.
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("----loadMore---");
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.LOADMORE_DATA_CALLBACK, ""));
                    }
                }, 500);
            }
        });

    }

    /**
     * Maps result codes back onto the frame. REFRESH_CALLBACK ends the refresh and turns load-more
     * off. LOADMORE_CALLBACK ends the refresh, turns load-more on and marks the load done with
     * true. LOADMORE_FINISH_CALLBACK ends the refresh and turns load-more off. Any other code
     * reaches only super.onEvent.
     */
    @Override
    public void onEvent(MessageEvent messageEvent) {
        // The base handler runs first, for every code, before this class checks for its own codes.
        super.onEvent(messageEvent);
        if (MessageEvent.REFRESH_CALLBACK == messageEvent.getCode()) {
            mPtrClassicFrameLayout.refreshComplete();
            mPtrClassicFrameLayout.setLoadMoreEnable(false);
        } else if (MessageEvent.LOADMORE_CALLBACK == messageEvent.getCode()) {
            mPtrClassicFrameLayout.refreshComplete();
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
            mPtrClassicFrameLayout.loadMoreComplete(true);
        } else if (MessageEvent.LOADMORE_FINISH_CALLBACK == messageEvent.getCode()) {
            mPtrClassicFrameLayout.refreshComplete();
            mPtrClassicFrameLayout.setLoadMoreEnable(false);
        }
    }


    /**
     * Collects this activity's inputs: the agency id from the Intent, a Retrofit API from
     * RetrofitUtil, an empty page list, and two strings cached in SPUtil.
     */
    private void initUI() {
        Intent intent = getIntent();
        if (intent != null) {
            mUuid = intent.getStringExtra("agency_uuid");
        }
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mItems = new ArrayList<>();
        // Fills mApp_uuid from SPUtil only when it does not hold a value yet.
        if (mApp_uuid==null){
            mApp_uuid = SPUtil.getString(TrainAgencyActivity.this, "appUUID");
        }
        mImage = SPUtil.getString(TrainAgencyActivity.this, "resumeHead");
    }

    /**
     * Fetches the agency detail for mUuid asynchronously; the header fields are filled only from
     * the callback.
     */
    private void initData() {
        mHttpApi.getCpyDetails(mUuid).enqueue(new retrofit2.Callback<QueryAgencyDetailModel>() {
            @Override
            public void onResponse(Call<QueryAgencyDetailModel> call, Response<QueryAgencyDetailModel> response) {
                // The header changes only for a successful response whose CpyDetail is non-null.
                // Any other response, and any failure, leaves the views as the layout defines
                // them.
                if (response.isSuccessful()) {
                    QueryAgencyDetailModel queryAgencyDetailModel = response.body();
                    if (queryAgencyDetailModel.getCpyDetail() != null) {
                        setCpyDetailData(queryAgencyDetailModel.getCpyDetail());
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryAgencyDetailModel> call, Throwable t) {
            }
        });
    }

    /**
     * Writes the detail bean into the header views and keeps the name and summary for the share
     * link.
     */
    private void setCpyDetailData(QueryAgencyDetailModel.CpyDetailBean cpyDetailBean) {

        // R.drawable.morentu is shown while the logo loads and stays if loading fails; dontAnimate
        // skips the fade-in.
        Glide.with(this).load(cpyDetailBean.getOrgPic())
                .error(R.drawable.morentu)
                .placeholder(R.drawable.morentu)
                .dontAnimate()
                .into(mCourseLogoImg);
        mName = cpyDetailBean.getName();
        mSummary = cpyDetailBean.getSummary();
        mCourseName.setText(cpyDetailBean.getName());
        mCityTv.setText(cpyDetailBean.getCity());
        mDistrictTv.setText(cpyDetailBean.getDistrict());
        mPhoneTv.setText(cpyDetailBean.getLinkTel());
        // The count is cast to int, which drops any fraction, and joined to "" to make a String,
        // so 12.7 shows as "12". An int passed on its own would be read by setText as a string
        // resource id.
        mCourseNumber.setText("" + (int) cpyDetailBean.getCurCount());
        mScoreTv.setText(cpyDetailBean.getOrgScore());


    }

    /**
     * Builds the two-page pager, links the tab row to it, and resets the scroll position on every
     * page change.
     */
    private void initFragment() {
        if (mItems.size() == 0) {
            mItems.add(new FragmentBean(new AgencyHomeFragment(), mStringarray[0]));
            mItems.add(new FragmentBean(new PublishingCourseFragment(), mStringarray[1]));
        }
        SimpleFragmentPagerAdapter fragmentShowAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mItems);

        mTrainVP.setAdapter(fragmentShowAdapter);

        // This runs after setAdapter, so the tabs are built from this adapter's pages.
        mTabTrain.setupWithViewPager(mTrainVP);

        mTrainVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page switch scrolls the outer scroll view back to the top, so the new page
                // does not open at the previous page's offset.
                mScrollView.scrollTo(0, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The collect icon is hidden and disabled, which leaves share as the only right-hand action;
     * INVISIBLE keeps its space in the bar.
     */
    private void initTitle() {
        mActionbarTitleWhite.setText("培训机构主页");
        mActionbarCollectWhite.setVisibility(View.INVISIBLE);
        mActionbarCollectWhite.setEnabled(false);
        mActionbarShareWhite.setImageResource(R.drawable.icon_zhuanfabai);
    }



    @Override
    protected void onPause() {
        super.onPause();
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the UMShareAPI instance held for this activity before the base teardown.
        UMShareAPI.get(this).release();
        super.onDestroy();

    }


    /**
     * The back arrow finishes the activity. The share icon builds a bottom dialog with four rows
     * that share the same web page to different targets: ll_wechat to WEIXIN, ll_circles_friends
     * to WEIXIN_CIRCLE, ll_QQ_space to QZONE and ll_QQ to QQ.
     */
    @OnClick({R.id.actionbar_arrow_white, R.id.actionbar_share_white})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow_white:
                finish();
                break;
            case R.id.actionbar_share_white:
                // A new view and dialog are built on every tap of the share icon.
                View shareView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
                final Dialog dialog = new Dialog(this, R.style.customDialog);
                dialog.setContentView(shareView);
                dialog.show();
                LinearLayout ll_circles_friends = (LinearLayout) shareView.findViewById(R.id.ll_circles_friends);
                LinearLayout ll_wechat = (LinearLayout) shareView.findViewById(R.id.ll_wechat);
                LinearLayout ll_QQ_space = (LinearLayout) shareView.findViewById(R.id.ll_QQ_space);
                LinearLayout ll_QQ = (LinearLayout) shareView.findViewById(R.id.ll_QQ);
                ImageView cancel = (ImageView) shareView.findViewById(R.id.cancel_img);
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //创建分享的标题、描述、缩略图和链接
                        UMImage image;
                        // Thumbnail choice: the cached mImage when it is non-empty, otherwise the
                        // bundled app_start image.
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(TrainAgencyActivity.this, mImage);
                        } else {
                            image = new UMImage(TrainAgencyActivity.this, R.mipmap.app_start);//本地文件
                        }
                        // The link carries shareObjUuid=mUuid, appUUID=mApp_uuid and
                        // phoneType=Android. A null value is joined as the text "null".
                        String mUrl = "http://portal.share-host.example/H5/others/trainingHome.html?shareObjUuid=" + mUuid + "&appUUID=" + mApp_uuid + "&phoneType=Android";
                        UMWeb web = new UMWeb(mUrl);
                        web.setTitle(mName);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(mSummary);//描述
                        // The UMListener gets the activity plus "7" and "shareDif". The row
                        // dismisses the dialog right after starting the share.
                        new ShareAction(TrainAgencyActivity.this).setCallback(new UMListener(TrainAgencyActivity.this, "7", "shareDif")).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                        dialog.dismiss();
                    }
                });
                ll_circles_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //创建分享的标题、描述、缩略图和链接
                        UMImage image;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(TrainAgencyActivity.this, mImage);
                        } else {
                            image = new UMImage(TrainAgencyActivity.this, R.mipmap.app_start);//本地文件
                        }
                        String mUrl = "http://portal.share-host.example/H5/others/trainingHome.html?shareObjUuid=" + mUuid + "&appUUID=" + mApp_uuid + "&phoneType=Android";
                        UMWeb web = new UMWeb(mUrl);
                        web.setTitle(mName);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(mSummary);//描述
                        // Same payload as the ll_wechat row; only the platform differs, here
                        // WEIXIN_CIRCLE.
                        new ShareAction(TrainAgencyActivity.this).setCallback(new UMListener(TrainAgencyActivity.this, "7", "shareDif")).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                        dialog.dismiss();
                    }
                });
                ll_QQ_space.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //创建分享的标题、描述、缩略图和链接
                        UMImage image;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(TrainAgencyActivity.this, mImage);
                        } else {
                            image = new UMImage(TrainAgencyActivity.this, R.mipmap.app_start);//本地文件
                        }
                        String mUrl = "http://portal.share-host.example/H5/others/trainingHome.html?shareObjUuid=" + mUuid + "&appUUID=" + mApp_uuid + "&phoneType=Android";
                        UMWeb web = new UMWeb(mUrl);
                        web.setTitle(mName);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(mSummary);//描述
                        // Same payload again, sent to QZONE.
                        new ShareAction(TrainAgencyActivity.this).setCallback(new UMListener(TrainAgencyActivity.this, "7", "shareDif")).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                        dialog.dismiss();
                    }
                });
                ll_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //创建分享的标题、描述、缩略图和链接
                        UMImage image;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(TrainAgencyActivity.this, mImage);
                        } else {
                            image = new UMImage(TrainAgencyActivity.this, R.mipmap.app_start);//本地文件
                        }
                        String mUrl = "http://portal.share-host.example/H5/others/trainingHome.html?shareObjUuid=" + mUuid + "&appUUID=" + mApp_uuid + "&phoneType=Android";
                        UMWeb web = new UMWeb(mUrl);
                        web.setTitle(mName);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(mSummary);//描述
                        // Same payload again, sent to QQ.
                        new ShareAction(TrainAgencyActivity.this).setCallback(new UMListener(TrainAgencyActivity.this, "7", "shareDif")).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing here, like in any row, also runs the dismiss listener below,
                        // which restores the page's opacity.
                        dialog.dismiss();
                    }
                });
                //对话框显示时调暗当前窗口
                Window window = dialog.getWindow();
                // Removes the decor view's padding so the MATCH_PARENT width set next is not inset
                // from the screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;// 设置显示在底部
                window.setAttributes(lp);
                // The alpha changes the activity window, not the dialog. The page turns
                // translucent at 0.7 while the dialog is up.
                WindowManager.LayoutParams activityLp = this.getWindow().getAttributes();
                activityLp.alpha = 0.7f;
                this.getWindow().setAttributes(activityLp);
                // Any dismissal, whether from a share row or from cancel, sets the activity
                // window's alpha back to 1.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {//设置窗口消失时，窗口透明度的变化
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Window window = TrainAgencyActivity.this.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.alpha = 1f;
                        window.setAttributes(lp);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Passes every result on to UMShareAPI so it can complete a share flow that ShareAction
     * started from this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
