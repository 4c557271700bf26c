/*
 * Shows a horizontally paged carousel of guide teachers and lets the user open a question screen
 * for the teacher on the current page. onActivityCreated first sends the Retrofit request (flag,
 * postClass, 10) and then sizes the ViewPager and attaches a page listener; the reply arrives
 * later on the main thread. On a non-empty reply, updateData fills the header text from the first
 * lector, stores every lector under its index in mTeacherDatas, inflates one page view per lector
 * and sends message 0 to mHandler, which builds the adapter from those shared collections. Page
 * selection copies the chosen lector's text and uuid into the views and mUuid, which onClick
 * passes on. The pending call is kept so onDestroyView can cancel it before the views are unbound.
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
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SericeIndustryFragment extends Fragment {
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
    private GuideViewPagerAdapter mPagerAdapter;
    private List<View> mImageViewList;
    /**
     * Keys are page positions 0..n-1 written by updateData, so onPageSelected can look up a lector
     * directly by the selected position.
     */
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mTeacherDatas = new HashMap<>();
    private int mTeacherSize;
    /**
     * Set by initUI to two fifths of the screen width in pixels.
     */
    private int mPageWidth;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Created on the thread that constructs the fragment, so the adapter is built there after
     * updateData has returned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With no page views, no adapter is set and the pager stays empty.
                    if (mImageViewList.size() > 0) {
                        mPagerAdapter = new GuideViewPagerAdapter(mImageViewList, mTeacherDatas, getContext());
                        mViewpager.setAdapter(mPagerAdapter);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private int flag = 2;
    private String postClass = "G000011";
    /**
     * Uuid of the lector currently shown: the first lector after a load, then whichever page is
     * selected; it stays null until a reply arrives, so an earlier click sends a null extra.
     */
    private String mUuid;
    private Unbinder mUnbinder;
    /**
     * Kept only so onDestroyView can cancel the request that may still be running.
     */
    private Call<GetInterviewGuideTeacherModel> mLectorCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_post_type_frag, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The call is cancelled before the unbind below, so its reply is not delivered to
        // onResponse after the view fields have been set to null.
        if (mLectorCall != null) {
            mLectorCall.cancel();
            mLectorCall = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs first but only enqueues; its callback is posted to the main thread and so
        // runs after initUI and initView have set up the pager.
        initData();
        initUI();
        initView();
    }

    /**
     * 每个页面宽度为屏幕宽度的2/5，
     * 负的页边距让左右两侧的item露出一部分
     */
    private void initUI() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Integer arithmetic truncates: a 1080 px wide screen gives 2160 / 5 = 432 px, and 1081 px
        // gives 2162 / 5 = 432 px too.
        mPageWidth = width * 2 / 5;
        ViewGroup.LayoutParams params = mViewpager.getLayoutParams();
        // Without existing params a new set is made with MATCH_PARENT height; otherwise only the
        // width changes and the layout's height is kept.
        if (params == null)
            params = new ViewGroup.LayoutParams(mPageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        else params.width = mPageWidth;
        // Keeps up to three pages on each side attached, so the neighbours that peek in beside the
        // narrow page stay drawn.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setLayoutParams(params);

        mViewpager.setPageMargin(-40);
        // Passing true draws pages in reverse order while the transformer is applied.
        mViewpager.setPageTransformer(true, new RotateDownTransformer());
    }

    private void initView() {
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The size check makes selections before any reply arrives do nothing.
                if (mTeacherDatas != null && mTeacherDatas.size() > 0) {
                    GetInterviewGuideTeacherModel.LectorsBean lectorsBean = mTeacherDatas.get(position);
                    String fieldName = lectorsBean.getFieldName();
                    String name = lectorsBean.getName();
                    lectorsBean.getGuideCount();
                    lectorsBean.getZhScore();
                    String selfEvalua = lectorsBean.getSelfEvalua();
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
        mLectorCall = mHttpApi.getLectorGuide(flag,postClass, 10);
        mLectorCall.enqueue(new Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                // Error replies and network failures leave the screen as it is.
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel getInterviewGuideTeacherModel = response.body();
                    // mNoPositionTv is made INVISIBLE rather than GONE, so it keeps its place in
                    // the empty panel.
                    if (getInterviewGuideTeacherModel.getLectors() == null || getInterviewGuideTeacherModel.getLectors().size() <= 0) {
                        mLlMain.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("没有对应的指导老师");
                        mNoPositionTv.setVisibility(View.INVISIBLE);
                    } else {
                        updateData(getInterviewGuideTeacherModel.getLectors());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetInterviewGuideTeacherModel> call, Throwable t) {
            }
        });
    }

    /**
     * Expects a non-empty list, since index 0 is read at once; the only caller checks this.
     */
    private void updateData(final List<GetInterviewGuideTeacherModel.LectorsBean> lectors) {
        mTeacherSize = lectors.size();
        if (mImageViewList == null)
            mImageViewList = new ArrayList<>();
        String fieldName = lectors.get(0).getFieldName();
        String name = lectors.get(0).getName();
        lectors.get(0).getGuideCount();
        lectors.get(0).getZhScore();
        String selfEvalua = lectors.get(0).getSelfEvalua();
        mUuid = lectors.get(0).getUuid();

        mGuideDialogPost.setText(fieldName);
        mGuideDialogName.setText(name);
        mDescribleTv.setText(selfEvalua);
        // Clearing first stops a second load from appending pages to those of the first.
        mImageViewList.clear();

        for (int index = 0; index < lectors.size(); index++) {
            mTeacherDatas.put(index, lectors.get(index));
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view0, null, false);
            mImageViewList.add(view);
            // Because the list was cleared, this is true only on the last pass: with 3 lectors the
            // size goes 1, 2, 3, and the single message goes out at 3.
            if (mImageViewList.size() == mTeacherSize) {
                mHandler.obtainMessage(0, mImageViewList).sendToTarget();
            }
        }


    }


    /**
     * Bound by the view binding to the at_once_guide_tv click, and opens the question screen for
     * the lector in mUuid.
     */
    public void onClick() {
        Intent intent = new Intent(getActivity(), AskQuestionActivity.class);
        intent.putExtra("perUUID", mUuid);
        startActivity(intent);
    }
}
