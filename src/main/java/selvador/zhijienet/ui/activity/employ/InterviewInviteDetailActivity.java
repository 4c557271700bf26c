/*
 * Shows the details of one interview invitation, lets the user accept or decline it, and lists
 * evaluations for the position. onCreate binds the views and calls init(), which reads the
 * invitation keys from the launching Intent and starts the detail request. The response fills the
 * position, company and interview views through initPostData. It also passes the evaluation list
 * through mHandler into mEvallistBeen, the list shared with the adapter. Accepting or declining
 * sends AgreeOrRefuse with 2 or 1, restyles the two buttons, posts an EventBus refresh event and
 * sets a result code for the caller.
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
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.FalseDialog;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterviewInviteDetailActivity extends BaseActivity {

    @Bind(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @Bind(R.id.actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.actionbar_collect)
    ImageView mActionbarCollect;
    @Bind(R.id.actionbar_share)
    ImageView mActionbarShare;
    @Bind(R.id.activity_position_invite_detail)
    LinearLayout mActivityPositionInviteDetail;
    @Bind(R.id.position_name_tv)
    MarqueeTextView mPositionNameTv;
    @Bind(R.id.salary_tv)
    TextView mSalaryTv;
    @Bind(R.id.city_tv)
    MarqueeTextView mCityTv;
    @Bind(R.id.edu_tv)
    TextView mEduTv;
    @Bind(R.id.job_time_tv)
    TextView mJobTimeTv;
    @Bind(R.id.publish_time_tv)
    TextView mPublishTimeTv;
    @Bind(R.id.position_benifits)
    TextView mPositionBenifits;
    @Bind(R.id.logo_photo_img)
    ImageView mLogoPhotoImg;
    @Bind(R.id.interview_img)
    CircleImageView mInterviewImg;
    @Bind(R.id.link_person_tv)
    TextView mLinkPersonTv;
    @Bind(R.id.interview_address_tv)
    TextView mInterviewAddressTv;
    @Bind(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @Bind(R.id.develop_tv)
    TextView mDevelopTv;
    @Bind(R.id.company_people_number_tv)
    TextView mCompanyPeopleNumberTv;
    @Bind(R.id.industry_tv)
    TextView mIndustryTv;
    @Bind(R.id.rating_bar)
    RatingBar mRatingBar;
    @Bind(R.id.score_tv)
    TextView mScoreTv;
    @Bind(R.id.company_detail_ll)
    LinearLayout mCompanyDetailLl;
    @Bind(R.id.position_type_tv)
    TextView mPositionTypeTv;
    @Bind(R.id.position_location)
    TextView mPositionLocation;
    @Bind(R.id.location_tv)
    TextView mLocationTv;

    @Bind(R.id.interview_type_tv)
    TextView mInterviewTypeTv;
    @Bind(R.id.contacts_tv)
    TextView mContactsTv;
    @Bind(R.id.mobile_tv)
    TextView mMobileTv;
    @Bind(R.id.interview_time_tv)
    TextView mInterviewTimeTv;
    @Bind(R.id.interview_address_ll)
    LinearLayout mInterviewAddressLl;
    @Bind(R.id.remark_tv)
    TextView mRemarkTv;
    @Bind(R.id.position_duty_tv)
    TextView mPositionDutyTv;
    @Bind(R.id.position_demand_tv)
    TextView mPositionDemandTv;
    @Bind(R.id.work_address_tv)
    TextView mWorkAddressTv;
    @Bind(R.id.judge_number_tv)
    TextView mJudgeNumberTv;
    @Bind(R.id.auto_lv_invite)
    NestedListView mAutoLvInvite;
    @Bind(R.id.ll_judge)
    LinearLayout mLlJudge;
    @Bind(R.id.refuse_tv)
    TextView mRefuseTv;
    @Bind(R.id.agreement_tv)
    TextView mAgreementTv;
    @Bind(R.id.position_miaoshu)
    TextView mPositionMiaoshu;
    @Bind(R.id.tv_ve)
    TextView mTextView;
    /**
     * Filled by no code in this class; the post details go straight into the views instead.
     */
    private List<QueryinterviewInviteDetailModel.PostDetailBean> mPostDetailBeen = new ArrayList<>();
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Backing list owned by PositionInviteDetailAdapter. It is only changed inside mHandler, which
     * then notifies the adapter.
     */
    private List<QueryinterviewInviteDetailModel.EvallistBean> mEvallistBeen = new ArrayList<>();
    private ToastUtil mToastUtil;
    private PositionInviteDetailAdapter mDetailAdapter;
    /**
     * Read from the "type" extra, defaulting to 1, and passed unchanged to every detail request.
     */
    private int mType;
    /**
     * Read from the "invite_Status" extra, defaulting to 0. In initView, 1 shows the declined
     * state and 2 the accepted state; any other value leaves both buttons active. It is not
     * updated after accepting or declining here.
     */
    private int mInviteStatus;
    private String mInviteUUID;
    private String mPostUUID;

    /**
     * Receives the evaluation list from updateData. what 0 replaces the contents and what 1
     * appends to them. Any other value changes nothing but still notifies the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<QueryinterviewInviteDetailModel.EvallistBean> evallistBeen = (List<QueryinterviewInviteDetailModel.EvallistBean>) msg.obj;
            switch (msg.what) {
                case 0://刷新数据
                    mEvallistBeen.clear();
                    mEvallistBeen.addAll(evallistBeen);
                    break;
                case 1://加载更多数据
                    mEvallistBeen.addAll(evallistBeen);
                    break;
                default:
                    break;
            }
            mDetailAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Fixed value 5, sent as the last argument of every getPostInviteDetail call.
     */
    private int size = 5;
    /**
     * Company key taken from the last post bean shown. Both company click handlers forward it as
     * "company_uuid"; it is null until a response arrives.
     */
    private String mCpyUUID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_invite_detail);

        ButterKnife.bind(this);
        System.out.println("----------InterviewInviteDetailActivity-----------");
        init();

    }

    /**
     * The order matters. initTitle creates mToastUtil before any callback can use it. initGetData
     * sets mInviteStatus, which initView reads. The adapter is built in the same onCreate pass as
     * the request is enqueued, so it exists before the asynchronous response is handled.
     */
    private void init() {

        Utils.initBlackStatusBar(getWindow());
        initTitle();
        initGetData();
        initAdapter();
        initView();
    }

    /**
     * Collect and share are hidden, so the empty collect listener below cannot be reached through
     * the UI.
     */
    private void initView() {

        mActionbarCollect.setVisibility(View.GONE);
        mActionbarShare.setVisibility(View.GONE);

        // Status 1 matches the value refuseInvite sends and reproduces the same declined look.
        // Status 2 matches agreeInvite and turns the accept button into a link to the schedule.
        if (mInviteStatus == 1) {
            mRefuseTv.setText("已拒绝邀請");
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

                // mInviteStatus stays unchanged after a successful agreeInvite, so the button
                // label decides instead. Only "同意面试" triggers the request; once agreeInvite
                // relabels the button, later taps open MyScheduleActivity.
                if (mInviteStatus == 2) {
                    Utils.startActivity(InterviewInviteDetailActivity.this, MyScheduleActivity.class);
                } else {
                    if ("同意面试".equals(mAgreementTv.getText().toString())) {
                        agreeInvite();
                    } else {
                        Utils.startActivity(InterviewInviteDetailActivity.this, MyScheduleActivity.class);
                    }
                }
            }
        });
        mRefuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefuseDialog();
            }
        });
        mActionbarCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mCompanyDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InterviewInviteDetailActivity.this, CompanyHomeActivity.class);
                intent.putExtra("company_uuid", mCpyUUID);
                startActivity(intent);
            }
        });

        mLogoPhotoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InterviewInviteDetailActivity.this, CompanyHomeActivity.class);
                intent.putExtra("company_uuid", mCpyUUID);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends code 2 for the current mInviteUUID. The UI changes only when the HTTP call succeeds
     * and the body reports success. A transport failure is not reported to the user.
     */
    private void agreeInvite() {

        mHttpApi.AgreeOrRefuse(mInviteUUID, 2).enqueue(new Callback<AgreeOrRefuseModel>() {

            @Override
            public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {

                if (response.isSuccessful()) {

                    AgreeOrRefuseModel body = response.body();
                    boolean success = body.isSuccess();
                    if (success) {
                        mAgreementTv.setText("查看我的面试日程");
                        mRefuseTv.setVisibility(View.GONE);
                        // Tells other EventBus subscribers that the meeting list changed.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.OPERATE_MEETING_REFRESH_PAGE, ""));
                        Intent intent = new Intent();
                        // Result code 20 marks an accepted invitation. The caller receives it
                        // through onActivityResult once this activity finishes.
                        setResult(20, intent);
                    } else {
                        mToastUtil.ToastFalse(InterviewInviteDetailActivity.this, "同意失败，请再试一次");
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {

            }
        });
    }

    /**
     * Offers to open MyScheduleActivity or just dismiss. No method in this class calls it.
     */
    private void showAgreeDialog() {

        new TrueDialog.Builder(this)
                .setMessage("同意面试成功")
                .setPositiveButton("去看看面试日程", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Utils.startActivity(InterviewInviteDetailActivity.this, MyScheduleActivity.class);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("算了吧", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Declining needs a confirmation; only the positive button calls refuseInvite.
     */
    private void showRefuseDialog() {

        new FalseDialog.Builder(this).setMessage("确定拒绝邀请吗？")
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The request is asynchronous, so the dialog is dismissed right away
                        // rather than after the server replies.
                        refuseInvite();
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        }).create().show();

    }

    /**
     * Sends code 1 for the current mInviteUUID. On success it applies the same disabled styling
     * that initView uses for status 1 and hides the accept button.
     */
    private void refuseInvite() {

        mHttpApi.AgreeOrRefuse(mInviteUUID, 1).enqueue(new Callback<AgreeOrRefuseModel>() {

            @Override
            public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                if (response.isSuccessful()) {

                    AgreeOrRefuseModel body = response.body();
                    boolean success = body.isSuccess();
                    if (success) {
                        mRefuseTv.setText("已拒绝邀请");
                        mRefuseTv.setEnabled(false);
                        mRefuseTv.setTextColor(Color.parseColor("#999999"));
                        mRefuseTv.setBackgroundResource(R.drawable.button_yitoudi);
                        mAgreementTv.setVisibility(View.GONE);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.OPERATE_MEETING_REFRESH_PAGE, ""));
                        Intent intent = new Intent();
                        // Result code 30 marks a declined invitation, as opposed to 20 for
                        // accepted.
                        setResult(30, intent);
                    } else {
                        mToastUtil.ToastFalse(InterviewInviteDetailActivity.this, "拒绝失败，请再试一次");
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {

            }
        });

    }

    /**
     * getIntExtra falls back to its default when a key is absent, so mType becomes 1 and
     * mInviteStatus 0.
     */
    private void initGetData() {
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getIntExtra("type", 1);
            mInviteStatus = intent.getIntExtra("invite_Status", 0);
            mPostUUID = intent.getStringExtra("fulltime_position_uuid");
            mInviteUUID = intent.getStringExtra("invite_form_uuid");

            // Both keys are required for the request. If either is missing or empty, the page
            // keeps the layout's own content.
            if (!TextUtils.isEmpty(mPostUUID) && !TextUtils.isEmpty(mInviteUUID)) {
                initData(mType, mPostUUID, mInviteUUID, 0);
            }
        }
    }

    /**
     * Reloads the page when an UPDATE_PARSE_REFRESH_PAGE event arrives, using the keys stored by
     * initGetData and the same emptiness check.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        if (MessageEvent.UPDATE_PARSE_REFRESH_PAGE == event.getCode()) {
            System.out.println("mPostUUID--------------->" + mPostUUID);
            System.out.println("mInviteUUID--------------->" + mInviteUUID);
            if (!TextUtils.isEmpty(mPostUUID) && !TextUtils.isEmpty(mInviteUUID)) {
                initData(mType, mPostUUID, mInviteUUID, 0);
            }
        }
    }

    /**
     * refresh is carried through to updateData and becomes the handler's message code. Every
     * caller here passes 0, so the evaluation list is always replaced rather than appended to.
     */
    private void initData(int type, String postuuid, String inviteUuid, final int refresh) {

        mHttpApi.getPostInviteDetail(inviteUuid, type, postuuid, size).enqueue(new Callback<QueryinterviewInviteDetailModel>() {
            @Override
            public void onResponse(Call<QueryinterviewInviteDetailModel> call, Response<QueryinterviewInviteDetailModel> response) {
                if (response.isSuccessful()) {
                    QueryinterviewInviteDetailModel body = response.body();
                    // Both lists are passed on as returned, including null; updateData checks each
                    // one.
                    List<QueryinterviewInviteDetailModel.PostDetailBean> postDetail = body.getPostDetail();
                    List<QueryinterviewInviteDetailModel.EvallistBean> evallist = body.getEvallist();
                    updateData(postDetail, evallist, refresh);
                }
            }

            @Override
            public void onFailure(Call<QueryinterviewInviteDetailModel> call, Throwable t) {
                Utils.showToast(InterviewInviteDetailActivity.this, "加载失败，请检查网络后重试");
            }
        });
    }

    /**
     * Evaluations go through mHandler so the shared list is modified and the adapter notified in
     * one place. The post views are filled directly, with the evaluation count derived here: for
     * example, 3 evaluations give size 3 and a null list gives 0.
     */
    private void updateData(List<QueryinterviewInviteDetailModel.PostDetailBean> postDetail, List<QueryinterviewInviteDetailModel.EvallistBean> evallist, int refresh) {
        if (evallist != null) {
            Message message = mHandler.obtainMessage();
            message.what = refresh;
            message.obj = evallist;
            mHandler.sendMessage(message);
        }

        if (postDetail != null) {
            initPostData(postDetail, evallist != null ? evallist.size() : 0);
        }
    }

    /**
     * Every bean rewrites the same views, so when several are returned the last one's values
     * remain. The size parameter shadows the field and holds the evaluation count, not the request
     * size.
     */
    private void initPostData(List<QueryinterviewInviteDetailModel.PostDetailBean> postDetail, int size) {
        for (QueryinterviewInviteDetailModel.PostDetailBean postDetailBean : postDetail) {

            mPositionNameTv.setText(postDetailBean.getPostName());
            // Only names longer than 10 characters scroll. A 12-character name gets the marquee
            // and an 8-character one stays static.
            if (mPositionNameTv.getText().toString().length() > 10) {
                mPositionNameTv.setMarqueeEnable(true);
            } else {
                mPositionNameTv.setMarqueeEnable(false);
            }
            mSalaryTv.setText(postDetailBean.getSalary());
            mCityTv.setText(postDetailBean.getPostHostCity());  //MarqueeTextView
            mCityTv.setMarqueeEnable(true);
            // The bare value "不限" is given a "学历" prefix so the label says what is unrestricted;
            // any other value is shown as it is. Work life below follows the same rule with "经验".
            if ("不限".equals(postDetailBean.getEduRequire())) {
                mEduTv.setText("学历" + postDetailBean.getEduRequire());
            } else {
                mEduTv.setText(postDetailBean.getEduRequire());
            }
            if ("不限".equals(postDetailBean.getWorkLife())) {

                mJobTimeTv.setText("经验" + postDetailBean.getWorkLife());
            } else {
                mJobTimeTv.setText(postDetailBean.getWorkLife());
            }
            mPublishTimeTv.setText(postDetailBean.getPubTimeDiff());
            mPositionBenifits.setText(postDetailBean.getPostEdge());
            //设置图片
            Glide.with(this)
                    .load(postDetailBean.getCpyPic())
                    .error(R.drawable.morentu)
                    .into(mLogoPhotoImg);
            Glide.with(this)
                    .load(postDetailBean.getCpyPic())
                    .error(R.drawable.morentu)
                    .into(mInterviewImg);

            mLinkPersonTv.setText(postDetailBean.getMsLinkMan());
            mInterviewAddressTv.setText(postDetailBean.getMsAddress());
            mCompanyNameTv.setText(postDetailBean.getName());
            mDevelopTv.setText(postDetailBean.getNatureName());
            mCompanyPeopleNumberTv.setText(postDetailBean.getSizeName());
            mCpyUUID = postDetailBean.getCpyUUID();
            mIndustryTv.setText(postDetailBean.getCypTrade());
            // The numeric rating comes from Utils.scoreRating applied to the score string, and the
            // raw string is shown next to it.
            mRatingBar.setRating(Utils.scoreRating(postDetailBean.getCpyScore()));
            mScoreTv.setText(postDetailBean.getCpyScore());
            mInterviewTypeTv.setText(postDetailBean.getMsWay());
            mContactsTv.setText(postDetailBean.getMsLinkMan());
            mMobileTv.setText(postDetailBean.getMsLinkPhone());
            mInterviewTimeTv.setText(postDetailBean.getMsTime());

            // The address row is only ever hidden here, never shown again, so a later reload with
            // another interview mode keeps it hidden.
            if ("线上面试".equals(postDetailBean.getMsWay())) {
                mInterviewAddressLl.setVisibility(View.GONE);
            }

            mRemarkTv.setText((CharSequence) postDetailBean.getRemark());
            mPositionDutyTv.setText(postDetailBean.getWorkContent());
            mPositionDemandTv.setText(postDetailBean.getDemand());
            mWorkAddressTv.setText(postDetailBean.getWorkAddress());

            if (mEvallistBeen != null) {
                // A count of 0 hides both the evaluation header and the list. Otherwise the header
                // shows the count, for example "3".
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
            // Only 1 selects the "全职" label and style; every other value, including 0, shows "兼职".
            if (1 == postDetailBean.getWorkNature()) {
                mPositionTypeTv.setText("全职");
                mPositionTypeTv.setBackgroundResource(R.drawable.quanzhi_sharp);
            } else {
                mPositionTypeTv.setText("兼职");
                mPositionTypeTv.setBackgroundResource(R.drawable.jianzhisharp);
            }
        }

    }

    private void initAdapter() {

        // The adapter keeps a reference to mEvallistBeen, so the handler's clear/addAll followed
        // by notifyDataSetChanged is how new evaluations reach the list.
        mDetailAdapter = new PositionInviteDetailAdapter(mEvallistBeen);
        mAutoLvInvite.setAdapter(mDetailAdapter);
    }

    /**
     * The back arrow simply finishes the activity. Any result code set by agreeInvite or
     * refuseInvite is delivered at that point.
     */
    private void initTitle() {
        mToastUtil = new ToastUtil();
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitle.setText("面试邀请");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
