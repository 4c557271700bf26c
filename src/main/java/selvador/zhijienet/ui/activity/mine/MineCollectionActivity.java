/*
 * Shows the user's saved items as a tabbed pager: onCreate inflates the layout, binds the views,
 * builds the pages, then sets up the action bar. The pager holds a position page and a company
 * page, each wrapped with its tab title, and the tab strip is linked to the pager so tabs and
 * pages stay in step.
 */
package selvador.zhijienet.ui.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.FragmentShowAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.ui.fragment.mine.MineCollectCompanyFrag;
import selvador.zhijienet.ui.fragment.mine.MineCollectPositonFrag;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.tabL_FindFragment_pager)
    TabLayout mTabLFindFragmentPager;
    @BindView(R.id.resume_VP_ac)
    ViewPager mResumeVPAc;
    MineCollectionActivity activity;

    private List<FragmentBean> mBeanList = new ArrayList<>();
    /**
     * Tab titles; initFrag reads only the first two entries.
     */
    String[] stringArray = {"岗位", "公司", "课程"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        // The layout must be set before bind, which looks up the annotated views in it.
        setContentView(R.layout.activity_mine_collection);
        ButterKnife.bind(this);
        activity = this;
        initFrag();
        initView();
    }

    private void initView() {
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitle.setText("我的收藏");
    }

    private void initFrag(){
        // The empty check keeps a repeated call from adding the pages twice.
        if (mBeanList.size()==0){
            mBeanList.add(new FragmentBean(new MineCollectPositonFrag(), stringArray[0]));
            mBeanList.add(new FragmentBean(new MineCollectCompanyFrag(), stringArray[1]));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentShowAdapter showAdapter = new FragmentShowAdapter(fragmentManager, mBeanList);
            mResumeVPAc.setAdapter(showAdapter);
            // Linked after setAdapter, so the tabs are built from the adapter's pages right away.
            mTabLFindFragmentPager.setupWithViewPager(mResumeVPAc);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
