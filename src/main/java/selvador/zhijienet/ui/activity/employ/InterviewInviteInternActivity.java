/*
 * Shows the details of an interview invitation for a position and lets the user accept or decline
 * it. onCreate binds the views, reads the invite status and the two ids from the launching Intent,
 * requests the detail through HttpApi and attaches the evaluation adapter. The response fills the
 * position, company and interview views directly, while the evaluation rows pass through mHandler
 * into mEvallistBeen, the list the adapter reads. onStart sets the accept and decline buttons from
 * mInviteStatus, and the accept and refuse calls send a status code to the server, update those
 * buttons, post a refresh event and set an activity result. An UPDATE_PARSE_REFRESH_PAGE event
 * reloads the detail with the stored ids.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.PositionInviteDetailAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.QueryinterviewInviteDetailModel;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.NestedListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterviewInviteInternActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.actionbar_collect)
    ImageView mActionbarCollect;
    @BindView(R.id.actionbar_share)
    ImageView mActionbarShare;
    @BindView(R.id.activity_position_invite_intern)
    LinearLayout mActivityPositionInviteIntern;
    @BindView(R.id.logo_photo_img)
    ImageView mLogoPhotoImg;
    @BindView(R.id.position_name_tv)
    MarqueeTextView mPositionNameTv;
    @BindView(R.id.salary_tv)
    TextView mSalaryTv;
    @BindView(R.id.city_tv)
    MarqueeTextView mCityTv;
    @BindView(R.id.edu_tv)
    TextView mEduTv;
    @BindView(R.id.position_type_tv)
    TextView mPositionTypeTv;
    @BindView(R.id.positionBenifits)
    TextView mPositionBenifits;
    @BindView(R.id.district_tv)
    TextView mTextView;
    @BindView(R.id.ll_judge)
    LinearLayout mLlJudge;
    @BindView(R.id.publish_time_tv)
    TextView mPublishTimeTv;
    @BindView(R.id.refuse_tv)
    TextView mRefuseTv;
    @BindView(R.id.interview_invite_ll)
    LinearLayout mInterviewAddressLl;
    @BindView(R.id.free_im_img)
    CircleImageView mInterviewImg;
    @BindView(R.id.link_person_tv)
    TextView mLinkPersonTv;
    @BindView(R.id.interview_address_tv)
    TextView mInterviewAddressTv;
    @BindView(R.id.live_tv)
    TextView mFutrueTv;
    @BindView(R.id.position_miaoshu)
    TextView mPositionMiaoshu;
    @BindView(R.id.position_duty_tv)
    TextView mPositionDutyTv;
    @BindView(R.id.work_address_tv)
    TextView mWorkAddressTv;
    @BindView(R.id.position_location)
    TextView mPositionLocation;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.company_people_number_tv)
    TextView mCompanyPeopleNumberTv;
    @BindView(R.id.location_tv)
    TextView mLocationTv;
    @BindView(R.id.develop_tv)
    TextView mDevelopTv;
    @BindView(R.id.industry_tv)
    TextView mIndustryTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.judge_number_tv)
    TextView mJudgeNumberTv;
    @BindView(R.id.interview_type_tv)
    TextView mInterviewTypeTv;
    @BindView(R.id.interview_time_tv)
    TextView mInterviewTimeTv;
    @BindView(R.id.contacts_tv)
    TextView mContactsTv;
    @BindView(R.id.mobile_tv)
    TextView mMobileTv;
    @BindView(R.id.remark_tv)
    TextView mRemarkTv;
    @BindView(R.id.agreement_tv)
    TextView mAgreementTv;
    @BindView(R.id.auto_lv_invite)
    NestedListView mAutoLvInvite;
    @BindView(R.id.company_detail_ll)
    LinearLayout mCompanyDetailLl;
    /**
     * mType is passed unchanged as the type argument of the detail request. mInviteStatus comes
     * from the "invite_Status" extra (default 0); initView treats 1 as declined and 2 as accepted.
     * It keeps its launch value after an accept or refuse in this screen.
     */
    private int mType, mInviteStatus;
    /**
     * Both ids come from the launching Intent, and a detail request is made only when both are
     * non-empty.
     */
    private String mPostUUID, mInviteUUID;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * This is the list instance handed to the adapter, and mHandler changes it in place. Replacing
     * it with a new list would leave the adapter showing the old one.
     */
    private ArrayList<QueryinterviewInviteDetailModel.EvallistBean> mEvallistBeen = new ArrayList<>();
    private PositionInviteDetailAdapter mDetailAdapter;
    /**
     * Sent as the last argument of getPostInviteDetail. It is not the evaluation count:
     * initPostData has its own parameter named size for that.
     */
    private int size = 5;
    /**
     * Taken from the post detail. It stays null until a response arrives, so a company tap before
     * then puts a null "company_uuid" extra.
     */
    private String mCpyUUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_invite_intern);
        // Binding must follow setContentView so that the annotated views exist before init touches
        // them.
        ButterKnife.bind(this);
        System.out.println("----------InterviewInviteInternActivity-----------");
        init();
    }

    /**
     * initGetData enqueues the detail request before initAdapter creates mDetailAdapter. This
     * works because Retrofit on Android delivers the callback later on the main thread, after
     * onCreate has returned.
     */
    private void init() {
        Utils.initBlackStatusBar(getWindow());
        initTitle();
        initGetData();
        initAdapter();
    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only this event code reloads. The reload passes refresh 0, so the evaluation list is
        // replaced rather than appended to.
        if (MessageEvent.UPDATE_PARSE_REFRESH_PAGE == messageEvent.getCode()) {
            System.out.println("mPostUUID--------------->" + mPostUUID);
            System.out.println("mInviteUUID--------------->" + mInviteUUID);
            if (!TextUtils.isEmpty(mPostUUID) && !TextUtils.isEmpty(mInviteUUID)) {
                initData(mType, mPostUUID, mInviteUUID, 0);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, including a return from MyScheduleActivity. It reapplies the
        // launch status and sets the click listeners again.
        initView();
    }

    private void initView() {
        mActionbarCollect.setVisibility(View.GONE);
        mActionbarShare.setVisibility(View.GONE);
        // With status 0 neither branch runs, so the buttons keep the text the layout or an earlier
        // accept or refuse callback gave them.
        if (mInviteStatus == 1) {
            mRefuseTv.setText("已拒绝邀请");
            mRefuseTv.setEnabled(false);
            mRefuseTv.setTextColor(Color.parseColor("#999999"));
            mRefuseTv.setBackgroundResource(R.drawable.button_yitoudi);
            mAgreementTv.setVisibility(View.GONE);
        } else if (mInviteStatus == 2) {
            mAgreementTv.setText("查看我的面试日程");
            mRefuseTv.setVisibility(View.GONE);
        }
        mAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the status is not 2, the label text decides the action. "同意面试" (agree to
                // interview) sends the acceptance. After a successful accept the label reads
                // "查看我的面试日程", so a second tap opens the schedule instead.
                if (mInviteStatus == 2) {
                    Utils.startActivity(InterviewInviteInternActivity.this, MyScheduleActivity.class);
                } else {
                    //同意面试
                    if ("同意面试".equals(mAgreementTv.getText().toString())) {
                        agreeInvite();
                    } else {
                        Utils.startActivity(InterviewInviteInternActivity.this, MyScheduleActivity.class);
                    }
                }
            }
        });
        mRefuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing always asks for confirmation first. Only the positive button sends the
                // request.
                showRefuseDialog();
            }
        });
    }

    private void showRefuseDialog() {
        new TrueDialog.Builder(this)
                .setMessage("确定拒绝邀请吗？")
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is only enqueued here. The dialog closes at once without
                        // waiting for the server's answer.
                        refuseInvite();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    private void refuseInvite() {
        // Status code 1 marks a refusal, the same value initView reads as declined.
        mHttpApi.AgreeOrRefuse(mInviteUUID, 1).enqueue(new Callback<AgreeOrRefuseModel>() {
            @Override
            public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                if (response.isSuccessful()) {
                    AgreeOrRefuseModel model = response.body();
                    // On success the buttons get the same declined look that initView applies for
                    // status 1.
                    if (model.isSuccess()) {
                        mRefuseTv.setText("已拒绝邀请");
                        mRefuseTv.setEnabled(false);
                        mRefuseTv.setTextColor(Color.parseColor("#999999"));
                        mRefuseTv.setBackgroundResource(R.drawable.button_yitoudi);
                        mAgreementTv.setVisibility(View.GONE);
                        // The event lets other screens that subscribe to
                        // OPERATE_MEETING_REFRESH_PAGE reload their meeting data.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.OPERATE_MEETING_REFRESH_PAGE, ""));
                        Intent intent = new Intent();
                        // Result 30 means declined and 20 means accepted. The activity stays open,
                        // so the caller receives the code only when this screen finishes.
                        setResult(30, intent);
                    } else {
                        // A toast appears only when the server answers but reports no success.
                        // Non-2xx responses and network failures show nothing.
                        Utils.showToast(InterviewInviteInternActivity.this, "拒绝失败，请再试一次");
                    }
                }

            }

            @Override
            public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
            }
        });
    }

    private void agreeInvite() {
        // Status code 2 marks acceptance, matching the value initView reads as accepted.
        mHttpApi.AgreeOrRefuse(mInviteUUID, 2).enqueue(new Callback<AgreeOrRefuseModel>() {
            @Override
            public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                if (response.isSuccessful()) {
                    AgreeOrRefuseModel model = response.body();
                    if (model.isSuccess()) {
                        // The buttons get the accepted look. mInviteStatus is not changed, so the
                        // click handler relies on this new label to open the schedule on the next
                        // tap.
                        mAgreementTv.setText("查看我的面试日程");
                        mRefuseTv.setVisibility(View.GONE);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.OPERATE_MEETING_REFRESH_PAGE, ""));
                        Intent intent = new Intent();
                        setResult(20, intent);
                    } else {
                        Utils.showToast(InterviewInviteInternActivity.this, "同意失败，请再试一次");
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
            }
        });
    }

    private void showAgreeDialog() {
        new TrueDialog.Builder(this)
                .setMessage("同意面试成功")
                .setPositiveButton("去看看面试日程", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.startActivity(InterviewInviteInternActivity.this, MyScheduleActivity.class);
                    }
                })
                .setNegativeButton("算了吧", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    private void initGetData() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 for both ints and to null for the ids, and null ids stop
        // the request below.
        mType = intent.getIntExtra("type", 0);
        mInviteStatus = intent.getIntExtra("invite_Status", 0);
        mPostUUID = intent.getStringExtra("position_uuid");
        mInviteUUID = intent.getStringExtra("invite_form_uuid");
        if (!TextUtils.isEmpty(mPostUUID) && !TextUtils.isEmpty(mInviteUUID)) {
            initData(mType, mPostUUID, mInviteUUID, 0);
        }
    }

    /**
     * 数据初始化
     */
    private void initData(int type, String postID, String inviteID, final int refresh) {
        // Arguments go in the order inviteID, type, postID, size. refresh is captured so the
        // callback can tell the handler whether to replace or append.
        mHttpApi.getPostInviteDetail(inviteID, type, postID, size).enqueue(new Callback<QueryinterviewInviteDetailModel>() {
            @Override
            public void onResponse(Call<QueryinterviewInviteDetailModel> call, Response<QueryinterviewInviteDetailModel> response) {
                if (response.isSuccessful()) {
                    QueryinterviewInviteDetailModel model = response.body();
                    List<QueryinterviewInviteDetailModel.PostDetailBean> postDetail = model.getPostDetail();
                    List<QueryinterviewInviteDetailModel.EvallistBean> evallist = model.getEvallist();
                    // Either list in the body may be null. updateData checks each one separately.
                    updateData(postDetail, evallist, refresh);
                }
            }

            @Override
            public void onFailure(Call<QueryinterviewInviteDetailModel> call, Throwable t) {
                Utils.showToast(InterviewInviteInternActivity.this, "加载失败，请检查网络后重试");
            }
        });
    }

    private void updateData(List<QueryinterviewInviteDetailModel.PostDetailBean> postDetail, List<QueryinterviewInviteDetailModel.EvallistBean> evallist, int refresh) {
        // Evaluation rows go through the handler, so the list change and notifyDataSetChanged
        // happen in a later main-loop message, after initPostData below has run.
        if (evallist != null) {
            Message message = mHandler.obtainMessage();
            message.what = refresh;
            message.obj = evallist;
            mHandler.sendMessage(message);
        }

        if (postDetail != null) {
            // The count is this response's row count, not the size of the accumulated list. For
            // example, 3 returned rows shows "3" even after an append.
            initPostData(postDetail, evallist == null ? 0 : evallist.size());
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what 0 replaces the list and 1 appends to it. Any other value leaves the list as
            // it is but still notifies the adapter.
            List<QueryinterviewInviteDetailModel.EvallistBean> evallistBeen = (List<QueryinterviewInviteDetailModel.EvallistBean>) msg.obj;
            switch (msg.what) {
                case 0:
                    mEvallistBeen.clear();
                    mEvallistBeen.addAll(evallistBeen);
                    break;
                case 1:
                    mEvallistBeen.addAll(evallistBeen);
                    break;
            }
            // The adapter holds mEvallistBeen itself, so this notify is what makes the changes
            // above appear on screen.
            mDetailAdapter.notifyDataSetChanged();
        }
    };

    private void initPostData(List<QueryinterviewInviteDetailModel.PostDetailBean> postDetail, int size) {
        // Every bean writes into the same views, so with several beans the last one decides what
        // is shown.
        for (QueryinterviewInviteDetailModel.PostDetailBean postDetailBean : postDetail) {
            mPositionNameTv.setText(postDetailBean.getPostName());
            // Only names longer than 10 characters scroll. For example, an 11-character name turns
            // the marquee on. The city view always scrolls.
            if (mPositionNameTv.getText().toString().length() > 10) {
                mPositionNameTv.setMarqueeEnable(true);
            } else {
                mPositionNameTv.setMarqueeEnable(false);
            }
            mSalaryTv.setText(postDetailBean.getSalary());
            mCityTv.setText(postDetailBean.getPostHostCity());
            mCityTv.setMarqueeEnable(true);
            // The value "不限" (unrestricted) gets the "学历" (education) prefix and shows as "学历不限".
            // Any other requirement is shown as it is.
            if ("不限".equals(postDetailBean.getEduRequire())) {
                mEduTv.setText("学历" + postDetailBean.getEduRequire());
            } else {
                mEduTv.setText(postDetailBean.getEduRequire());
            }
            mPublishTimeTv.setText(postDetailBean.getPubTimeDiff());
            mPositionBenifits.setText(postDetailBean.getPostEdge());
            // The same company picture fills both the header logo and the interview contact image.
            // morentu is shown if loading fails.
            Glide.with(this).load(postDetailBean.getCpyPic()).error(R.drawable.morentu).into(mLogoPhotoImg);
            Glide.with(this).load(postDetailBean.getCpyPic()).error(R.drawable.morentu).into(mInterviewImg);
            mLinkPersonTv.setText(postDetailBean.getMsLinkMan());
            mInterviewAddressTv.setText(postDetailBean.getMsAddress());
            mFutrueTv.setText(postDetailBean.getProspect());
            mCompanyNameTv.setText(postDetailBean.getName());
            mDevelopTv.setText(postDetailBean.getNatureName());
            mCompanyPeopleNumberTv.setText(postDetailBean.getSizeName());
            mIndustryTv.setText(postDetailBean.getCypTrade());
            // The rating bar uses Utils.scoreRating's conversion of the score string, while
            // mScoreTv shows the raw string.
            mRatingBar.setRating(Utils.scoreRating(postDetailBean.getCpyScore()));
            mScoreTv.setText(postDetailBean.getCpyScore());

            // An online interview ("线上面试") hides the interview address block. Other interview
            // types leave its visibility unchanged.
            if ("线上面试".equals(postDetailBean.getMsWay())) {
                mInterviewAddressLl.setVisibility(View.GONE);
            }
            mInterviewTypeTv.setText(postDetailBean.getMsWay());
            mContactsTv.setText(postDetailBean.getMsLinkMan());
            mMobileTv.setText(postDetailBean.getMsLinkPhone());
            mInterviewTimeTv.setText(postDetailBean.getMsTime());
            mRemarkTv.setText((CharSequence) postDetailBean.getRemark());
            mPositionDutyTv.setText(postDetailBean.getPostDesc());
            mCpyUUID = postDetailBean.getCpyUUID();
            mWorkAddressTv.setText(postDetailBean.getWorkAddress());
            //评论设置
            if (mEvallistBeen != null) {
                // A count of 0 hides both the evaluation header and the list. Otherwise only the
                // count text is set.
                if (size == 0) {
                    mLlJudge.setVisibility(View.GONE);
                    mAutoLvInvite.setVisibility(View.GONE);
                } else {
                    mJudgeNumberTv.setText(size + "");
                }
            } else {
                mLlJudge.setVisibility(View.GONE);
                mAutoLvInvite.setVisibility(View.GONE);
            }
            //职位
            if (1 == postDetailBean.getPraType()) {
                mPositionTypeTv.setText("全职");
                mPositionTypeTv.setBackgroundResource(R.drawable.quanzhi_sharp);
            } else {
                mPositionTypeTv.setText("兼职");
                mPositionTypeTv.setBackgroundResource(R.drawable.jianzhisharp);
            }
        }
    }

    private void initAdapter() {
        // The adapter wraps mEvallistBeen directly, which is why mHandler changes that list in
        // place and never replaces it.
        mDetailAdapter = new PositionInviteDetailAdapter(mEvallistBeen);
        mAutoLvInvite.setAdapter(mDetailAdapter);
    }

    private void initTitle() {
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here is when a result set by an earlier accept or refuse reaches the
                // caller.
                finish();
            }
        });
        mActionbarTitle.setText("面试邀请");

        // The company block and the logo below both open CompanyHomeActivity with mCpyUUID, which
        // is null until the detail has loaded.
        mCompanyDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InterviewInviteInternActivity.this, CompanyHomeActivity.class);
                intent.putExtra("company_uuid",mCpyUUID);
                startActivity(intent);
            }
        });

        mLogoPhotoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InterviewInviteInternActivity.this, CompanyHomeActivity.class);
                intent.putExtra("company_uuid",mCpyUUID);
                startActivity(intent);
            }
        });
    }
}
