/*
 * Shows a carousel of lecturers. onActivityCreated enqueues a lecturer request, then sizes the
 * ViewPager and attaches its page listener. A non-empty reply fills the text fields from the first
 * lecturer, inflates one page view per lecturer and stores each lecturer under its page position.
 * mHandler then gives those views and that map to a GuideViewPagerAdapter. Later page selections
 * refresh the texts and mUuid, which onClick passes to the ask-question screen; empty or failed
 * replies show the placeholder.
 */
package selvador.zhijienet.ui.fragment.improve;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

public class ZhuanjiaFragment extends Fragment {
    ViewPager mViewpager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.all_post_type_frag, null);
        // ButterKnife.bind fills the bound view fields and wires at_once_guide_tv to onClick, as
        // ZhuanjiaFragment_ViewBinding does; those fields are null before this.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData only enqueues the request, so initUI and initView finish before any reply is
        // handled, and the pager is configured before setAdapter runs.
        initData();
        initUI();
        initView();
        initAdapter();

    }

    private void initAdapter() {

    }

    /**
     * Pager width in pixels, two fifths of the screen width; set in initUI.
     */
    private int mPageWidth;

    private void initUI() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;// 以像素为单位~
        int screenHeight = dm.heightPixels;//获取的手机属性去获取宽和高
        // Integer math multiplies before dividing, e.g. a 1080-pixel-wide screen gives 1080 * 2 /
        // 5 = 432.
        mPageWidth = screenWidth * 2 / 5;

        ViewGroup.LayoutParams params = mViewpager.getLayoutParams();
        // Without layout params the pager gets new ones with the computed width and the parent's
        // full height; otherwise only the width is replaced.
        if (params == null) {
            params = new ViewGroup.LayoutParams(mPageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = mPageWidth;
        }
        mViewpager.setCurrentItem(0);
        // Keeps up to six pages on each side of the current one alive while the transformer
        // rotates them.
        mViewpager.setOffscreenPageLimit(6);
        mViewpager.setLayoutParams(params);
        // A negative margin makes neighbouring pages overlap by 40 pixels instead of leaving a
        // gap.
        mViewpager.setPageMargin(-40);
        mViewpager.setPageTransformer(true, new RotateDownTransformer());
    }


    /**
     * Lecturer count of the latest reply; updateData compares the growing view list against it.
     */
    private int mTeacherSize;

    private void initView() {
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (mTeacherDatas != null) {
                    // The key i is the page position assigned in updateData, so this is the
                    // lecturer of the selected page.
                    GetInterviewGuideTeacherModel.LectorsBean lectorsBean = mTeacherDatas.get(i);
                    String fieldName = lectorsBean.getFieldName();
                    String name = lectorsBean.getName();
                    lectorsBean.getGuideCount();
                    lectorsBean.getZhScore();
                    String selfEvalua = lectorsBean.getSelfEvalua();
                    // mUuid follows the selection, so onClick opens the question screen for the
                    // lecturer now shown.
                    mUuid = lectorsBean.getUuid();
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

    private GuideViewPagerAdapter mPagerAdapter;
    private List<View> mImageViewList;

    TextView mGuideDialogName;
    TextView mGuideDialogPost;
    TextView mBurningDegreeTv;
    TextView mDescribleTv;
    TextView mAtOnceGuideTv;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private List<Bitmap> mBitmaps = new ArrayList<>();
    /**
     * Lecturers keyed by page position 0..n-1, shared with GuideViewPagerAdapter and read in
     * onPageSelected.
     */
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mTeacherDatas = new HashMap<>();
    private String mImName;
    private String mUuid;
    private int flag;


    /**
     * Message 0 comes from updateData once every page view is inflated; only then is the adapter
     * built.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The fragment may have left its activity by the time the message runs; then
                    // nothing is set up.
                    if (getActivity() == null) break;
                    if (mImageViewList.size() > 0) {
                        mPagerAdapter = new GuideViewPagerAdapter(mImageViewList, mTeacherDatas, getActivity().getApplicationContext());
                        mViewpager.setAdapter(mPagerAdapter);
                    }
                    break;
            }
        }
    };

    private void initData() {
        mHttpApi.getLectorGuide(flag, 10).enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                // A reply can arrive after the fragment has left its activity; returning early
                // keeps the handlers off its views.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel teacherModel = response.body();
                    // Only a non-empty list reaches updateData, which reads lectors.get(0).
                    if (teacherModel.getLectors() != null && teacherModel.getLectors().size() > 0) {
                        updateData(teacherModel.getLectors());
                    } else {
                        // Same placeholder as showEmptyState, plus a no-matching-lecturer message
                        // in mWushujuTv.
                        mLlMain.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("没有对应的指导老师");
                        mNoPositionTv.setVisibility(View.INVISIBLE);
                    }

                } else {
                    showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<GetInterviewGuideTeacherModel> call, Throwable t) {
                if (getActivity() == null) return;
                showEmptyState();
            }
        });
    }

    /**
     * Used for an unsuccessful status and for a network failure; mWushujuTv keeps whatever text it
     * had.
     */
    private void showEmptyState() {
        mLlMain.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mNoPositionTv.setVisibility(View.INVISIBLE);
    }

    RelativeLayout mLlMain;
    ImageView mResumeWushuju;
    TextView mWushujuTv;
    TextView mNoPositionTv;
    LinearLayout mRlBg;

    private void updateData(final List<GetInterviewGuideTeacherModel.LectorsBean> lectors) {
        mTeacherSize = lectors.size();
        if (mImageViewList == null) {
            mImageViewList = new ArrayList<>();
        }
        // The first lecturer fills the texts directly, because selecting the initial page fires no
        // onPageSelected.
        String fieldName = lectors.get(0).getFieldName();
        String name = lectors.get(0).getName();
        lectors.get(0).getGuideCount();
        lectors.get(0).getZhScore();
        String selfEvalua = lectors.get(0).getSelfEvalua();
        mUuid = lectors.get(0).getUuid();
        mGuideDialogPost.setText(fieldName);
        mGuideDialogName.setText(name);
        mDescribleTv.setText(selfEvalua);
        // Clears earlier views so a second reply does not add its pages on top of the old ones.
        mImageViewList.clear();
        for (int i = 0; i < lectors.size(); i++) {
            mTeacherDatas.put(i, lectors.get(i));
            final View imageView = LayoutInflater.from(getActivity()).inflate(R.layout.item_view0, null, false);
            mImageViewList.add(imageView);
            // The size reaches mTeacherSize only on the last pass, so one message is sent; with
            // three lecturers it fires at i = 2.
            if (mImageViewList.size() == mTeacherSize) {
                mHandler.obtainMessage(0, mImageViewList).sendToTarget();
            }
        }
    }


    /**
     * Called from the binding's click listener on at_once_guide_tv; before any reply mUuid is null
     * and is sent as the "perUUID" extra.
     */
    public void onClick() {
        Intent intent = new Intent(getActivity(), AskQuestionActivity.class);
        intent.putExtra("perUUID", mUuid);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
