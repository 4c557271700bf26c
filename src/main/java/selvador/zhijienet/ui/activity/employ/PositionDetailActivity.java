/*
 * Shows one job posting: onCreate reads the position id from the launching Intent and requests its
 * details, and the response fills the header, the company block, the deliver button, the collect
 * toggle and an evaluation list. Evaluations pass through mHandler into the list that the adapter
 * shares, while detail entries pile up in mPostDetailBeen and initView renders them. onStart wires
 * the click handlers, which deliver a resume, look up an interview-guide teacher, open the company
 * page, toggle collection or open a share sheet. Several of those handlers read fields that only
 * the detail response sets. The back arrow returns the collect flag to the caller with result code
 * 60.
 */
package selvador.zhijienet.ui.activity.employ;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetPositionDetailAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.DeliverResumeModel;
import selvador.zhijienet.model.GetInterviewGuideTeacherModel;
import selvador.zhijienet.model.QueryPositionDetailModel2;
import selvador.zhijienet.ui.activity.improve.guide.EmployGuideActivity;
import selvador.zhijienet.ui.activity.improve.theme.AskQuestionActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.OnlineResumeActivity;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.NestedListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.CollectBeanUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.DeliverTrueDialog;
import selvador.zhijienet.widget.FalseDialog;
import selvador.zhijienet.widget.NoDoubleClickListener;

import butterknife.BindView;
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
 * description：职位详情页
 */

public class PositionDetailActivity extends BaseActivity {

    /**
     * Collect flag that the back arrow hands back to the caller. It is seeded from the Intent only
     * when position_flag is 0, and afterwards only the collect toggle changes it, never the
     * server's isCollect value. A caller that passes no flag therefore receives false unless the
     * user taps the toggle.
     */
    private boolean isCollect;
    @BindView(R.id.action_bar_title)
    TextView mActionbarTitle;
    @BindView(R.id.action_bar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.action_bar_collect)
    ImageView mActionbarCollect;
    @BindView(R.id.action_bar_share)
    ImageView mActionbarShare;
    @BindView(R.id.jianzhi_tite)
    MarqueeTextView mJianzhiTite;
    @BindView(R.id.publish_time_tv)
    TextView mPublishTimeTv;
    @BindView(R.id.city_location_tv)
    MarqueeTextView mCityLocationTv;
    @BindView(R.id.salary_tv)
    TextView mSalaryTv;
    @BindView(R.id.edu_tv)
    TextView mEduTv;
    @BindView(R.id.position_benifits)
    TextView mPositionBenifits;
    @BindView(R.id.position_type_tv)
    TextView mPositionTypeTv;
    @BindView(R.id.text_view)
    TextView mTextView;
    @BindView(R.id.content_TV)
    TextView mContentTV;
    @BindView(R.id.position_miaoshu)
    TextView mPositionMiaoshu;
    @BindView(R.id.position_location)
    TextView mPositionLocation;
    @BindView(R.id.job_address_tv)
    TextView mJobAddressTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.judge_number_tv)
    TextView mJudgeNumberTv;
    @BindView(R.id.company_logo_img)
    ImageView mCompanyLogoImg;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.develop_tv)
    TextView mDevelopTv;
    @BindView(R.id.company_people_number)
    TextView mCompanyPeopleNumber;
    @BindView(R.id.industry_tv)
    TextView mIndustryTv;
    @BindView(R.id.futre_tv)
    TextView mFutrueTv;
    @BindView(R.id.guide_interview_tv)
    TextView mGuideInterviewTv;
    @BindView(R.id.at_once_deliver)
    TextView mAtOnceDeliver;
    @BindView(R.id.company_detail_ll)
    LinearLayout mCompanyDetailLl;
    @BindView(R.id.ll_judge)
    LinearLayout mLlJudge;
    @BindView(R.id.lv_judge)
    NestedListView mLvJudge;
    /**
     * Evaluation rows shared with mEvallAdapter. They are changed only inside mHandler, each time
     * followed by notifyDataSetChanged, so the adapter keeps the same list object throughout.
     */
    private List<QueryPositionDetailModel2.EvallistBean> mEvallistBeen = new ArrayList<>();
    /**
     * Detail entries from every response received so far. updateDatailData appends and nothing
     * clears the list, so after a refresh initView walks the older entries first and the newest
     * one ends up on screen.
     */
    private List<QueryPositionDetailModel2.PostDetailBean> mPostDetailBeen = new ArrayList<>();
    /**
     * Position id from the Intent, used for the detail request, the collect call and the share
     * link; delivery uses mUuid instead.
     */
    private String mPositionUUID;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Post id taken from the detail response. It stays null until the first response arrives, and
     * deliverResume sends it as it is.
     */
    private String mUuid;
    private String mIsDeliver;
    private String mPostName;
    private GetPositionDetailAdapter mEvallAdapter;

    //收藏状态：1收藏，2取消收藏
    private int collectState;
    private String mIsCollect;
    private String mCypTrade;
    private String mSizeName;
    private String mNatureName;
    private String mCompanyName;
    private String mImage;
    private String mAppUUID;
    private String mWorkAddress;
    private String POSTCLASS; //职位类别
    /**
     * Logo address from the last applied detail entry. The share button treats null as not ready
     * and shows a toast instead of the share sheet.
     */
    private String cpyPic;
    private String mCpyUUID;
    private String mAppPath;
    private Bitmap mBitmap;
    /**
     * Nothing in this class changes it, so the refresh triggered by an event also asks for 5.
     */
    private int number = 5; //评价初始请求显示5条
    /**
     * Content kind passed to CollectBeanUtils by the collect toggle. It is unrelated to the local
     * type that initData reads from the Intent for the detail request.
     */
    private int type = 1;
    private ToastUtil mToastUtil;

    /**
     * Routes evaluation lists into mEvallistBeen, and msg.what carries the refresh mode from
     * initData: 0 replaces the rows, 1 appends them, and any other value adds nothing but still
     * notifies the adapter. Example: with 5 rows shown, a what=1 message holding 3 rows gives 8,
     * while a what=0 message holding 3 rows gives 3. Built with the no-argument constructor, it is
     * bound to the looper of the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<QueryPositionDetailModel2.EvallistBean> evallistBeen = (List<QueryPositionDetailModel2.EvallistBean>) msg.obj;

            switch (msg.what) {
                case 0: //初始请求和刷新请求
                    mEvallistBeen.clear();
                    mEvallistBeen.addAll(evallistBeen);
                    break;

                case 1:
                    mEvallistBeen.addAll(evallistBeen);
                    break;
            }

            // Runs for every message, so the list view redraws even when the mode matched no case.
            mEvallAdapter.notifyDataSetChanged();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_position);
        // Views must be bound before init, because the later callbacks write straight into the
        // bound fields.
        ButterKnife.bind(this);
        init();
        System.out.println("---------PositionDetailActivity---------");
    }

    private void init() {
        initWidget();
        initDicn();
        // initData only enqueues the request, so its reply is handled after onCreate returns. By
        // then initAdapter has created mEvallAdapter, which handleMessage calls.
        initData(0);
        initAdapter();

    }

    /**
     * EventBus subscriber. An UPDATE_PARSE_REFRESH_DATA event requests the details again in
     * replace mode 0, so the evaluation list is rebuilt; other codes are ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        if (MessageEvent.UPDATE_PARSE_REFRESH_DATA == messageEvent.getCode()) {
            initData(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are attached again each time the activity becomes visible. Each setter
        // replaces the previous listener on the same view, so repeated onStart calls do not stack
        // handlers.
        initActionBar();
        initUI();
    }

    private void initAdapter() {
        mEvallAdapter = new GetPositionDetailAdapter(mEvallistBeen);
        mLvJudge.setAdapter(mEvallAdapter);
    }

    private void initWidget() {
        // App id stored under the key appUUID; in this class it is only placed into the share
        // link.
        mAppUUID = SPUtil.getString(this, "appUUID");
        mToastUtil=new ToastUtil();
    }

    private void initDicn() {
    }

    /**
     * @desc 初始化数据信息,请求获取职位详情信息list
     * @param refresh 0是刷新和初始请求，1是加载更多
     */
    private void initData(final int refresh) {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // This local type shadows the field. It defaults to 0 and is sent to getPostDetail0, while
        // the field stays 1 for collecting.
        int type = intent.getIntExtra("type", 0);
        int flag = intent.getIntExtra("position_flag", -1);
        // isCollect is read only when position_flag equals 0. With the default -1 or any other
        // value, the field keeps its previous value.
        if (flag == 0) {
            isCollect = intent.getBooleanExtra("isCollect", false);
        }
        mPositionUUID = intent.getStringExtra("position_uuid");
        // Every request asks for number evaluations. Only a successful HTTP status reaches
        // updateDatailData; failures and error statuses leave the screen as it is.
        mHttpApi.getPostDetail0(mPositionUUID, type, number).enqueue(new Callback<QueryPositionDetailModel2>() {
            @Override
            public void onResponse(Call<QueryPositionDetailModel2> call, Response<QueryPositionDetailModel2> response) {
                if (response.isSuccessful()) {
                    QueryPositionDetailModel2 body = response.body();
                    updateDatailData(body, refresh);
                }
            }

            @Override
            public void onFailure(Call<QueryPositionDetailModel2> call, Throwable t) {

            }
        });
    }

    /**
     * 更新职位信息详情
     *
     * @param refresh
     */
    private void updateDatailData(QueryPositionDetailModel2 queryPositionDetailModel2, int refresh) {

        if (queryPositionDetailModel2.getEvallist() != null) {
            // Evaluations are posted to mHandler rather than added here, so every change to the
            // adapter's list happens in handleMessage.
            Message message = mHandler.obtainMessage();
            message.what = refresh; //0是刷新和初始请求，  1是加载更多
            message.obj = queryPositionDetailModel2.getEvallist();
            mHandler.sendMessage(message);
        }
        if (queryPositionDetailModel2.getPostDetail() != null) {
            // Appending instead of replacing means a refresh re-applies the older entries before
            // the new one.
            mPostDetailBeen.addAll(queryPositionDetailModel2.getPostDetail());
            // The count shown comes from this response's evaluation list, not from the accumulated
            // adapter list. Example: after an append brought the rows to 8, a response carrying 3
            // evaluations still displays 3.
            int evalCount = queryPositionDetailModel2.getEvallist() != null ? queryPositionDetailModel2.getEvallist().size() : 0;
            initView(mPostDetailBeen, evalCount);
        }
    }

    /**
     * Copies every detail entry into the views and into the fields the click handlers read later:
     * mUuid, POSTCLASS, cpyPic, mCpyUUID and the share texts. Entries are applied in list order,
     * so the last non-null entry decides what stays on screen, and null entries are skipped. size
     * is the evaluation count of the current response.
     */
    private void initView(List<QueryPositionDetailModel2.PostDetailBean> postDetailBeen, int size) {
        if (mPostDetailBeen != null) {
            for (QueryPositionDetailModel2.PostDetailBean postDetailBean : postDetailBeen) {
                if (postDetailBean != null) {
                    mUuid = postDetailBean.getPostUUID();
                    mPostName = postDetailBean.getPostName();
                    mJianzhiTite.setText(mPostName);
                    //控制是否滚动
                    if (mJianzhiTite.getText().toString().length() > 10) {
                        // Example: a 12-character title scrolls, while a title of exactly 10
                        // characters stays static.
                        mJianzhiTite.setMarqueeEnable(true);
                    } else {
                        mJianzhiTite.setMarqueeEnable(false);
                    }

                    POSTCLASS = postDetailBean.getPostClass();

                    mPublishTimeTv.setText(postDetailBean.getPubTimeDiff());
                    mCityLocationTv.setText(postDetailBean.getPostHostCity());
                    mCityLocationTv.setMarqueeEnable(true);
                    mSalaryTv.setText(postDetailBean.getSalary());
                    // Only the exact value 不限 gets the 学历 prefix; any other requirement is shown
                    // unchanged, including null.
                    if ("不限".equals(postDetailBean.getEduRequire())) {
                        mEduTv.setText("学历" + postDetailBean.getEduRequire());
                    } else {
                        mEduTv.setText(postDetailBean.getEduRequire());
                    }


                    // Null and empty advantage text both hide the row. Otherwise the row appears
                    // with the 职位诱惑 prefix.
                    if (postDetailBean.getPostEdge() != null && !"".equals(postDetailBean.getPostEdge())) {
                        mPositionBenifits.setText("职位诱惑：" + postDetailBean.getPostEdge());
                        mPositionBenifits.setVisibility(View.VISIBLE);
                    } else {
                        mPositionBenifits.setVisibility(View.GONE);
                    }

                    // The score string goes through Utils.scoreRating for the bar, while score_tv
                    // below shows the raw string.
                    mRatingBar.setRating(Utils.scoreRating(postDetailBean.getCpyScore()));
                    // PraType 2 selects the part-time label and background. Every other value,
                    // including unexpected ones, falls to the full-time style.
                    if (postDetailBean.getPraType() == 2) {
                        mPositionTypeTv.setText("兼职");
                        mPositionTypeTv.setBackgroundResource(R.drawable.jianzhisharp);
                    } else {
                        mPositionTypeTv.setText("全职");
                        mPositionTypeTv.setBackgroundResource(R.drawable.quanzhi_sharp);
                    }
                    // cpyPic  logo图标
                    cpyPic = postDetailBean.getCpyPic();
                    System.out.println("postDetailBean.getCpyPic()------------------->"+postDetailBean.getCpyPic());
                    // Glide loads the logo asynchronously and shows morentu if loading fails.
                    Glide.with(this).load(postDetailBean.getCpyPic()).error(R.drawable.morentu).into(mCompanyLogoImg);
                    mImage = postDetailBean.getCpyPic();
                    mCpyUUID = postDetailBean.getCpyUUID();
                    mCypTrade = postDetailBean.getCypTrade();
                    mNatureName = postDetailBean.getNatureName();
                    mSizeName = postDetailBean.getSizeName();
                    mCompanyName = postDetailBean.getName();
                    mContentTV.setText(postDetailBean.getPostDesc());
                    mWorkAddress = postDetailBean.getWorkAddress();
                    mJobAddressTv.setText(mWorkAddress);
                    mScoreTv.setText(postDetailBean.getCpyScore());
                    mCompanyNameTv.setText(postDetailBean.getName());
                    mDevelopTv.setText(postDetailBean.getNatureName());
                    mCompanyPeopleNumber.setText(postDetailBean.getSizeName());
                    mIndustryTv.setText(postDetailBean.getCypTrade());
                    mFutrueTv.setText(postDetailBean.getProspect());
                    //判断是否已经投递，1：已经投递，禁用按钮
                    mIsDeliver = postDetailBean.getIsDeliver();
                    // Only the string 1 disables the button. Other values leave it as it was, so a
                    // button already disabled stays disabled.
                    if ("1".equals(mIsDeliver)) {
                        mAtOnceDeliver.setBackgroundResource(R.drawable.button_yitoudi);
                        mAtOnceDeliver.setText("已投递");
                        mAtOnceDeliver.setTextColor(Color.parseColor("#999999"));
                        mAtOnceDeliver.setEnabled(false);
                    }

                    //是否有评论: 如果有评论，显示评论信息，相反不显示评论信息
                    if (mEvallistBeen != null) {
                        // A response with zero evaluations hides both the header and the list. A
                        // non-zero count shows them again and updates the number.
                        if (size == 0) {
                            mLlJudge.setVisibility(View.GONE);
                            mLvJudge.setVisibility(View.GONE);
                        } else {
                            mLlJudge.setVisibility(View.VISIBLE);
                            mLvJudge.setVisibility(View.VISIBLE);
                            mJudgeNumberTv.setText(size + "");
                        }
                    } else {
                        mLlJudge.setVisibility(View.GONE);
                        mLvJudge.setVisibility(View.GONE);
                    }
                    //判断登陆用户是否已收藏,如果收藏了，显示收藏按钮是变化的,相反则不变化
                    mIsCollect = postDetailBean.getIsCollect();
                    // The server value drives only the toggle icon; it does not change the
                    // isCollect field that the back arrow returns.
                    if ("1".equals(mIsCollect)) {
                        mActionbarCollect.setSelected(true);
                    } else {
                        mActionbarCollect.setSelected(false);
                    }
                }
            }
        }
    }

    private void initUI() {
        // Delivery is wired through the onNoDoubleClick hook of NoDoubleClickListener rather than
        // a plain OnClickListener.
        mAtOnceDeliver.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                deliverResume();
            }
        });
        //获取面试指导老师
        mGuideInterviewTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getTeaData();
            }
        });

        // The company row and the logo open the same page with mCpyUUID, which is null until a
        // detail response has set it.
        mCompanyDetailLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PositionDetailActivity.this, CompanyHomeActivity.class);
                intent.putExtra("company_uuid", mCpyUUID);
                startActivity(intent);
            }
        });
        mCompanyLogoImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PositionDetailActivity.this, CompanyHomeActivity.class);
                intent.putExtra("company_uuid", mCpyUUID);
                startActivity(intent);
            }
        });
    }

    /**
     * @desc 获取老师数据
     */
    private void getTeaData() {

        // POSTCLASS comes from the last applied detail entry, so it is null before the first
        // response. A null body or an empty lector list both lead to the no-match dialog.
        mHttpApi.getLectorGuide(1, POSTCLASS).enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel body = response.body();
                    if (body != null && body.getLectors().size() > 0) {
                        showTeacherDialog(body.getLectors());
                    } else {
                        new DeliverTrueDialog.Builder(PositionDetailActivity.this)
                                .setMessage("没有匹配到合适的老师")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetInterviewGuideTeacherModel> call, Throwable t) {

            }
        });

    }

    /**
     * @param lectors 展示老师数据
     */
    private void showTeacherDialog(final List<GetInterviewGuideTeacherModel.LectorsBean> lectors) {
        // Shows a custom dialog for the first lector only, and later entries are ignored. The
        // dialog is shown before its views are filled, which works because those views belong to
        // the layout already set as its content.
        View view = LayoutInflater.from(this).inflate(R.layout.interview_guide_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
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
            Glide.with(this).load(lectors.get(0).getFilePath())
                    .error(R.drawable.morentu)
                    .into(guide_dialog_big_iv);
            guide_dialog_name.setText(lectors.get(0).getName());
            guide_dialog_post.setText(lectors.get(0).getFieldName());
            // String.valueOf turns the values into text. This matters if they are numeric, since
            // setText(int) would look the number up as a resource id.
            guide_number_tv.setText(String.valueOf(lectors.get(0).getGuideCount()));
            guide_score_tv.setText(String.valueOf(lectors.get(0).getZhScore()));
            guide_teacher_describle_tv.setText(lectors.get(0).getSelfEvalua());


            interview_guide_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            at_once_go_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each action dismisses the dialog before starting the next screen, so it is
                    // not left showing when the user returns.
                    dialog.dismiss();
                    Intent intent = new Intent(PositionDetailActivity.this, AskQuestionActivity.class);
                    // The question screen receives the first lector's id under the key perUUID.
                    intent.putExtra("perUUID", lectors.get(0).getUuid());
                    startActivity(intent);
                }
            });
            find_own_teacher_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(PositionDetailActivity.this, EmployGuideActivity.class);
                    //确定是哪个界面跳转至面试指导界面
                    intent.putExtra("guide_flag", 1);
                    // Here position_flag carries POSTCLASS as a string, whereas this activity
                    // reads a key of the same name as an int.
                    intent.putExtra("position_flag", POSTCLASS);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * @desc 初始化actionBar,标题以及left Arrow
     */
    private void initActionBar() {
        mActionbarTitle.setText("职位详情");
        mActionbarArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Reports isCollect with result code 60 as the collect toggle shows it.
                intent.putExtra("isCollect", isCollect);
                setResult(60, intent);
                finish();
            }
        });
        mActionbarCollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected state decides the action: a selected icon sends state 2 and clears
                // isCollect, and an unselected one sends 1 and sets it. The icon and the flag flip
                // before CollectBeanUtils is called, and nothing here reverts them. Example:
                // opened with isCollect true and a selected icon, one tap sends 2, and the back
                // arrow then returns false.
                if (mActionbarCollect.isSelected()) {
                    collectState=2;
                    isCollect = false;
                    mActionbarCollect.setSelected(false);
                    CollectBeanUtils.getInstance().collected(type,mPositionUUID,collectState);
                } else {
                    collectState=1;
                    isCollect = true;
                    mActionbarCollect.setSelected(true);
                    CollectBeanUtils.getInstance().collected(type,mPositionUUID,collectState);
                }
            }
        });
        /**
         * 分享
         */
        mActionbarShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // cpyPic is null until a detail entry with a logo has been applied, so the sheet
                // cannot open before the first response.
                if(cpyPic == null){
                    mToastUtil.ToastFalse(PositionDetailActivity.this,"暂不可分享");
                }else {
                    View view = LayoutInflater.from(PositionDetailActivity.this).inflate(R.layout.share_dialog, null);
                    final Dialog dialog = new Dialog(PositionDetailActivity.this, R.style.customDialog);
                    dialog.setContentView(view);
                    dialog.show();

                    LinearLayout ll_circles_friends = (LinearLayout) view.findViewById(R.id.ll_circles_friends);
                    LinearLayout ll_wechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
                    LinearLayout ll_QQ_space = (LinearLayout) view.findViewById(R.id.ll_QQ_space);
                    LinearLayout ll_QQ = (LinearLayout) view.findViewById(R.id.ll_QQ);
                    ImageView cancel = (ImageView) view.findViewById(R.id.cancel_img);

                    cancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    //微信
                    ll_wechat.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // All four platform handlers build the same web card and differ only
                            // in the SHARE_MEDIA target. The card links to the position page with
                            // mPositionUUID, mAppUUID and the Android tag, its title is mPostName,
                            // its thumbnail is mImage and its description is mWorkAddress.
                            UMImage image = new UMImage(PositionDetailActivity.this, mImage);
                            String content = "http://portal.example/H5/others/InternshipDetails.html?shareObjUuid=" + mPositionUUID + "&appUUID=" + mAppUUID + "&phoneType=Android";
                            UMWeb web = new UMWeb(content);
                            web.setTitle(mPostName);
                            web.setThumb(image);
                            web.setDescription(mWorkAddress);

                            new ShareAction(PositionDetailActivity.this)
                                    .setCallback(new UMListener(PositionDetailActivity.this, "4", "shareDif"))
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .share();
                            // Dismissing right after share() fires the dismiss listener below,
                            // which restores the activity's alpha.
                            dialog.dismiss();
                        }
                    });
                    //微信朋友圈
                    ll_circles_friends.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same card as the WeChat handler, sent to the WeChat moments target.
                            UMImage image = new UMImage(PositionDetailActivity.this, mImage);
                            String content = "http://portal.example/H5/others/InternshipDetails.html?shareObjUuid=" + mPositionUUID + "&appUUID=" + mAppUUID + "&phoneType=Android";
                            UMWeb web = new UMWeb(content);
                            web.setTitle(mPostName);
                            web.setThumb(image);
                            web.setDescription(mWorkAddress);

                            new ShareAction(PositionDetailActivity.this)
                                    .setCallback(new UMListener(PositionDetailActivity.this, "4", "shareDif"))
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .share();
                            dialog.dismiss();
                        }
                    });
                    //QQ
                    ll_QQ.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same card again, sent to the QQ target.
                            UMImage image = new UMImage(PositionDetailActivity.this, mImage);
                            String content = "http://portal.example/H5/others/InternshipDetails.html?shareObjUuid=" + mPositionUUID + "&appUUID=" + mAppUUID + "&phoneType=Android";
                            UMWeb web = new UMWeb(content);
                            web.setTitle(mPostName);
                            web.setThumb(image);
                            web.setDescription(mWorkAddress);

                            new ShareAction(PositionDetailActivity.this)
                                    .setCallback(new UMListener(PositionDetailActivity.this, "4", "shareDif"))
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .share();
                            dialog.dismiss();
                        }
                    });
                    //QQ空间
                    ll_QQ_space.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same card again, sent to the QQ space target.
                            UMImage image = new UMImage(PositionDetailActivity.this, mImage);
                            String content = "http://portal.example/H5/others/InternshipDetails.html?shareObjUuid=" + mPositionUUID + "&appUUID=" + mAppUUID + "&phoneType=Android";
                            UMWeb web = new UMWeb(content);
                            web.setTitle(mPostName);
                            web.setThumb(image);
                            web.setDescription(mWorkAddress);

                            new ShareAction(PositionDetailActivity.this)
                                    .setCallback(new UMListener(PositionDetailActivity.this, "4", "shareDif"))
                                    .setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(web)
                                    .share();
                            dialog.dismiss();
                        }
                    });

                    // These window settings are applied after show(). The decor padding is cleared
                    // and the width is set to MATCH_PARENT with bottom gravity, so the sheet spans
                    // the bottom edge of the screen.
                    Window window = dialog.getWindow();
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(layoutParams);
                    // The alpha applies to the activity window, not the dialog. It drops to 0.7
                    // while the share sheet is open.
                    WindowManager.LayoutParams activityLp = getWindow().getAttributes();
                    activityLp.alpha = 0.7f;
                    getWindow().setAttributes(activityLp);
                    // Any dismissal, whether from cancel_img or a platform button, resets the
                    // activity alpha to 1 and undoes the 0.7 set above.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            Window window = getWindow();
                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                            layoutParams.alpha = 1f;
                            window.setAttributes(layoutParams);
                            dialog.dismiss();
                        }
                    });
                }

            }
        });
    }

    /**
     * 投递简历请求
     */
    private void deliverResume() {

        // Sends mUuid from the detail response. A successful body goes to showTrueDialog, a failed
        // one with a message goes to showDialog, and a failed one with a null message shows
        // nothing.
        mHttpApi.deliverResume(mUuid).enqueue(new Callback<DeliverResumeModel>() {
            @Override
            public void onResponse(Call<DeliverResumeModel> call, Response<DeliverResumeModel> response) {
                if (response.isSuccessful()) {
                    DeliverResumeModel body = response.body();
                    if (body.isSuccess()) { //成功 true
                        showTrueDialog(body.getMsg());
                    } else { //判断两种情况
                        String msg = body.getMsg();
                        if (msg != null) {
                            showDialog(msg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DeliverResumeModel> call, Throwable t) {

            }
        });
    }

    /**
     * @desc
     * @params [msg] 正确信息
     */
    private void showTrueDialog(String msg) {
        // The button switches to the delivered look only when the user confirms. This is the same
        // style initView applies when isDeliver is 1.
        DeliverTrueDialog.Builder dialog = new DeliverTrueDialog.Builder(this);
        dialog.setMessage(msg)
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAtOnceDeliver.setText("已投递");
                        mAtOnceDeliver.setBackgroundResource(R.drawable.button_yitoudi);
                        mAtOnceDeliver.setTextColor(Color.parseColor("#999999"));
                        mAtOnceDeliver.setEnabled(false);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * @desc 展示错误提示dialog
     * @params [msg] 错误信息
     */
    private void showDialog(String msg) {
        //未通过的
        if (msg.contains("淘汰")) {
            // A message containing 淘汰 gets only the next_deliver button. Any other failure message
            // also offers first_perfect, which opens OnlineResumeActivity.
            FalseDialog.Builder dialog = new FalseDialog.Builder(this);
            dialog.setMessage(msg)
                    .setNegativeButton(getString(R.string.next_deliver), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
        //优先级请求投递者去完善资料
        else {
            FalseDialog.Builder dialog = new FalseDialog.Builder(this);
            dialog.setMessage(msg)
                    .setPositiveButton(getString(R.string.first_perfect), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.startActivity(PositionDetailActivity.this, OnlineResumeActivity.class);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.next_deliver), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK, which needs them to complete share flows
        // started from this activity.
        UMShareAPI.get(PositionDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the UMShareAPI state tied to this activity, after the superclass teardown.
        UMShareAPI.get(PositionDetailActivity.this).release();
    }
}
