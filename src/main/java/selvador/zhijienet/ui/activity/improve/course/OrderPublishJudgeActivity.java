/*
 * Review-publishing screen that binds its views and sets the title. onClick chooses its action
 * from the view id: the back arrow closes the screen, the publish button opens
 * ThanksJudgeActivity, and the course row opens CourseDetailOfflineActivity.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

public class OrderPublishJudgeActivity extends BaseActivity {


    TextView mTvPublishJudge;
    ImageView mActionbarArrow;
    LinearLayout mOfflineDetailCourseLl;
    TextView mActionbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_course_judge);
        ButterKnife.bind(this);
        initUI();
        initView();
    }

    private void initUI() {

    }

    private void initView() {
        mActionbarTitle.setText("发表评价");
    }

    /**
     * Has the View.OnClickListener signature; any id not listed in the switch falls through and
     * does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.tv_publish_judge:
                Utils.startActivity(OrderPublishJudgeActivity.this, ThanksJudgeActivity.class);
                break;
            case R.id.offline_detail_course_ll:
                Utils.startActivity(OrderPublishJudgeActivity.this, CourseDetailOfflineActivity.class);
                break;
        }
    }
}
