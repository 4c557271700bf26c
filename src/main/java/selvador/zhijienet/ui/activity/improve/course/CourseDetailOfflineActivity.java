/*
 * Course-detail screen that shows three pages in a swipeable ViewPager with a linked TabLayout.
 * onCreate binds the views and then calls initUI, initEvent and initView in turn, and initUI does
 * nothing. initEvent builds the three fragments, titled from a string array resource, and attaches
 * them through FragmentShowAdapter. initView hides the title and makes the back arrow close the
 * screen.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.FragmentShowAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.ui.fragment.improve.courselist.CourseCatalogFragment;
import selvador.zhijienet.ui.fragment.improve.courselist.CourseDetailOfflineImproveFragment;
import selvador.zhijienet.ui.fragment.improve.courselist.CourseJudgeFragment;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailOfflineActivity extends BaseActivity {
    ImageView mActionbarArrowWhite;
    TextView mActionbarTitleWhite;
    TabLayout mTabCourse;
    ViewPager mCourseVp;

    /**
     * Page list given to the pager adapter. Each entry pairs a fragment with its tab title.
     */
    List<FragmentBean> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.course_detail_offline_frag);
        ButterKnife.bind(this);
        initUI();
        initEvent();
        initView();
    }

    private void initUI() {
    }

    private void initEvent() {
        // The array resource must hold at least three entries, because indices 0 to 2 are read
        // below.
        String[] courseTabs = Utils.getStringArray(R.array.mine_course_tab);

        // The size check keeps the pages from being added twice if initEvent runs again on the
        // same instance.
        if (mItems.size() == 0) {
            mItems.add(new FragmentBean(new CourseDetailOfflineImproveFragment(), courseTabs[0]));
            mItems.add(new FragmentBean(new CourseCatalogFragment(), courseTabs[1]));
            mItems.add(new FragmentBean(new CourseJudgeFragment(), courseTabs[2]));
        }

        FragmentShowAdapter fragmentShowAdapter = new FragmentShowAdapter(getSupportFragmentManager(), mItems);
        mCourseVp.setAdapter(fragmentShowAdapter);
        // The tabs are built from the pager's adapter, so the adapter has to be set before this
        // call.
        mTabCourse.setupWithViewPager(mCourseVp);
    }

    private void initView() {
        // INVISIBLE hides the title but keeps its space in the action bar layout.
        mActionbarTitleWhite.setVisibility(View.INVISIBLE);
        mActionbarArrowWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
