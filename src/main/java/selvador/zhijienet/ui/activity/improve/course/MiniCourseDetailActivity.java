/*
 * Mini-course detail screen that binds its views and then adjusts the status bar before setting up
 * the content. On API 21 and later the layout extends under a transparent status bar. After that
 * the title is set, the content panel's background is made partly transparent, and the back arrow
 * closes the screen.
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

import butterknife.ButterKnife;

public class MiniCourseDetailActivity extends BaseActivity {

    ImageView mActionbarArrowReturn;
    TextView mActionbarTitleWhite;
    LinearLayout mLlActionbarTitle;
    TextView mCourseTitle;
    LinearLayout mLlCommContent;
    LinearLayout mActivityMiniCourseDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_course_detail);
        ButterKnife.bind(this);

        initStatus();
        init();


    }

    private void initStatus() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR takes effect only from API 23, so on 21 and 22 the bar
        // is transparent but its icons stay light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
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
        mActionbarTitleWhite.setText("迷你课堂");
        // setAlpha takes 0 to 255, so 151 is about 59% opaque; the layout must give this view a
        // background or getBackground returns null.
        mLlCommContent.getBackground().setAlpha(151);

        //返回
        mActionbarArrowReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
