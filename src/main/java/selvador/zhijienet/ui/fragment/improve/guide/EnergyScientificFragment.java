/*
 * Shows a carousel of guidance lecturers for one post class and lets the user ask the lecturer in
 * view a question. onActivityCreated enqueues the lecturer request, then sizes the ViewPager and
 * attaches a page listener. A non-empty response goes to updateData, which stores lecturers by
 * page index, inflates one page per lecturer and posts message 0 so the Handler sets the adapter.
 * The first lecturer's details show at once, each page selection replaces them along with mUuid,
 * and onClick sends mUuid to AskQuestionActivity.
 */
package selvador.zhijienet.ui.fragment.improve.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GuideViewPagerAdapter;
import selvador.zhijienet.model.GetInterviewGuideTeacherModel;
import selvador.zhijienet.ui.activity.improve.theme.AskQuestionActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.widget.RotateDownTransformer;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 就业指导-能源科技
 */
public class EnergyScientificFragment extends Fragment {
    TextView mGuideDialogName;
    TextView mGuideDialogPost;
    TextView mBurningDegreeTv;
    TextView mDescribleTv;
    TextView mAtOnceGuideTv;
    RelativeLayout mLlMain;
    ImageView mResumeWushuju;
    TextView mWushujuTv;
    TextView mNoPositionTv;
    LinearLayout mRlBg;
    ViewPager mViewpager;

    /**
     * Lecturers keyed by their list index, which doubles as the page index that onPageSelected
     * receives.
     */
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mTeacherDatas = new HashMap<>();
    /**
     * Lecturer count of the latest response; it marks the loop iteration in updateData that posts
     * message 0.
     */
    private int mTeacherSize;
    private GuideViewPagerAdapter mPagerAdapter;
    /**
     * Page views for the adapter, created on first use in updateData and cleared before each
     * refill.
     */
    private List<View> mImageViewList;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Handler on the looper of the thread that creates the fragment; message 0 replaces the
     * pager's adapter with one built from the current pages and lecturers.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // An empty page list leaves the pager without an adapter.
                    if (mImageViewList.size() > 0) {
                        mPagerAdapter = new GuideViewPagerAdapter(mImageViewList, mTeacherDatas, getContext());
                        mViewpager.setAdapter(mPagerAdapter);
                    }
                    break;
            }
        }
    };
    private int mPageWidth;
    private int flag=2;
    /**
     * Sent with flag and a page size of 10 to getLectorGuide; this value selects the lecturer
     * category shown here.
     */
    private String postClass="G000012";
    /**
     * Uuid of the lecturer in view, passed on by onClick; null until the first response.
     */
    private String mUuid;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_post_type_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The request only starts here; the main-thread callback comes later, after initUI and
     * initView have prepared the pager.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initUI();
        initView();
    }

    /**
     * 初始化UI 控件的长宽
     */
    private void initUI() {
        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        // Needs an attached activity to reach the window manager, which holds in
        // onActivityCreated.
        getActivity().
                getWindowManager().
                getDefaultDisplay().
                getMetrics(dm);
        // Page width is two fifths of the screen in integer arithmetic: 720 px gives 720 * 2 / 5 =
        // 288 px.
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        //设置轮播图所占据的屏幕宽度
        mPageWidth = width * 2 / 5;//屏幕宽度的2/5

        //控制轮播图的宽度
        ViewGroup.LayoutParams params = mViewpager.getLayoutParams();
        // Makes full-height params when the pager has none; otherwise only the width changes.
        if (params == null) {
            params = new ViewGroup.LayoutParams(mPageWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {//给当前轮播图设置宽度
            params.width = mPageWidth;
        }
        // Three pages on each side stay alive. The -40 px margin set next overlaps neighbouring
        // pages, and the true flag reverses drawing order for the rotating transform.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setLayoutParams(params);
        //设置轮播图的间距
        mViewpager.setPageMargin(-40);
        //设置轮播图动画
        mViewpager.setPageTransformer(true, new RotateDownTransformer());
    }

    private void initView() {     //设置轮播图切换时的监听
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {        //选中的轮播图对应的引导教师信息
                            // The size check skips selections that come before any lecturer is
                            // stored.
                            if (mTeacherDatas != null && mTeacherDatas.size() > 0) {
                                // Key i exists for every page, since updateData stores keys 0 to
                                // n-1 and makes one page per key.
                                GetInterviewGuideTeacherModel.LectorsBean infoBean = mTeacherDatas.get(i);
                                //获取每页/每个引导老师对应的信息
                                String fieldName=infoBean.getFieldName();
                                String name=infoBean.getName();
                                infoBean.getGuideCount();
                                infoBean.getZhScore();
                                String selfEvalua=infoBean.getSelfEvalua();
                                // Tracks the selected page, so the question goes to the lecturer
                                // on screen.
                                mUuid = infoBean.getUuid();
                                //显示老师信息及描述文字
                                mGuideDialogPost.setText(fieldName);
                                mGuideDialogName.setText(name);
                                mDescribleTv.setText(selfEvalua);
                            }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 加载服务器数据
     */
    private void initData() {
        mHttpApi.getLectorGuide(flag,postClass,10).enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                // Stops when the fragment is detached, so a late response does not inflate pages
                // or change views.
                if (getActivity() == null) {
                    return;
                }
                // Non-successful responses and onFailure leave the screen unchanged.
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel model = response.body();
                    List<GetInterviewGuideTeacherModel.LectorsBean> lectors = model.getLectors();
                    if (lectors != null && lectors.size() > 0) {
                        //讲师列表长度大于0时 更新数据
                        updateData(lectors);
                    } else {
                        //讲师列表为空时 显示无数据提示
                        mLlMain.setVisibility(View.GONE);
                        // A null or empty lecturer list swaps the main content for the no-data
                        // panel. The second line is made INVISIBLE, so the layout keeps its space.
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("没有对应的指导老师");
                        mNoPositionTv.setVisibility(View.INVISIBLE);

                    }
                }
            }

            @Override
            public void onFailure(Call<GetInterviewGuideTeacherModel> call, Throwable t) {

            }
        });
    }

    /**
     * 更新数据
     *
     * @param tempBeanList 讲师列表
     */
    private void updateData(final List<GetInterviewGuideTeacherModel.LectorsBean> tempBeanList) {//更新数据的时候显示老师信息等等
        //记录讲师数量
        mTeacherSize = tempBeanList.size();
        // Created once and reused across responses.
        if (mImageViewList == null) {
            mImageViewList = new ArrayList<>();
        }
        //数据队列中的第一个讲师对应的一些信息
        String fieldName=tempBeanList.get(0).getFieldName();
        String name=tempBeanList.get(0).getName();
        tempBeanList.get(0).getGuideCount();
        tempBeanList.get(0).getZhScore();
        String selfEvalua=tempBeanList.get(0).getSelfEvalua();
         mUuid=tempBeanList.get(0).getUuid();
        //显示老师信息及描述文字
        mGuideDialogPost.setText(fieldName);
        mGuideDialogName.setText(name);
        mDescribleTv.setText(selfEvalua);
        //每一次遍历一个讲师
        mImageViewList.clear();
        for (int i = 0; i < tempBeanList.size(); i++) {
            mTeacherDatas.put(i, tempBeanList.get(i));
            //填充轮播图内容
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view0,
                    null, false);
            // One fresh item_view0 page per lecturer, inflated without a parent for the adapter to
            // attach.
            mImageViewList.add(view);
            // Holds only after the last page is added: with 4 lecturers the message goes out once,
            // after the fourth view.
            if (mImageViewList.size() == mTeacherSize) {
                // Defers adapter creation to the Handler; the handler uses the fields, not the
                // message object.
                mHandler.obtainMessage(0, mImageViewList).sendToTarget();
            }
        }
    }

    /**
     * 提问响应
     */
    public void onClick() {
        // Triggered through the binding's listener on at_once_guide_tv; mUuid is null before any
        // lecturer loads.
        Intent i=new Intent(getActivity(),AskQuestionActivity.class);
        //将讲师uuid传过去
        i.putExtra("perUUID",mUuid);
        startActivity(i);
    }
}
