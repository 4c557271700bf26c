/*
 * Shows the guidance lecturers for a second fixed post class as a narrow swipeable carousel, with
 * the shown lecturer's field, name and self-evaluation above it and a button to ask that lecturer
 * a question. onActivityCreated starts the request, shapes the ViewPager, then adds the page
 * listener. The callback hands the lecturer list to updateData, which stores each record by pager
 * position in mTeacherDatas, inflates one page per lecturer and messages mHandler to install
 * GuideViewPagerAdapter. The selected lecturer's uuid is kept in mUuid for onClick, and an empty
 * result swaps the carousel for the no-data panel.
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

public class PurchaseTrafficFragment extends Fragment {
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
    private List<View> mImageViewList;
    private GuideViewPagerAdapter mPagerAdapter;
    private int mTeacherSize;
    /**
     * Maps pager position to lecturer; updateData writes keys 0 to n-1 and onPageSelected reads
     * them back by the selected position.
     */
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mTeacherDatas = new HashMap<>();
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Uuid of the lecturer in the header; null until a non-empty result has been shown.
     */
    private String mUuid;
    /**
     * Handler built without a Looper, so it runs on the constructing thread. Message 0 installs a
     * new adapter over the inflated pages and the lecturer map, provided at least one page exists.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mImageViewList.size() > 0) {
                        mPagerAdapter = new GuideViewPagerAdapter(mImageViewList, mTeacherDatas, getContext());
                        mViewpager.setAdapter(mPagerAdapter);
                    }
                    break;
            }
        }
    };
    /**
     * Passed with the limit 10 to getLectorGuide, so they choose which lecturers the server
     * returns.
     */
    private int flag = 2;
    private String postClass = "G000007";
    private int mPageWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_post_type_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enqueueing does not block, and Retrofit posts its callback to the main thread. That
        // thread is busy here, so initUI and initView complete before any response is handled.
        initData();
        initUI();
        initView();
    }

    private void initUI() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        //设置ViewPager的宽
        mPageWidth = screenWidth * 2 / 5;
        ViewGroup.LayoutParams linearParams = mViewpager.getLayoutParams();
        // Creates params when the pager has none; otherwise only the width is changed, keeping the
        // existing height.
        if (linearParams == null) {
            linearParams = new ViewGroup.LayoutParams(mPageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            linearParams.width = mPageWidth;
        }
        // Three pages on each side stay alive, so the partly visible neighbours are not rebuilt
        // while swiping.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setLayoutParams(linearParams);
        // Negative spacing makes neighbouring pages overlap by 40 px; with the transformer passed
        // next, this gives the stacked look.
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
                // Keeps the header text and mUuid in step with the selected page, using the same
                // fields updateData shows for the first lecturer.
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
        mHttpApi.getLectorGuide(flag, postClass, 10)
                .enqueue(new Callback<GetInterviewGuideTeacherModel>() {
                    @Override
                    public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                        // Returns early once the fragment is detached from its activity, so a late
                        // reply does not touch the views. onFailure does nothing, so errors leave
                        // the screen as it was.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            GetInterviewGuideTeacherModel body = response.body();
                            if (body.getLectors() != null && body.getLectors().size() > 0) {
                                List<GetInterviewGuideTeacherModel.LectorsBean> lectors = body.getLectors();
                                updateData(lectors);
                            } else {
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


    private void updateData(final List<GetInterviewGuideTeacherModel.LectorsBean> lectors) {
        // The caller guarantees at least one lecturer, so reading index 0 is safe here. The first
        // lecturer fills the header immediately, matching the page the pager opens on.
        mTeacherSize = lectors.size();
        if (mImageViewList == null) {
            mImageViewList = new ArrayList<>();
        }
        String fieldName = lectors.get(0).getFieldName();
        String name = lectors.get(0).getName();
        lectors.get(0).getGuideCount();
        lectors.get(0).getZhScore();
        String selfEvalua = lectors.get(0).getSelfEvalua();
        mUuid = lectors.get(0).getUuid();

        mGuideDialogPost.setText(fieldName);
        mGuideDialogName.setText(name);
        mDescribleTv.setText(selfEvalua);
        // Clears the page list from a previous load before new views are appended, so its size can
        // be compared with mTeacherSize.
        mImageViewList.clear();

        for (int i = 0; i < lectors.size(); i++) {
            mTeacherDatas.put(i, lectors.get(i));
            // Inflated with no parent, so each page view is standalone until the adapter adds it
            // to the pager.
            final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_view0, null, false);
            mImageViewList.add(itemView);
            // The list reaches mTeacherSize only after the last view is added, so exactly one
            // message is sent. For 2 lecturers it is sent at i = 1.
            if (mImageViewList.size() == mTeacherSize) {
                mHandler.obtainMessage(0, mImageViewList).sendToTarget();
            }
        }
    }

    /**
     * Wired by the view binding to the at_once_guide_tv click; sends the selected lecturer's uuid
     * to AskQuestionActivity as "perUUID".
     */
    public void onClick() {
        Intent intent = new Intent(getActivity(), AskQuestionActivity.class);
        intent.putExtra("perUUID", mUuid);
        startActivity(intent);
    }
}
