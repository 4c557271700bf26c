/*
 * Shows a horizontally scrolling carousel of guide teachers fetched from the server, with the
 * selected teacher's post, name and self-evaluation in text views, and opens AskQuestionActivity
 * for that teacher when the button is clicked. onActivityCreated starts the request, then sizes
 * the ViewPager and attaches the page listener. The Retrofit response later fills mTeacherDatas
 * and mImageViewList in updateData and posts message 0 to mHandler, which builds the
 * GuideViewPagerAdapter from them. mUuid is shared state: updateData and onPageSelected set it to
 * the shown teacher's uuid, and onClick reads it.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class PartTimeInternFragment extends Fragment {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView from all_post_type_frag
     * and stay null until then.
     */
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
     * Width in pixels of each ViewPager page, set in initUI to two fifths of the screen width.
     */
    private int mPageWidth;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Number of lectors in the latest response; updateData compares mImageViewList's size against
     * it to tell when every page view has been inflated.
     */
    private int mTeacherSize;
    /**
     * Holds one inflated item_view0 per lector, in the same order as the keys of mTeacherDatas; it
     * stays null until the first non-empty response.
     */
    private List<View> mImageViewList;
    private GuideViewPagerAdapter mPagerAdapter;
    /**
     * Maps each page's 0-based position to its lector, so onPageSelected can look up the lector
     * with the ViewPager position directly.
     */
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mTeacherDatas = new HashMap<>();
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the fragment, normally the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //处理好的数据更新
                    if (mImageViewList.size() > 0) {
                        // The adapter takes both the page views and the lector map, so a new
                        // adapter is built each time a new list arrives.
                        mPagerAdapter = new GuideViewPagerAdapter(mImageViewList, mTeacherDatas, getContext());
                        mViewpager.setAdapter(mPagerAdapter);
                    }
                    break;
            }
        }
    };


    public PartTimeInternFragment() {

    }

    /**
     * Passed as the first argument of getLectorGuide, together with postClass and the value 10.
     */
    private int flag = 2;
    private String mUuid;
    private String postClass="G000013";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.all_post_type_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is only enqueued here, and its callback runs after this method returns, so
        // the pager is already sized and has its listener when the adapter arrives.
        initData();
        initUI();
        initView();
    }

    private void initUI() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        int mScreenHeight = displayMetrics.heightPixels;
        // For example, a 1080-pixel-wide screen gives 1080 * 2 / 5 = 432-pixel pages; integer
        // division drops any remainder.
        mPageWidth = mScreenWidth * 2 / 5;

        ViewGroup.LayoutParams layoutParams = mViewpager.getLayoutParams();
        // The pager normally already has layout params from the inflated layout, so new params are
        // created only when it has none.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(mPageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = mPageWidth;
        }

        //设置当前页左右两侧各保留的页面数
        mViewpager.setOffscreenPageLimit(3);

        mViewpager.setLayoutParams(layoutParams);
        // A negative margin makes neighbouring pages overlap by 40 pixels, so parts of the side
        // pages show beside the current one.
        mViewpager.setPageMargin(-40);
        mViewpager.setPageTransformer(true, new RotateDownTransformer());
    }

    private void initView() {
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Does nothing until a response has filled the map; after that, the position is
                // used as the map key, which matches the indices that updateData stored.
                if (mTeacherDatas != null && mTeacherDatas.size()>0){
                    GetInterviewGuideTeacherModel.LectorsBean lectorsBean = mTeacherDatas.get(position);
                    String postName = lectorsBean.getFieldName();
                    String name = lectorsBean.getName();
                    lectorsBean.getGuideCount();
                    lectorsBean.getZhScore();
                    String evaluate = lectorsBean.getSelfEvalua();
                    // Keeps mUuid in step with the visible teacher, so onClick sends the uuid of
                    // that teacher.
                    mUuid = lectorsBean.getUuid();
                    //设置数据
                    mGuideDialogPost.setText(postName);
                    mGuideDialogName.setText(name);
                    mDescribleTv.setText(evaluate);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        mHttpApi.getLectorGuide(flag,postClass,10).enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                // The response can arrive after the fragment has been detached; returning here
                // keeps the code from touching the views of a fragment that has no activity.
                if (getActivity() == null) {
                    return;
                }
                // A response outside the 2xx range falls through without changing the layout.
                if (response.isSuccessful()){
                    GetInterviewGuideTeacherModel data = response.body();
                    List<GetInterviewGuideTeacherModel.LectorsBean> lectorsBeans = data.getLectors();
                    // An empty or missing lector list hides ll_main and shows the rl_bg panel with
                    // the no-teacher message instead.
                    if (lectorsBeans!=null&&lectorsBeans.size()>0) {
                        updateData(data.getLectors());
                    }else {
                        //返回数据为空时显示无数据提示
                        mLlMain.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("没有对应的指导老师");
                        mNoPositionTv.setVisibility(View.INVISIBLE);

                    }
                }
            }

            // A failed request leaves the layout as it was.
            @Override
            public void onFailure(Call<GetInterviewGuideTeacherModel> call, Throwable t) {
            }
        });
    }

    private void updateData(List<GetInterviewGuideTeacherModel.LectorsBean> lectors) {
        mTeacherSize = lectors.size();
        if (mImageViewList == null) {
            mImageViewList = new ArrayList<>();
        }
        // The header shows the first lector because the pager opens at position 0, and
        // onPageSelected does not fire for that initial page; the caller has already ensured the
        // list is not empty.
        String  postName = lectors.get(0).getFieldName();
        String name = lectors.get(0).getName();
        lectors.get(0).getGuideCount();
        lectors.get(0).getZhScore();
        String evaluate = lectors.get(0).getSelfEvalua();
        mUuid = lectors.get(0).getUuid();
        //设置数据
        mGuideDialogPost.setText(postName);
        mGuideDialogName.setText(name);
        mDescribleTv.setText(evaluate);

        //得到最新数据的前首先把画图片数据进行清空
        mImageViewList.clear();
        // For three lectors, keys 0, 1 and 2 are stored and three views are inflated; the size
        // check passes only when i is 2, so message 0 is sent once, after the last view is added.
        for (int i = 0; i < lectors.size(); i++) {
            mTeacherDatas.put(i, lectors.get(i));
            // Inflated with a null root, so the item's root layout attributes are not turned into
            // layout params at this point.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_view0, null, false);
            mImageViewList.add(inflate);
            if (mImageViewList.size() == mTeacherSize) {
                //因为要通过handler更新ui界面
                mHandler.obtainMessage(0, mImageViewList).sendToTarget();
            }
        }
    }


    /**
     * Bound to at_once_guide_tv; if no response has loaded yet, mUuid is still null and the extra
     * is sent as null.
     */
    @OnClick(R.id.at_once_guide_tv)
    public void onClick() {
        //mUuid用来定位是哪一个老师
        Intent intent = new Intent(getActivity(), AskQuestionActivity.class);
        // The key perUUID must match the one the receiving activity reads.
        intent.putExtra("perUUID",mUuid);
        startActivity(intent);
    }
}
