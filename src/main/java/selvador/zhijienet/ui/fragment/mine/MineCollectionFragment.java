/*
 * Hosts the collection screen: it applies Utils.initBlackStatusBar to the host window, sets the
 * action-bar title, and fills a ViewPager with two child fragments, saved positions and saved
 * companies, titled by the first two entries of stringArray. The TabLayout is then linked to the
 * pager, so choosing a tab selects its page.
 */
package selvador.zhijienet.ui.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.FragmentShowAdapter;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionFragment extends Fragment {

    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.tabL_FindFragment_pager)
    TabLayout mTabLFindFragmentPager;
    @BindView(R.id.resume_VP_ac)
    ViewPager mResumeVPAc;

    private List<FragmentBean> mBeanList = new ArrayList<>();

    /**
     * Tab titles by index; initFrag reads entries 0 and 1.
     */
    String stringArray[] = new String[] {"岗位","公司","课程"};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_collect_frag, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.initBlackStatusBar(getActivity().getWindow());
        initFrag();
        initView();
    }

    /**
     * 添加fragment
     */
    private void initFrag() {
        // Filled only while empty, so calling onViewCreated again does not add the same tabs
        // twice; a new view's pager still gets its adapter and tabs.
        if (mBeanList.size() == 0) {
            mBeanList.add(new FragmentBean(new MineCollectPositonFrag(), stringArray[0]));
            mBeanList.add(new FragmentBean(new MineCollectCompanyFrag(), stringArray[1]));
        }

        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentShowAdapter showAdapter = new FragmentShowAdapter(fragmentManager, mBeanList);

        mResumeVPAc.setAdapter(showAdapter);
        // Builds the tabs from the pager's adapter, so it has to run after setAdapter.
        mTabLFindFragmentPager.setupWithViewPager(mResumeVPAc);
    }

    private void initView() {
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Set on every view creation, since a recreated view starts with the title from its
        // layout.
        mActionbarTitle.setText("我的收藏");
    }

}
