/*
 * Shows one company's profile page, which has two tabs: company details and open positions. The
 * page is driven by a company uuid read from the launching intent. onCreate binds the views and
 * runs init, which creates the HTTP client and backing lists, attaches adapters, requests the
 * company detail and the position types, reads the stored app uuid and wires the click listeners.
 * Network callbacks for evaluations and position lists pass their lists to a main-thread Handler,
 * whose message code chooses between replacing and appending. Detail fields are written straight
 * to views and also feed the collect toggle and the share dialog.
 */
package selvador.zhijienet.ui.activity.employ;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetCompanyDetailJudgeAdapter;
import selvador.zhijienet.adapter.HotCityAdapter;
import selvador.zhijienet.adapter.QueryCompanyRecruitAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.GetCompanyDetailModel;
import selvador.zhijienet.model.QuereyCompanyRecruitModel;
import selvador.zhijienet.model.QueryRecruitPositionTypeModel;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MyGridView;
import selvador.zhijienet.ui.view.MyScrollView;
import selvador.zhijienet.ui.view.NestedListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.CollectBeanUtils;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.TypefaceFontUtils;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity listens to its own tab RadioGroup, so onCheckedChanged switches between the details
 * panel and the positions panel. Views are injected by ButterKnife in onCreate, so no bound field
 * may be touched before that bind call.
 */
public class CompanyHomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.navigation_bar_left_img)
    ImageView mNavigationBarLeftImg;
    @BindView(R.id.rg_tabs)
    RadioGroup mRgTabs;
    @BindView(R.id.detail_rb)
    RadioButton mDetailRb;
    @BindView(R.id.position_rb)
    RadioButton mPositionRb;
    @BindView(R.id.navigation_bar_right_img)
    ImageView mNavigationBarRightImg;
    @BindView(R.id.company_title)
    TextView mCompanyTitle;
    @BindView(R.id.company_type)
    TextView mCompanyType;
    @BindView(R.id.company_industry)
    TextView mCompanyIndustry;
    @BindView(R.id.company_location_tv)
    TextView mCompanyLocationTv;
    @BindView(R.id.company_location)
    TextView mCompanyLocation;
    @BindView(R.id.company_address_tv)
    TextView mCompanyAddressTv;
    @BindView(R.id.company_people_number)
    TextView mCompanyPeopleNumber;
    @BindView(R.id.tv_spread)
    TextView mTvSpread;
    @BindView(R.id.spread_img)
    ImageView mSpreadImg;
    @BindView(R.id.position_location)
    TextView mPositionLocation;
    @BindView(R.id.tag_gridview)
    MyGridView mTagGridview;
    @BindView(R.id.lv_position)
    ListViewForScrollview mLvPosition;
    @BindView(R.id.ll_company_position)
    LinearLayout mLlCompanyPosition;
    @BindView(R.id.company_background)
    LinearLayout mCompanyBackground;
    @BindView(R.id.company_logo_img)
    ImageView mCompanyLogoImg;
    @BindView(R.id.actionbar_arrow_white)
    ImageView mActionbarArrowWhite;
    @BindView(R.id.actionbar_title_white)
    TextView mActionbarTitleWhite;
    @BindView(R.id.actionbar_collect_white)
    ImageView mActionbarCollectWhite;
    @BindView(R.id.actionbar_share_white)
    ImageView mActionbarShareWhite;
    @BindView(R.id.company_shoucang_number)
    TextView mCompanyShoucangNumber;
    @BindView(R.id.company_describe_tv)
    TextView mCompanyDescribeTv;
    @BindView(R.id.company_all_describe_tv)
    TextView mCompanyAllDescribeTv;
    @BindView(R.id.judge_number_tv)
    TextView mJudgeNumberTv;
    @BindView(R.id.ll_judge)
    LinearLayout mLlJudge;
    @BindView(R.id.pt_lv_judge)
    NestedListView mPtLvJudge;
    @BindView(R.id.ll_company_detail)
    LinearLayout mLlCompanyDetail;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.company_baifenbi)
    TextView mCompanyBaifenbi;
    @BindView(R.id.company_position_number)
    TextView mCompanyPositionNumber;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.ll_hori)
    LinearLayout mLlHori;
    //标题栏
    String[] mStringarray = {"公司详情", "在招岗位"};

    //内容列表
    List<FragmentBean> mItems = new ArrayList<>();

    /**
     * Scrolled back to the top on start and on every tab change.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_spread)
    LinearLayout mLlSpread;
    @BindView(R.id.activity_company_home)
    LinearLayout mActivityCompanyHome;
    /**
     * Created in initWidget, which init runs before any request, so every fetch method can rely on
     * it being set.
     */
    private HttpApi mHttpApi;
    /**
     * Company key from the intent. The detail request, the type request and the position request
     * all use it, and the collect call sends it as well.
     */
    private String mCompany_uuid;
    /**
     * Created empty in initWidget, so it is never null. Its detail part is replaced only when a
     * response carries a detail block.
     */
    private GetCompanyDetailModel mCpyDetailBean;
    private GetCompanyDetailJudgeAdapter mJudgeAdapter;
    /**
     * Backing list of the evaluation adapter. The Handler clears and refills this same instance,
     * so it must not be reassigned after initAdapter.
     */
    private List<GetCompanyDetailModel.EvallistBean> mEvallistBeen;
    /**
     * Position types, filled in the same order as mGridNames so a grid position indexes the
     * matching type.
     */
    private List<QueryRecruitPositionTypeModel.PostListBean> mListBeen;
    private QueryCompanyRecruitAdapter mPostAdapter;
    /**
     * Backing list of the position adapter. Like mEvallistBeen, it is mutated in place only,
     * because the adapter keeps this reference.
     */
    private List<QuereyCompanyRecruitModel.PostListBean> mPostListBeen;
    private MyScrollView.ISmartScrollChangedListener mSmartScrollChangedListener;
    /**
     * Count sent with every detail request, both from startup and from refresh events.
     */
    private int number = 5;
    /**
     * Last parsed job type of a tapped position: 1 opens the part-time detail screen and anything
     * else opens the full-time one.
     */
    private int type = 0;
    /**
     * Constant first argument of every collect call made from this screen.
     */
    private int collectType = 2;
    private List<String> mGridNames = new ArrayList<>();
    private List<String> mgridCode = new ArrayList<>();
    /**
     * Type code used when the positions tab triggers a fetch. The grid click passes its own local
     * code instead, so this field keeps its initial empty value.
     */
    private String code = "";
    /**
     * Logo path from the detail response. It is set only when details load, so the share button
     * treats null as "details not ready".
     */
    private String mImage;
    private String mName;
    private String mUuid;
    private String shareTitle;
    private String address;
    /**
     * App uuid loaded from preferences in initTitle and embedded in every share link.
     */
    private String mApp_uuid;
    private String mHostCity;
    private int mIsCollect;
    /**
     * Self-reference that doubles as a liveness flag. onDestroy clears it, and the detail callback
     * then cancels instead of touching views.
     */
    private CompanyHomeActivity activity;


    /**
     * Created on the main thread with the no-argument constructor, so it runs on the main looper.
     * Codes 0 and 1 come from initPositionData's refresh argument: 0 replaces the positions and 1
     * appends. Codes 3 and 4 come from initDetailData and both replace the evaluations. Any other
     * code is ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    List<QuereyCompanyRecruitModel.PostListBean> postListBean = (List<QuereyCompanyRecruitModel.PostListBean>) msg.obj;
                    // Clear before adding so a refresh with 3 items after a load of 8 shows 3, not
                    // 11.
                    mPostListBeen.clear();
                    mPostListBeen.addAll(postListBean);
                    mPostAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    List<QuereyCompanyRecruitModel.PostListBean> postListBeen = (List<QuereyCompanyRecruitModel.PostListBean>) msg.obj;
                    // Appending keeps earlier rows, so a second page of 5 after 10 shows 15.
                    mPostListBeen.addAll(postListBeen);
                    mPostAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    List<GetCompanyDetailModel.EvallistBean> evallistBeen = (List<GetCompanyDetailModel.EvallistBean>) msg.obj;
                        mEvallistBeen.clear();
                        mEvallistBeen.addAll(evallistBeen);
                        System.out.println("mEvallistBeen-------------111------>" + mEvallistBeen.size());
                        mJudgeAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    List<GetCompanyDetailModel.EvallistBean> evallistBean = (List<GetCompanyDetailModel.EvallistBean>) msg.obj;
                        mEvallistBeen.clear();
                        mEvallistBeen.addAll(evallistBean);
                        System.out.println("mEvallistBeen-------------222------>" + mEvallistBeen.size());
                        mJudgeAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Whether the full description is showing. The spread toggle flips it each tap.
     */
    private boolean isSpread = false;
    private int state = 0; //0公司详情 1在招岗位
    /**
     * Collect state handed back to the caller by the back arrow. It starts from the intent only
     * when company_flag is 0 and otherwise defaults to false.
     */
    private boolean isCollect;
    /**
     * Collector count from the detail response, changed by one locally on each collect tap without
     * refetching.
     */
    private int colCount;
    private int collectState;
    /**
     * True until the positions tab is chosen the first time. It gates the first position fetch and
     * also keeps the details tab from refetching before that.
     */
    private boolean FIRSTCLICK = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set up before setContentView, on the window the layout is about to
        // fill.
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_company_home);
        // Binding must come before init, because every init step touches injected views.
        ButterKnife.bind(this);
        // Set before init so the detail callback started inside init finds a live activity.
        activity = this;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Order matters. initWidget creates the client and lists before initAdapter wraps them.
     * GetData sets mCompany_uuid, which initPostType needs. initTitle loads the app uuid used by
     * the share handlers that initView installs.
     */
    private void init() {
        initWidget();
        initAdapter();
        GetData();
        initPostType();
        initTitle();
        initView();
    }



    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        if (MessageEvent.UPDATE_PARSE_REFRESH_DATA == event.getCode() && !TextUtils.isEmpty(mCompany_uuid)) {
            initDetailData(mCompany_uuid, number, 3);
        }
    }

    private void initPostType() {
        // Fetches the position types for this company. Only successful responses update the grid,
        // and failures leave the current types in place.
        mHttpApi.getPostTypeByUUID(mCompany_uuid).enqueue(new retrofit2.Callback<QueryRecruitPositionTypeModel>() {
            @Override
            public void onResponse(Call<QueryRecruitPositionTypeModel> call, Response<QueryRecruitPositionTypeModel> response) {
                if (response.isSuccessful()){
                    QueryRecruitPositionTypeModel body = response.body();
                    updateType(body);
                }
            }
            @Override
            public void onFailure(Call<QueryRecruitPositionTypeModel> call, Throwable t) {
            }
        });
    }

    private void updateType(QueryRecruitPositionTypeModel body) {
        // A null type list leaves the grid and both lists unchanged, while an empty one clears
        // them.
        if (body.getPostList()!=null){
            mListBeen.clear();
            mListBeen.addAll(body.getPostList());
            mGridNames.clear();
            mgridCode.clear();
            for (QueryRecruitPositionTypeModel.PostListBean postListBean :body.getPostList()){
                String name = postListBean.getName();
                mGridNames.add(name);
                mgridCode.add(postListBean.getCode());
            }
            // A new adapter is built over the refreshed names, so the grid redraws with the new
            // type labels.
            mTagGridview.setAdapter(new HotCityAdapter(this, R.layout.recruit_position_headview_item, mGridNames));

        }
    }

    private void initAdapter() {
        // Adapters receive the live lists created in initWidget. Later updates reach the screen
        // only because the Handler changes these same lists and then notifies.
        mJudgeAdapter = new GetCompanyDetailJudgeAdapter(mEvallistBeen);
        mPtLvJudge.setAdapter(mJudgeAdapter);

        mPostAdapter = new QueryCompanyRecruitAdapter(mPostListBeen);
        mLvPosition.setAdapter(mPostAdapter);

        // The grid starts over the still-empty name list until updateType supplies types.
        HotCityAdapter hotCityAdapter =new HotCityAdapter(this, R.layout.recruit_position_headview_item,mGridNames);
        mTagGridview.setAdapter(hotCityAdapter);

    }

    private void initWidget() {
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mEvallistBeen = new ArrayList<>();
        mCpyDetailBean = new GetCompanyDetailModel();
        mPostListBeen = new ArrayList<>();
        mListBeen = new ArrayList<>();

        // The right navigation image stays hidden until the positions tab is selected.
        mNavigationBarRightImg.setVisibility(View.INVISIBLE);
        // Registered here, before any tab event can arrive, so the first tab switch already
        // reaches onCheckedChanged.
        mRgTabs.setOnCheckedChangeListener(this);
    }


    private void GetData() {
        Intent intent = getIntent();
        if (intent != null) {
            // company_flag defaults to -1, so a missing flag skips reading isCollect.
            int flag = intent.getIntExtra("company_flag", -1);
            mCompany_uuid = intent.getStringExtra("company_uuid");
            if (flag == 0) {
                isCollect = intent.getBooleanExtra("isCollect",false);
            }

        }

        // Without a company uuid no detail request is sent, and the page keeps its layout
        // defaults.
        if (!TextUtils.isEmpty(mCompany_uuid)) {
            initDetailData(mCompany_uuid, number, 3);
        }
    }

    /**
     * The third argument becomes the Handler message code for the evaluation list, so callers
     * choose 3 or 4, both of which replace the list. Retrofit on Android delivers these callbacks
     * on the main thread, which lets updateCompanyData write to views directly.
     */
    private void initDetailData(String uuid, int number, final int i) {
        mHttpApi.getCpyDetail(uuid, number).enqueue(new retrofit2.Callback<GetCompanyDetailModel>() {
            @Override
            public void onResponse(final Call<GetCompanyDetailModel> call, final Response<GetCompanyDetailModel> response) {
                    // A destroyed activity has cleared this field, so the callback cancels the
                    // call rather than updating dead views.
                    if (activity!=null){
                        if (response.isSuccessful()){
                            GetCompanyDetailModel body = response.body();
                            updateCompanyData(body, i);
                        }
                    }else{
                        call.cancel();
                    }

            }
            @Override
            public void onFailure(Call<GetCompanyDetailModel> call, Throwable t) {
            }
        });
    }

    private void updateCompanyData(GetCompanyDetailModel body, int i) {
        // The evaluation list goes through the Handler, so the list refresh runs after this method
        // returns. The header visibility below is set right away from the same response.
        if (body.getEvallist()!=null){
            Message message = mHandler.obtainMessage();
            message.what = i;
            message.obj = body.getEvallist();
            mHandler.sendMessage(message);
        }
        if (body.getCpyDetail()!=null){
            mCpyDetailBean.setCpyDetail(body.getCpyDetail());
        }
        if (body.getCpyDetail()!=null){

            GetCompanyDetailModel.CpyDetailBean cpyDetailBean = body.getCpyDetail();
            // Numbers are turned into text by concatenating them with an empty string, because
            // setText with a bare int would be read as a resource id.
            mCompanyBaifenbi.setText(""+cpyDetailBean.getRate());
            TypefaceFontUtils.setHaettenfont(mCompanyBaifenbi);//设置字体
            mCompanyPositionNumber.setText(""+cpyDetailBean.getSumCount());
            TypefaceFontUtils.setHaettenfont(mCompanyPositionNumber);//设置字体
            // Kept in a field so the collect toggle can adjust the shown count without a new
            // request.
            colCount = cpyDetailBean.getColCount();
            mCompanyShoucangNumber.setText(""+colCount);
            TypefaceFontUtils.setHaettenfont(mCompanyShoucangNumber);//设置字体
            mHostCity = cpyDetailBean.getHostCity();
            mCompanyLocation.setText(mHostCity);
            mCompanyDescribeTv.setText(cpyDetailBean.getSummary());
            mCompanyAllDescribeTv.setText(cpyDetailBean.getSummary());
            mCompanyAddressTv.setText(cpyDetailBean.getAddress());
            // Both the header and the list are hidden for a null or empty evaluation list.
            // Otherwise the header count is the size of the returned list, so 3 entries show "3".
            if (body.getEvallist()!=null){
                if (body.getEvallist().size()==0){
                    mLlJudge.setVisibility(View.GONE);
                    mPtLvJudge.setVisibility(View.GONE);
                }else {
                    mLlJudge.setVisibility(View.VISIBLE);
                    mPtLvJudge.setVisibility(View.VISIBLE);
                    mJudgeNumberTv.setText(""+body.getEvallist().size());
                }
            }else{
                    mLlJudge.setVisibility(View.GONE);
                    mPtLvJudge.setVisibility(View.GONE);
            }
            // The server flag 1 marks the icon as collected, and the collect click reads that
            // selected state back later.
            mIsCollect = cpyDetailBean.getIsCollect();
            if (mIsCollect==1){
                mActionbarCollectWhite.setSelected(true);
            }else {
                mActionbarCollectWhite.setSelected(false);
            }
            mImage = cpyDetailBean.getFilePath();
            // Both listener methods return false, so Glide still applies its normal handling,
            // including the error drawable when loading fails.
            Glide.with(this).load(cpyDetailBean.getFilePath()).error(R.drawable.morentu).listener(new RequestListener<String,GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).into(mCompanyLogoImg);
            // An empty size leaves whatever text the view already had.
            if (!TextUtils.isEmpty(cpyDetailBean.getSize())){
                mCompanyPeopleNumber.setText(cpyDetailBean.getSize());
            }
            mUuid = cpyDetailBean.getUuid();
            mName = cpyDetailBean.getName();
            shareTitle = cpyDetailBean.getName();
            address = cpyDetailBean.getAddress();
            // Names longer than 22 characters are cut to 21 characters plus "...". A 30-character
            // name becomes 24 characters, while a name of exactly 22 stays whole.
            if (shareTitle!=null && shareTitle.length() > 22){
                shareTitle = shareTitle.substring(0,21) + "...";
            }

            // Addresses longer than 18 characters become the first 17 plus "...". A 25-character
            // address becomes 20 characters, and shorter ones keep their full value.
            if (address != null) {
                if (address.length() > 18){
                    address = address.substring(0,17) + "...";
                }else {
                    address = cpyDetailBean.getAddress();
                }
            }

            mCompanyTitle.setText(mName);
            mCompanyType.setText(cpyDetailBean.getNatureName());
            mCompanyIndustry.setText(cpyDetailBean.getCypTrade());
            // Stores the company name in preferences under company_name each time details load.
            SPUtil.put(this, "company_name", cpyDetailBean.getName());
        }
    }

    private void initView() {
        // Starts the page at the top of the scroll view.
        mScrollView.smoothScrollTo(0,0);

        mActionbarArrowWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("isCollect",isCollect);
                // Only this arrow hands the collect state back, using result code 50 and the
                // isCollect extra.
                CompanyHomeActivity.this.setResult(50,intent);
                finish();
            }
        });

        mActionbarCollectWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's selected state decides the direction: a selected icon means
                // un-collect with state 2, otherwise collect with state 1.
                if (mActionbarCollectWhite.isSelected()) {
                    collectState = 2;
                    mActionbarCollectWhite.setSelected(false);
                    isCollect = false;
                    CollectBeanUtils.getInstance().collected(collectType,mCompany_uuid,collectState);
                    // The count is adjusted locally, so 10 becomes 9 on un-collect and 11 on
                    // collect, and it is not reread from the server.
                    colCount--;
                    mCompanyShoucangNumber.setText(""+colCount);
                } else {
                    collectState = 1;
                    mIsCollect = 0;
                    isCollect = true;
                    mActionbarCollectWhite.setSelected(true);
                    CollectBeanUtils.getInstance().collected(collectType,mCompany_uuid,collectState);
                    colCount++;
                    mCompanyShoucangNumber.setText(""+colCount);
                }

            }
        });

        mTagGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mListBeen and mGridNames are filled in the same loop in updateType, so a grid
                // position indexes the matching type bean. Choosing a type refetches with refresh
                // 0, which replaces the shown positions.
                String code = mListBeen.get(position).getCode();
                view.setSelected(true);
                initPositionData(mCompany_uuid,code,0);

            }
        });

        mLvPosition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // type is a field, so an empty type string resets it to 0. A non-numeric string
                // makes Integer.parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(mPostListBeen.get(position).getType())){
                    type = Integer.parseInt(mPostListBeen.get(position).getType());
                }else {
                    type = 0;
                }

                String uuid = mPostListBeen.get(position).getUuid();
                //判断全职还是兼职
                if(1 == type){
                    //兼职
                    Intent intent = new Intent(CompanyHomeActivity.this, PositionDetailActivity.class);
                    intent.putExtra("position_uuid", uuid);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }else{
                    //全职
                    Intent intent = new Intent(CompanyHomeActivity.this, PositionDetailFulltimeActivity.class);
                    intent.putExtra("fulltime_position_uuid", uuid);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }
            }
        });

        mLlSpread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both description views hold the same summary text. The toggle swaps which one is
                // visible and switches the label and arrow image with it.
                if (!isSpread) {
                    isSpread = true;
                    mTvSpread.setText("收起");
                    mCompanyDescribeTv.setVisibility(View.GONE);
                    mCompanyAllDescribeTv.setVisibility(View.VISIBLE);
                    mSpreadImg.setImageResource(R.drawable.icon_shangjiantou);
                } else {
                    isSpread = false;
                    mTvSpread.setText("展开");
                    mCompanyAllDescribeTv.setVisibility(View.GONE);
                    mCompanyDescribeTv.setVisibility(View.VISIBLE);
                    mSpreadImg.setImageResource(R.drawable.arrow_xiared);
                }

            }
        });

        mActionbarShareWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mImage is only set inside the detail block of updateCompanyData, so a non-null
                // value also means mUuid, shareTitle and address have been filled. A null logo path
                // keeps sharing disabled even after the details load.
                if (mImage==null){
                    mToastUtil.ToastFalse(CompanyHomeActivity.this,"暂不可分享");
                    return;
                }
                // Builds a bottom-anchored share sheet each time the button is pressed. Each
                // platform row shares the same web link and closes the sheet afterwards.
                View shareView = LayoutInflater.from(CompanyHomeActivity.this).inflate(R.layout.share_dialog, null);
                final Dialog dialog = new Dialog(CompanyHomeActivity.this, R.style.customDialog);
                dialog.setContentView(shareView);
                dialog.show();
                LinearLayout ll_circles_friends = (LinearLayout) shareView.findViewById(R.id.ll_circles_friends);
                LinearLayout ll_wechat = (LinearLayout) shareView.findViewById(R.id.ll_wechat);
                LinearLayout ll_QQ_space = (LinearLayout) shareView.findViewById(R.id.ll_QQ_space);
                LinearLayout ll_QQ = (LinearLayout) shareView.findViewById(R.id.ll_QQ);
                ImageView cancel = (ImageView) shareView.findViewById(R.id.cancel_img);

                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image = new UMImage(CompanyHomeActivity.this, mImage);
                        // The link carries the company uuid and the app uuid with an empty
                        // postName. The title and description are the truncated name and address
                        // from updateCompanyData.
                        UMWeb web = new UMWeb("http://share.example/H5/others/companyHome.html?" +
                                "shareObjUuid="+ mUuid+
                                "&appUUID="+ mApp_uuid +
                                "&postName="+
                                "&phoneType=Android");
                        web.setTitle(shareTitle);
                        web.setThumb(image);
                        web.setDescription(address);
                        // The share callback carries the same two fixed string arguments on every
                        // platform row.
                        new ShareAction(CompanyHomeActivity.this).setCallback(new UMListener(CompanyHomeActivity.this, "8", "shareDif")).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                        dialog.dismiss();
                    }
                });

                ll_circles_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image = new UMImage(CompanyHomeActivity.this, mImage);
                        UMWeb web = new UMWeb("http://share.example/H5/others/companyHome.html?" +
                                "shareObjUuid="+ mUuid+
                                "&appUUID="+ mApp_uuid +
                                "&postName="+
                                "&phoneType=Android");
                        web.setTitle(shareTitle);
                        web.setThumb(image);
                        web.setDescription(address);
                        // Same payload as the first platform row, sent to the friends-circle
                        // platform instead.
                        new ShareAction(CompanyHomeActivity.this).setCallback(new UMListener(CompanyHomeActivity.this, "8", "shareDif")).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                        dialog.dismiss();
                    }
                });


                ll_QQ_space.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UMImage image = new UMImage(CompanyHomeActivity.this, mImage);
                        UMWeb web = new UMWeb("http://share.example/H5/others/companyHome.html?" +
                                "shareObjUuid="+ mUuid +
                                "&appUUID="+ mApp_uuid +
                                "&postName="+
                                "&phoneType=Android");
                        web.setTitle(shareTitle);
                        web.setThumb(image);
                        web.setDescription(address);
                        // Same payload again, sent to the QQ space platform.
                        new ShareAction(CompanyHomeActivity.this).setCallback(new UMListener(CompanyHomeActivity.this, "8", "shareDif")).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();

                        dialog.dismiss();
                    }
                });

                ll_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        System.out.println("cityName----------------------->" + shareTitle);
                        UMImage image = new UMImage(CompanyHomeActivity.this, mImage);
                        UMWeb web = new UMWeb("http://share.example/H5/others/companyHome.html?" +
                                "shareObjUuid="+ mUuid +
                                "&appUUID="+ mApp_uuid +
                                "&postName="+
                                "&phoneType=Android");
                        web.setTitle(shareTitle);
                        web.setThumb(image);
                        web.setDescription(address);
                        // Same payload, sent to the QQ platform. The full link is then written to
                        // the debug log.
                        new ShareAction(CompanyHomeActivity.this).setCallback(new UMListener(CompanyHomeActivity.this, "8", "shareDif")).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();

                        dialog.dismiss();
                        LogUtil.d("url", "ccccc" + "http://share.example/H5/others/companyHome.html?" +
                                "shareObjUuid="+ mUuid +
                                "&appUUID="+ mApp_uuid +
                                "&postName="+
                                "&phoneType=Android");

                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                // Removing the decor padding and matching the parent width makes the sheet span
                // the screen edge to edge at the bottom.
                Window window = dialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
                // The alpha belongs to the activity's own window, not the dialog's. It stays at
                // 0.7 until the dismiss listener sets it back to 1.
                WindowManager.LayoutParams activityLp = CompanyHomeActivity.this.getWindow().getAttributes();
                activityLp.alpha = 0.7f;
                CompanyHomeActivity.this.getWindow().setAttributes(activityLp);
                // Every path that closes the sheet, whether a platform row, cancel or an outside
                // tap, goes through this listener, so the dimming is always undone.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Window window = CompanyHomeActivity.this.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.alpha = 1f;
                        window.setAttributes(lp);
                        dialog.dismiss();
                    }
                });


            }
        });
    }


    private void initTitle() {
        mActionbarTitleWhite.setText("公司主页");
        // Loads the app uuid from preferences so the share links can include it.
        mApp_uuid = SPUtil.getString(this, "appUUID");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab scrolls to the top and swaps the left and right navigation images to mark which
        // tab is active.
        switch (checkedId) {
            case R.id.detail_rb:
                state = 0;
                mScrollView.smoothScrollTo(0,0);
                mNavigationBarLeftImg.setVisibility(View.VISIBLE);
                mNavigationBarRightImg.setVisibility(View.INVISIBLE);
                // The details tab refetches only after the positions tab has been opened and only
                // if no evaluations are held. Returning to details with an empty list sends a new
                // code 3 request.
                if (!FIRSTCLICK && mCpyDetailBean!=null){
                    if (mEvallistBeen!=null && mEvallistBeen.size()==0)
                     initDetailData(mCompany_uuid, number, 3);
                }
                mLlCompanyDetail.setVisibility(View.VISIBLE);
                mLlCompanyPosition.setVisibility(View.GONE);
                break;
            case R.id.position_rb:
                state = 1;
                mScrollView.smoothScrollTo(0,0);
                mNavigationBarLeftImg.setVisibility(View.INVISIBLE);
                mNavigationBarRightImg.setVisibility(View.VISIBLE);
                // The first visit to the positions tab always fetches. Later visits fetch again
                // only when the list is still empty. Both fetches use refresh 0, so the result
                // replaces the list.
                if (FIRSTCLICK){
                    FIRSTCLICK = false;
                    initPositionData(mCompany_uuid,code,0);
                }else if (!FIRSTCLICK){
                    if (mPostListBeen!=null && mPostListBeen.size() ==0){
                        initPositionData(mCompany_uuid,code,0);
                    }
                }

                mLlCompanyPosition.setVisibility(View.VISIBLE);
                mLlCompanyDetail.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * The refresh argument becomes the Handler message code: 0 replaces the shown positions and 1
     * appends. Failures are ignored, so the list keeps its current rows.
     */
    private void initPositionData(String uuid, String code, final int refresh) {
        mHttpApi.getPostListByUUID(uuid,code).enqueue(new retrofit2.Callback<QuereyCompanyRecruitModel>() {
            @Override
            public void onResponse(Call<QuereyCompanyRecruitModel> call, Response<QuereyCompanyRecruitModel> response) {
                if (response.isSuccessful()){
                    QuereyCompanyRecruitModel body = response.body();
                    if (body.getPostList()!=null){
                        updatePositionData(body.getPostList(),refresh);
                    }
                }
            }

            @Override
            public void onFailure(Call<QuereyCompanyRecruitModel> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the list to the Handler rather than touching the adapter here, so every list change
     * goes through one place. A null list sends nothing.
     */
    private void updatePositionData(List<QuereyCompanyRecruitModel.PostListBean> postList, int refresh) {
        if (postList!=null){
            Message message = mHandler.obtainMessage();
            message.what = refresh;
            message.obj = postList;
            mHandler.sendMessage(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share library needs the results from the apps it opened, so they are forwarded to it
        // after the default handling.
        super.onActivityResult(requestCode, resultCode, data);
        /**友盟分享回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // The share library is released when the activity goes away.
        super.onDestroy();
        /**友盟分享*/
        UMShareAPI.get(this).release();
        // Clearing this makes any later detail callback cancel instead of updating views. The type
        // and position callbacks do not check it.
        activity = null;
        if (mImage!=null){
            mImage = null;
        }
    }
}
