/*
 * Shows job-category tabs for employment guidance. initData parses the JSON text that
 * Utils.getJson returns for positiontype.json into mPostType, putting a fixed all-categories label
 * first. initFragment then pairs fourteen fixed fragments with those labels by index, and
 * initAdapter puts them in a ViewPager linked to a TabLayout. The order in onCreate matters, since
 * initFragment reads mPostType and initAdapter reads mBeanList.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.FragmentShowAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.ui.fragment.improve.guide.AllPostitionTypeFragment;
import selvador.zhijienet.ui.fragment.improve.guide.ConsultLawFragment;
import selvador.zhijienet.ui.fragment.improve.guide.EnergyScientificFragment;
import selvador.zhijienet.ui.fragment.improve.guide.FinanceFragment;
import selvador.zhijienet.ui.fragment.improve.guide.FinanceHumanResourcesFragment;
import selvador.zhijienet.ui.fragment.improve.guide.ITInternetFragment;
import selvador.zhijienet.ui.fragment.improve.guide.MediaDesignFragment;
import selvador.zhijienet.ui.fragment.improve.guide.PartTimeInternFragment;
import selvador.zhijienet.ui.fragment.improve.guide.ProductManufactureFragment;
import selvador.zhijienet.ui.fragment.improve.guide.ProjectManagerFragment;
import selvador.zhijienet.ui.fragment.improve.guide.PurchaseTrafficFragment;
import selvador.zhijienet.ui.fragment.improve.guide.RealEstateBuildingFragment;
import selvador.zhijienet.ui.fragment.improve.guide.SaleMarketFragment;
import selvador.zhijienet.ui.fragment.improve.guide.SericeIndustryFragment;
import selvador.zhijienet.ui.view.NoScrollViewPager;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 就业指导
 */
public class EmployGuideActivity extends BaseActivity {

    ImageView mActionbarArrow;
    TextView mActionbarTitle;

    TabLayout mTabEmploy;
    NoScrollViewPager mViewpager;
    private String[] mPostType;
    /**
     * Fragment and title pairs handed to the pager adapter.
     */
    private List<FragmentBean> mBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.employ_guide_activity);
        ButterKnife.bind(this);
        initView();
        initData();
        initFragment();
    }

    private void initFragment() {
        // The emptiness check keeps a repeated call from adding a second set of fourteen pages.
        if (mBeanList.size() == 0) {
            // Fragment k takes mPostType[k]: index 0 is the prepended label and indices 1 to 13
            // are the first thirteen JSON options in order. The JSON therefore needs at least
            // thirteen options, and any beyond that get no page.
            mBeanList.add(new FragmentBean(new AllPostitionTypeFragment(), mPostType[0]));
            mBeanList.add(new FragmentBean(new SaleMarketFragment(), mPostType[1]));
            mBeanList.add(new FragmentBean(new FinanceHumanResourcesFragment(), mPostType[2]));
            mBeanList.add(new FragmentBean(new ProjectManagerFragment(), mPostType[3]));
            mBeanList.add(new FragmentBean(new ITInternetFragment(), mPostType[4]));
            mBeanList.add(new FragmentBean(new RealEstateBuildingFragment(), mPostType[5]));
            mBeanList.add(new FragmentBean(new FinanceFragment(), mPostType[6]));
            mBeanList.add(new FragmentBean(new PurchaseTrafficFragment(), mPostType[7]));
            mBeanList.add(new FragmentBean(new ProductManufactureFragment(), mPostType[8]));
            mBeanList.add(new FragmentBean(new MediaDesignFragment(), mPostType[9]));
            mBeanList.add(new FragmentBean(new ConsultLawFragment(), mPostType[10]));
            mBeanList.add(new FragmentBean(new SericeIndustryFragment(), mPostType[11]));
            mBeanList.add(new FragmentBean(new EnergyScientificFragment(), mPostType[12]));
            mBeanList.add(new FragmentBean(new PartTimeInternFragment(), mPostType[13]));
        }

        initAdapter();
    }

    private void initAdapter() {
        FragmentShowAdapter fragmentShowAdapter = new FragmentShowAdapter(getSupportFragmentManager(), mBeanList);
        mViewpager.setAdapter(fragmentShowAdapter);
        //设置默认显示那个页面
        mViewpager.setCurrentItem(0);

        // The TabLayout takes its tabs from the pager's adapter, so this call must follow
        // setAdapter.
        mTabEmploy.setupWithViewPager(mViewpager);
        // The first color is for unselected tab text, the second for the selected tab.
        mTabEmploy.setTabTextColors(getResources().getColor(R.color.text_color66), getResources().getColor(R.color.text_color6f));
    }

    private void initData() {
        String json = Utils.getJson(this, "positiontype.json");
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray options = jsonObject.getJSONArray("options");
            // One slot more than the options: 13 options give 14 labels, with slot 0 reserved for
            // the all-categories label.
            mPostType = new String[options.length() + 1];
            mPostType[0] = "全部职位类别";
            for (int i = 0; i < options.length(); i++) {
                JSONObject object = options.getJSONObject(i);
                String label = object.getString("label");
                // Option i lands at i + 1, keeping slot 0 free.
                mPostType[i + 1] = label;
            }


        } catch (JSONException e) {
            // The error is only printed. mPostType stays null if parsing fails before its
            // allocation, or is left partly filled if it fails after.
            e.printStackTrace();
        }
    }

    private void initView() {
        mActionbarTitle.setText("就业指导");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action-bar arrow closes the screen.
                finish();
            }
        });
    }
}
