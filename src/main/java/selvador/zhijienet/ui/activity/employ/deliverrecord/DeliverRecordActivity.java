/*
 * Shows one job application with its current stage, interview details and a history list. onCreate
 * binds the views and reads the position summary from the intent into fields; when a "uuid" extra
 * is present, it starts the detail request. initView then attaches the adapter that updateData
 * later fills. updateData chooses which panels to show from the returned apply status, and stores
 * that status and the post UUID. onViewClicked forwards these, with the intent fields, to
 * InterviewJudgeActivity. A COMMENT_REFRESH_DATA event repeats the request, and onDestroy cancels
 * the latest call.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.DeliverRecordAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.DeliverRecordModel;
import selvador.zhijienet.ui.activity.employ.InterviewJudgeActivity;
import selvador.zhijienet.ui.view.AngleImageView;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.RecycleViewForScrollView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投递记录
 * */
public class DeliverRecordActivity extends BaseActivity {

    TextView mAllPosition;
    MarqueeTextView mCompanyNameTv;
    TextView mAllCity;
    TextView mAllDate;
    TextView mAllSalary;
    TextView mActionbarTitle;
    ImageView mActionbarArrow;
    TextView mApplyStatusTv;
    TextView mApplyResultTv;
    LinearLayout mLayNoFit;
    TextView mAtOnceJudge;
    LinearLayout mLayBottom;
    TextView mInterviewTimeTv;
    TextView mInterviewTypeTv;
    TextView mInterviewAddressTv;
    LinearLayout mInterviewAddressLl;
    TextView mLinkPersonTv;
    TextView mMobileTv;
    TextView mContactsTv;
    TextView mRemarkTv;
    TextView mFailReasonTv;
    CircleImageView mInterviewImg;
    RecycleViewForScrollView mRecyclerview;
    LinearLayout mLayCenterStatus;
    LinearLayout mActivityDeliverRecord;
    AngleImageView mCompanyLogoImg;

    /**
     * Intent values are kept in fields so that onViewClicked can pass them on to the evaluation
     * screen.
     */
    private String mPostName;
    private String mName;
    private String mFilePath;
    private String mFileConfig;
    private int mSalary;
    private String mPublishTime;
    private String mCity;
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Backing list shared with the adapter; updateData replaces its contents in place, so the
     * adapter's reference stays valid.
     */
    private List<DeliverRecordModel.RecordBean> list = new ArrayList<>();
    private DeliverRecordAdapter adapter = null;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Holds only the most recent request; a refresh event replaces it, so onDestroy cancels only
     * that last one.
     */
    private Call<DeliverRecordModel> mDetailCall;
    private Context mContext = null;
    /**
     * Stays 0 until a detail response arrives, so an onViewClicked call before then sends 0.
     */
    private int mApplyStatus;
    private String mJudgeStatus;
    private String mPostUUID;
    private String mUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_deliver_record);
        ButterKnife.bind(this);
        mContext = this;
        // initData starts here, before initView creates the adapter. This works because Retrofit
        // delivers the callback later on the main thread, after onCreate has returned.
        initIntent();
        initView();
    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        int code = messageEvent.getCode();
        if (MessageEvent.COMMENT_REFRESH_DATA == code) {
            if (!TextUtils.isEmpty(mUuid)) {
                initData(mUuid);
            }
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("apply_status", 2);
            mPostName = intent.getStringExtra("post_name");
            mName = intent.getStringExtra("company_name");
            mFilePath = intent.getStringExtra("file_path");
            mFileConfig = intent.getStringExtra("file_config");
            // -1 when the extra is absent; 0 selects the fixed text used below.
            mSalary = intent.getIntExtra("salary", -1);
            mPublishTime = intent.getStringExtra("publish_time");
            mCity = intent.getStringExtra("company_city");
            mJudgeStatus = intent.getStringExtra("judge_status");
            mUuid = intent.getStringExtra("uuid");
            if (!TextUtils.isEmpty(mUuid)) {
                initData(mUuid);
            }

            // Each pair of views is set only when both of its values are non-empty; otherwise both
            // keep their layout text.
            if (!TextUtils.isEmpty(mPostName) && !TextUtils.isEmpty(mName)) {
                mAllPosition.setText(mPostName);
                mCompanyNameTv.setText(mName);
            }

            if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mPublishTime)) {
                mAllCity.setText(mCity);
                mAllDate.setText(mPublishTime);
            }

            // Marquee scrolling on the company name is switched on when the city view's text is
            // longer than three characters. A four-character city turns it on, while a
            // three-character one, or an unset view holding short layout text, leaves it off.
            if (mAllCity.getText().toString().length() > 3) {
                mCompanyNameTv.setMarqueeEnable(true);
            } else {
                mCompanyNameTv.setMarqueeEnable(false);
            }
            Glide.with(this).load(mFilePath).error(R.drawable.morentu).into(mCompanyLogoImg);
            List<Map<String, String>> info = SPUtil.getInfo(this, "salary");
            if (mSalary == 0) {
                mAllSalary.setText(R.string.discuss_personally);
            } else {
                // Every salary map is searched by the code as text, for example "5" for salary 5.
                // The last non-empty hit wins, and no hit leaves the layout text.
                for (int i = 0; i < info.size(); i++) {
                    String s = info.get(i).get(mSalary + "");
                    if (!TextUtils.isEmpty(s)) {
                        mAllSalary.setText(s);
                    }
                }
            }
        }
    }

    private void initData(String uuid) {
        mDetailCall = mHttpApi.getResumeDelList(uuid);
        mDetailCall.enqueue(new Callback<DeliverRecordModel>() {
            @Override
            public void onResponse(Call<DeliverRecordModel> call, Response<DeliverRecordModel> response) {
                if (response.isSuccessful()) {
                    DeliverRecordModel body = response.body();
                    updateData(body);

                }
            }

            @Override
            public void onFailure(Call<DeliverRecordModel> call, Throwable t) {
                // A cancelled call also ends in onFailure, so the toast is suppressed for the
                // cancel issued in onDestroy.
                if (!call.isCanceled()) {
                    Toast.makeText(DeliverRecordActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        mActionbarTitle.setText("投递记录");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is turned off so the list scrolls with its enclosing container rather
        // than on its own.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new DeliverRecordAdapter(mContext, list);
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * Sends the intent fields plus mApplyStatus and mPostUUID; both of those are set only by
     * updateData, so before any response they are 0 and null.
     */
    public void onViewClicked() {
        Intent intent = new Intent(this, InterviewJudgeActivity.class);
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

    /**
     * Handles two independent parts of the response: the result block drives labels and panel
     * visibility, and the record list replaces the adapter's data. Either part can be absent
     * without affecting the other.
     */
    private void updateData(DeliverRecordModel body) {
        if (body.getResult() != null) {
            // Way 1 shows the offline label and address; any other value shows the online label
            // and hides the whole address row.
            if (body.getResult().getMsWay() == 1) {
                mInterviewTypeTv.setText(R.string.offline_interview);
                mInterviewAddressTv.setText(body.getResult().getMsAddress());
            } else {
                mInterviewTypeTv.setText(R.string.online_interview);
                mInterviewAddressLl.setVisibility(View.GONE);
            }
            mInterviewTimeTv.setText(body.getResult().getMsTime());
            mApplyStatus = body.getResult().getApplyStatus();
            System.out.println("mApplyStatus--------->" + mApplyStatus);
            // Status picks the panels. 1 and 8 hide the center, not-fit and bottom panels. 2 shows
            // only the center panel, with the evaluate button dimmed and disabled. 3 shows the
            // not-fit and bottom panels. 4 to 7 show the center and bottom panels with matching
            // labels. Any other value changes no panels and leaves the status text as it was.
            switch (mApplyStatus) {
                case 1:
                    mApplyStatusTv.setText("投递成功");
                    mLayCenterStatus.setVisibility(View.GONE);
                    mLayNoFit.setVisibility(View.GONE);
                    mLayBottom.setVisibility(View.GONE);
                    break;
                case 2:
                    mApplyStatusTv.setText(R.string.notice_interview);
                    mLayCenterStatus.setVisibility(View.VISIBLE);
                    mLayNoFit.setVisibility(View.GONE);
                    mLayBottom.setVisibility(View.GONE);
                    mAtOnceJudge.setAlpha(0.5f);
                    mAtOnceJudge.setClickable(false);
                    mAtOnceJudge.setEnabled(false);
                    break;
                case 3:
                    mApplyStatusTv.setText("不合适");
                    mApplyResultTv.setText(R.string.notice_interview);
                    mLayNoFit.setVisibility(View.VISIBLE);
                    mLayCenterStatus.setVisibility(View.GONE);
                    mLayBottom.setVisibility(View.VISIBLE);
                    // When the server reports "1" for isEvaluate, the button is disabled and
                    // restyled as already evaluated; any other value keeps its current look.
                    if ("1".equals(body.getResult().getIsEvaluate())) {
                        mAtOnceJudge.setEnabled(false);
                        mAtOnceJudge.setText("已评价");
                        mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                        mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
                    }
                    break;
                case 4:
                    mLayCenterStatus.setVisibility(View.VISIBLE);
                    mLayNoFit.setVisibility(View.GONE);
                    mApplyStatusTv.setText("面试通过");
                    mApplyResultTv.setText("面试通过");
                    mLayBottom.setVisibility(View.VISIBLE);
                    if ("1".equals(body.getResult().getIsEvaluate())) {
                        mAtOnceJudge.setEnabled(false);
                        mAtOnceJudge.setText("已评价");
                        mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                        mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
                    }
                    break;
                case 5:
                    mLayCenterStatus.setVisibility(View.VISIBLE);
                    mLayNoFit.setVisibility(View.GONE);
                    mApplyStatusTv.setText("收到offer");
                    mApplyResultTv.setText("收到offer");
                    mLayBottom.setVisibility(View.VISIBLE);
                    if ("1".equals(body.getResult().getIsEvaluate())) {
                        mAtOnceJudge.setEnabled(false);
                        mAtOnceJudge.setText("已评价");
                        mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                        mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
                    }
                    break;
                case 6:
                    mLayCenterStatus.setVisibility(View.VISIBLE);
                    mLayNoFit.setVisibility(View.GONE);
                    mApplyStatusTv.setText("未入职");
                    mApplyResultTv.setText("未入职");
                    mLayBottom.setVisibility(View.VISIBLE);
                    if ("1".equals(body.getResult().getIsEvaluate())) {
                        mAtOnceJudge.setEnabled(false);
                        mAtOnceJudge.setText("已评价");
                        mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                        mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
                    }
                    break;
                case 7:
                    mLayCenterStatus.setVisibility(View.VISIBLE);
                    mLayNoFit.setVisibility(View.GONE);
                    mApplyStatusTv.setText("已入职");
                    mApplyResultTv.setText("已入职");
                    mLayBottom.setVisibility(View.VISIBLE);
                    if ("1".equals(body.getResult().getIsEvaluate())) {
                        mAtOnceJudge.setEnabled(false);
                        mAtOnceJudge.setText("已评价");
                        mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                        mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
                    }
                    break;
                case 8:
                    mApplyStatusTv.setText("被查看");
                    mLayCenterStatus.setVisibility(View.GONE);
                    mLayNoFit.setVisibility(View.GONE);
                    mLayBottom.setVisibility(View.GONE);
                    break;
            }
            // Stored for onViewClicked, which forwards it as "position_uuid".
            mPostUUID = body.getResult().getPostUUID();
            mRemarkTv.setText(body.getResult().getRemark());
            mMobileTv.setText(body.getResult().getMsLinkPhone());
            mContactsTv.setText(body.getResult().getMsLinkMan());
            // The interview avatar uses the locally stored resume head path, not a value from the
            // response, and is left unchanged when nothing is stored.
            String path = SPUtil.getString(this, "resumeHead");
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this).load(path).error(R.drawable.morentu).into(mInterviewImg);
            }
            mLinkPersonTv.setText(body.getResult().getMsLinkMan());
        }

        // Records are copied into the shared list, and notifyDataSetChanged redraws every row. A
        // null record list leaves the previous entries in place.
        if (body.getRecord() != null) {
            list.clear();
            list.addAll(body.getRecord());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // A request still pending here then ends in onFailure with isCanceled true, so neither the
        // toast nor any view update follows the activity's destruction.
        if (mDetailCall != null) {
            mDetailCall.cancel();
        }
        super.onDestroy();
    }
}
