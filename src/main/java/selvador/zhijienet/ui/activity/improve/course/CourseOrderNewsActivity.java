/*
 * Shows the course order messages screen. onCreate sets the layout and binds the views through
 * ButterKnife. It then makes the status bar transparent, with the content drawn under it and
 * light-bar styling, on Lollipop and later. Finally it sets the title and two click handlers: the
 * back arrow finishes the activity and the mini-course row opens MiniCourseDetailActivity.
 * mMiniCourse, mMiniCourse2, mCourseName and mCourseName2 are bound but not set here.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

/**
 * CourseOrderNewsActivity 课程订单消息页面
 */
public class CourseOrderNewsActivity extends BaseActivity {
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mMiniCourse2;
    TextView mCourseName;
    TextView mMiniCourse;
    TextView mCourseName2;
    LinearLayout mMiniCourseLl;
    private View mView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order_news);
        ButterKnife.bind(this);
        initStatus();
        init();
    }

    private void initStatus() {
        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets the layout extend under the status bar; the light-status-bar
            // flag asks for dark status icons so they stay visible on a light background.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void init() {
        initUI();
    }

    private void initUI() {
        mActionbarTitle.setText("课程订单消息");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The whole row is the tap target, not just its text views.
        mMiniCourseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(CourseOrderNewsActivity.this,MiniCourseDetailActivity.class);
            }
        });
    }

}
