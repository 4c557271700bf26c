/*
 * Order screen that shows four order fragments in a ViewPager with a TabLayout linked to it.
 * onCreate binds the views, sets up the back arrow and title, and then builds the pager. Tab
 * labels come from the mine_order_tab string array in the same order as the fragments are added.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.SimpleFragmentPagerAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.ui.fragment.improve.courselist.AllOrderFragment;
import selvador.zhijienet.ui.fragment.improve.courselist.OrderAlreadyJudgeFragment;
import selvador.zhijienet.ui.fragment.improve.courselist.OrderPendingJudgeFragment;
import selvador.zhijienet.ui.fragment.improve.courselist.OrderPendingPayFragment;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity {

    TabLayout mTabLMineFrag;
    ViewPager mMineOrderVP;
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    /**
     * Filled only while it is empty, so calling initFragment again reuses the same four pages
     * instead of adding duplicates.
     */
    private List<FragmentBean> mBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.mine_order_frag);
        ButterKnife.bind(this);
        initView();
        initFragment();
    }

    @Override
    public void onEvent(MessageEvent event) {
        int code = event.getCode();

    }

    private void initFragment() {
        // The array needs at least four entries; indices 0 to 3 label the fragments in order.
        String[] mineOrderTab = Utils.getStringArray(R.array.mine_order_tab);

        if (mBeanList.size() == 0) {
            mBeanList.add(new FragmentBean(new AllOrderFragment(), mineOrderTab[0]));
            mBeanList.add(new FragmentBean(new OrderPendingPayFragment(), mineOrderTab[1]));
            mBeanList.add(new FragmentBean(new OrderPendingJudgeFragment(), mineOrderTab[2]));
            mBeanList.add(new FragmentBean(new OrderAlreadyJudgeFragment(), mineOrderTab[3]));
        }
        // The adapter is created with getSupportFragmentManager, so it works on the activity's own
        // fragment manager.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mBeanList);
        mMineOrderVP.setAdapter(adapter);
        // Links the tabs to the pager, so that tapping a tab changes the page and swiping updates
        // the selected tab; the tabs are filled from the pager's adapter.
        mTabLMineFrag.setupWithViewPager(mMineOrderVP);
    }

    private void initView() {
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitle.setText("我的订单");

    }


}
