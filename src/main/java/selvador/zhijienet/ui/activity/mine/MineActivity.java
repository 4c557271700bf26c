/*
 * Fills the "mine" page from three separate requests: user info (name, avatar, total points), the
 * resume (school) and the first page of point records, all started again on every onResume(). The
 * user-info answer caches the name and avatar path in SPUtil, so showStoredUser() can show them at
 * once on the next visit. Every listener registered in initView() is this activity, so those taps
 * land in onClick(View). It opens the screen that matches the view id, passes the cached point
 * total to the points screen, and for "my improvement" clicks a view of the host activity instead
 * of starting one.
 */
package selvador.zhijienet.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.MineScoreAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.AppResumePreviewModel;
import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.GetScoreListModel;
import selvador.zhijienet.ui.activity.employ.EmploymentNewsCenterActivity;
import selvador.zhijienet.ui.activity.employ.MyScheduleActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.WodeliansaiActivity;
import selvador.zhijienet.ui.activity.improve.ImproveGuijiActivity;
import selvador.zhijienet.ui.activity.improve.course.MineOrderActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.MineResumeActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab 4 "mine": avatar, name, school and points of the user, the latest point records, and the
 * shortcuts to resume, collections, orders, schedule, points, settings, growth track, matches and
 * news.
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {

    CircleImageView mMineHomeIv;
    MarqueeTextView mMineName;
    TextView mMineSchool;
    LinearLayout mCollectLl;
    LinearLayout mScoreLl;
    RelativeLayout mActionbarNews;
    ImageView mMineSetting;
    LinearLayout mLlMineOrder;
    LinearLayout mLlMineResume;
    TextView mOne;
    TextView mThree;
    TextView mFive;
    TextView mSeven;
    TextView mSix;
    TextView mTwo;
    TextView mFour;
    TextView mEight;
    LinearLayout mLlMineSchedule;
    TextView mCollectTv;
    TextView mScoreTv;
    ListViewForScrollview mLvScore;
    LinearLayout mWodeliansai;
    LinearLayout mWodetisheng;
    LinearLayout mWodeguji;

    /**
     * Number of point records shown on this page; the full list is on the points screen.
     */
    private static final int SCORE_SIZE = 3;

    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Owned by mScoreAdapter after initView(); it is refilled in place, so the adapter keeps the
     * same list object.
     */
    private List<GetScoreListModel.ScoresBean> mScoresBeen = new ArrayList<>();
    private MineScoreAdapter mScoreAdapter;
    /**
     * The user's total points as the backend holds them (getAppUserInfo).
     */
    private int mScoreNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        // Loading is left to onResume(), which also runs after this first onCreate, so the first
        // screen loads only once.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so edits made in the account, resume and points screens show.
        showStoredUser();
        // The three requests are independent; each updates only its own views and ignores
        // failures, leaving what was already shown.
        initUserData();
        initSchoolData();
        initScoreData();
    }

    @Override
    public void onEvent(MessageEvent event) {
        // A new avatar or resume changes what this page shows.
        if (event.getCode() == MessageEvent.UPDATE_RESUME_REFRESH_DATA) {
            // Points are not reloaded here; only name, avatar and school.
            initUserData();
            initSchoolData();
        }
    }

    private void initView() {
        // The adapter gets the same list that initScoreData() clears and refills.
        mScoreAdapter = new MineScoreAdapter(mScoresBeen);
        mLvScore.setAdapter(mScoreAdapter);

        // Each listener is this activity, so these taps end in onClick(View), which switches on
        // the view id.
        mMineHomeIv.setOnClickListener(this);
        mCollectLl.setOnClickListener(this);
        mScoreLl.setOnClickListener(this);
        mActionbarNews.setOnClickListener(this);
        mMineSetting.setOnClickListener(this);
        mLlMineOrder.setOnClickListener(this);
        mLlMineResume.setOnClickListener(this);
        mLlMineSchedule.setOnClickListener(this);
        mWodetisheng.setOnClickListener(this);
        mWodeguji.setOnClickListener(this);
    }

    /**
     * Shows what the login and the account screen stored, before the server answers.
     */
    private void showStoredUser() {
        String userName = SPUtil.getString(this, "userName");
        // An empty stored name leaves whatever the name view already shows.
        if (!TextUtils.isEmpty(userName)) {
            mMineName.setText(userName);
        }
        String head = SPUtil.getString(this, "resumeHead");
        Glide.with(this).load(head).placeholder(R.drawable.defaulthead).error(R.drawable.defaulthead).into(mMineHomeIv);
        // mScoreNumber is 0 until the first user-info answer, so the first visit shows 0 briefly;
        // later resumes show the last known total.
        mScoreTv.setText(mScoreNumber + "");
    }

    private void initUserData() {
        mHttpApi.getAppUserInfo().enqueue(new Callback<GetAppUserInfoModel>() {
            @Override
            public void onResponse(Call<GetAppUserInfoModel> call, Response<GetAppUserInfoModel> response) {
                // The isFinishing check stops view updates when an answer arrives after the user
                // has left.
                if (response.isSuccessful() && response.body() != null && !isFinishing()) {
                    GetAppUserInfoModel.AppUserBean appUser = response.body().getAppUser();
                    if (appUser != null) {
                        setUserData(appUser);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAppUserInfoModel> call, Throwable t) {
            }
        });
    }

    private void setUserData(GetAppUserInfoModel.AppUserBean appUser) {
        mScoreNumber = appUser.getScore();
        mScoreTv.setText(mScoreNumber + "");
        if (!TextUtils.isEmpty(appUser.getUserName())) {
            mMineName.setText(appUser.getUserName());
            // Saved so showStoredUser() can show it on the next resume before the request answers.
            SPUtil.put(this, "userName", appUser.getUserName());
        }
        // An empty head path keeps the current image and the stored path.
        if (!TextUtils.isEmpty(appUser.getHeadPath())) {
            SPUtil.put(this, "resumeHead", appUser.getHeadPath());
            Glide.with(this).load(appUser.getHeadPath()).placeholder(R.drawable.defaulthead).error(R.drawable.defaulthead).into(mMineHomeIv);
        }
    }

    /**
     * The school is the one of the first education entry of the resume.
     */
    private void initSchoolData() {
        mHttpApi.getAppResumeView().enqueue(new Callback<AppResumePreviewModel>() {
            @Override
            public void onResponse(Call<AppResumePreviewModel> call, Response<AppResumePreviewModel> response) {
                if (response.isSuccessful() && response.body() != null && !isFinishing()) {
                    List<AppResumePreviewModel.EducationsBean> educations = response.body().getEducations();
                    // An empty school name in the first entry leaves the previous school text;
                    // later entries are never read.
                    if (educations != null && educations.size() > 0
                            && !TextUtils.isEmpty(educations.get(0).getSchoolName())) {
                        mMineSchool.setText(educations.get(0).getSchoolName());
                    }
                }
            }

            @Override
            public void onFailure(Call<AppResumePreviewModel> call, Throwable t) {
            }
        });
    }

    private void initScoreData() {
        mHttpApi.getScores(1, SCORE_SIZE).enqueue(new Callback<GetScoreListModel>() {
            @Override
            public void onResponse(Call<GetScoreListModel> call, Response<GetScoreListModel> response) {
                if (response.isSuccessful() && response.body() != null && !isFinishing()) {
                    List<GetScoreListModel.ScoresBean> scores = response.body().getScores();
                    // Cleared only on a successful answer, so a failed request keeps the rows
                    // already shown.
                    mScoresBeen.clear();
                    if (scores != null) {
                        // Capped at SCORE_SIZE even if the server returns more rows than asked,
                        // e.g. 5 rows give 3.
                        for (int i = 0; i < scores.size() && i < SCORE_SIZE; i++) {
                            mScoresBeen.add(scores.get(i));
                        }
                    }
                    mScoreAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetScoreListModel> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_home_iv:
                Utils.startActivity(this, MineAccountManagerActivity.class);
                break;
            case R.id.ll_mine_resume:
                Utils.startActivity(this, MineResumeActivity.class);
                break;
            case R.id.collect_ll:
                Utils.startActivity(this, MineCollectionActivity.class);
                break;
            case R.id.ll_mine_order:
                Utils.startActivity(this, MineOrderActivity.class);
                break;
            case R.id.ll_mine_schedule:
                Utils.startActivity(this, MyScheduleActivity.class);
                break;
            case R.id.score_ll:
                // Passes the total as last received, which is 0 if no user-info answer has arrived
                // yet.
                Intent intent = new Intent(this, MineScoreNewsActivity.class);
                intent.putExtra("scores_number", mScoreNumber);
                startActivity(intent);
                break;
            case R.id.mine_setting:
                Utils.startActivity(this, MineSettingActivity.class);
                break;
            case R.id.wodeguji:
                Utils.startActivity(this, ImproveGuijiActivity.class);
                break;
            case R.id.actionbar_news:
                Utils.startActivity(this, EmploymentNewsCenterActivity.class);
                break;
            case R.id.wodetisheng:
                // "My improvement" is the improve tab of the host.
                if (getParent() != null) {
                    // getParent() is non-null only when this activity is embedded in a host
                    // activity; clicking the host's r3 view switches the host to that tab, and
                    // nothing happens otherwise.
                    View improveTab = getParent().findViewById(R.id.r3);
                    if (improveTab != null) {
                        improveTab.performClick();
                    }
                }
                break;
        }
    }

    /**
     * Bound to the "my matches" row by the view binding.
     */
    public void onClick() {
        Utils.startActivity(this, WodeliansaiActivity.class);
    }
}
