/*
 * Shows a swipeable pager of guide lectors loaded from the server, and copies the selected
 * lector's field, name and self-evaluation into the header text views. onActivityCreated starts
 * the request, then sizes and styles the pager, then attaches the page listener. The Retrofit
 * callback hands a non-empty lector list to updateData. updateData fills the shared
 * position-to-lector map and the page view list, then posts message 0 so the handler builds the
 * adapter. Both the page listener and updateData write mUuid, which onClick passes to the question
 * screen; an empty list swaps the main layout for the empty-state layout.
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

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ITInternetFragment extends Fragment {

    /**
     * These view fields are package-visible and are not set in this class; the matching
     * ViewBinding class assigns them when ButterKnife.bind runs in onCreateView, and sets them to
     * null on unbind.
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
    /**
     * Uuid of the lector currently shown in the header; it is null until updateData runs, and
     * later the page listener replaces it.
     */
    private String mUuid;//接受讲师的id
    /**
     * Holds one inflated item view per lector, in list order; updateData clears and refills this
     * same list object, which is also handed to the adapter.
     */
    private List<View> mImageViewList;
    private GuideViewPagerAdapter mPagerAdapter;
    /**
     * Maps pager position to lector, with keys 0 to n-1 as filled by updateData, so a selected
     * page position indexes it directly.
     */
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mTeacherDatas = new HashMap<>();
    private int mTeacherSize;//老师数量
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * This Handler is bound to the looper of the thread that constructs the fragment. Message 0 is
     * posted once updateData has inflated every page view, and then a new adapter is created over
     * the list and the map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://首次初始化加载
                    // The size check skips adapter creation when there are no page views.
                    if (mImageViewList.size() > 0) {
                        mPagerAdapter = new GuideViewPagerAdapter(mImageViewList, mTeacherDatas, getContext());
                        mViewpager.setAdapter(mPagerAdapter);


                    }

                    break;
            }
        }
    };
    private int mPageWidth;
    /**
     * flag, postClass and the literal 10 are passed unchanged as the three arguments of
     * getLectorGuide; postClass is the value that differs from MediaDesignFragment.
     */
    private int flag = 2;
    private String postClass = "G000004";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.all_post_type_frag, container, false);
        // Binding must finish before onActivityCreated, because initUI, the listener and the
        // request callback all use the bound views.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData only enqueues the request, so initUI and initView still run before the response
        // is handled on the main thread, and the pager is sized before it gets an adapter.
        initData();
        initUI();
        initView();
    }


    private void initUI() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // The pager is two fifths of the screen width in pixels, using integer math: on a
        // 1080-pixel screen, 1080 * 2 / 5 = 432.
        mPageWidth = width * 2 / 5;
        ViewGroup.LayoutParams params = mViewpager.getLayoutParams();
        // A pager without layout params gets new ones with the computed width and full parent
        // height; otherwise only the width is overwritten.
        if (params == null) {
            params = new ViewGroup.LayoutParams(mPageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = mPageWidth;
        }
        // Keeps three pages on each side of the current one alive, and the negative margin
        // overlaps neighbouring pages by 40 pixels.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setLayoutParams(params);
        mViewpager.setPageMargin(-40);
        // Passing true asks the pager to draw pages from last to first while RotateDownTransformer
        // transforms them.
        mViewpager.setPageTransformer(true, new RotateDownTransformer());

    }

    private void initView() {//滑动保存当前的状态
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//滑动当前的页面的时候 保存数据

                // The guard skips the update while the map is still empty. Otherwise the selected
                // position's lector refreshes the header texts and mUuid.
                if (mTeacherDatas != null && mTeacherDatas.size() > 0) {
                    GetInterviewGuideTeacherModel.LectorsBean entity = mTeacherDatas.get(position);
                    String post = entity.getFieldName();
                    String name = entity.getName();
                    entity.getGuideCount();
                    entity.getZhScore();
                    String info = entity.getSelfEvalua();

                    mUuid = entity.getUuid();
                    mGuideDialogPost.setText(post);
                    mGuideDialogName.setText(name);
                    mDescribleTv.setText(info);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {//首次进行加载数据
        // The request runs asynchronously. onResponse returns early when the fragment has no
        // activity, because the code below changes views and inflates with getActivity().
        mHttpApi.getLectorGuide(flag, postClass, 10).enqueue(new retrofit2.Callback<GetInterviewGuideTeacherModel>() {
            @Override
            public void onResponse(Call<GetInterviewGuideTeacherModel> call, Response<GetInterviewGuideTeacherModel> response) {
                if (getActivity() == null) {
                    return;
                }
                // Only a successful HTTP status is handled; any other status, or a call to
                // onFailure, leaves the screen as it was.
                if (response.isSuccessful()) {
                    GetInterviewGuideTeacherModel teacherModels = response.body();
                    if (teacherModels.getLectors() != null && teacherModels.getLectors().size() > 0) {
                        //判断list设置数据
                        updateData(teacherModels.getLectors());
                    } else {
                        // With no lectors, the pager area is hidden and the empty-state container
                        // is shown with its message, while the no-position text is hidden but
                        // keeps its space.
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

    //设置数据
    private void updateData(List<GetInterviewGuideTeacherModel.LectorsBean> teacherDatas) {
        // mTeacherSize is the expected page count; it is used below to spot when the last page
        // view has been added. The caller only passes a non-empty list, so index 0 exists.
        mTeacherSize = teacherDatas.size();
        if (mImageViewList == null) {
            mImageViewList = new ArrayList<>();
        }
        // The header is filled from the first lector right away, because the pager opens on
        // position 0 and the listener only updates the header on a later selection.
        String post = teacherDatas.get(0).getFieldName();
        String name = teacherDatas.get(0).getName();
        teacherDatas.get(0).getGuideCount();
        teacherDatas.get(0).getZhScore();
        String info = teacherDatas.get(0).getSelfEvalua();

        mUuid = teacherDatas.get(0).getUuid();
        mGuideDialogPost.setText(post);
        mGuideDialogName.setText(name);
        mDescribleTv.setText(info);

        // Earlier page views are cleared so that a repeated load does not append to them, while
        // map entries are overwritten key by key.
        mImageViewList.clear();
        for (int i = 0; i < teacherDatas.size(); i++) {
            //需要把所有load请求的数据放入队列
            mTeacherDatas.put(i, teacherDatas.get(i));
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view0, null, false);
            mImageViewList.add(view);
            // The message is sent once, on the last pass: with 3 lectors it fires when i is 2 and
            // the list holds 3 views. It is handled after this method returns, so all views and
            // map entries are in place.
            if (mImageViewList.size() == mTeacherSize) {
                mHandler.obtainMessage(0, mImageViewList).sendToTarget();
            }
        }

    }

    //跳转提问页面
    public void onClick() {
        // Opens the question screen for the lector now in the header, passing mUuid under the key
        // perUUID; the bound ask button calls this through its debounced listener.
        Intent intent = new Intent(getActivity(), AskQuestionActivity.class);
        intent.putExtra("perUUID", mUuid);
        startActivity(intent);
    }
}
