/*
 * Builds a job-listing home screen: a pull-to-refresh list of positions whose header holds an
 * auto-rotating banner, job-fair entries, a horizontal hot-company strip and internship/full-time
 * tabs. onCreate binds the views and then starts separate asynchronous requests for the banner,
 * job fairs, hot companies and the first page of positions, and it also starts location updates
 * that save the latest latitude and longitude to preferences. The fields type and page are shared
 * by the tab listener, the refresh and load-more handlers, the hot-company callback and item
 * clicks. dataRequest tags each list request so that only the newest response changes the list.
 * Scrolling fades the title bar from transparent to a solid color, and EventBus messages show or
 * hide the root layout while the refresh frame is marked as shown.
 */
package selvador.zhijienet.ui.activity.employ;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.JiuyeListAdapter;
import selvador.zhijienet.adapter.RemenCompanyAdapter;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.holder.NetworkImageHolderView;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.GetBannerPathModel;
import selvador.zhijienet.model.GetHotCompanyModel;
import selvador.zhijienet.model.GetRecommendPositionModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.mine.MineZJNActivity;
import selvador.zhijienet.ui.view.AngleImageView;
import selvador.zhijienet.ui.view.RadarLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.ColorUtil;
import selvador.zhijienet.util.DensityUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the banner's item-click listener (onItemClick) and the tab group's
 * checked-change listener (onCheckedChanged).
 */
public class EmployActivity2 extends AppCompatActivity implements OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * The title-bar views are looked up by hand in initView rather than by ButterKnife, and
     * top_lay and fit_view get their background recolored on every scroll.
     */
    View top_lay;
    EditText employ_editText;
    RelativeLayout employ_ll_edit;
    ImageView employ_news;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrameLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    EmployActivity2 activity;
    Context context;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.rl_item_employ)
    RelativeLayout mRl;
    @BindView(R.id.one_employ_img)
    ImageView mOneEmployImg;
    @BindView(R.id.radar)
    RadarLayout mRadar;
    /**
     * lay_zhaopin and add live in the list header inflated in initView, so they are null until
     * initView has run, and the job-fair callback depends on them.
     */
    LinearLayout lay_zhaopin;
    View fit_view;
    LinearLayout add;
    /**
     * The handler is created while the activity is constructed on the main thread, so the delayed
     * refresh and load-more runnables also run on the main thread.
     */
    Handler handler = new Handler();
    /**************jiuye_header*************************/
    LinearLayout ll_main;
    RadioGroup rg_tabs;
    RadioButton intern_rb;
    RadioButton work_rb;
    ConvenientBanner conBanner;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManager_horizontal;
    LinearLayout ll_hori;
    RecyclerView recyclerview_horizontal;
    LinearLayout empty_lay;
    RemenCompanyAdapter mRemenCompanyAdapter;
    ImageView navigation_bar_left_img;
    ImageView navigation_bar_right_img;
    /****************************************/
    /**
     * adapter
     */
    JiuyeListAdapter adapter;
    RecyclerAdapterWithHF mAdapter;
    /**
     * The same list object is handed to JiuyeListAdapter in initView, and getData clears or
     * appends to it before notifying that adapter.
     */
    private List<GetRecommendPositionModel.OfferListBean> list = new ArrayList<>();
    /**
     * The type at click time also decides which detail screen and which extra key an item click
     * uses.
     */
    private int type = 1;// 1实习2全职
    /**
     * Page 1 makes getData replace the list; load-more increments the page before it fetches.
     */
    private int page = 1;// 页面从1开始
    private int size = 10;
    /**
     * Each getData call increments this counter and captures the value, and a callback whose
     * captured value no longer matches returns at once. For example, if an internship request gets
     * 1 and a tab switch then issues request 2, the late internship reply sees 1 != 2 and is
     * dropped.
     */
    private int dataRequest = 0;

    /**
     * Passed to RemenCompanyAdapter in initView and filled by getHotCompay.
     */
    List<GetHotCompanyModel.PopularCpyListBean> remenCompanyList = new ArrayList<>();

    int screenWidth;
    int screenHeight;
    /**
     * 请求
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * The key for the top banner's getBannerPath request; the job-fair request uses the key "ZPH"
     * instead.
     */
    private String bannerType = "jobPage";
    /**
     * mItems and mBannerMap are parallel by index: entry i of the banner shows image mItems[i] and
     * links to mBannerMap.get(i). Both are rebuilt by setBannerData.
     */
    private ArrayList<String> mItems;
    /**
     * banner Map
     */
    private HashMap<Integer, String> mBannerMap;
    /**
     * The starting value is replaced by the banner's measured pixel height on every scroll, and it
     * is the divisor for the title-bar fade fraction.
     */
    float adViewHeight = 186.0f;
    float adViewTopSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_employ2);
        // The content view must be set before binding, because ButterKnife looks the annotated ids
        // up in it.
        ButterKnife.bind(this);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        activity = this;
        context = this;
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        // The stored height is the display height minus 50 pixels.
        screenHeight = metrics.heightPixels - 50;
        // initView must run first because the callbacks started below use conBanner, lay_zhaopin,
        // add and mRemenCompanyAdapter, which it creates. initDialog relies on activity and
        // context, which are assigned just above.
        initView();
        initBanner();
        initZhaopinhui();
        getHotCompay();
        initDialog();
        initDingwei();
        initData();
    }

    /**
     * Resets paging and fetches page 1 of the current tab; the literal 1 equals the page value set
     * just before it.
     */
    private void initData() {
        page = 1;
        getData(type, 1, size);
    }


    /**
     * Entries are appended and never cleared, so every call to initZhaopinhui adds another set of
     * views; onCreate is the only caller.
     */
    List<GetBannerPathModel.AppStartsBean> zphList=new ArrayList<>();
    private void initZhaopinhui() {
        // Each job-fair entry inflates one lay_zhaopin_add view into the header's add container,
        // and the whole section is hidden when no entries come back.
        RetrofitUtil.createHttpApiInstance().getBannerPath("ZPH").enqueue(new Callback<GetBannerPathModel>() {
            @Override
            public void onResponse(Call<GetBannerPathModel> call, Response<GetBannerPathModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getAppStarts()!=null){
                        zphList.addAll(response.body().getAppStarts());}
                    if(zphList.size()==0){
                        lay_zhaopin.setVisibility(View.GONE);
                    }else {
                        lay_zhaopin.setVisibility(View.VISIBLE);
                        for(int i=0;i<zphList.size();i++){
                            View view= LayoutInflater.from(activity).inflate(R.layout.lay_zhaopin_add,null);
                            AngleImageView imageView=view.findViewById(R.id.iv_img);
                            Glide.with(activity).load(zphList.get(i).getFilePath()).error(R.drawable.infor_morentu).placeholder(R.drawable.infor_morentu).into(imageView);
                            add.addView(view);
                            // The index is copied into a final local so the click handler can read
                            // entry finalI of zphList later.
                            final int finalI = i;
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String url=zphList.get(finalI).getLinkUrl();
                                    // A null or empty link does nothing. A link that starts with
                                    // "http" opens MineZJNActivity as a page with type 2. Any
                                    // other value is passed to ZhaopinhuiActivity as the
                                    // exhibition UUID, together with the entry's image path.
                                    if(url!=null&&!"".equals(url)){
                                        if(url.startsWith("http")){
                                            Intent intent=new Intent(activity,MineZJNActivity.class);
                                            intent.putExtra("url",url);
                                            intent.putExtra("type",2);
                                            startActivity(intent);
                                        }else{
                                            Intent intent=new Intent(activity,ZhaopinhuiActivity.class);
                                            intent.putExtra("exhUUID",url);
                                            intent.putExtra("img",zphList.get(finalI).getFilePath());
                                            startActivity(intent);
                                        }
                                    }


                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBannerPathModel> call, Throwable t) {
            }
        });

    }

    LocationClient mLocClient;

    private void initDingwei() {
        // 同意隐私政策
        LocationClient.setAgreePrivacy(true);
        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(mLocClient==null){
            return;
        }
        // The listener is registered before start so that it receives the first fix, which arrives
        // in MyLocationListenner.onReceiveLocation.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式,高精度模式
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Builds the dialog once with the dialog_employ content. showDialog and dismisDialog need this
     * to have run first, or myDialog is null.
     */
    private void initDialog() {
        myDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        myDialog.setCancelable(true);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_employ, null);

        myDialog.getWindow().setContentView(v);
    }

    public void showDialog() {
        myDialog.show();
    }

    public void dismisDialog() {
        myDialog.dismiss();
    }

    /**
     * Fetches the hot-company strip. It clears the strip only when the shared positions page
     * counter is 1, which is the case during onCreate. A null company list returns without
     * notifying the adapter.
     */
    private void getHotCompay() {
        mHttpApi.getPopularCpyListSzie().enqueue(new Callback<GetHotCompanyModel>() {
            @Override
            public void onResponse(Call<GetHotCompanyModel> call, Response<GetHotCompanyModel> response) {
                if (response.isSuccessful()) {
                    // This reads the positions paging field, not a page counter of its own.
                    if(page==1){
                        remenCompanyList.clear();
                    }
                    GetHotCompanyModel body = response.body();

                    if (body.getPopularCpyList() == null) {

                        return;
                    }
                    remenCompanyList.addAll(body.getPopularCpyList());

                    mRemenCompanyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetHotCompanyModel> call, Throwable t) {

            }
        });
    }

    private void initBanner() {
        RetrofitUtil.createHttpApiInstance().getBannerPath(bannerType).enqueue(new Callback<GetBannerPathModel>() {
            @Override
            public void onResponse(Call<GetBannerPathModel> call, Response<GetBannerPathModel> response) {
                if (response.isSuccessful()) {
                    setBannerData(response.body().getAppStarts());
                }
            }

            @Override
            public void onFailure(Call<GetBannerPathModel> call, Throwable t) {

            }
        });
    }

    /**
     * A null appStarts list gives an empty banner. Otherwise index i maps to that entry's image
     * path and its link.
     */
    private void setBannerData(List<GetBannerPathModel.AppStartsBean> appStarts) {
        mItems = new ArrayList<>();
        mBannerMap = new HashMap<>();
        if (appStarts != null) {
            for (int i = 0; i < appStarts.size(); i++) {
                mItems.add(appStarts.get(i).getFilePath());
                mBannerMap.put(i, appStarts.get(i).getLinkUrl());
            }
        }
        // The banner auto-advances every 3000 ms, uses two indicator drawables and reports clicks
        // to this activity's onItemClick.
        conBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, mItems)
                .setPageIndicator(new int[]{R.drawable.banner_black, R.drawable.banner_white})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000)
                .setOnItemClickListener(this);
    }

    private void initView() {
        fit_view = findViewById(R.id.fit_view);
        top_lay = findViewById(R.id.top_lay);
        employ_editText = findViewById(R.id.employ_editText);
        employ_ll_edit = findViewById(R.id.employ_ll_edit);
        employ_news = findViewById(R.id.employ_news);
        // The radar animation starts here and is stopped in onDestroy.
        mRadar.setColor(Color.parseColor("#FFB6B1"));
        mRadar.setUseRing(false);
        mRadar.start();

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置 recyclerview 布局方式为纵向布局
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The header is added to the wrapping adapter, and the header's views are found through v
        // because that layout is not part of the activity's own view tree.
        adapter = new JiuyeListAdapter(context, list);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        View v = LayoutInflater.from(context).inflate(R.layout.jiuye_header, null);
        mAdapter.addHeader(v);
        /**********************header*****************************/
        lay_zhaopin = v.findViewById(R.id.lay_zhaopin);
        add = v.findViewById(R.id.add);
        rg_tabs = v.findViewById(R.id.rg_tabs);
        intern_rb = v.findViewById(R.id.intern_rb);
        work_rb = v.findViewById(R.id.work_rb);
        navigation_bar_left_img = v.findViewById(R.id.navigation_bar_left_img);
        navigation_bar_right_img = v.findViewById(R.id.navigation_bar_right_img);
        ll_main = v.findViewById(R.id.ll_main);
        empty_lay = v.findViewById(R.id.empty_lay);
        conBanner = (ConvenientBanner) v.findViewById(R.id.conBanner);
        ll_hori = v.findViewById(R.id.ll_hori);

        recyclerview_horizontal = v.findViewById(R.id.recyclerview_horizontal);
        recyclerview_horizontal.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The fraction is the list's scroll offset over the banner height. With a 372 px
                // banner, an offset of 186 gives 0.5, and an offset of 744 gives 2, which
                // handleTitleBarColorEvaluate clamps to 1. If the banner height is 0, a positive
                // offset gives Infinity, which the clamp also turns into 1.
                int[] location = new int[2];
                adViewHeight = Math.abs(conBanner.getHeight());
                conBanner.getLocationOnScreen(location);
                adViewTopSpace = Math.abs(DensityUtils.px2dp(context, location[1]));

                float totalDy = recyclerView.computeVerticalScrollOffset();


                float fraction = Math.abs(totalDy / adViewHeight);
                handleTitleBarColorEvaluate(fraction);

            }
        });

        rg_tabs.setOnCheckedChangeListener(this);
        employ_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EmploymentNewsCenterActivity.class);
                startActivity(intent);

            }
        });
        // Drawable alpha runs from 0 to 255, so 97 makes the search box background about 38%
        // opaque.
        if (employ_ll_edit != null) {
            employ_ll_edit.getBackground().setAlpha(97);
        }
        employ_editText.setAlpha(0.8f);
        // Touching the header's main area hides the keyboard and consumes the touch by returning
        // true.
        ll_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(employ_editText.getWindowToken(), 0);
                return true;
            }
        });
        // With TYPE_NULL, tapping the field does not bring up the keyboard; both the field and its
        // container open SearchShowPageActivity instead.
        employ_editText.setInputType(InputType.TYPE_NULL);// 防止弹出输入法
        employ_ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(activity, SearchShowPageActivity.class);
                startActivity(intent);
            }
        });
        employ_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;

                intent = new Intent(activity, SearchShowPageActivity.class);

                startActivity(intent);
            }
        });

        linearLayoutManager_horizontal = new LinearLayoutManager(context);
        linearLayoutManager_horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerview 布局方式为横向布局
        recyclerview_horizontal.setLayoutManager(linearLayoutManager_horizontal);

        mRemenCompanyAdapter = new RemenCompanyAdapter(context, remenCompanyList);
        // A tapped company opens CompanyHomeActivity with that company's uuid and company_flag 1.
        mRemenCompanyAdapter.setOnItemClickLitener(new RemenCompanyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                String company_uuid = remenCompanyList.get(position).getUuid();
                Intent intent = new Intent(activity, CompanyHomeActivity.class);
                intent.putExtra("company_uuid", company_uuid);
                intent.putExtra("company_flag", 1);
                startActivity(intent);
            }
        });
        recyclerview_horizontal.setAdapter(mRemenCompanyAdapter);

        // Only the left indicator shows at first, to match the default internship tab;
        // onCheckedChanged swaps the two.
        navigation_bar_right_img.setVisibility(View.INVISIBLE);
        /*******************************************************/
        mRecyclerView.setAdapter(mAdapter);
        // Internship items open PositionDetailActivity with the extra position_uuid, and full-time
        // items open PositionDetailFulltimeActivity with fulltime_position_uuid.
        adapter.setOnItemClickLitener(new JiuyeListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转详情
                if (type == 1) {
                    Intent i = new Intent(activity, PositionDetailActivity.class);
                    i.putExtra("type", type);
                    i.putExtra("position_flag", 1);
                    i.putExtra("position_uuid", list.get(position).getUuid());
                    startActivity(i);
                } else if (type == 2) {
                    Intent i = new Intent(activity, PositionDetailFulltimeActivity.class);
                    i.putExtra("type", type);
                    i.putExtra("position_flag", 1);
                    i.putExtra("fulltime_position_uuid", list.get(position).getUuid());
                    startActivity(i);
                }
            }
        });
        mPtrFrameLayout.setLoadMoreEnable(true);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a 500 ms delay, a pull-to-refresh resets to page 1 and reloads the current
                // tab.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData(type, page, size);
                    }
                }, 500);

            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The page is increased before the fetch, so the request asks for the next
                        // page of the current tab.
                        page++;

                        getData(type, page, size);
                    }
                }, 500);
            }
        });

    }

    /**
     * Values above 1 are clamped. At 0 both title views are fully transparent, at 1 they are fully
     * text_color4a, and values in between blend the two colors.
     */
    private void handleTitleBarColorEvaluate(float fraction) {
        if (fraction > 1f) {
            fraction = 1f;
        }

        top_lay.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(context, fraction, R.color.transparent, R.color.text_color4a));
        fit_view.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(context, fraction, R.color.transparent, R.color.text_color4a));

    }

    /**
     * The page parameter shadows the field; the captured value decides whether the list is
     * replaced.
     */
    private void getData(int type, final int page, int size) {
        final int request = ++dataRequest;
        RetrofitUtil.createHttpApiInstance().getJiuyeTuianList(type, page, size).enqueue(new Callback<GetRecommendPositionModel>() {
            @Override
            public void onResponse(Call<GetRecommendPositionModel> call, Response<GetRecommendPositionModel> response) {
                // A stale response is dropped without touching the refresh state, because the
                // newer request will settle it.
                if (request != dataRequest) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        mPtrFrameLayout.refreshComplete();
                        mPtrFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // The list is cleared before the offer list is checked, so an empty first page
                    // leaves the screen with no items.
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (response.body().getOfferList() == null) {
                        mPtrFrameLayout.refreshComplete();
                        mPtrFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // A null or empty page is treated as the end of the data and turns load-more
                    // off. For example, with a size of 10, if page 4 returns 0 items, no further
                    // pages are requested.
                    if (response.body().getOfferList().size() == 0) {
                        mPtrFrameLayout.refreshComplete();
                        mPtrFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    list.addAll(response.body().getOfferList());
                    adapter.notifyDataSetChanged();
                    mPtrFrameLayout.refreshComplete();
                    // A non-empty page is appended, and load-more stays available for the next
                    // page.
                    mPtrFrameLayout.loadMoreComplete(true);
                } else {
                    mPtrFrameLayout.refreshComplete();
                    mPtrFrameLayout.setLoadMoreEnable(false);
                }
            }

            @Override
            public void onFailure(Call<GetRecommendPositionModel> call, Throwable t) {
                if (request != dataRequest) {
                    return;
                }
                mPtrFrameLayout.refreshComplete();
                mPtrFrameLayout.setLoadMoreEnable(false);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Marks the frame hidden while paused, so onEventMainThread ignores root-visibility events
        // until onRestart marks it shown again.
        mPtrFrameLayout.setHideOrShow(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPtrFrameLayout.setHideOrShow(true);
    }

    @Override
    public void onDestroy() {
        // Stops the radar animation, unregisters the location listener before the client is
        // stopped, and removes the EventBus registration made in onCreate.
        if (mRadar != null) {
            mRadar.stop();
            mRadar = null;
        }
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.one_employ_img})
    public void onClick() {
        // The one-key employ image opens OneKeyEmployActivity.
        Utils.startActivity(activity, OneKeyEmployActivity.class);
    }

    @Override
    public void onItemClick(int position) {
        // The banner position indexes mBannerMap, and an empty or missing link does nothing.
        String url = mBannerMap.get(position);
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, EmployBannerWebViewActivity.class);
            intent.putExtra("employ_banner_url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs swaps the indicator images, sets type, resets to page 1 and fetches. The
        // new request number makes any reply still in flight for the old tab be ignored.
        switch (checkedId) {
            case R.id.intern_rb:
                navigation_bar_right_img.setVisibility(View.INVISIBLE);
                navigation_bar_left_img.setVisibility(View.VISIBLE);
                type = 1;
                page = 1;
                getData(1, page, size);
                break;
            case R.id.work_rb:
                navigation_bar_left_img.setVisibility(View.INVISIBLE);
                navigation_bar_right_img.setVisibility(View.VISIBLE);
                type = 2;
                page = 1;
                getData(2, page, size);
                break;
        }
    }

    /**
     * Records the time of the last back press that showed the exit prompt; it starts at 0, so the
     * first press always shows it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first back press shows the prompt and records the time. A second press within
            // 2000 ms finishes the activity and ends the process. Both cases consume the key by
            // returning true.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(context, "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return false;
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Events change root visibility only while the frame is marked shown; SHOWROOT makes it
        // visible and HIDEROOT removes it from layout.
        if (mPtrFrameLayout != null && mPtrFrameLayout.getHideOrShow()) {
            if (MessageEvent.SHOWROOT == event.getCode()) {
                mRoot.setVisibility(View.VISIBLE);
            } else if (MessageEvent.HIDEROOT == event.getCode()) {
                mRoot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * myDialog is created in initDialog.
     */
    AlertDialog myDialog = null;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * The listener is created with the activity, so it already exists when initDingwei registers
     * it.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Both coordinates stay 0.0 until the first location fix arrives.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored. Otherwise the coordinates are saved as strings under the keys
            // mCurrentLat and mCurrentLon.
            if (location == null) {
                return;
            }
            location.getLocationDescribe();
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            SPUtil.put(context, "mCurrentLat", String.valueOf(mCurrentLat));
            SPUtil.put(context, "mCurrentLon", String.valueOf(mCurrentLon));
        }
    }
}
