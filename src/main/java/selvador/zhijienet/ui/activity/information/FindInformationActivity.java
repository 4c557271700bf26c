/*
 * Shows the news section as a row of tabs over a swipeable pager. onCreate binds the layout's
 * views and reads the launch flag hometozixun. initView then turns the category names saved under
 * "info_type" into one page per tab and hands the pages to the pager adapter, and initTitle sets
 * up the header. The same flag decides whether the header arrow is shown and how the back key
 * behaves: with 1, a single press closes the screen; otherwise two presses within two seconds end
 * the process.
 */
package selvador.zhijienet.ui.activity.information;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.SimpleFragmentPagerAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.ui.fragment.find.FindAllFragment;
import selvador.zhijienet.ui.fragment.find.FindForAnEpisodeFragment;
import selvador.zhijienet.ui.fragment.find.FindForPreferentialFragment;
import selvador.zhijienet.ui.fragment.find.FindInForEntrepreneurshipFragment;
import selvador.zhijienet.ui.fragment.find.FindInforEntertainmentFragment;
import selvador.zhijienet.ui.fragment.find.FindInforHotFragment;
import selvador.zhijienet.ui.fragment.find.FindInforImproveFragment;
import selvador.zhijienet.ui.fragment.find.FindInforSportFragment;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：资讯的主界面</p>
 */
public class FindInformationActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate from the layout's ids; they are null before that
     * call.
     */
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TabLayout mTabLFindFrag;
    ViewPager mFindInforVpFrag;
    ImageView mSearchTv;
    private SimpleFragmentPagerAdapter fragmentShowAdapter;
    /**
     * Pages in tab order. initView clears and rebuilds it, so a second call does not duplicate the
     * tabs.
     */
    private List<FragmentBean> mBeanList = new ArrayList<>();
    private FindInformationActivity activity;
    private Context context;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows it, because the clock is far past 2000 ms.
     */
    private long exitTime = 0;
    private int hometozixun;//1为返回,其他为退出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.initBlackStatusBar(getWindow());
        // 自动以布局的方法
        setContentView(R.layout.activity_find_information);

        // Must follow setContentView, because the views are looked up in that layout, and must
        // come before initView and initTitle, which use them.
        ButterKnife.bind(this);
        activity = this;
        context = this;

        // A missing extra reads as 0, so a plain launch gets no arrow and the two-press exit.
        hometozixun = getIntent().getIntExtra("hometozixun",0);//1为返回,其他为退出

        initView();
        initTitle();

    }

    //初始化界面
    private void initView() {
        // Each saved map holds its name under its 1-based position as a string key: map 0 under
        // "1", map 1 under "2", and so on. A map without that key adds a null title.
        List<Map<String, String>> infos = SPUtil.getInfo(context, "info_type");

        List<String> infoList = new ArrayList();

        // The fixed first label always takes position 0, so with n saved categories the list has n
        // + 1 entries.
        infoList.add("全部");
        for (int i = 0; i < infos.size(); i++) {
            infoList.add(infos.get(i).get((i + 1) + ""));
        }

        //  添加fragment集合
        mBeanList.clear();
        // Only positions 0 to 7 have a page class. With nine or more labels the extra ones get no
        // tab, and with no saved categories only the first tab appears. A label is paired with the
        // fragment class for its position whatever its text.
        for (int i = 0; i < infoList.size(); i++) {
            if (i == 0) {
                mBeanList.add(new FragmentBean(new FindAllFragment(), infoList.get(0)));
            }
            if (i == 1) {
                mBeanList.add(new FragmentBean(new FindInforHotFragment(), infoList.get(1)));
            }
            if (i == 2) {
                mBeanList.add(new FragmentBean(new FindInForEntrepreneurshipFragment(), infoList.get(2)));
            }
            if (i == 3) {
                mBeanList.add(new FragmentBean(new FindInforImproveFragment(), infoList.get(3)));
            }
            if (i == 4) {
                mBeanList.add(new FragmentBean(new FindInforEntertainmentFragment(), infoList.get(4)));
            }
            if (i == 5) {
                mBeanList.add(new FragmentBean(new FindInforSportFragment(), infoList.get(5)));
            }
            if (i == 6) {
                mBeanList.add(new FragmentBean(new FindForAnEpisodeFragment(), infoList.get(6)));
            }
            if (i == 7) {
                mBeanList.add(new FragmentBean(new FindForPreferentialFragment(), infoList.get(7)));
            }
        }


        // Runs only after the list is complete, because the adapter is built from mBeanList.
        initAdapter();

    }

    /**
     * 给ViewPager添加适配器的方法
     */
    private void initAdapter() {
        // The adapter must be set on the pager before setupWithViewPager, which creates the tabs
        // from the pager's adapter; the text colours passed afterwards are the normal one, then
        // the selected one.
        fragmentShowAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mBeanList);
        //  给viewPager添加适配器
        mFindInforVpFrag.setAdapter(fragmentShowAdapter);
        //  标页默认显示第一个的view
        mFindInforVpFrag.setCurrentItem(0);
        //  设置要显示标签页的viewPager
        mTabLFindFrag.setupWithViewPager(mFindInforVpFrag);
        //  设置标签页的背景色
        mTabLFindFrag.setBackgroundResource(R.color.white);
        //  设置标签页文字颜色
        mTabLFindFrag.setTabTextColors(getResources().getColor(R.color.text_color66), getResources().getColor(R.color.text_color6f));
    }

    /**
     * 设置标头
     */
    private void initTitle() {
        // The arrow is shown and closes the screen only when the flag is 1; otherwise it is
        // invisible but keeps its space.
        if (hometozixun==1){
            mActionbarArrow.setVisibility(View.VISIBLE);
            mActionbarArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else {
            mActionbarArrow.setVisibility(View.INVISIBLE);
        }
        mActionbarTitle.setText("资讯");
        mSearchTv.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the press of the back key, not its release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With flag 1 the screen finishes, and the method then returns false, so the key also
            // goes on to the default back handling.
            if (hometozixun == 1) {
                finish();
            } else {
                // Example: a first press at 10000 ms shows the hint and stores 10000. A press at
                // 11500 is 1500 ms later, not over 2000, so the screen finishes and the process
                // ends; a press at 12500 would show the hint again. A gap of exactly 2000 ms
                // counts as the second press.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(context, "再按一次退出", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    // Terminates the whole process, not only this screen.
                    System.exit(0);
                }
                return true;
            }
        }
        return false;
    }

}
