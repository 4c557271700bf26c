/*
 * Shows a carousel of interview-guide lecturers and lets the user ask the selected one a question.
 * The host activity's intent decides the request: guide_flag 1 asks getLectorGuide for the
 * lecturers of the position class in position_flag, 2 asks without a class, and any other value
 * sends nothing. A successful non-empty response goes to updateData, which fills the text views
 * from the first lecturer, stores every lecturer by index and inflates one page view each. It then
 * posts to mHandler, which builds the ViewPager adapter. Selecting a page swaps the shown text and
 * mUuid, and the ask button passes mUuid on to AskQuestionActivity.
 */
package selvador.zhijienet.ui.fragment.improve.guide;

import android.content.Intent;
import android.graphics.Bitmap;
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

public class AllPostitionTypeFragment extends Fragment {

    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    @BindView(R.id.guide_dialog_name)
    TextView mGuideDialogName;
    @BindView(R.id.guide_dialog_post)
    TextView mGuideDialogPost;
    @BindView(R.id.burning_degree_tv)
    TextView mBurningDegreeTv;
    @BindView(R.id.describle_tv)
    TextView mDescribleTv;
    /**
     * Value of guide_flag, also sent as the first argument of both getLectorGuide calls.
     */
    private int flag;
    @BindView(R.id.at_once_guide_tv)
    TextView mAtOnceGuideTv;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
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
    private List<Bitmap> mBitmaps = new ArrayList<>();
    /**
     * One inflated page view per lecturer, created on first use and cleared on each updateData.
     */
    private List<View> mImageViewList;
    private String mImName;
    private int mPageWidth;
    /**
     * Lecturers keyed by their position in the latest response, so a ViewPager position maps
     * straight to its lecturer.
     */
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mTeacherDatas = new HashMap<>();
    private int mTeacherSize;
    private GuideViewPagerAdapter mPagerAdapter;
    /**
     * Uuid of the lecturer currently shown. It is null until the first lecturer list arrives.
     */
    private String mUuid;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_post_type_frag, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            flag = intent.getIntExtra("guide_flag", -1);
            if (flag == 1) {
                String postClass = intent.getStringExtra("position_flag");
                initPostData(postClass);
            } else if (flag == 2) {
                initData();
            }
        }
        // The requests above are enqueued asynchronously, so their callbacks reach updateData only
        // after the pager is sized and the page listener is attached.
        initUI();
        initView();
        initAdapter();


    }

    private void initPostData(String postClass) {
        mHttpApi.getLectorGuide(flag, postClass, 10).enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                // A response arriving after the fragment has left its activity returns before
                // touching any view.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel getInterviewGuideTeacherModel = response.body();
                    // Only a non-null, non-empty list reaches updateData, which reads index 0
                    // without checking. Otherwise the empty-state layout replaces the main
                    // content, and mNoPositionTv is hidden but keeps its space.
                    if (getInterviewGuideTeacherModel.getLectors() != null && getInterviewGuideTeacherModel.getLectors().size() > 0) {
                        updateData(getInterviewGuideTeacherModel.getLectors());
                    } else {
                        //暂时没有对应指导老师
                        mLlMain.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("没有对应的指导老师");
                        mNoPositionTv.setVisibility(View.INVISIBLE);

                    }


                }
            }

            // Failures leave the layout unchanged.
            @Override
            public void onFailure(Call<GetInterviewGuideTeacherModel> call, Throwable t) {

            }
        });

    }

    private void initAdapter() {


    }

    private void initUI() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Each page is two fifths of the screen width, for example 432 px on a 1080 px wide
        // screen.
        mPageWidth = screenWidth * 2 / 5;
        ViewGroup.LayoutParams mPagerParams = mViewpager.getLayoutParams();
        // If the pager has no layout params yet, new ones are made with that width and full parent
        // height.
        if (mPagerParams == null) {
            mPagerParams = new ViewGroup.LayoutParams(mPageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPagerParams.width = mPageWidth;

        }
        mViewpager.setCurrentItem(0);
        // Keeps up to six pages on each side of the current one alive. The -40 px margin makes
        // adjacent pages overlap by 40 px, and RotateDownTransformer draws each page's transition.
        mViewpager.setOffscreenPageLimit(6);
        mViewpager.setLayoutParams(mPagerParams);
        mViewpager.setPageMargin(-40);
        mViewpager.setPageTransformer(true, new RotateDownTransformer());
    }

    private void initView() {
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Shows the lecturer stored under the selected position and makes that lecturer the
            // target of the ask button. Positions match the keys because updateData numbers both
            // from 0.
            @Override
            public void onPageSelected(int position) {
                if (mTeacherDatas != null) {
                    GetInterviewGuideTeacherModel.LectorsBean lectorsBean = mTeacherDatas.get(position);
                    String fieldName = lectorsBean.getFieldName();
                    String name = lectorsBean.getName();
                    lectorsBean.getGuideCount();
                    lectorsBean.getZhScore();
                    String describe = lectorsBean.getSelfEvalua();
                    mUuid = lectorsBean.getUuid();
                    mGuideDialogPost.setText(fieldName);
                    mGuideDialogName.setText(name);
                    mDescribleTv.setText(describe);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Same lecturer request as initPostData but without a position class, used when guide_flag is
     * 2.
     */
    private void initData() {
        mHttpApi.getLectorGuide(flag, 10).enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel getInterviewGuideTeacherModel = response.body();
                    if (getInterviewGuideTeacherModel.getLectors() != null && getInterviewGuideTeacherModel.getLectors().size() > 0) {
                        updateData(getInterviewGuideTeacherModel.getLectors());
                    } else {
                        //暂时没有对应指导老师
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


    /**
     * 更新数据
     *
     * @param lectors
     */
    private void updateData(List<GetInterviewGuideTeacherModel.LectorsBean> lectors) {
        // mTeacherSize lets the loop detect its last view and post the adapter message only once.
        mTeacherSize = lectors.size();

        if (mImageViewList == null) {
            mImageViewList = new ArrayList<>();
        }

        //从第一个老师信息开始
        String fieldName = lectors.get(0).getFieldName();
        String name = lectors.get(0).getName();
        lectors.get(0).getGuideCount();
        lectors.get(0).getZhScore();
        String describe = lectors.get(0).getSelfEvalua();
        // The first lecturer is shown, and targeted by the ask button, until another page is
        // selected.
        mUuid = lectors.get(0).getUuid();
        mGuideDialogPost.setText(fieldName);
        mGuideDialogName.setText(name);
        mDescribleTv.setText(describe);
        mImageViewList.clear();

        for (int i = 0; i < lectors.size(); i++) {

            // Index i is both the map key and the position of the page view added next, which
            // keeps the two aligned.
            mTeacherDatas.put(i, lectors.get(i));


            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_view0, null, false);

            mImageViewList.add(view);
            // This is true only on the last iteration, so the handler gets one message carrying
            // the full list. For example, with 3 lecturers it posts after the third view.
            if (mImageViewList.size() == mTeacherSize) {
                mHandler.obtainMessage(0, mImageViewList).sendToTarget();
            }


        }
    }

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * constructs the fragment. Message 0 creates and attaches the pager adapter after updateData
     * has returned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // An empty view list leaves the pager without an adapter.
                    if (mImageViewList.size() > 0) {
                        mPagerAdapter = new GuideViewPagerAdapter(mImageViewList, mTeacherDatas, getContext());
                        mViewpager.setAdapter(mPagerAdapter);

                    }
                    break;
            }

        }
    };


    /**
     * Opens AskQuestionActivity for the lecturer in mUuid under "perUUID". Before any lecturer
     * data arrives, that extra is null.
     */
    @OnClick(R.id.at_once_guide_tv)
    public void onClick() {
        Intent intent=new Intent(getActivity(), AskQuestionActivity.class);
        intent.putExtra("perUUID",mUuid);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();



    }
}
