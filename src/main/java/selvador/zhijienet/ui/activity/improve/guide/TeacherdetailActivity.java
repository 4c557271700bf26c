/*
 * Shows a guide teacher's profile and paged evaluations, and starts a guidance request with that
 * teacher. The uuid comes from the launching intent, and initData fetches profile, tags and one
 * page of evaluations in a single call. Evaluation rows go through mHandler, so replacing and
 * appending share one path. Refresh, load-more and returning to the screen all call initData
 * again. The guide button checks the teacher's current load before requesting guidance, and the
 * title bar fades in as the page scrolls past the banner.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GuideTeacherJudgeAdapter;
import selvador.zhijienet.adapter.HotCityAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.AtOnceGuideModel;
import selvador.zhijienet.model.GetGuidingPeopleModel;
import selvador.zhijienet.model.QueryInterviewTeacherDetailModel;
import selvador.zhijienet.ui.view.AutoForEmployListView;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.GradationScrollView;
import selvador.zhijienet.ui.view.MyGridView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.FalseDialog;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherdetailActivity extends BaseActivity implements GradationScrollView.ScrollViewListener {

    /**
     * Every request in this class (profile, guide count, immediate guidance) goes through this one
     * instance.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Read once in initIntent. Only that first load checks it for emptiness; later reloads, the
     * guide requests and the stored preference use it as it is.
     */
    private String mUuid;
    /**
     * Fields from here to mLlTitle are assigned by TeacherdetailActivity_ViewBinding during
     * ButterKnife.bind, which is why they are package-private rather than private.
     */
    ImageView mActionbarArrowWhite;
    TextView mActionbarTitleWhite;
    CircleImageView mTeacherLogoImg;
    TextView mUserNameTv;
    TextView mPositionNameTv;
    LinearLayout mLlHori;
    MyGridView mTagGridview;
    LinearLayout mLlTag;
    TextView mTvSpread;
    ImageView mSpreadImg;
    LinearLayout mLlSpread;
    TextView mTeatcherDescribeTv;
    TextView mTeatcherAllDescribeTv;
    LinearLayout mUserJudgeLl;
    TextView mAtOnceGuideTv;
    LinearLayout mCompanyBackground;
    TextView mGuideNumberTv;
    TextView mScoreTv;
    AutoForEmployListView mAutoLvJudge;
    TextView mTvOnline;
    GradationScrollView mScrollView;
    RelativeLayout mRlBanner;
    ImageView mArrowImg;
    TextView mTitleTv;
    LinearLayout mLlTitle;


    /**
     * Every evaluation request sends page and size: page 1 for a refresh, the page after the rows
     * shown for a load, 7 items each.
     */
    private int page = 1;
    private int size = 7;
    /**
     * Banner height in pixels, read after the first layout pass. It is 0 until then, and
     * onScrollChanged scales the title fade against it.
     */
    private int mHeight;
    /**
     * True while the full self-description is shown in place of the short one; ll_spread clicks
     * flip it.
     */
    private boolean isSpread = false;
    private String mName;
    private String mSelfEvalua;
    private String mUserName;
    private String mUserHead;
    private String mTeaPath;
    private String mImName;
    /**
     * Backing list shared with mAdapter. The handler clears it or appends to it in place, so the
     * adapter must keep pointing at this same instance.
     */
    private List<QueryInterviewTeacherDetailModel.EvallistBean> mEvallistBeen = new ArrayList<>();
    private GuideTeacherJudgeAdapter mAdapter;

    private View addView() {
        View view = LayoutInflater.from(this).inflate(R.layout.judge_listview, null);
        mAdapter = new GuideTeacherJudgeAdapter(mEvallistBeen);
        mAutoLvJudge.setAdapter(mAdapter);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind fills the view fields every later step uses. Retrofit on Android
        // delivers the fetch started in initIntent on the main thread only after onCreate returns,
        // so the adapter and list listeners are already set by then.
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.teacher_detail_activity);
        ButterKnife.bind(this);
        initIntent();
        initView();
        initAdapter();
        initUI();
        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d("tag", "start");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("tag", "rewsume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d("tag", "restart");
        // Coming back to the screen reloads the profile and the first page of evaluations,
        // replacing the list.
        initData(0, mUuid);
    }

    private void initListeners() {
        //获取标题布局的高度
        ViewTreeObserver viewTreeObserver = mRlBanner.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the height is read once. The scroll listener is
                // attached only after mHeight is set, so onScrollChanged never runs against an
                // unmeasured banner.
                mActionbarTitleWhite.getViewTreeObserver().removeGlobalOnLayoutListener(this);//这一步是移除监听
                mHeight = mRlBanner.getHeight();
                mScrollView.setScrollViewListener(TeacherdetailActivity.this);
            }

        });
    }

    private void initAdapter() {
        mAdapter = new GuideTeacherJudgeAdapter(mEvallistBeen);
        mAutoLvJudge.setAdapter(mAdapter);
    }

    private void initUI() {
        //给listView设置下拉刷新监听
        mAutoLvJudge.setOnRefreshListener(new AutoForEmployListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Type 0 starts over at page 1 and replaces the list.
                initData(0, mUuid);
            }

        });
        //给listView设置加载监听
        mAutoLvJudge.setOnLoadListener(new AutoForEmployListView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Type 1 asks for the page after the rows already held and appends them.
                initData(1, mUuid);
            }
        });
    }

    private void initView() {
        mActionbarTitleWhite.setText("指导师详情");
        mRlBanner.setFocusable(true);
        mRlBanner.setFocusableInTouchMode(true);
        mRlBanner.requestFocus();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mUuid = intent.getStringExtra("guide_teacher_uuid");
            // A missing or empty uuid skips the first load, so the screen stays unfilled until a
            // refresh or restart triggers initData.
            if (!TextUtils.isEmpty(mUuid)) {
                initData(0, mUuid);
            }
        }
    }

    /**
     * type is 0 to replace the evaluation list and 1 to append to it. Unsuccessful responses
     * leave the views unchanged; a network failure only ends the refresh or load.
     */
    private void initData(final int type, String uuid) {
        // The page is derived from the rows held. With 14 rows and size 7, 14 / 7 + 1 = 3. With 10
        // rows, integer division gives 10 / 7 + 1 = 2.
        page = type == 0 ? 1 : mEvallistBeen.size() / size + 1;
        mHttpApi.getLectorInfo(uuid, page, size).enqueue(new Callback<QueryInterviewTeacherDetailModel>() {
            @Override
            public void onResponse(Call<QueryInterviewTeacherDetailModel> call, Response<QueryInterviewTeacherDetailModel> response) {
                if (response.isSuccessful()) {
                    QueryInterviewTeacherDetailModel body = response.body();
                    if (body != null) {
                        // A null or empty tag list hides the whole tag section instead of showing
                        // an empty grid.
                        if (body.getTags() != null && body.getTags().size() > 0) {
                            updateTags(body.getTags());
                        } else {
                            mLlTag.setVisibility(View.GONE);
                        }
                        // Profile views are only touched when the response carries a lector
                        // object; otherwise they keep their previous content.
                        if (body.getLector() != null) {
                            updateLector(body.getLector());
                        }
                        // Any non-null evaluation list, even an empty one, goes to updateEva. Only
                        // a null list hides the evaluations section.
                        if (body.getEvallist() != null && body.getEvallist().size() >= 0) {
                            updateEva(body.getEvallist(), type);
                        } else {
                            mUserJudgeLl.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryInterviewTeacherDetailModel> call, Throwable t) {
                // Ends whichever indicator matches the request type and leaves the list data as it
                // was.
                if (type == 0) {
                    mAutoLvJudge.onRefreshComplete();
                } else {
                    mAutoLvJudge.onLoadComplete();
                }
            }
        });
    }

    /**
     * Created with the looper of the thread that builds the activity, which is the main thread.
     * what carries the initData type: 0 replaces mEvallistBeen and 1 appends to it. Both cases end
     * the matching indicator, pass the size of the fetched page to the list view and notify the
     * adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    List<QueryInterviewTeacherDetailModel.EvallistBean> evallistBeen = (List<QueryInterviewTeacherDetailModel.EvallistBean>) msg.obj;
                    if(mAutoLvJudge!=null){
                        mAutoLvJudge.onRefreshComplete();
                    }
                    mEvallistBeen.clear();
                    mEvallistBeen.addAll(evallistBeen);
                    mAutoLvJudge.setResultSize(evallistBeen.size());//设置刷新条目数
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    List<QueryInterviewTeacherDetailModel.EvallistBean> evallistBean = (List<QueryInterviewTeacherDetailModel.EvallistBean>) msg.obj;
                    if(mAutoLvJudge!=null){
                        mAutoLvJudge.onLoadComplete();
                    }
                    mEvallistBeen.addAll(evallistBean);
                    mAutoLvJudge.setResultSize(evallistBean.size());//设置刷新条目数
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Sets what to type so the handler picks replace or append; the list object itself travels in
     * obj.
     */
    private void updateEva(List<QueryInterviewTeacherDetailModel.EvallistBean> evallist, int type) {
        Message message = mHandler.obtainMessage();
        message.what = type;
        message.obj = evallist;
        mHandler.sendMessage(message);
    }

    private void updateLector(QueryInterviewTeacherDetailModel.LectorBean lector) {
        // If the image load fails, Glide shows the morentu drawable instead.
        Glide.with(this).load(lector.getFilePath()).error(R.drawable.morentu).into(mTeacherLogoImg);
        mName = lector.getName();
        mTeaPath = lector.getFilePath();
        mUserNameTv.setText(mName);
        mImName = lector.getImName();
        // Only the exact string "0" counts as offline. Any other value, null included, shows
        // online and enables the guide button.
        if ("0".equals(lector.getOnLine())) {
            mTvOnline.setText("离线");
            mAtOnceGuideTv.setAlpha(0.5f);
            // A disabled view receives no clicks, so offline teachers cannot reach getGuideNumber
            // through onClick.
            mAtOnceGuideTv.setEnabled(false);
            mTvOnline.setBackgroundResource(R.drawable.teacher_offline_shape);
        } else {
            mTvOnline.setText("在线");
            mAtOnceGuideTv.setAlpha(1.0f);
            mAtOnceGuideTv.setEnabled(true);
            mTvOnline.setBackgroundResource(R.drawable.teacher_online_shape);
        }
        mPositionNameTv.setText(lector.getFieldName());
        mScoreTv.setText(String.valueOf(lector.getZhScore()));
        mGuideNumberTv.setText(String.valueOf(lector.getGuideCount()));
        mSelfEvalua = lector.getSelfEvalua();
        // Both description views get the same text; the spread toggle only switches which one is
        // visible.
        mTeatcherDescribeTv.setText(mSelfEvalua);
        mTeatcherAllDescribeTv.setText(mSelfEvalua);
        mUserName = SPUtil.getString(this, "userName");
        mUserHead = SPUtil.getString(this, "resumeHead");
        // Teacher details are written through SPUtil under guide_teacher_* keys on every load that
        // carries a lector, replacing the values stored for any earlier teacher.
        SPUtil.put(this, "guide_teacher_im", mImName);
        SPUtil.put(this, "guide_teacher_type", lector.getFieldName());
        SPUtil.put(this, "guide_teacher_name", mName);
        SPUtil.put(this, "guide_teacher_clientID", lector.getClientID());
        SPUtil.put(this, "guide_teacher_uuid", mUuid);
        SPUtil.put(this, "guide_teacher_head_path", lector.getFilePath());
    }

    private void updateTags(List<String> tags) {
        // A new adapter is set on each load, so the grid shows only the latest tag list.
        HotCityAdapter hotCityAdapter = new HotCityAdapter(this, R.layout.teatcher_tag_item, tags);
        mTagGridview.setAdapter(hotCityAdapter);
    }

    /**
     * Called by the binding class for four ids. Both back arrows finish the activity, and the
     * guide button starts the getGuideNumber flow.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow_white:
            case R.id.arrow_img:
                this.finish();
                break;
            case R.id.at_once_guide_tv:
                getGuideNumber();
                break;
            case R.id.ll_spread:
                // Switches between the short and full description, and swaps the label and arrow
                // icon to match.
                if (!isSpread) {
                    isSpread = true;
                    mTvSpread.setText("收起");
                    mTeatcherDescribeTv.setVisibility(View.GONE);
                    mTeatcherAllDescribeTv.setVisibility(View.VISIBLE);
                    mSpreadImg.setImageResource(R.drawable.icon_shangjiantou);
                } else {
                    isSpread = false;
                    mTvSpread.setText("展开");
                    mTeatcherAllDescribeTv.setVisibility(View.GONE);
                    mTeatcherDescribeTv.setVisibility(View.VISIBLE);
                    mSpreadImg.setImageResource(R.drawable.arrow_xiared);
                }
                break;
        }
    }

    /**
     * First step toward guidance: fetch how many people the teacher is guiding now, then let
     * updateNumber decide. On failure or a null body nothing further happens.
     */
    private void getGuideNumber() {
        mHttpApi.getLectorGuides(mUuid).enqueue(new Callback<GetGuidingPeopleModel>() {
            @Override
            public void onResponse(Call<GetGuidingPeopleModel> call, Response<GetGuidingPeopleModel> response) {
                if (response.isSuccessful()) {
                    GetGuidingPeopleModel body = response.body();
                    if (body != null) {
                        updateNumber(body.getLectorGuides());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGuidingPeopleModel> call, Throwable t) {

            }
        });
    }

    private void updateNumber(int lectorGuides) {
        // Zero starts guidance immediately. Any other count, including a negative one, shows the
        // confirmation dialog first.
        if (lectorGuides == 0) {
            atOnceGuide();
        } else {
            showTipDialog(lectorGuides);
        }
    }

    private void atOnceGuide() {
        // Only a successful response whose body reports success continues to loginChat; every
        // other outcome stops here.
        mHttpApi.immediateGuide(mUuid).enqueue(new Callback<AtOnceGuideModel>() {
            @Override
            public void onResponse(Call<AtOnceGuideModel> call, Response<AtOnceGuideModel> response) {
                if (response.isSuccessful()) {
                    AtOnceGuideModel body = response.body();
                    if (body != null && body.isSuccess()) {
                        loginChat();
                    }
                }
            }

            @Override
            public void onFailure(Call<AtOnceGuideModel> call, Throwable t) {

            }
        });
    }

    private void loginChat() {
    }

    private void showTipDialog(int lectorGuides) {
        FalseDialog.Builder builder = new FalseDialog.Builder(this);
        // For a count of 3, the message reads with 3 inserted. The positive button continues to
        // atOnceGuide, and the negative one only closes the dialog.
        builder.setMessage("目前正有" + lectorGuides + "人进行面试指导")
                .setPositiveButton("进入指导", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        atOnceGuide();
                    }
                })
                .setNegativeButton("再等等", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Fade example with mHeight 200 and y 100: scale is 0.5 and alpha is 127.5, so the bar
        // background and title text get alpha 127. At y ≤ 0 the bar is transparent, and past the
        // banner it is fully opaque.
        if (y <= 0) {
            mLlTitle.setBackgroundColor(Color.argb(0, 193, 134, 255));
        } else if (y > 0 && y <= mHeight) {
            float scale = (float) y / mHeight;
            float alpha = (255 * scale);
            mArrowImg.setAlpha(alpha);
            mLlTitle.setBackgroundColor(Color.argb((int) alpha, 193, 134, 255));
            mTitleTv.setTextColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            mArrowImg.setAlpha(1.0f);
            mLlTitle.setBackgroundColor(Color.argb(255, 193, 134, 255));
        }
    }

    @Override
    protected void onDestroy() {
        // logOutChat runs before the base class tears the activity down.
        logOutChat();
        super.onDestroy();
    }

    public void logOutChat() {
    }
}
