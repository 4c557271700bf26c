/*
 * Builds an employment home screen with a rotating image banner on top and a tab strip over a
 * ViewPager holding two child fragments. Views are bound in onCreateView. onActivityCreated then
 * gives the banner container focus, creates the HTTP API, fills the pager and starts an
 * asynchronous banner request. A successful response turns the returned file paths into banner
 * pages and starts auto-turning. onPause and onResume stop and restart turning, and onDestroyView
 * stops it and cancels a pending request.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.SimpleFragmentPagerAdapter;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.holder.NetworkImageHolderView;
import selvador.zhijienet.model.GetBannerPathModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmploymentHomeFragment extends Fragment implements OnItemClickListener {

    /**
     * These view fields are written by EmploymentHomeFragment_ViewBinding when ButterKnife.bind
     * runs, and set back to null by its unbind.
     */
    ConvenientBanner mConBanner;
    RelativeLayout mEmployLlEdit;
    ImageView mEmploy_News;
    RelativeLayout mRlBanner;
    TabLayout mTabEmploy;
    ViewPager mEmployVp;
    NestedScrollView mScrollView;

    private int mHeight;
    private List<String> mItems;
    private HttpApi mHttpApi;
    private ToastUtil mToastUtil;
    private List<FragmentBean> mFragmentBeanList;

    /**
     * Category value passed to getBannerPath; it selects which banner set the server returns.
     */
    private String bannerType = "jobPage";
    /**
     * Kept so onDestroyView can cancel a request that is still in flight.
     */
    private Call<GetBannerPathModel> mBannerCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is created without the container's layout
        // params.
        View view = inflater.inflate(R.layout.employ_home_frag, null);
        // Binding must happen here, before onActivityCreated, because every init method below
        // reads the bound view fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: initView creates mHttpApi, which initBanner then uses to build its
        // request.
        super.onActivityCreated(savedInstanceState);
        initView();
        initFragment();// 处理Fragment
        initBanner(); // 轮播图
    }

    @Override
    public void onPause() {
        super.onPause();
        mConBanner.stopTurning(); // 取消轮播
    }

    @Override
    public void onResume() {
        super.onResume();
        // mItems stays null until the first successful banner response, so turning is not started
        // on a banner that has no pages yet.
        if (mItems != null) {
            mConBanner.startTurning(1500);
        }
    }

    /**
     * Stores the banner container's height on each global layout pass. The listener is never
     * removed, so it fires on every later layout too.
     */
    private void initListeners() {
        ViewTreeObserver viewTreeObserver = mRlBanner.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeight = mRlBanner.getHeight();
            }
        });
    }

    private void initView() {
        //  用于获取焦点
        mRlBanner.setFocusable(true);
        mRlBanner.setFocusableInTouchMode(true);
        mRlBanner.requestFocus();
        // mHttpApi must exist before initBanner runs.
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mToastUtil = new ToastUtil();
    }

    private void initBanner() {
        mBannerCall = mHttpApi.getBannerPath(bannerType);
        mBannerCall.enqueue(new Callback<GetBannerPathModel>() {
            @Override
            public void onResponse(Call<GetBannerPathModel> call, Response<GetBannerPathModel> response) {
                // A non-successful response and a network failure both leave the banner without
                // pages and mItems null.
                if (response.isSuccessful()) {
                    GetBannerPathModel body = response.body();
                    setBannerData(body.getAppStarts());
                }
            }

            @Override
            public void onFailure(Call<GetBannerPathModel> call, Throwable t) {

            }
        });
    }

    /**
     * Maps each entry to its file path, one banner page per entry; for example, three entries give
     * three pages turning every 1500 ms. A null list gives zero pages but still makes mItems
     * non-null, so onResume will call startTurning from then on.
     */
    private void setBannerData(List<GetBannerPathModel.AppStartsBean> appStarts) {
        mItems = new ArrayList<>();
        if (appStarts != null) {
            for (GetBannerPathModel.AppStartsBean appStartsBean : appStarts) {
                mItems.add(appStartsBean.getFilePath());
            }
        }

        mConBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NetworkImageHolderView();
            }
        }, mItems).setPageIndicator(new int[]{R.drawable.banner_black, R.drawable.banner_white})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(1500) // 设置自动翻页时间
                .setOnItemClickListener(this);
    }


    private void initFragment() {
        // If the list already holds entries, it is reused, so a recreated view does not add the
        // two tabs a second time. The employ_tab array must hold at least two titles.
        if (mFragmentBeanList == null) {
            mFragmentBeanList = new ArrayList<>();
        }
        String[] array = Utils.getStringArray(R.array.employ_tab);
        if (mFragmentBeanList.size() == 0) {
            mFragmentBeanList.add(new FragmentBean(new InternFragment(), array[0]));
            mFragmentBeanList.add(new FragmentBean(new WorkFragment(), array[1]));
        }
        initAdapter();
    }

    private void initAdapter() {
        //ViewPager和TabLayout之间的适配
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), mFragmentBeanList);
        mEmployVp.setAdapter(pagerAdapter);
        mEmployVp.setCurrentItem(0);
        // This is called after setAdapter, so the tabs are built from the adapter's pages and
        // titles.
        mTabEmploy.setupWithViewPager(mEmployVp); //TabLayout和ViewPager之间的联动
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mConBanner.stopTurning(); // 停止轮播
        // Cancelling sends a late response to onFailure, which does nothing, instead of to
        // setBannerData after the views are gone.
        if (mBannerCall != null) {
            mBannerCall.cancel();
        }
    }

    @Override
    public void onItemClick(int position) {
        // position is the index of the clicked banner page; only a toast containing it is shown.
        mToastUtil.ToastTrue(getContext(), position + "哈哈");
    }
}
