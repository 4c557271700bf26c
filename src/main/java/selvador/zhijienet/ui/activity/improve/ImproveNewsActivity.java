/*
 * Shows the messages screen with a transparent status bar, a title, a visible all-read label, a
 * back arrow that closes the screen, and a course-order entry that opens CourseOrderNewsActivity.
 * The views are bound in onCreate before initStatus and init use them.
 */
package selvador.zhijienet.ui.activity.improve;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.ui.activity.improve.course.CourseOrderNewsActivity;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

public class ImproveNewsActivity extends BaseActivity {

    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mCourseOrderNews;
    TextView mStartSchoolNews;
    TextView mCourseGuideNews;

    TextView mAllRead;
    LinearLayout mActivityImproveNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_news);
        ButterKnife.bind(this);
        initStatus();

        init();
    }

    /**
     * On API 21 and above, the layout is drawn under a transparent status bar and requests dark
     * status icons for a light background.
     */
    private void initStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void init() {
        initTitle();
    }

    private void initTitle() {
        mActionbarTitle.setText("消息");
        mAllRead.setText("全部已读");
        mAllRead.setVisibility(View.VISIBLE);
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCourseOrderNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course order message list on top of this screen.
                Utils.startActivity(ImproveNewsActivity.this, CourseOrderNewsActivity.class);
            }
        });
    }
}
