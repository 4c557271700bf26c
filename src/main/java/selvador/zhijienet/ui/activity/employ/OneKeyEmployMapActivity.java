/*
 * A job-matching screen shows a Baidu map centred on the device's location, places labelled
 * company markers on it, and runs a one-tap matching animation. onCreate binds the views, starts
 * location updates, loads resume statistics and requests popular companies. Each company list is
 * copied and handed to a pool thread, which geocodes every address over HTTP and adds one marker
 * per result; mMarkerList marks the newest copy so that an older loop stops. Tapping the start
 * image fetches matched posts and builds one round icon per company that has an image path.
 * TimerRunnable then posts a handler message once a second, and each message flies one icon across
 * the screen. The click handler, the handler and the timer share count, postnumber, mTargetList
 * and mPostNum.
 */
package selvador.zhijienet.ui.activity.employ;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.BaiduBean;
import selvador.zhijienet.bean.CircleImageTarget;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.GetHotCompanyModel;
import selvador.zhijienet.model.MatchPostModel;
import selvador.zhijienet.ui.activity.PermissionsActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.OnlineResumeActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.CircleMenuLayout;
import selvador.zhijienet.ui.view.RadarLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.Density;
import selvador.zhijienet.util.DensityUtils;
import selvador.zhijienet.util.MyThreadPoolManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.AnimatorPath;
import selvador.zhijienet.widget.FalseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneKeyEmployMapActivity extends Activity {
    @BindView(R.id.lookup_info_tv)
    TextView mLookupInfoTv;
    @BindView(R.id.position_number_tv)
    TextView mPositionNumberTv;
    @BindView(R.id.menulayout)
    CircleMenuLayout mMenulayout;
    @BindView(R.id.add)
    RelativeLayout mAdd;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.rl_head_img)
    RelativeLayout mRlHeadImg;
    @BindView(R.id.perfect_degree_tv)
    TextView mPerfectDegreeTv;
    @BindView(R.id.match_number_tv)
    TextView mMatchNumberTv;
    @BindView(R.id.start_show_img)
    CircleImageView mStartShowImg;
    @BindView(R.id.start_match_img)
    ImageView mStartMatchImg;
    @BindView(R.id.ll_resume)
    LinearLayout mLlResume;
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.system_match_tv)
    TextView mSystemMatchTv;
    @BindView(R.id.radar)
    RadarLayout mRadar;
    @BindView(R.id.post_tv)
    TextView mPostTv;
    @BindView(R.id.bmapView)
    MapView mBmapView;
    @BindView(R.id.activity_one_key_employ_map)
    LinearLayout mActivityOneKeyEmploy;

    private Button bt;
    private Button button;
    private Button buttons;
    /**
     * Holds only the most recent icon animation, because each handler tick replaces it; onDestroy
     * can cancel only this one.
     */
    private AnimatorSet animatorSet;
    /**
     * Screen size in pixels, read in onCreate before setPath uses the width.
     */
    private int mHeightPixels;
    private int mWidthPixels;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Zero means matching has not started. The first tap sets it to 1, and a failed match request
     * puts it back to 0.
     */
    private int count = 0;
    /**
     * One entry per matched company with a non-empty file path, rebuilt by updatePostData. The
     * handler reads entry postnumber - 1, so the list can be shorter than mPostNum.
     */
    private ArrayList<CircleImageTarget> mTargetList = new ArrayList<>();
    private AnimatorPath mAnimatorPath = new AnimatorPath();
    /**
     * Set only when a match response reports more than zero posts; otherwise it keeps its earlier
     * value, which starts at 0.
     */
    private int mPostNum;
    private BaiduMap mBaiduMap = null;
    public LocationClient mLocationClient;
    public BDLocationListener myListener = new MyLocationListener();
    private LatLng latLng;
    /**
     * Lets the first two location callbacks (locCount 0 and 1) recentre the map; later callbacks
     * only move the location dot.
     */
    private int locCount = 0;
    /**
     * Shared by the popular-company and matched-company responses; each of them clears and refills
     * it before a copy is handed to the pool.
     */
    private List<GetHotCompanyModel.PopularCpyListBean> list = new ArrayList<>();
    /**
     * Page and size sent with the popular-company request: page 1 with 50 entries.
     */
    private int page = 1;
    private int size = 50;
    private OneKeyEmployMapActivity activity;
    private ToastUtil mToastUtil = new ToastUtil();
    /**
     * Counts markers added since the last setMakerWithThread call, which resets it to 0; it is
     * incremented on pool threads and used only in log output.
     */
    private int times = 0;
    /**
     * The copy most recently handed to the pool. A running addMarkers loop compares its own list
     * with this one and stops once they differ.
     */
    private volatile List<GetHotCompanyModel.PopularCpyListBean> mMarkerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_one_key_employ_map);
        ButterKnife.bind(this);
        activity = this;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int densityDpi = displayMetrics.densityDpi;
        mWidthPixels = displayMetrics.widthPixels;
        mHeightPixels = displayMetrics.heightPixels;
        // initMap runs first so that location starts before the data requests; getAllCompanies
        // runs last, after the views and the animation are set up.
        initMap();
        initData();
        initUI();
        initView();
        setPath();
        initAnimation();
        getAllCompanies();
    }

    /**
     * Loads page 1 of popular companies (size 50) and replaces the contents of list with them.
     * Marker placement is handed to the thread pool on every SDK level.
     */
    private void getAllCompanies() {
        // Asynchronous: the callbacks arrive on the main thread, and their result replaces
        // whatever list held before.
        Call<GetHotCompanyModel> popularCpyList = mHttpApi.getPopularCpyList(page, size);
        popularCpyList.enqueue(new Callback<GetHotCompanyModel>() {
            @Override
            public void onResponse(Call<GetHotCompanyModel> call, Response<GetHotCompanyModel> response) {
                if (response.isSuccessful()) {
                    GetHotCompanyModel body = response.body();
                    list.clear();
                    list.addAll(body.getPopularCpyList());
                    System.out.println("list.size===========" + list.size());
                    setMakerWithThread(list);
                } else {
                    // A non-2xx status leaves the existing markers and list in place and shows an
                    // error toast.
                    mToastUtil.ToastFalse(activity, "返回结果错误");
                }
            }

            @Override
            public void onFailure(Call<GetHotCompanyModel> call, Throwable t) {
                // Falls back to toString when the throwable carries no message, so the toast is
                // never built from null.
                mToastUtil.ToastFalse(activity, t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    private void initMap() {
        mBaiduMap = mBmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        // Consent is set before the client is built, because the constructor can throw; in that
        // case mLocationClient stays null and the next check ends setup.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a client, no listener is registered and no permission check or location option
        // is applied.
        if (mLocationClient == null) {
            return;
        }
        // The client is started and asked for a fix before any options are set; options are
        // applied only on the branch where every permission is already held.
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
        mLocationClient.requestLocation();
        // When a permission is missing, the permission screen opens with request code 101 and
        // initLocation is not called on this path.
        if (!PermissionsCheckerHelper.getInstance().checkFilePermissions(this, PERMISSIONS)) {
            startPermissionsActivity();
        } else {
            initLocation();
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, 101, PERMISSIONS);
    }

    /**
     * "bd09ll" returns coordinates in the map's own system, so markers and the location dot line
     * up. A 3000 ms scan span makes the listener fire about every three seconds.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.setOpenGps(true);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * Renders the custom_bd_pop layout with the given name into a bitmap for use as a marker icon.
     * Measuring with UNSPECIFIED lets the view take its natural size; layout then sizes it to that
     * measurement before the drawing cache is built.
     */
    private Bitmap changeView2Drawble(String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_bd_pop, null);
        TextView pop_name = (TextView) view.findViewById(R.id.pop_name);
        pop_name.setText(name);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The drawing cache belongs to the view, so its bitmap is copied into a new Bitmap that
        // the marker can keep.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }

    /**
     * The MapView must receive the activity's resume, pause and destroy calls so that it can
     * manage its rendering.
     */
    protected void onResume() {
        super.onResume();
        mBmapView.onResume();
    }

    protected void onPause() {
        super.onPause();
        mBmapView.onPause();
    }

    /**
     * Removing all handler callbacks stops TimerRunnable from rescheduling itself. The location
     * listener is unregistered before the client stops, so no further fixes reach the map.
     */
    protected void onDestroy() {
        super.onDestroy();
        mBmapView.onDestroy();
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mRadar != null) {
            mRadar.stop();
            mRadar = null;
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    /**
     * Receives every fix from the location client, both the first requestLocation result and each
     * periodic scan.
     */
    public class MyLocationListener implements BDLocationListener {
        public void onReceiveLocation(BDLocation location) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Updates the location dot on every callback, whatever locCount is.
            mBaiduMap.setMyLocationData(locData);
            // Example: on the first and second callbacks locCount is 0, then 1, so the map
            // animates to the fix at zoom 16. On the third callback locCount is 2 and this block
            // is skipped.
            if (locCount <= 1) {
                locCount++;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(16.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // GPS, network and offline results count as success and return quietly. Only the
                // three error types listed below show a toast, and only within the first two
                // callbacks.
                if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {
                    return;
                }
                if (location.getLocType() == BDLocation.TypeServerError) {
                    Toast.makeText(activity, "服务器错误，请检查", Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    Toast.makeText(activity, "网络错误，请检查", Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    Toast.makeText(activity, "手机模式错误，请检查是否飞行", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Each marker carries its company under the key "marker", set in addMarkers. A click opens a
     * company list window anchored to the start image.
     */
    BaiduMap.OnMarkerClickListener markerListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Bundle bundle = marker.getExtraInfo();
            // The cast relies on addMarkers storing a PopularCpyListBean under this key.
            GetHotCompanyModel.PopularCpyListBean popularCpyListBean = (GetHotCompanyModel.PopularCpyListBean) bundle.getSerializable("marker");
            YonggongListWindow window = new YonggongListWindow(activity);
            window.init();
            window.setCompanyUuid(popularCpyListBean.getUuid());
            window.setCompanyName(popularCpyListBean.getName());
            window.showMoreWindow(findViewById(R.id.start_match_img));
            return false;
        }
    };

    private void addMarkers(List<GetHotCompanyModel.PopularCpyListBean> list) {
        System.out.println("匹配到的公司数=========" + list.size());
        // Iterates the copy made in setMakerWithThread, so a main-thread list.clear() cannot
        // change it during the loop.
        for (int i = 0; i < list.size(); i++) {
            final String address = list.get(i).getAddress();
            System.out.println("address=========" + address);
            // Companies with no address are skipped without a geocode request.
            if (address == null || "".equals(address)) {
                continue;
            }
            // Declared outside the try so that finally can close it even when parsing fails.
            BufferedReader in = null;
            try {
                // Markers are added from pool threads. Holding the
                // activity's lock keeps one geocode-and-add step from interleaving with another.
                synchronized (this) {
                    // 通过地理编码接口把地址解析为经纬度
                    URL url = new URL("http://api.map.baidu.com/geocoder/v2/?" +
                            "address=" + URLEncoder.encode(address, "UTF-8") +
                            "&output=json" +
                            "&ak=YOUR_BAIDU_AK" +
                            "&mcode=YOUR_MCODE;selvador.zhijienet");
                    in = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
                    String res;
                    StringBuilder sb = new StringBuilder("");
                    // readLine drops line endings; each line is trimmed and concatenated into one
                    // JSON string for Gson.
                    while ((res = in.readLine()) != null) {
                        sb.append(res.trim());
                    }
                    String str = sb.toString();
                    System.out.println("result=================" + str);
                    Gson gson = new Gson();
                    // If the JSON has no result or location, these getters throw; the catch below
                    // logs the error and the loop moves on to the next company.
                    BaiduBean baiduBean = gson.fromJson(str, BaiduBean.class);
                    double lat = baiduBean.getResult().getLocation().getLat();
                    double lng = baiduBean.getResult().getLocation().getLng();
                    // The marker label is the company name drawn by changeView2Drawble.
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromBitmap(changeView2Drawble(list.get(i).getName()));
                    OverlayOptions options = new MarkerOptions()
                            .position(new LatLng(lat, lng))
                            .icon(bitmap).title("标题")
                            .zIndex(9)
                            .draggable(true);
                    // Example: the popular list A is mid-loop when a match response hands list B
                    // to the pool. Once A finishes geocoding its current address, this check sees
                    // B in mMarkerList and breaks, so A places no more markers.
                    if (list != mMarkerList) {
                        break;
                    }
                    // addOverlay returns an Overlay, which is cast to Marker because the options
                    // are MarkerOptions.
                    Marker marker = (Marker) mBmapView.getMap().addOverlay(options);
                    times++;
                    System.out.println("times========" + times);
                    Bundle companyBundle = new Bundle();
                    // Stores the whole company bean so that markerListener can read its uuid and
                    // name.
                    companyBundle.putSerializable("marker", list.get(i));
                    marker.setExtraInfo(companyBundle);
                    // Sets the same listener instance again for each marker, so repeated calls
                    // leave one listener in place.
                    mBaiduMap.setOnMarkerClickListener(markerListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void setMakerWithThread(final List<GetHotCompanyModel.PopularCpyListBean> list) {
        // Resets the marker counter for the new batch.
        times = 0;
        // A private copy is used so that later clear/addAll calls on list by another response
        // cannot change what the pool thread iterates.
        final List<GetHotCompanyModel.PopularCpyListBean> copy = new ArrayList<>(list);
        // Published before the task is queued, so any older loop still running sees the new copy
        // at its next check and stops.
        mMarkerList = copy;
        MyThreadPoolManager.getsInstance().execute(new Runnable() {
            @Override
            public void run() {
                addMarkers(copy);
            }
        });
    }

    private void initUI() {
        mActionbarTitle.setText("一键就业");
        // The head image URL comes from the "resumeHead" preference; Glide shows morentu if the
        // load fails.
        String head = SPUtil.getString(this, "resumeHead");
        Glide.with(this).load(head).error(R.drawable.morentu).into(mHeadImg);
        mRadar.setUseRing(false);
        mRadar.setColor(Color.parseColor("#FFB6B1"));
    }

    private void initAnimation() {
        // Moves the image from -10% to +10% of its own height. CycleInterpolator(1.5f) runs one
        // and a half swings in each 800 ms pass, and a repeat count of 2 gives three passes, which
        // a click cancels.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(1.5f);
        ta.setDuration(800);
        ta.setInterpolator(cycleInterpolator);
        ta.setRepeatMode(Animation.RESTART);
        ta.setRepeatCount(2);
        mStartMatchImg.startAnimation(ta);
    }

    /**
     * Builds a quadratic curve from the origin. Example with a width of 1080 and a start image
     * width of 100: the control point is (-540, -250) and the end point is (-880, 0).
     */
    private void setPath() {
        mAnimatorPath.moveTo(0, 0);
        mAnimatorPath.secondBesselCurveTo(-mWidthPixels / 2, -250, -(mWidthPixels - (mStartShowImg.getWidth() * 2)), 0);
    }

    /**
     * The first tap starts matching and sets count, so it runs once per activity unless the
     * request fails. Later taps either open the no-match dialog when mPostNum is 0 or no icon was
     * built, or open the match list once every icon tick has fired. Otherwise they do nothing.
     */
    private void initView() {
        mStartMatchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartMatchImg.clearAnimation();
                if (count == 0) {
                    ++count;
                    // The radar keeps sweeping until a dialog or the last timer tick stops it.
                    mRadar.start();
                    mStartMatchImg.setImageResource(R.drawable.matching);
                    mLookupInfoTv.setText("已找到");
                    mSystemMatchTv.setText("系统正在为您匹配合适的岗位");
                    mPostTv.setVisibility(View.VISIBLE);
                    //获取匹配的岗位信息填入
                    mHttpApi.getMatchPosts(1).enqueue(new Callback<MatchPostModel>() {
                        @Override
                        public void onResponse(Call<MatchPostModel> call, Response<MatchPostModel> response) {
                            if (response.isSuccessful()) {
                                MatchPostModel body = response.body();
                                // updatePostData runs first, so the icon list and timer are ready
                                // before markers are rebuilt.
                                updatePostData(body);
                                // list is refilled with matched companies. Each one gets the same
                                // fixed name, so every marker label shows that text.
                                list.clear();
                                for (int i = 0; i < body.getMatchCpys().size(); i++) {
                                    GetHotCompanyModel.PopularCpyListBean popularCpyListBean = new GetHotCompanyModel.PopularCpyListBean();
                                    System.out.println("匹配到的公司id========="+body.getMatchCpys().get(i).getCpyuuid());
                                    System.out.println("匹配到的公司地址========="+body.getMatchCpys().get(i).getAddress());
                                    popularCpyListBean.setName("*默认公司*");
                                    popularCpyListBean.setAddress(body.getMatchCpys().get(i).getAddress());
                                    popularCpyListBean.setUuid(body.getMatchCpys().get(i).getCpyuuid());
                                    list.add(popularCpyListBean);
                                }
                                //先把记录删除再添加
                                mBaiduMap.removeMarkerClickListener(markerListener);
                                mBaiduMap.clear();
                                setMakerWithThread(list);
                            } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                                showDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<MatchPostModel> call, Throwable t) {
                            // Logs, tells the user and resets count, so the next tap sends the
                            // request again.
                            System.out.println("Throwable======="+t);
                            count = 0;
                            Toast.makeText(getApplicationContext(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (mPostNum == 0 || mTargetList.isEmpty()) {
                    if (!activity.isFinishing()) {
                        showDialog();
                    }
                } else if (postnumber == mTargetList.size()) {

                    Utils.startActivity(OneKeyEmployMapActivity.this, MatchPostiontActivity.class);
                }
            }
        });
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(OneKeyEmployMapActivity.this, OnlineResumeActivity.class);
            }
        });
    }

    private void updatePostData(MatchPostModel body) {
        // Earlier icons are dropped before new ones are built, so a second response does not add
        // to the first.
        mTargetList.clear();
        if (body != null && body.getPostNum() > 0) {
            mPostNum = body.getPostNum();
            List<MatchPostModel.MatchCpysBean> matchCpys = body.getMatchCpys();
            for (MatchPostModel.MatchCpysBean matchCpysBean : matchCpys) {
                // Companies without an image path get no icon, so mTargetList can be shorter than
                // the post count.
                if (!TextUtils.isEmpty(matchCpysBean.getFilePath())) {
                    CircleImageTarget target = new CircleImageTarget();
                    String url = matchCpysBean.getFilePath();
                    CircleImageView view = new CircleImageView(activity);
                    // Glide loads into a view that is not yet attached; the view is added to mAdd
                    // later by the handler.
                    Glide.with(activity).load(url).into(view);
                    target.setPath(url);
                    target.setCircleImageView(view);
                    mTargetList.add(target);
                }
            }
            // The first tick comes one second after the response, then one more each second.
            handler.postDelayed(new TimerRunnable(), 1000);
        } else {
            // With zero posts or a null body, the screen waits three seconds, shows mPostNum
            // (still 0 unless an earlier response set it) and the no-match dialog.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPositionNumberTv.setText("" + mPostNum);
                    mLookupInfoTv.setText("共为您匹配");
                    mSystemMatchTv.setText("系统已为您匹配相应岗位");
                    if (!activity.isFinishing()) {
                        showDialog();
                        mRadar.stop();
                    }
                }
            }, 3000);
        }
    }

    /**
     * Checked in initMap and passed to PermissionsActivity when any of them is missing.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,//获取定位权限
            Manifest.permission.ACCESS_COARSE_LOCATION,//通过基站获取定位
            Manifest.permission.READ_PHONE_STATE,//获取手机信息
            Manifest.permission.WRITE_EXTERNAL_STORAGE//向SD卡写入数据
    };

    /**
     * Tick counter advanced only by TimerRunnable; its value is the 1-based position of the icon
     * to animate next.
     */
    private int postnumber;
    /**
     * Created during activity construction on the main thread, so its messages and posted
     * runnables run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The timer was started but no company had an image, so the first tick ends
                    // matching with a count of 0 and the dialog.
                    if (mTargetList.size() == 0) {
                        mPositionNumberTv.setText("0");
                        mLookupInfoTv.setText("共为您匹配");
                        mSystemMatchTv.setText("系统已为您匹配相应岗位");
                        if (!activity.isFinishing()) {
                            showDialog();
                            mRadar.stop();
                            handler.removeCallbacksAndMessages(null);
                        }
                        return;
                    }
                    mPositionNumberTv.setText("" + msg.obj);
                    // Example with 3 icons and mPostNum 5: ticks carry 1, 2 and 3. On tick 3 the
                    // number shows 5, the image becomes lookpost, and the timer is removed before
                    // icon 3 is added.
                    if ((int) msg.obj == mTargetList.size()) {
                        mPositionNumberTv.setText("" + mPostNum);
                        mStartMatchImg.setImageResource(R.drawable.lookpost);
                        mLookupInfoTv.setText("共为您匹配");
                        mSystemMatchTv.setText("系统已为您匹配相应岗位");
                        try {
                            mRadar.stop();
                            // Removing callbacks here cancels the run that TimerRunnable queued
                            // just before this message was handled, so no fourth tick follows.
                            handler.removeCallbacksAndMessages(null);
                        } catch (Exception e) {
                        }
                    }
                    System.out.println("mViewList=========" + mTargetList.size());
                    // The message value is 1-based, so 1 selects the first icon.
                    final CircleImageView view = mTargetList.get((int) msg.obj - 1).getCircleImageView();
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            DensityUtils.dp2px(activity, 30.0f),
                            DensityUtils.dp2px(activity, 30.0f));
                    view.setLayoutParams(layoutParams);
                    mAdd.addView(view);
                    // Each icon moves left by one screen width over 3000 ms while rising 60 dp and
                    // falling back over 2500 ms, both at a constant speed.
                    int w = Density.getSceenWidth(activity);
                    ObjectAnimator moveIn1 = ObjectAnimator.ofFloat(view, "translationX", 0, -w);
                    moveIn1.setDuration(3000);
                    moveIn1.setInterpolator(new LinearInterpolator());
                    ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(view, "translationY", 0, -DensityUtils.dp2px(activity, 60.0f), 0);
                    moveIn2.setDuration(2500);
                    moveIn2.setInterpolator(new LinearInterpolator());
                    animatorSet = new AnimatorSet();
                    animatorSet.playTogether(moveIn1, moveIn2);
                    animatorSet.start();
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Icons start a second apart and each runs the same length of time, so
                            // the last icon's end hands the whole list to the circle menu.
                            if (view == mTargetList.get(mTargetList.size() - 1).getCircleImageView()) {
                                mMenulayout.setMenuItemIcons(mTargetList);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Sends the next tick number as message 0, then schedules itself again one second later.
     * Because the send comes first, the handler can remove the rescheduled run while handling the
     * final tick.
     */
    class TimerRunnable implements Runnable {
        @Override
        public void run() { // 在run方法中，再次执行定时调用的逻辑

            postnumber++;
            Message message = new Message();
            message.what = 0;
            message.obj = postnumber;
            handler.sendMessage(message);
            handler.postDelayed(this, 1000);
        }
    }

    /**
     * Shared by every no-match path: it stops the radar and all pending ticks, shows a dialog
     * whose positive button opens the online resume, and switches the start image to lookpost.
     */
    private void showDialog() {
        if (!activity.isFinishing()){
            mRadar.stop();
            handler.removeCallbacksAndMessages(null);
        }
        new FalseDialog.Builder(this)
                .setMessage("暂无匹配的工作，完善简历可提高匹配度")
                .setPositiveButton("立即完善", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.startActivity(OneKeyEmployMapActivity.this, OnlineResumeActivity.class);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
        mStartMatchImg.setImageResource(R.drawable.lookpost);
    }


    /**
     * Calls the no-argument match endpoint to fill the resume statistics; failures and non-2xx
     * responses leave the views unchanged.
     */
    private void initData() {
        mHttpApi.getMatchPosts().enqueue(new Callback<MatchPostModel>() {
            @Override
            public void onResponse(Call<MatchPostModel> call, Response<MatchPostModel> response) {
                if (response.isSuccessful()) {
                    MatchPostModel body = response.body();
                    updateData(body);
                }
            }

            @Override
            public void onFailure(Call<MatchPostModel> call, Throwable t) {
            }
        });
    }

    /**
     * A null body leaves both text views as they were; otherwise they show the perfect degree text
     * and the amass count.
     */
    private void updateData(MatchPostModel body) {
        if (body != null) {
            int amassNum = body.getAmassNum();
            String perfectDegree = body.getPerfectDegree();
            mPerfectDegreeTv.setText(perfectDegree);
            mMatchNumberTv.setText("" + amassNum);
        }
    }

}
