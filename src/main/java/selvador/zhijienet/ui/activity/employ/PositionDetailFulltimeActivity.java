/*
 * Shows one job posting, fetched by the uuid and type passed in the launching intent, together
 * with its interview reviews. From the same screen the user can deliver a resume, toggle the
 * posting as a favourite, open the company page, share a web link to four social platforms, or
 * look up an interview-guide teacher. onCreate reads the intent and enqueues the Retrofit detail
 * request, and onStart wires the click listeners. Each response is split in two: reviews go
 * through a Handler into the adapter's list, and posting details fill the views and fields that
 * the share, company and guide actions read later.
 */
package selvador.zhijienet.ui.activity.employ;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetPositionDetailFullTimeAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.DeliverResumeModel;
import selvador.zhijienet.model.GetInterviewGuideTeacherModel;
import selvador.zhijienet.model.QueryPositionDetailModel;
import selvador.zhijienet.ui.activity.improve.guide.EmployGuideActivity;
import selvador.zhijienet.ui.activity.improve.theme.AskQuestionActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.OnlineResumeActivity;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.NestedListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.CollectBeanUtils;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.DeliverTrueDialog;
import selvador.zhijienet.widget.FalseDialog;
import selvador.zhijienet.widget.NoDoubleClickListener;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields carry no annotations here and are used directly by the methods below, so they
 * must be assigned before initAdapter and initView touch them. Every network call is enqueued on
 * mHttpApi, and all result handling happens in the callbacks.
 */
public class PositionDetailFulltimeActivity extends BaseActivity {

    /**
     * One Retrofit API instance, created when the activity object is constructed, serves the
     * detail, teacher-guide and resume-delivery requests.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    LinearLayout mActivityPosition;
    ImageView mActionbarArrow;
    LinearLayout mCompanyDetailLl;
    LinearLayout mLlJudge;
    NestedListView mLvJudge;
    TextView mTextView;
    MarqueeTextView mPositionNameTv, mCityTv;
    TextView mPositionTypeTv;
    TextView mJobTimeTv;
    TextView mSalaryTv;
    TextView mEduTv;
    TextView mDevelopTv;
    TextView mCompanyPeopleNumberTv;
    TextView mIndustryTv;
    TextView mPublishTimeTv;
    TextView mGuideInterviewTv;
    TextView mPositionDutyTv;
    TextView mPositionDemandTv;
    TextView mCompanyNameTv;
    ImageView mLogoPhotoImg;
    TextView mLocationTv, mWorkAddressTv;
    TextView mPositionLocation;
    TextView mAtOnceDeliver;
    TextView mScoreTv;
    RatingBar mRatingBar;
    TextView mInterViewJudgeTv;
    TextView mPositionMiaoshu;
    TextView mPositionBenifits;
    ImageView mActionbarCollect;
    TextView mActionbarTitle;
    ImageView mActionbarShare;

    /**
     * The adapter is given mEvallistBeen itself, so the Handler refreshes reviews by changing that
     * list in place and then calling notifyDataSetChanged.
     */
    private GetPositionDetailFullTimeAdapter mDetailAdapter;
    private List<QueryPositionDetailModel.EvallistBean> mEvallistBeen = new ArrayList<>();
    /**
     * Detail entries from each response are appended here, and initDetailData then renders the
     * whole list.
     */
    private List<QueryPositionDetailModel.PostDetailBean> mPostDetailBean = new ArrayList<>();
    /**
     * These strings stay null until the first detail response arrives; the company, share and
     * guide actions read them afterwards.
     */
    private String mIsCollect, mIsDeliver, mUuid, mCpyUUID, mName, mPostName, mPostUUID, mNatureName, mSizeName, mCypTrade, mWorkAddress;
    /**
     * number is sent unchanged as the third argument of every detail request; collectState is set
     * to 1 or 2 just before each favourite call.
     */
    private int collectState, number = 5;
    /**
     * isCollect starts as the intent's extra and is flipped by the favourite button; it is what
     * the back arrow returns to the caller.
     */
    private boolean isCollect;
    /**
     * type is the first argument of every CollectBeanUtils.collected call from this screen.
     */
    private int type = 1;
    private Bitmap mBitmap;
    /**
     * Filled from the posting's class in initDetailData; until then getTeaData and the guide
     * screen receive an empty string.
     */
    private String POSTCLASS = "";
    /**
     * An EventBus event with code UPDATE_PARSE_REFRESH_DATA reloads the posting with the stored
     * uuid and parseType and refresh 0. Unlike initUI, this path does not check parseType or mUuid
     * before sending the request.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.UPDATE_PARSE_REFRESH_DATA:
                initData(mUuid, parseType, 0);
                break;
        }
    }


    /**
     * Stays -1 until initUI reads the "type" extra, which defaults to 0 when absent.
     */
    private int parseType = -1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * review list is changed on that thread before the adapter is notified.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is always the review list placed there by updatePositionData.
            List<QueryPositionDetailModel.EvallistBean> evallistBeen = (List<QueryPositionDetailModel.EvallistBean>) msg.obj;
            // Only what == 0 replaces the contents. Both shown callers pass refresh 0, so each
            // response replaces the previous reviews instead of adding to them.
            switch (msg.what) {
                case 0:
                    mEvallistBeen.clear();
                    mEvallistBeen.addAll(evallistBeen);
                    break;
            }
            // This runs for every message, whatever its what value.
            mDetailAdapter.notifyDataSetChanged();
        }
    };
    private String cpyPic;
    private String mImage;
    private String mAppUUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_detail_fulltime);
        // Binding comes before init because initAdapter and later steps reach the view fields.
        ButterKnife.bind(this);
        System.out.println("---------PositionDetailFulltimeActivity---------");
        init();
    }

    /**
     * The order matters. initWidget loads appUUID for share links, initUI may enqueue the detail
     * request, and initAdapter attaches the list. The request only answers in a later callback, so
     * by then the adapter that the Handler notifies already exists.
     */
    private void init() {
        initWidget();
        initUI();
        initAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initWidget() {
        Utils.initBlackStatusBar(getWindow());
        mAppUUID = SPUtil.getString(PositionDetailFulltimeActivity.this, "appUUID");
    }

    private void initAdapter() {
        mDetailAdapter = new GetPositionDetailFullTimeAdapter(mEvallistBeen);
        mLvJudge.setAdapter(mDetailAdapter);
    }

    /**
     * Example: type 2 with a non-empty uuid sends the request at once. A missing type gives 0, and
     * nothing is requested until the event reload.
     */
    private void initUI() {
        Intent intent = getIntent();
        if (intent != null) {
            parseType = intent.getIntExtra("type", 0);
            int flag = intent.getIntExtra("position_flag", -1);
            // The favourite flag is read only when position_flag is 0; for any other flag
            // isCollect keeps its default false.
            if (flag == 0) {
                isCollect = intent.getBooleanExtra("isCollect", false);
            }
            mUuid = intent.getStringExtra("fulltime_position_uuid");
            if (parseType != 0 && !TextUtils.isEmpty(mUuid)) {
                initData(mUuid, parseType, 0);
            }
        }
    }

    /**
     * refresh is not sent to the server. It travels through the callback into the Handler
     * message's what field to choose how reviews are merged.
     */
    private void initData(String uuid, int type, final int refresh) {
        Call<QueryPositionDetailModel> call = mHttpApi.getPostDetail(uuid, type, number);
        call.enqueue(new Callback<QueryPositionDetailModel>() {
            @Override
            public void onResponse(Call<QueryPositionDetailModel> call, Response<QueryPositionDetailModel> response) {
                // Non-2xx responses and network failures leave the screen as it was.
                if (response.isSuccessful()) {
                    QueryPositionDetailModel body = response.body();
                    updatePositionData(body, refresh);
                }

            }

            @Override
            public void onFailure(Call<QueryPositionDetailModel> call, Throwable t) {

            }
        });
    }

    /**
     * Reviews and details take separate paths. Example: a body with 3 reviews and one detail entry
     * posts the 3 reviews to the Handler and calls initDetailData with evalCount 3. A body with
     * reviews null passes 0, which hides the review section.
     */
    private void updatePositionData(QueryPositionDetailModel body, int refresh) {

        if (body.getEvallist() != null) {
            // obtainMessage takes a pooled Message already targeted at mHandler, so sendMessage
            // queues it for handleMessage.
            Message message = mHandler.obtainMessage();
            message.what = refresh;
            message.obj = body.getEvallist();
            mHandler.sendMessage(message);
        }
        if (body.getPostDetail() != null) {
            mPostDetailBean.addAll(body.getPostDetail());
            initDetailData(mPostDetailBean, body.getEvallist() == null ? 0 : body.getEvallist().size());
        }
    }


    /**
     * evalCount is the number of reviews in the latest response, not the size of mEvallistBeen.
     * Each entry overwrites the same views and fields, so after the loop they hold the last
     * entry's values.
     */
    private void initDetailData(List<QueryPositionDetailModel.PostDetailBean> postDetailBean, int evalCount) {
        for (QueryPositionDetailModel.PostDetailBean detailModel : postDetailBean) {
            mPostUUID = detailModel.getPostUUID();
            mPostName = detailModel.getPostName();
            POSTCLASS = detailModel.getPostClass();
            mPositionNameTv.setText(mPostName);

            // The check uses the text as set. Example: a 12-character posting name turns the
            // marquee on, and a 6-character name turns it off.
            if (mPositionNameTv.getText().toString().length() > 10)
                mPositionNameTv.setMarqueeEnable(true);
            else
                mPositionNameTv.setMarqueeEnable(false);
            // The value "不限" (no limit) gets the word for experience put in front so the chip
            // reads as "no experience required". Any other value is shown as it arrives.
            if ("不限".equals(detailModel.getWorkLife())) {
                mJobTimeTv.setText("经验" + detailModel.getWorkLife());
            } else
                mJobTimeTv.setText(detailModel.getWorkLife());
            mCpyUUID = detailModel.getCpyUUID();
            mSalaryTv.setText(detailModel.getSalary());
            // The same prefix rule applies to the education requirement, with the word for
            // education.
            if ("不限".equals(detailModel.getEduRequire()))
                mEduTv.setText("学历" + detailModel.getEduRequire());
            else
                mEduTv.setText(detailModel.getEduRequire());

            mPublishTimeTv.setText(detailModel.getPubTimeDiff());
            mPositionDutyTv.setText(detailModel.getWorkContent());
            mPositionDemandTv.setText(detailModel.getDemand());
            // workNature 1 gives the full-time label and background; any other number gives the
            // part-time ones.
            if (detailModel.getWorkNature() == 1) {
                mPositionTypeTv.setText("全职");

                mPositionTypeTv.setBackgroundResource(R.drawable.quanzhi_sharp);

            } else {

                mPositionTypeTv.setText("兼职");
                mPositionTypeTv.setBackgroundResource(R.drawable.jianzhisharp);
            }


            mName = detailModel.getName();
            mCompanyNameTv.setText(mName);
            mWorkAddress = detailModel.getWorkAddress();
            mWorkAddressTv.setText(mWorkAddress);
            mCityTv.setText(detailModel.getPostHostCity());
            // The city marquee is always enabled, whatever the city's length.
            mCityTv.setMarqueeEnable(true);
            // The benefits line is hidden for a null or empty value. Otherwise it is shown with a
            // fixed label in front.
            if ((detailModel.getPostEdge()) == null || ("".equals(detailModel.getPostEdge()))) {
                mPositionBenifits.setVisibility(View.GONE);

            } else {
                mPositionBenifits.setText("职位诱惑：" + detailModel.getPostEdge());
                mPositionBenifits.setVisibility(View.VISIBLE);

            }
            System.out.println("detailModel.getCpyPic()------------------->" + detailModel.getCpyPic());
            // cpyPic and mImage both take the company picture. cpyPic only gates the share button,
            // and mImage is the share thumbnail.
            cpyPic = detailModel.getCpyPic();
            // Glide loads the logo asynchronously and shows the morentu drawable if loading fails.
            Glide.with(this).load(detailModel.getCpyPic()).error(R.drawable.morentu).into(mLogoPhotoImg);
            mImage = detailModel.getCpyPic();
            mNatureName = detailModel.getNatureName();
            mDevelopTv.setText(mNatureName);

            mSizeName = detailModel.getSizeName();
            mCompanyPeopleNumberTv.setText(mSizeName);

            mCypTrade = detailModel.getCypTrade();
            mIndustryTv.setText(mCypTrade);


            mScoreTv.setText(detailModel.getCpyScore());
            // The same score string feeds the text and, through Utils.scoreRating, the star bar.
            mRatingBar.setRating(Utils.scoreRating(detailModel.getCpyScore()));

            mIsDeliver = detailModel.getIsDeliver();
            // "1" marks the posting as already delivered and disables the button. No branch here
            // enables it again.
            if ("1".equals(mIsDeliver)) {
                mAtOnceDeliver.setText("已投递");
                mAtOnceDeliver.setEnabled(false);
            }
            if (mEvallistBeen != null) {
                // Only this response's evalCount decides visibility. With 0 both the header row
                // and the list are hidden; otherwise the count is shown as text.
                if (evalCount == 0) {
                    mLlJudge.setVisibility(View.GONE);
                    mLvJudge.setVisibility(View.GONE);
                } else {
                    mLlJudge.setVisibility(View.VISIBLE);
                    mLvJudge.setVisibility(View.VISIBLE);
                    mInterViewJudgeTv.setText(evalCount + "");
                }
            } else {
                mLlJudge.setVisibility(View.GONE);
                mLvJudge.setVisibility(View.GONE);
            }
            mIsCollect = detailModel.getIsCollect();
            // The collect icon follows the server's "1" flag, but the isCollect field that the
            // back arrow reports is not changed here.
            if ("1".equals(mIsCollect)) {
                mActionbarCollect.setSelected(true);
            } else {
                mActionbarCollect.setSelected(false);
            }
        }
    }

    private void initView() {
        // NoDoubleClickListener wraps the click, so deliverResume is reached through
        // onNoDoubleClick and not through a plain onClick.
        mAtOnceDeliver.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                deliverResume();
            }
        });
        mGuideInterviewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTeaData();
            }
        });
        mActionbarTitle.setText("职位详情");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 60 reports isCollect as the saved state on screen.
                Intent intent = new Intent();
                intent.putExtra("isCollect", isCollect);
                setResult(60, intent);
                finish();
            }
        });
        mActionbarCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state is the source of truth. Deselecting sends collectState
                // 2 and selecting sends 1, both with the intent's mUuid rather than mPostUUID, and
                // isCollect is kept in step for the back result.
                if (mActionbarCollect.isSelected()) {
                    collectState = 2;
                    isCollect = false;
                    mActionbarCollect.setSelected(false);
                    CollectBeanUtils.getInstance().collected(type, mUuid, collectState);
                } else {
                    collectState = 1;
                    isCollect = true;
                    mActionbarCollect.setSelected(true);
                    CollectBeanUtils.getInstance().collected(type, mUuid, collectState);
                }
            }
        });
        // The header row and the logo both open the company page with mCpyUUID, which is null
        // until details have loaded.
        mCompanyDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PositionDetailFulltimeActivity.this, CompanyHomeActivity.class);
                intent.putExtra("company_uuid", mCpyUUID);
                startActivity(intent);
            }
        });
        mLogoPhotoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PositionDetailFulltimeActivity.this, CompanyHomeActivity.class);
                intent.putExtra("company_uuid", mCpyUUID);
                startActivity(intent);
            }
        });
        mActionbarShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cpyPic is only set by initDetailData, so sharing is refused with a toast until a
                // detail response has been rendered.
                if (cpyPic == null) {
                    mToastUtil.ToastFalse(PositionDetailFulltimeActivity.this, "暂不可分享");
                    return;
                }
                View view = LayoutInflater.from(PositionDetailFulltimeActivity.this).inflate(R.layout.share_dialog, null);
                final Dialog dialog = new Dialog(PositionDetailFulltimeActivity.this, R.style.customDialog);
                dialog.setContentView(view);
                dialog.show();


                LinearLayout ll_circles_friends = (LinearLayout) view.findViewById(R.id.ll_circles_friends);
                LinearLayout ll_wechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
                LinearLayout ll_QQ_space = (LinearLayout) view.findViewById(R.id.ll_QQ_space);
                LinearLayout ll_QQ = (LinearLayout) view.findViewById(R.id.ll_QQ);

                ImageView cancel = (ImageView) view.findViewById(R.id.cancel_img);
                // All four platform handlers build the same web page. The link is keyed by
                // mPostUUID and appUUID, titled with the posting name, described by the work
                // address and given the company picture as thumbnail. They differ only in the
                // SHARE_MEDIA target, and each closes the dialog after starting the share.
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UMImage image = new UMImage(PositionDetailFulltimeActivity.this, mImage);
                        UMWeb web = new UMWeb("http://portal.jobsite.example/H5/others/positionDetails.html?shareObjUuid=" + mPostUUID + "&appUUID=" + mAppUUID + "&phoneType=Android");
                        web.setTitle(mPostName);
                        web.setThumb(image);
                        web.setDescription(mWorkAddress);
                        // UMListener receives the share result with the arguments "4" and
                        // "shareDif".
                        new ShareAction(PositionDetailFulltimeActivity.this).setCallback(new UMListener(PositionDetailFulltimeActivity.this, "4", "shareDif")).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();

                        dialog.dismiss();
                    }
                });

                ll_circles_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image = new UMImage(PositionDetailFulltimeActivity.this, mImage);
                        UMWeb web = new UMWeb("http://portal.jobsite.example/H5/others/positionDetails.html?shareObjUuid=" + mPostUUID + "&appUUID=" + mAppUUID + "&phoneType=Android");
                        web.setTitle(mPostName);
                        web.setThumb(image);
                        web.setDescription(mWorkAddress);
                        new ShareAction(PositionDetailFulltimeActivity.this).setCallback(new UMListener(PositionDetailFulltimeActivity.this, "4", "shareDif")).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                        dialog.dismiss();
                    }
                });

                ll_QQ_space.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image = new UMImage(PositionDetailFulltimeActivity.this, mImage);
                        UMWeb web = new UMWeb("http://portal.jobsite.example/H5/others/positionDetails.html?shareObjUuid=" + mPostUUID + "&appUUID=" + mAppUUID + "&phoneType=Android");
                        web.setTitle(mPostName);
                        web.setThumb(image);
                        web.setDescription(mWorkAddress);
                        new ShareAction(PositionDetailFulltimeActivity.this).setCallback(new UMListener(PositionDetailFulltimeActivity.this, "4", "shareDif")).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();


                        dialog.dismiss();
                    }
                });

                ll_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image = new UMImage(PositionDetailFulltimeActivity.this, mImage);
                        UMWeb web = new UMWeb("http://portal.jobsite.example/H5/others/positionDetails.html?shareObjUuid=" + mPostUUID + "&appUUID=" + mAppUUID + "&phoneType=Android");
                        web.setTitle(mPostName);
                        web.setThumb(image);
                        web.setDescription(mWorkAddress);
                        new ShareAction(PositionDetailFulltimeActivity.this).setCallback(new UMListener(PositionDetailFulltimeActivity.this, "4", "shareDif")).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();


                        dialog.dismiss();

                        // Only the QQ path logs the link it shared.
                        LogUtil.d("url", "bbbb" + "http://portal.jobsite.example/H5/others/positionDetails.html?shareObjUuid=" + mPostUUID + "&appUUID=" + mAppUUID + "&phoneType=Android");
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // 分享框显示时把页面调暗
                Window window = getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);

                // These attributes change the activity's own window. Width, bottom gravity and
                // alpha 0.7 stay in place while the dialog is open.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.BOTTOM;
                attributes.alpha = 0.7f;
                window.setAttributes(attributes);

                // Each way of closing the dialog, whether a platform row, the cancel icon or any
                // other dismissal, leads to this listener, which puts alpha back to 1.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // 对话框消失的时候，alpha改回1
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        Window window = getWindow();

                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.alpha = 1f;
                        window.setAttributes(attributes);
                        dialog.dismiss();

                    }
                });
            }
        });


    }

    /**
     * POSTCLASS comes from the loaded posting, so a tap before details arrive sends an empty
     * class. The first argument is always 1.
     */
    private void getTeaData() {
        Call<GetInterviewGuideTeacherModel> call;
        call = mHttpApi.getLectorGuide(1, POSTCLASS);
        call.enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel body = response.body();
                    // A null body or an empty lector list gets a single-button notice saying no
                    // matching teacher was found. Otherwise the list goes to showTeacherDialog.
                    if (body == null || body.getLectors().size() <= 0) {
                        DeliverTrueDialog.Builder dialog = new DeliverTrueDialog.Builder(PositionDetailFulltimeActivity.this);
                        dialog.setMessage("没有匹配到合适的老师").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else
                        showTeacherDialog(body.getLectors());

                }
            }

            @Override
            public void onFailure(Call<GetInterviewGuideTeacherModel> call, Throwable t) {

            }
        });
    }

    /**
     * Only the first lector is shown, even when the server returns several. The labels and all
     * three button listeners are set only for a non-empty list.
     */
    private void showTeacherDialog(final List<GetInterviewGuideTeacherModel.LectorsBean> lectors) {
        View view = LayoutInflater.from(PositionDetailFulltimeActivity.this).inflate(R.layout.interview_guide_dialog, null);
        Dialog dialog = new Dialog(PositionDetailFulltimeActivity.this, R.style.customDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is cancelable by back and by touching outside, so it can close without either
        // button.
        dialog.getCurrentFocus();
        dialog.show();
        TextView at_once_go_tv = (TextView) view.findViewById(R.id.at_once_go_tv);
        TextView find_own_teacher_tv = (TextView) view.findViewById(R.id.find_own_teacher_tv);
        ImageView interview_guide_close = (ImageView) view.findViewById(R.id.interview_guide_close);
        ImageView guide_dialog_big_iv = (ImageView) view.findViewById(R.id.guide_dialog_big_iv);
        TextView guide_dialog_post = (TextView) view.findViewById(R.id.guide_dialog_post);
        TextView guide_dialog_name = (TextView) view.findViewById(R.id.guide_dialog_name);
        TextView guide_number_tv = (TextView) view.findViewById(R.id.guide_number_tv);
        TextView guide_score_tv = (TextView) view.findViewById(R.id.guide_score_tv);
        TextView guide_teacher_describle_tv = (TextView) view.findViewById(R.id.guide_teacher_describle_tv);
        if (lectors != null && lectors.size() > 0) {
            Glide.with(PositionDetailFulltimeActivity.this).load(lectors.get(0).getFilePath()).error(R.drawable.morentu).into(guide_dialog_big_iv);
            guide_dialog_name.setText(lectors.get(0).getName());
            guide_dialog_post.setText(lectors.get(0).getFieldName());
            guide_number_tv.setText(String.valueOf(lectors.get(0).getGuideCount()));
            guide_score_tv.setText(String.valueOf(lectors.get(0).getZhScore()));
            guide_teacher_describle_tv.setText(lectors.get(0).getSelfEvalua());
            interview_guide_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            at_once_go_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going ahead dismisses the dialog and opens the question screen for the first
                    // lector's uuid under the perUUID extra.
                    dialog.dismiss();
                    Intent intent = new Intent(PositionDetailFulltimeActivity.this, AskQuestionActivity.class);
                    intent.putExtra("perUUID", lectors.get(0).getUuid());
                    startActivity(intent);
                }
            });
            find_own_teacher_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(PositionDetailFulltimeActivity.this, EmployGuideActivity.class);
                    // The guide list screen gets the posting class as a String in position_flag,
                    // and guide_flag 1.
                    intent.putExtra("position_flag", POSTCLASS);
                    intent.putExtra("guide_flag", 1);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * The resume is delivered for mUuid, the intent's uuid. The server's success flag picks
     * between the confirmation dialog and the failure dialog, and both show the server's msg.
     */
    private void deliverResume() {
        Call<DeliverResumeModel> call = mHttpApi.deliverResume(mUuid);
        call.enqueue(new Callback<DeliverResumeModel>() {
            @Override
            public void onResponse(Call<DeliverResumeModel> call, Response<DeliverResumeModel> response) {
                if (response.isSuccessful()) {
                    DeliverResumeModel body = response.body();
                    if (body.isSuccess()) {
                        String msg = body.getMsg();
                        showTrueDialog(msg);
                    } else {
                        String msg = body.getMsg();
                        showDialog(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<DeliverResumeModel> call, Throwable t) {

            }
        });
    }

    private void showTrueDialog(String msg) {
        DeliverTrueDialog.Builder dialog = new DeliverTrueDialog.Builder(this);
        dialog.setMessage(msg).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button is marked delivered and disabled only when the user confirms the
                // success dialog; closing it another way leaves the button as it was.
                mAtOnceDeliver.setText("已投递");
                mAtOnceDeliver.setEnabled(false);
                dialog.dismiss();
            }
        }).create().show();
    }

    private void showDialog(String msg) {
        // A message containing "淘汰" (eliminated) gets only a dismiss button. Any other failure
        // also offers to open OnlineResumeActivity so the resume can be completed first.
        if (msg.contains("淘汰")) {
            FalseDialog.Builder dialog = new FalseDialog.Builder(this);
            dialog.setMessage(msg)
                    .setNegativeButton(getString(R.string.next_deliver), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else {
            FalseDialog.Builder dialog = new FalseDialog.Builder(this);
            dialog.setMessage(msg)
                    .setPositiveButton(getString(R.string.first_perfect), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.startActivity(PositionDetailFulltimeActivity.this, OnlineResumeActivity.class);
                            dialog.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.next_deliver), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returning from the social apps are forwarded to UMShareAPI so the share
        // callbacks can be delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share SDK's hold on this activity is released after the superclass has been torn
        // down.
        UMShareAPI.get(this).release();
    }
}
