/*
 * Presents a swipeable carousel of guidance teachers for the post class in postClass and opens the
 * question screen for the teacher on display. onActivityCreated sends the lector request, then
 * sets the pager width, overlap and page animation and adds a page-change listener. A non-empty
 * reply goes to updateData, which shows the first teacher's labels, records each teacher by
 * position in mTeacherDatas, inflates a page per teacher and posts message 0 so mHandler installs
 * the adapter; an empty reply swaps in the no-data panel. Each page selection copies that
 * teacher's labels and id into the views and into mUuid, which the click handler forwards.
 */
package selvador.zhijienet.ui.fragment.improve.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinanceHumanResourcesFragment extends Fragment {

    @BindView(R.id.guide_dialog_name)
    TextView mGuideDialogName;
    @BindView(R.id.guide_dialog_post)
    TextView mGuideDialogPost;
    @BindView(R.id.burning_degree_tv)
    TextView mBurningDegreeTv;
    @BindView(R.id.describle_tv)
    TextView mDescribleTv;
    @BindView(R.id.at_once_guide_tv)
    TextView mAtOnceGuideTv;
    @BindView(R.id.ll_main)
    RelativeLayout mLlMain;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;

    /**
     * Both values go as the first two arguments of the getLectorGuide call in initData; the third
     * argument is fixed at 10.
     */
    private int flag = 2;
    private String postClass = "G000002"; //人力
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private GuideViewPagerAdapter mPagerAdapter;
    /**
     * Page views for the adapter, one per teacher, rebuilt by updateData on each reply.
     */
    private List<View> mImageViewList;
    /**
     * Position-to-teacher map shared with the adapter; keys run from 0 to the teacher count minus
     * one, in reply order.
     */
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mTeacherDatas = new HashMap<Integer, GetInterviewGuideTeacherModel.LectorsBean>();
    private int mPageWidth;
    /**
     * Id forwarded by onClick; holds the first teacher's id after loading, then the id of
     * whichever page was selected last, and stays null before any reply.
     */
    private String mUuid;
    /**
     * Target size for mImageViewList; reaching it marks the moment to post the adapter message.
     */
    private int mTeacherSize;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_post_type_frag, container, false);
        // Assigns every @BindView field and the click binding for this layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Retrofit runs the callback on the main thread, so the request can be sent before the
        // pager is configured without the reply overtaking initUI and initView.
        initData();
        initUI();
        initView();
    }

    private void initUI() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Integer division drops the remainder: a 720 px screen gives 720 * 2 / 5 = 288 px.
        int pageWidth = (screenWidth * 2 / 5);   // page的宽度为屏幕宽度的2/5
        mPageWidth = pageWidth;
        ViewGroup.LayoutParams pageParams = mViewpager.getLayoutParams();
        if (pageParams == null) {
            // 如果没有获取到布局参数,直接创建一个想要的宽度
            pageParams = new ViewGroup.LayoutParams(pageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // 如果有布局参数,修改其宽度
            pageParams.width = pageWidth;
        }
        // Retains three pages on either side of the current one.
        mViewpager.setOffscreenPageLimit(3);// 设置缓存的页面数量
        mViewpager.setLayoutParams(pageParams);
        //设置page间的间距
        mViewpager.setPageMargin(-40);
        //设置动画
        mViewpager.setPageTransformer(true, new RotateDownTransformer());
    }

    private void initView() {
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position from the pager is used as the map key, since updateData stored
                // teachers under their list index; with an empty map nothing is changed.
                if (mTeacherDatas != null) {
                    if (mTeacherDatas.size() > 0) {
                        GetInterviewGuideTeacherModel.LectorsBean lectorsBean = mTeacherDatas.get(position);

                        String postName = lectorsBean.getFieldName();
                        String name = lectorsBean.getName();
                        lectorsBean.getGuideCount();
                        lectorsBean.getZhScore();
                        String describle = lectorsBean.getSelfEvalua();
                        // The selected teacher's id replaces the previous one, so the button acts
                        // on the visible page.
                        mUuid = lectorsBean.getUuid();

                        mGuideDialogPost.setText(postName); //岗位
                        mGuideDialogName.setText(name);//名字
                        mDescribleTv.setText(describle);//描述
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        mHttpApi.getLectorGuide(flag, postClass, 10).enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                // Returns when the fragment is no longer attached to an activity, since the view
                // work below needs one.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel body = response.body();
                    // Only a non-empty lector list reaches updateData, which reads index 0 without
                    // checking.
                    if (body.getLectors() != null && body.getLectors().size() > 0) {
                        List<GetInterviewGuideTeacherModel.LectorsBean> list = body.getLectors();
                        updateData(list);
                    } else {
                        // Swaps the main area for the no-data panel and its fixed message;
                        // INVISIBLE hides the second label but keeps its space in the layout.
                        mLlMain.setVisibility(View.GONE);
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

    private void updateData(final List<GetInterviewGuideTeacherModel.LectorsBean> list) {


        // The list is never empty here, so the reads of element 0 below cannot go out of range.
        mTeacherSize = list.size();
        if (mImageViewList == null) {
            mImageViewList = new ArrayList<View>();
        }
        String postName = list.get(0).getFieldName();
        String name = list.get(0).getName();
        list.get(0).getGuideCount();
        list.get(0).getZhScore();
        String describle = list.get(0).getSelfEvalua();
        // Matches page 0, the page the pager first shows, so the labels and the button agree
        // before any swipe.
        mUuid = list.get(0).getUuid();

        mGuideDialogPost.setText(postName); //岗位
        mGuideDialogName.setText(name);//名字
        mDescribleTv.setText(describle);//描述

        // Starting from an empty list makes the size check in the loop succeed only after the
        // final view is added.
        mImageViewList.clear();
        for (int i = 0; i < list.size(); i++) {
            mTeacherDatas.put(i, list.get(i));
            // No parent is given; the adapter adds each view to the pager when the page is
            // instantiated.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view0, null, false);

            mImageViewList.add(view);

            // Example: with two teachers the list holds 1 view after i = 0 and 2 after i = 1, so a
            // single message is sent, on the last pass.
            if (mImageViewList.size() == mTeacherSize) {
                mHandler.obtainMessage(0, mImageViewList).sendToTarget();

            }
        }

    }

    /**
     * Bound to the Looper of the thread that creates the fragment; message 0 sets the adapter on a
     * later turn of that loop, using the page views and teacher map built by updateData.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mImageViewList.size() > 0) {
                        // The adapter reads mImageViewList and mTeacherDatas directly; msg.obj
                        // holds the same list.
                        mPagerAdapter = new GuideViewPagerAdapter(mImageViewList, mTeacherDatas, getContext());
                        mViewpager.setAdapter(mPagerAdapter);
                    }
                    break;

            }
        }
    };

    @OnClick(R.id.at_once_guide_tv)
    public void onClick() {
        Intent intent = new Intent(getActivity(), AskQuestionActivity.class);
        // The extra key perUUID carries the id of the teacher currently shown.
        intent.putExtra("perUUID", mUuid);
        startActivity(intent);
    }
}
