/*
 * Shows the delivery record of one job application whose outcome is "not suitable". Job details
 * come from the launching Intent, and the step-by-step timeline comes from a network call.
 * onCreate binds the views, then init fills the header from the extras, starts the request when a
 * uuid is present, sets the action bar and wires the judge button. When the response arrives,
 * updateData keeps the result bean and maps up to four records onto fixed timeline rows, hiding
 * rows that have no record. The judge button forwards the same extras, plus the post uuid from the
 * result bean, to InterviewJudgeActivity.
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
 * 不合适，不准备邀请的页面
 */

public class DeliverRecordInProperActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.company_logo_img)
    ImageView mCompanyLogoImg;
    @BindView(R.id.position_name_tv)
    TextView mPositionNameTv;
    @BindView(R.id.publish_time_tv)
    TextView mPublishTimeTv;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.salary_tv)
    TextView mSalaryTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.fail_reason_tv)
    TextView mFailReasonTv;
    @BindView(R.id.nofit_time_tv)
    TextView mNofitTimeTv;
    @BindView(R.id.look_time_tv)
    TextView mLookTimeTv;
    @BindView(R.id.receive_time_tv)
    TextView mReceiveTimeTv;
    @BindView(R.id.apply_result_tv)
    TextView mApplyResultTv;
    @BindView(R.id.handle_inproper)
    TextView mHandleInproper;
    @BindView(R.id.handler_content_two)
    TextView mHandlerContentTwo;
    @BindView(R.id.handle_content_one)
    TextView mHandleContentOne;
    @BindView(R.id.interview_invite_tv)
    TextView mInterviewInviteTv;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.handle_content_three)
    TextView mHandleContentThree;
    @BindView(R.id.at_once_judge)
    TextView mAtOnceJudge;
    @BindView(R.id.interview_invite_ll)
    LinearLayout mInterviewInviteLl;
    @BindView(R.id.two_line)
    View mTwoLine;
    @BindView(R.id.ll_look_resume)
    LinearLayout mLlLookResume;
    /**
     * Retrofit service used for the single record request, built once per activity instance.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private int mSalary;
    private String mPublishTime;
    private String mCompanyName;
    private String mCompanyCity;
    private String mPostName;
    private String mFileConfig;
    private String mFilePath;
    private HashMap<String, String> mInproperReasonMap;
    private ArrayList<Map<String, String>> mInproperReasonList;
    /**
     * Replaced by the response's result bean in updateData. Until then, the judge button reads the
     * post uuid from this locally constructed bean.
     */
    private DeliverRecordModel.ResultBean mResultBean = new DeliverRecordModel.ResultBean();
    /**
     * Records in server order: index 0 fills the not-suitable row, and indexes 1, 2 and 3 fill the
     * interview, look and receive rows in turn.
     */
    private List<DeliverRecordModel.RecordBean> mRecordBean = new ArrayList<>();
    /**
     * Judge status text from the extras. It is compared with the fixed judged text to disable the
     * button, and it is forwarded unchanged.
     */
    private String mJudgeStatus;
    /**
     * Apply status from the extras, -1 when absent. It is only forwarded to the judge screen.
     */
    private int mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_record_inproper);
        // Must run before init, because every init step writes to the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Utils.initBlackStatusBar(getWindow());
        initGetData();
        initActionBar();
        initView();
    }

    private void initView() {
        mAtOnceJudge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the fields at click time. A click after the response forwards
                // the server's post uuid, and a click before it forwards the uuid of the bean
                // built at field initialisation.
                String postUUID = mResultBean.getPostUUID();
                Intent intent = new Intent(DeliverRecordInProperActivity.this, InterviewJudgeActivity.class);
                intent.putExtra("position_uuid", postUUID);
                intent.putExtra("apply_status", mStatus);
                intent.putExtra("judge_status", mJudgeStatus);
                intent.putExtra("file_config",mFileConfig);
                intent.putExtra("file_path",mFilePath);
                intent.putExtra("company_name",mCompanyName);
                intent.putExtra("post_name",mPostName);
                intent.putExtra("salary",mSalary);
                intent.putExtra("company_city",mCompanyCity);
                intent.putExtra("publish_time",mPublishTime);
                startActivity(intent);
                // Finishing after the launch means that pressing back on the judge screen does not
                // return to this one.
                finish();
            }
        });
    }

    private void initGetData() {
        Intent intent = getIntent();
        // With no Intent, nothing is filled and no request is made, so the layout's own text
        // stays.
        if (intent != null) {
            String uuid = intent.getStringExtra("uuid");
            mCompanyCity = intent.getStringExtra("company_city");
            mCompanyName = intent.getStringExtra("company_name");
            mFilePath = intent.getStringExtra("file_path");
            mFileConfig = intent.getStringExtra("file_config");
            mPostName = intent.getStringExtra("post_name");
            // -1 marks a missing salary extra. It is not 0, so it goes through the lookup loop
            // like any other key.
            mSalary = intent.getIntExtra("salary", -1);
            mPublishTime = intent.getStringExtra("publish_time");
            mJudgeStatus = intent.getStringExtra("judge_status");
            mStatus = intent.getIntExtra("apply_status", -1);

            mCompanyNameTv.setText(mCompanyName);
            mCityTv.setText(mCompanyCity);
            // The default image is shown when loading the logo from the path fails.
            Glide.with(this)
                    .load(mFilePath)
                    .error(R.drawable.morentu)
                    .into(mCompanyLogoImg);
            mPositionNameTv.setText(mPostName);
            mPublishTimeTv.setText(mPublishTime);

            // Each stored map is searched with the salary code as a string key; for example,
            // salary 3 looks up key "3". When several maps hold it, the last non-empty match wins.
            // When none does, the view keeps its layout text.
            List<Map<String, String>> info = SPUtil.getInfo(this, "salary");
            //设置薪资范围
            if (mSalary == 0) {
                // 0 is shown as the negotiable-salary string resource, and the lookup is skipped.
                mSalaryTv.setText(R.string.discuss_personally);
            } else {
                for (int i = 0; i < info.size(); i++) {
                    String s = info.get(i).get(mSalary + "");
                    if (!TextUtils.isEmpty(s)) {
                        mSalaryTv.setText(s);
                    }
                }
            }
            //初始化立即评价按钮
            if ("已评价".equals(mJudgeStatus)) {
                mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
                mAtOnceJudge.setText("已评价");
                mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                mAtOnceJudge.setEnabled(false);
            }

            // The timeline request needs the record uuid. Without it, only the header is filled.
            if (!TextUtils.isEmpty(uuid)){
                initData(uuid);
            }
        }
    }

    // 投递记录列表数据
    private void initData(String uuid) {
        // Failed calls show a short message. Non-2xx responses are ignored. Either way the timeline stays as it was.
        mHttpApi.getResumeDelList(uuid)
                .enqueue(new Callback<DeliverRecordModel>() {
                    @Override
                    public void onResponse(Call<DeliverRecordModel> call, Response<DeliverRecordModel> response) {
                        if (response.isSuccessful()){
                            DeliverRecordModel body = response.body();
                            // Retrofit delivers this on the main thread, so updateData can touch
                            // views directly. A null body is handled there.
                            updateData(body);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeliverRecordModel> call, Throwable t) {
                        Toast.makeText(DeliverRecordInProperActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Copies the records into mRecordBean and picks a layout by count. With four or more, index 3
     * goes to receive, 2 to look, 1 to interview and 0 to not-suitable, and later records are
     * ignored. With three, the interview row and its line are hidden, and 2, 1, 0 fill receive,
     * look and not-suitable. With two, the look row and its line are hidden too, and 1, 0 fill
     * receive and not-suitable. A single record matches no branch, so the rows keep their layout
     * text.
     */
    private void updateData(DeliverRecordModel body) {
        // A null body or record list leaves both status labels unset as well as the timeline.
        if (body == null || body.getRecord() == null) {
            return;
        }
        // Taken before the count check, so the judge button gets the server's post uuid even when
        // no timeline row is filled.
        mResultBean = body.getResult();
        mRecordBean.addAll(body.getRecord());
        mStatusTv.setText("不合适");
        if (mRecordBean.size() != 0) {
            if (mRecordBean.size() > 3) {
                mReceiveTimeTv.setText(mRecordBean.get(3).getHandleTime());
                mHandleContentOne.setText(mRecordBean.get(3).getHandlerCont());

                mLookTimeTv.setText(mRecordBean.get(2).getHandleTime());
                mHandlerContentTwo.setText(mRecordBean.get(2).getHandlerCont());

                mInterviewInviteTv.setText(mRecordBean.get(1).getHandleTime());
                mHandleContentThree.setText(mRecordBean.get(1).getHandlerCont());

                mNofitTimeTv.setText(mRecordBean.get(0).getHandleTime());
                mHandleInproper.setText(mRecordBean.get(0).getHandlerCont());
            } else
            if (mRecordBean.size() == 3) {
                mLine.setVisibility(View.GONE);
                mInterviewInviteLl.setVisibility(View.GONE);

                mReceiveTimeTv.setText(mRecordBean.get(2).getHandleTime());
                mHandleContentOne.setText(mRecordBean.get(2).getHandlerCont());

                mLookTimeTv.setText(mRecordBean.get(1).getHandleTime());
                mHandlerContentTwo.setText(mRecordBean.get(1).getHandlerCont());

                mNofitTimeTv.setText(mRecordBean.get(0).getHandleTime());
                mHandleInproper.setText(mRecordBean.get(0).getHandlerCont());
            } else if (mRecordBean.size()==2) {
                mLine.setVisibility(View.GONE);
                mInterviewInviteLl.setVisibility(View.GONE);
                mTwoLine.setVisibility(View.GONE);
                mLlLookResume.setVisibility(View.GONE);

                mReceiveTimeTv.setText(mRecordBean.get(1).getHandleTime());
                mHandleContentOne.setText(mRecordBean.get(1).getHandlerCont());

                mNofitTimeTv.setText(mRecordBean.get(0).getHandleTime());
                mHandleInproper.setText(mRecordBean.get(0).getHandlerCont());
            }
        }
        // Set for any non-null record list, including an empty one.
        mApplyResultTv.setText("不合适");
    }

    private void initActionBar() {
        // The back arrow only finishes this screen and returns no result to the caller.
        mActionbarTitle.setText("投递记录");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
