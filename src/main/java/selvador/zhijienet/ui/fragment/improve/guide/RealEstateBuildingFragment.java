/*
 * Shows a swipeable carousel of guide teachers for one post class and lets the user ask the
 * selected teacher a question. onActivityCreated enqueues a request for up to ten teachers, then
 * sizes the ViewPager and attaches a page listener. When teachers arrive, updateData shows the
 * first one in the text views, stores every teacher by page index in mTeacherDatas, inflates one
 * page view each and posts a message whose handler builds the adapter. Swiping refreshes the text
 * views and mUuid from mTeacherDatas, and the bound button's onClick opens AskQuestionActivity
 * with that mUuid. A null or empty teacher list swaps the carousel for a no-data panel.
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
 * 房地产营销
 */
public class RealEstateBuildingFragment extends Fragment {
    /**
     * The fields from mGuideDialogName to mViewpager are assigned by the view binding after
     * inflation and set back to null by its unbind, so they are usable only between those two
     * points.
     */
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

    //拿到当前选中老师
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mTeacherDatas = new HashMap<>();
    /**
     * One inflated page view per teacher, in the same order as the keys of mTeacherDatas; the
     * adapter pairs them by index.
     */
    private List<View> mImageViewList;
    /**
     * Pager width in pixels, two fifths of the screen width.
     */
    private int mPageWidth;
    private GuideViewPagerAdapter mPagerAdapter;
    /**
     * Teacher count of the latest response; updateData compares the page list size against it to
     * post the adapter message once.
     */
    private int mTeacherSize;
    /**
     * Uuid of the teacher currently shown; null until a non-empty response arrives, then sent by
     * onClick as the "perUUID" extra.
     */
    private String mUuid;
    private HttpApi mHttpApi;

    public RealEstateBuildingFragment() {
        // Created once per fragment instance and used by initData for the teacher request.
        mHttpApi = RetrofitUtil.createHttpApiInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View guideView = inflater.inflate(R.layout.all_post_type_frag, container, false);
        // Fills the view fields through the matching view binding; they stay null until this runs.
        ButterKnife.bind(this, guideView);
        return guideView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData only enqueues the request, so initUI and initView finish before any response is
        // handled and the page listener exists before an adapter is set.
        initData();
        initUI();
        initView();
    }

    private void initUI() {
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
        int screenWidth = displaysMetrics.widthPixels;
        int screenHeight = displaysMetrics.heightPixels;
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080 * 2
        // / 5 = 432, while 2 / 5 alone would be 0.
        mPageWidth = screenWidth * 2 / 5;
        ViewGroup.LayoutParams lp = mViewpager.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(mPageWidth, ViewPager.LayoutParams.MATCH_PARENT);
        } else {
            lp.width = mPageWidth;
        }
        // Keeps up to three pages on each side of the current one alive, so neighbouring cards
        // stay rendered under the rotating transform.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setLayoutParams(lp);
        // The negative margin makes adjacent pages overlap by 40 pixels, so neighbouring teachers
        // peek out beside the narrow pager.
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
                // position is a page index, and updateData keys mTeacherDatas by the same list
                // index, so this looks up the teacher on the selected page.
                if (mTeacherDatas != null && mTeacherDatas.size() > 0) {
                    GetInterviewGuideTeacherModel.LectorsBean lectorsBean = mTeacherDatas.get(position);
                    String fieldName = lectorsBean.getFieldName();
                    String name = lectorsBean.getName();
                    lectorsBean.getGuideCount();
                    lectorsBean.getZhScore();
                    String selfEvalua = lectorsBean.getSelfEvalua();
                    // Updating mUuid here makes onClick ask the teacher swiped to, not the first
                    // one.
                    mUuid = lectorsBean.getUuid();
                    mGuideDialogPost.setText(fieldName);
                    mGuideDialogName.setText(name);
                    mDescribleTv.setText(selfEvalua);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        // These three values are passed to getLectorGuide unchanged. Only postClass differs between the
        // guide fragments.
        int flag = 2;
        String postClass = "G000005";
        int lecSize = 10;
        mHttpApi.getLectorGuide(flag, postClass, lecSize).enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                // A response can arrive after the fragment has left its activity; returning early
                // avoids touching views or inflating without a context.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel getInterviewGuideTeacherModel = response.body();
                    if (getInterviewGuideTeacherModel.getLectors() != null && getInterviewGuideTeacherModel.getLectors().size() > 0) {
                        updateData(getInterviewGuideTeacherModel.getLectors());
                    } else {
                        // Hides the carousel and shows the no-data panel with a message that no
                        // matching teacher exists; mNoPositionTv stays invisible but keeps its
                        // space.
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

    //更新数据
    private void updateData(final List<GetInterviewGuideTeacherModel.LectorsBean> guideTeachers) {
        // Stored first so the loop below can tell when the last page view has been added.
        mTeacherSize = guideTeachers.size();
        if (mImageViewList == null) {
            mImageViewList = new ArrayList<>();
        }
        // Page 0 is the one shown when the adapter is set, so its details are filled here directly
        // rather than waiting for a page selection.
        int number = 0;
        String fieldName = guideTeachers.get(number).getFieldName();
        String name = guideTeachers.get(number).getName();
        guideTeachers.get(number).getGuideCount();
        guideTeachers.get(number).getZhScore();
        String selfEvalua = guideTeachers.get(number).getSelfEvalua();
        mUuid = guideTeachers.get(number).getUuid();
        mGuideDialogPost.setText(fieldName);
        mGuideDialogName.setText(name);
        mDescribleTv.setText(selfEvalua);
        // Clearing first makes a repeated call rebuild the page list instead of appending to it.
        mImageViewList.clear();
        for (int i = 0; i < guideTeachers.size(); i++) {
            // Keys run 0 to n-1 to match page positions; three teachers give keys 0, 1 and 2.
            mTeacherDatas.put(i, guideTeachers.get(i));
            View imageView = LayoutInflater.from(getActivity()).inflate(R.layout.item_view0, null, false);
            mImageViewList.add(imageView);
            // True only on the last pass: with three teachers the list reaches size 3 at i = 2, so
            // exactly one message with what 0 is posted.
            if (mImageViewList.size() == mTeacherSize) {
                mHandler.obtainMessage(0, mImageViewList).sendToTarget();
            }
        }
    }

    /**
     * Handler刷新数据
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler delivers messages on the looper of the thread that created
            // the fragment, so the adapter is built in a later message after updateData has
            // returned.
            switch (msg.what) {
                case 0:
                    // Passing the page views and the index-to-teacher map together lets the
                    // adapter pair page i with teacher i.
                    if (mImageViewList.size() > 0) {
                        mPagerAdapter = new GuideViewPagerAdapter(mImageViewList, mTeacherDatas, getContext());
                        mViewpager.setAdapter(mPagerAdapter);
                    }
                    break;
            }
        }
    };

    /**
     * Called by the binding's click listener on at_once_guide_tv; sends the uuid of the last
     * teacher shown, or null before any teacher list has loaded.
     */
    public void onClick() {
        Intent intent = new Intent(getActivity(), AskQuestionActivity.class);
        intent.putExtra("perUUID", mUuid);
        startActivity(intent);
    }
}
