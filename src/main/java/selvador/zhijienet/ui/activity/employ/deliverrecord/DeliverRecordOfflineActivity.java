/*
 * Shows the detail of one job application that carries an interview notice. The header (position,
 * company, city, date, logo and salary) is filled from Intent extras. The interview details, the
 * judge button state and up to three handling records come from a Retrofit call keyed by the uuid
 * extra. initGetData runs before initView, so the request is already queued when the listeners are
 * attached. onRestart sends the same request again so the screen refreshes after the activity
 * returns from being stopped, and onDestroy cancels the latest call. The extras, plus the status
 * and post uuid from the response, are forwarded when the judge button opens
 * InterviewJudgeActivity.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.DeliverRecordModel;
import selvador.zhijienet.ui.activity.employ.InterviewJudgeActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliverRecordOfflineActivity extends BaseActivity {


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
    MarqueeTextView mCompanyNameTv;
    @BindView(R.id.all_salary)
    TextView mAllSalary;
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
    @BindView(R.id.publish_inter_time_tv)
    TextView mPublishInterTimeTv;
    @BindView(R.id.look_time_tv)
    TextView mLookTimeTv;
    @BindView(R.id.accept_time_tv)
    TextView mAcceptTimeTv;
    @BindView(R.id.activity_deliver_record)
    LinearLayout mActivityDeliverRecord;
    @BindView(R.id.link_person_tv)
    TextView mLinkPersonTv;
    /**
     * One API instance, shared by the first request and every refetch from onRestart.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Holds only the most recent call; each initData overwrites it, so onDestroy cancels only the
     * latest request.
     */
    private Call<DeliverRecordModel> mDetailCall;
    /**
     * Record key read from the extras and reused by onRestart to fetch the detail again.
     */
    private String mUuid;
    private String mPostName;
    private String mName;
    private String mFilePath;
    private String mFileConfig;
    /**
     * Salary code from the extras: 0 shows the negotiable text, -1 means the extra was absent, and
     * other values are looked up in the stored salary table.
     */
    private int mSalary;
    private String mPublishTime;
    private String mCity;
    @BindView(R.id.interview_img)
    CircleImageView mInterviewImg;
    @BindView(R.id.handle_content_three)
    TextView mHandleContentThree;
    @BindView(R.id.handle_content_two)
    TextView mHandleContentTwo;
    @BindView(R.id.handle_content_one)
    TextView mHandleContentOne;
    @BindView(R.id.at_once_judge)
    TextView mAtOnceJudge;
    /**
     * Set only from a response, so it stays 0 until the first successful reply; it is forwarded to
     * the judge screen.
     */
    private int mApplyStatus;
    /**
     * Position uuid taken from the response and null until a reply arrives; it is forwarded to the
     * judge screen as position_uuid.
     */
    private String mPostUUID;
    /**
     * Not used on this screen; it passes from the incoming extras to the judge screen unchanged.
     */
    private String mJudgeStatus;
    @BindView(R.id.view2)
    LinearLayout mView2;
    @BindView(R.id.view3)
    LinearLayout mView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_deliver_record_offline);
        // Binding must follow setContentView so the @BindView ids resolve against the inflated
        // layout, and init writes to these bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // initGetData fills views and starts the request. initView only attaches listeners, which
        // read the fields at click time.
        initGetData();
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the record each time the activity comes back from the stopped state, which
        // replaces mDetailCall.
        initData(mUuid);
    }

    private void initGetData() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("apply_status", 2);
            mPostName = intent.getStringExtra("post_name");
            mName = intent.getStringExtra("company_name");
            mFilePath = intent.getStringExtra("file_path");
            mFileConfig = intent.getStringExtra("file_config");
            mSalary = intent.getIntExtra("salary", -1);
            mPublishTime = intent.getStringExtra("publish_time");
            mCity = intent.getStringExtra("company_city");
            mJudgeStatus = intent.getStringExtra("judge_status");
            mUuid = intent.getStringExtra("uuid");
            // When uuid is null or empty no request is sent, and the interview section keeps its
            // layout text.
            if (!TextUtils.isEmpty(mUuid)) {
                initData(mUuid);
            }
            // Position and company are set only when both are non-empty; if either is missing,
            // neither view changes. The city and date pair below works the same way.
            if (!TextUtils.isEmpty(mPostName) && !TextUtils.isEmpty(mName)) {
                mAllPosition.setText(mPostName);
                mCompanyNameTv.setText(mName);
            }
            if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mPublishTime)) {
                mAllCity.setText(mCity);
                mAllDate.setText(mPublishTime);
            }
            //设置公司名称跑马灯
            if (mAllCity.getText().toString().length() > 3) {
                mCompanyNameTv.setMarqueeEnable(true);
            } else {
                mCompanyNameTv.setMarqueeEnable(false);
            }
            // A null or failing logo path falls back to the default drawable.
            Glide.with(this).load(mFilePath).error(R .drawable.morentu).into(mCompanyLogoImg);
            // Salary table from shared preferences: a list of maps whose keys are salary codes in
            // string form.
            List<Map<String, String>> info = SPUtil.getInfo(this, "salary");
            // Code 0 skips the table and shows the negotiable string resource.
            if (mSalary == 0) {
                mAllSalary.setText(R.string.discuss_personally);
            } else {
                // Every map is searched with the code's string form, so 5 becomes "5". If several
                // maps hold the key, the last match wins; if none does, the view keeps its current
                // text.
                for (int i = 0; i < info.size(); i++) {
                    String s = info.get(i).get(mSalary + "");
                    if (!TextUtils.isEmpty(s)) {
                        mAllSalary.setText(s);
                    }
                }
            }
        }
    }

    /**
     * Only successful responses update the screen. HTTP errors leave the views as they are, and
     * failed calls show a short message.
     */
    private void initData(String uuid) {
        mDetailCall = mHttpApi.getResumeDelList(uuid);
        mDetailCall
                .enqueue(new Callback<DeliverRecordModel>() {
                    @Override
                    public void onResponse(Call<DeliverRecordModel> call, Response<DeliverRecordModel> response) {
                        if (response.isSuccessful()) {
                            DeliverRecordModel body = response.body();
                            updateData(body);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeliverRecordModel> call, Throwable t) {
                        // A cancel from onDestroy also arrives here. It is ignored, so no toast
                        // appears for a screen that is closing.
                        if (!call.isCanceled()) {
                            Toast.makeText(DeliverRecordOfflineActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills the interview part from getResult and the handling timeline from getRecord. Each half
     * is skipped on its own when its part is null.
     */
    private void updateData(DeliverRecordModel body) {
        if (body.getResult() != null) {
            int msWay = body.getResult().getMsWay();
            // An msWay of 1 selects the offline interview and sets the address. Any other value
            // selects online and hides the address row.
            if (msWay == 1) {
                mInterviewTypeTv.setText(R.string.offline_interview);
                mInterviewAddressTv.setText(body.getResult().getMsAddress());
            } else {
                mInterviewTypeTv.setText(R.string.online_interview);
                mInterviewAddressLl.setVisibility(View.GONE);
            }
            mInterviewTimeTv.setText(body.getResult().getMsTime());
            mApplyStatus = body.getResult().getApplyStatus();
            System.out.println("mApplyStatus--------->" +mApplyStatus);
            // Status 2 dims the judge button to half opacity and disables it. Any other status
            // restores full opacity, and the evaluation flag then decides the rest.
            if (mApplyStatus == 2) {
                mAtOnceJudge.setAlpha(0.5f);
                mAtOnceJudge.setClickable(false);
                mAtOnceJudge.setEnabled(false);
            } else {
                mAtOnceJudge.setAlpha(1f);
                // A flag of "1" turns the button into a grey, disabled done-state. Any other
                // value, including null, keeps it active with the judge background.
                if ("1".equals(body.getResult().getIsEvaluate())) {
                    mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
                    mAtOnceJudge.setText("已评价");
                    mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                    mAtOnceJudge.setEnabled(false);
                    mAtOnceJudge.setClickable(false);
                } else {
                    mAtOnceJudge.setBackgroundResource(R.drawable.button_mianshizhidao);
                    mAtOnceJudge.setEnabled(true);
                    mAtOnceJudge.setClickable(true);
                }

            }
            mPostUUID = body.getResult().getPostUUID();
            mRemarkTv.setText(body.getResult().getRemark());
            mMobileTv.setText(body.getResult().getMsLinkPhone());
            mContactsTv.setText(body.getResult().getMsLinkMan());
            // The avatar path comes from shared preferences, not from the response. An empty path
            // leaves the current image in place.
            String path = SPUtil.getString(this, "resumeHead");
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this).load(path).error(R.drawable.morentu).into(mInterviewImg);
            }
            mLinkPersonTv.setText(body.getResult().getMsLinkMan());
        }
        if (body.getRecord() != null) {
            // Records are copied into a local list. Index 0 fills the first row, 1 the second and
            // 2 the third. Rows two and three are hidden when their record is absent, so with two
            // records the third row hides. With an empty list, the first row keeps its earlier
            // text.
            List<DeliverRecordModel.RecordBean> mRecordBeen = new ArrayList<>();
            mRecordBeen.addAll(body.getRecord());
            if (mRecordBeen.size() > 0) {
                mPublishInterTimeTv.setText(mRecordBeen.get(0).getHandleTime());
                mHandleContentThree.setText(mRecordBeen.get(0).getHandlerCont());
            }
            if (mRecordBeen.size() > 1) {
                mLookTimeTv.setText(mRecordBeen.get(1).getHandleTime());
                mHandleContentTwo.setText(mRecordBeen.get(1).getHandlerCont());
                mView2.setVisibility(View.VISIBLE);
            } else {
                mView2.setVisibility(View.GONE);
            }
            if (mRecordBeen.size() > 2) {
                mAcceptTimeTv.setText(mRecordBeen.get(2).getHandleTime());
                mHandleContentOne.setText(mRecordBeen.get(2).getHandlerCont());
                mView3.setVisibility(View.VISIBLE);
            } else {
                mView3.setVisibility(View.GONE);
            }
            // Both status labels get the same notice string whenever a record list is present,
            // even an empty one.
            mApplyStatusTv.setText(R.string.notice_interview);
            mApplyResultTv.setText(R.string.notice_interview);
        }
    }

    /**
     * Only attaches listeners. Because the judge click reads the fields when tapped, it forwards
     * the values from the most recent response.
     */
    private void initView() {
        mActionbarTitle.setText("投递记录");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAtOnceJudge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeliverRecordOfflineActivity.this, InterviewJudgeActivity.class);
                intent.putExtra("apply_status", mApplyStatus);
                intent.putExtra("post_name", mPostName);
                intent.putExtra("company_name", mName);
                intent.putExtra("file_path", mFilePath);
                intent.putExtra("file_config", mFileConfig);
                intent.putExtra("salary", mSalary);
                intent.putExtra("publish_time", mPublishTime);
                intent.putExtra("company_city", mCity);
                intent.putExtra("position_uuid", mPostUUID);
                intent.putExtra("judge_status", mJudgeStatus);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the pending request so its callback does not update a destroyed screen; the
        // cancel reaches onFailure, where the toast is suppressed.
        if (mDetailCall != null) {
            mDetailCall.cancel();
        }
        super.onDestroy();
    }
}
