/*
 * Feeds a ViewPager from a caller-owned list of FragmentBean entries. Each entry gives both the
 * page fragment and its tab title at the same position. The list is held by reference and never
 * copied.
 */
package selvador.zhijienet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import selvador.zhijienet.bean.FragmentBean;

import java.util.List;

/**
 * Pages of a tab ViewPager: one fragment per FragmentBean, titled by its title.
 */
public class FragmentShowAdapter extends FragmentPagerAdapter {
    private List<FragmentBean> mBeanList;

    /**
     * FragmentPagerAdapter asks getItem for a page only when no fragment exists yet for that
     * position. After that it reuses the fragment it already added, so replacing a bean's fragment
     * later has no effect on that page.
     */
    public FragmentShowAdapter(FragmentManager fm, List<FragmentBean> beanList) {
        super(fm);
        mBeanList = beanList;
    }

    @Override
    public Fragment getItem(int position) {
        return mBeanList.get(position).fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages. getItem and getPageTitle do not check for null, so the
        // pager never calls them in that case.
        return mBeanList == null ? 0 : mBeanList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mBeanList.get(position).title;
    }
}
