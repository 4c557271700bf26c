package selvador.zhijienet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import selvador.zhijienet.bean.FragmentBean;

import java.util.List;

/**
 * Tab pages whose fragments are saved and dropped as they leave the screen; titles come from the beans.
 */
public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<FragmentBean> mBeanList;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<FragmentBean> beanList) {
        super(fm);
        mBeanList = beanList;
    }

    @Override
    public Fragment getItem(int position) {
        return mBeanList.get(position).fragment;
    }

    @Override
    public int getCount() {
        return mBeanList == null ? 0 : mBeanList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mBeanList.get(position).title;
    }
}
