/*
 * Shows the detail of one finished job application: the header fields and status come from the
 * launching Intent, and the interview details and up to four handling steps come from a server
 * request. onCreate binds the views, then init() runs initGetData(), which fills the header,
 * salary and status text and, when a uuid extra is present, starts the request through initData().
 * The response goes to updateData(), which replaces mResultBean and appends to mRecordBeen.
 * initView() wires the evaluate button, which reads mResultBean and forwards the Intent extras to
 * InterviewJudgeActivity, and onDestroy cancels the pending request.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.DeliverRecordModel;
import selvador.zhijienet.ui.activity.employ.InterviewJudgeActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投递记录完成详情界面
 * */
public class DeliverRecordFinishActivity extends BaseActivity {

    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.company_logo_img)
    ImageView mCompanyLogoImg;
    @BindView(R.id.all_position)
    TextView mAllPosition;
    @BindView(R.id.all_date)
    TextView mAllDate;
    @BindView(R.id.all_city)
    TextView mAllCity;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.salary_tv)
    TextView mSalaryTv;
    @BindView(R.id.apply_status_tv)
    TextView mApplyStatusTv;
    @BindView(R.id.apply_result_tv)
    TextView mApplyResultTv;
    @BindView(R.id.interview_type_tv)
    TextView mInterviewTypeTv;
    @BindView(R.id.contacts_tv)
    TextView mContactsTv;
    @BindView(R.id.interview_time_tv)
    TextView mInterviewTimeTv;
    @BindView(R.id.mobile_tv)
    TextView mMobileTv;
    @BindView(R.id.interview_address_tv)
    TextView mInterviewAddressTv;
    @BindView(R.id.interview_address_ll)
    LinearLayout mInterviewAddressLl;
    @BindView(R.id.remark_tv)
    TextView mRemarkTv;
    @BindView(R.id.complete_tv)
    TextView mCompleteTv;
    @BindView(R.id.publish_time_tv)
    TextView mPublishTimeTv;
    @BindView(R.id.look_time_tv)
    TextView mLookTimeTv;
    @BindView(R.id.accept_time_tv)
    TextView mAcceptTimeTv;
    @BindView(R.id.activity_deliver_record)
    LinearLayout mActivityDeliverRecord;
    @BindView(R.id.at_once_judge)
    TextView mAtOnceJudge;
    @BindView(R.id.interview_img)
    CircleImageView mInterviewImg;
    @BindView(R.id.handle_content_four)
    TextView mHandleContentFour;
    @BindView(R.id.handle_content_three)
    TextView mHandleContentThree;
    @BindView(R.id.handle_content_two)
    TextView mHandleContentTwo;
    @BindView(R.id.handle_content_one)
    TextView mHandleContentOne;
    @BindView(R.id.link_person_tv)
    TextView mLinkPersonTv;
    @BindView(R.id.view1)
    LinearLayout mView1;
    @BindView(R.id.view2)
    LinearLayout mView2;
    @BindView(R.id.view3)
    LinearLayout mView3;

    /**
     * Set to this in onCreate before init(); initGetData passes it to Glide.with.
     */
    Context mContext;
    private String mFileConfig;
    private String mFilePath;
    private int mSalary;
    private String mPublishTime;
    private String mCity;
    private HashMap<String, String> mTagMap;
    private int mStatus;
    private String mPostName;
    private String mCompanyName;
    private String mJudgeStatus;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Holds the request started by initData() so onDestroy can cancel it; stays null when no uuid
     * extra arrives.
     */
    private Call<DeliverRecordModel> mDetailCall;
    /**
     * Starts as an empty bean and is replaced by the server result in updateData(); the evaluate
     * button reads postUUID from it, so a click before any response uses this placeholder.
     */
    private DeliverRecordModel.ResultBean mResultBean = new DeliverRecordModel.ResultBean();
    /**
     * Filled by updateData(); indices 0 to 3 feed the four handling rows.
     */
    private List<DeliverRecordModel.RecordBean> mRecordBeen = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_record_finish);
        // Must follow setContentView, because the @BindView ids are looked up in the layout just
        // set, and everything in init() reads those fields.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    private void init() {
        Utils.initBlackStatusBar(getWindow());
        // Runs before initView(), so a 已评价 disabling is already in place when the click listener
        // is set; setOnClickListener makes the view clickable but does not re-enable it.
        initGetData();
        initView();
    }
    private void initGetData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing apply_status defaults to 4, shown as 面试通过; a missing salary defaults to
            // -1, which is not 0 and so goes through the lookup below.
            mStatus = intent.getIntExtra("apply_status", 4);
            mPostName = intent.getStringExtra("post_name");
            mCompanyName = intent.getStringExtra("company_name");
            mFilePath = intent.getStringExtra("file_path");
            mFileConfig = intent.getStringExtra("file_config");
            mSalary = intent.getIntExtra("salary", -1);
            mPublishTime = intent.getStringExtra("publish_time");
            mCity = intent.getStringExtra("company_city");
            String uuid = intent.getStringExtra("uuid");
            mJudgeStatus = intent.getStringExtra("judge_status");
            // Constant-first equals keeps a missing (null) judge_status from throwing; only this
            // exact text greys out and disables the button.
            if ("已评价".equals(mJudgeStatus)) {
                mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
                mAtOnceJudge.setText("已评价");
                mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                mAtOnceJudge.setEnabled(false);
            }

            // Both texts are set only when both extras are non-empty; if either is missing, both
            // views keep their layout text.
            if (!TextUtils.isEmpty(mPostName) && !TextUtils.isEmpty(mCompanyName)) {
                mAllPosition.setText(mPostName);
                mCompanyNameTv.setText(mCompanyName);
            }
            if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mPublishTime)) {
                mAllCity.setText(mCity);
                mAllDate.setText(mPublishTime);
            }

            // A null or failing file_path still leaves a picture, because Glide shows morentu on
            // error.
            Glide.with(mContext)
                    .load(mFilePath)
                    .error(R.drawable.morentu)
                    .into(mCompanyLogoImg);
            //4:面试通过  5：收到offer  6：未入职  其余：已入职
            if (mStatus == 4) {
                mApplyStatusTv.setText("面试通过");
                mApplyResultTv.setText("面试通过");
            } else if (mStatus == 5) {
                mApplyStatusTv.setText("收到offer");
                mApplyResultTv.setText("收到offer");
            } else if (mStatus == 6) {
                mApplyStatusTv.setText("未入职");
                mApplyResultTv.setText("未入职");
            }else {
                // Any status outside 4, 5 and 6, including a negative one, lands here as 已入职; both
                // status views always show the same text.
                mApplyStatusTv.setText("已入职");
                mApplyResultTv.setText("已入职");
            }

            // Each map in the returned list is checked with the salary code as a string key, e.g.
            // mSalary 3 looks up "3"; when several maps hold a non-empty value, the last one wins
            // because the loop keeps overwriting.
            List<Map<String, String>> salary = SPUtil.getInfo(this, "salary");
            if (mSalary == 0) {
                //面议
                mSalaryTv.setText(R.string.discuss_personally);
            }else {
                for (int i = 0; i < salary.size(); i++) {
                    String s = salary.get(i).get("" + mSalary);
                    if (!TextUtils.isEmpty(s)) {
                        mSalaryTv.setText(s);
                    }
                }
            }
            // Without a uuid no request is made, so the interview details and handling rows keep
            // their layout contents.
            if (!TextUtils.isEmpty(uuid)) {
                initData(uuid);
            }
        }

    }
    private void initData(String uuid) {
        // Stored before enqueue so onDestroy can cancel it while it is in flight.
        mDetailCall = mHttpApi.getResumeDelList(uuid);
        mDetailCall.enqueue(new Callback<DeliverRecordModel>() {
            @Override
            public void onResponse(Call<DeliverRecordModel> call, Response<DeliverRecordModel> response) {
                // Only 2xx responses reach updateData; error statuses and onFailure leave the
                // screen as the Intent filled it.
                if (response.isSuccessful()) {
                    DeliverRecordModel body = response.body();
                    updateData(body);
                }

            }

            @Override
            public void onFailure(Call<DeliverRecordModel> call, Throwable t) {

            }
        });
    }
    private void updateData(DeliverRecordModel body) {
        // A body without a result is dropped entirely, even if it carries records.
        if (body == null || body.getResult() == null) {
            return;
        }
        mResultBean = body.getResult();
        if (body.getRecord() != null) {
            // Index 0 sets complete_tv and handle_content_four, 1 publish_time_tv and three, 2
            // look_time_tv and two, 3 accept_time_tv and one. With two records, view1 is shown and
            // view2 and view3 are hidden; index 0 has no visibility toggle.
            mRecordBeen.addAll(body.getRecord());

            if (mRecordBeen.size() > 0) {
                mCompleteTv.setText(mRecordBeen.get(0).getHandleTime());
                mHandleContentFour.setText(mRecordBeen.get(0).getHandlerCont());

            }
            if (mRecordBeen.size() > 1) {
                mPublishTimeTv.setText(mRecordBeen.get(1).getHandleTime());
                mHandleContentThree.setText(mRecordBeen.get(1).getHandlerCont());
                mView1.setVisibility(View.VISIBLE);
            }else {
                mView1.setVisibility(View.GONE);
            }
            if (mRecordBeen.size() > 2) {
                mLookTimeTv.setText(mRecordBeen.get(2).getHandleTime());
                mHandleContentTwo.setText(mRecordBeen.get(2).getHandlerCont());
                mView2.setVisibility(View.VISIBLE);
            }else {
                mView2.setVisibility(View.GONE);
            }
            if (mRecordBeen.size() > 3) {
                mAcceptTimeTv.setText(mRecordBeen.get(3).getHandleTime());
                mHandleContentOne.setText(mRecordBeen.get(3).getHandlerCont());
                mView3.setVisibility(View.VISIBLE);
            }else {
                mView3.setVisibility(View.GONE);
            }
        }

        //1：线下面试（显示地址）  其余：线上面试
        int msWay = mResultBean.getMsWay();
        // Any value other than 1 hides the whole address row with GONE, and nothing here shows it
        // again.
        if (msWay == 1) {
            mInterviewTypeTv.setText(R.string.offline_interview);
            mInterviewAddressTv.setText(mResultBean.getMsAddress());
        }else {
            mInterviewTypeTv.setText(R.string.online_interview);
            mInterviewAddressLl.setVisibility(View.GONE);

        }
        // Set from the result whatever msWay is.
        mContactsTv.setText(mResultBean.getMsLinkMan());
        mMobileTv.setText(mResultBean.getMsLinkPhone());
        mInterviewTimeTv.setText(mResultBean.getMsTime());
        mRemarkTv.setText(mResultBean.getRemark());

        // Uses the stored resumeHead path rather than anything in the response; with no saved path
        // the image keeps its layout default.
        String path = SPUtil.getString(this, "resumeHead");
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this)
                    .load(path)
                    .error(R.drawable.morentu)
                    .into(mInterviewImg);
        }

        // The server's "1" disables the button even when the Intent did not say 已评价; neither
        // source ever re-enables it.
        if ("1".equals(mResultBean.getIsEvaluate())) {
            mAtOnceJudge.setEnabled(false);
            mAtOnceJudge.setText("已评价");
            mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
            mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
        }

    }

    private void initView() {
        mActionbarTitle.setText("投递记录");
        mAtOnceJudge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until updateData has stored a result with a non-empty postUUID, the click does
                // nothing.
                String postUUID = mResultBean.getPostUUID();
                if (TextUtils.isEmpty(postUUID)) {
                    return;
                }
                // Extras go under the same keys initGetData reads, plus position_uuid, so the
                // evaluation screen receives the same header data.
                Intent intent = new Intent(DeliverRecordFinishActivity.this, InterviewJudgeActivity.class);
                intent.putExtra("position_uuid",postUUID);
                intent.putExtra("apply_status",mStatus);
                intent.putExtra("judge_status",mJudgeStatus);
                intent.putExtra("file_config",mFileConfig);
                intent.putExtra("file_path",mFilePath);
                intent.putExtra("company_name",mCompanyName);
                intent.putExtra("post_name",mPostName);
                intent.putExtra("salary",mSalary);
                intent.putExtra("company_city",mCity);
                intent.putExtra("publish_time",mPublishTime);
                startActivity(intent);
                // Closes this screen once the evaluation screen is started, so back does not
                // return here.
                finish();
            }
        });

        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the detail request if it is still pending when the screen is destroyed.
        if (mDetailCall != null) {
            mDetailCall.cancel();
        }
        super.onDestroy();
    }

}
