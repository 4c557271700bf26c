/*
 * A menu screen that calls Utils.initBlackStatusBar on the window, sets the action-bar title, and
 * opens PositionInvitationActivity, MyScheduleActivity or ResumeStatusActivity depending on which
 * row is tapped. The back arrow closes the screen. ButterKnife routes clicks for all four ids to
 * one handler, and the activity keeps a reference to itself to use as the launch context.
 */
package selvador.zhijienet.ui.activity.employ;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

//就业消息中心
public class EmploymentNewsCenterActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.news_center_position_invite)
    LinearLayout mNewsCenterPositionInvite;
    @BindView(R.id.news_center_interview_schedule)
    LinearLayout mNewsCenterInterviewSchedule;
    @BindView(R.id.news_center_resume_status_ll)
    LinearLayout mNewsCenterResumeStatusLl;
    @BindView(R.id.activity_employment_news)
    LinearLayout mActivityEmploymentNews;
    private EmploymentNewsCenterActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_employment_news_center);
        ButterKnife.bind(this);
        // activity is just this. The click handler passes it to Utils.startActivity as the
        // context.
        activity = this;
        initActionBar();
    }

    private void initActionBar() {
        mActionbarTitle.setText("就业消息中心");
    }

    /**
     * The ids listed here must match the case labels below. An id bound here without a case would
     * register a click listener that does nothing.
     */
    @OnClick({R.id.actionbar_arrow, R.id.news_center_position_invite,
            R.id.news_center_interview_schedule, R.id.news_center_resume_status_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.news_center_position_invite:
                Utils.startActivity(activity, PositionInvitationActivity.class);
                break;
            case R.id.news_center_interview_schedule:
                Utils.startActivity(activity, MyScheduleActivity.class);
                break;
            case R.id.news_center_resume_status_ll:
                Utils.startActivity(activity, ResumeStatusActivity.class);
                break;
        }
    }
}
