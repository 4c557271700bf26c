/*
 * Builds the app's home screen and keeps its parts in step with the server and the device.
 * onCreate binds views first, then starts Retrofit requests for the info list, the two banner
 * images and the offline interview schedule, and sets up the calendar and a Baidu location client.
 * Retrofit callbacks hand lists to mHandler, which updates the shared backing lists and adapters.
 * Interview data also goes through setDate, which marks the coming interview days on
 * MonthDateView. onStart fetches the interviews again, location fixes are saved through SPUtil,
 * and a city event updates the location label through a second Handler.
 */
package selvador.zhijienet.ui.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.HomeInfoAllAdapter;
import selvador.zhijienet.adapter.OfflineInterviewAdapter2;
import selvador.zhijienet.base.CityActivity;
import selvador.zhijienet.event.UpdateDataEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.GetBannerPathModel;
import selvador.zhijienet.model.QueryInfoTypeListModel;
import selvador.zhijienet.model.QueryInterviewSchModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.employ.ResumeStatusActivity;
import selvador.zhijienet.ui.activity.employ.SearchShowPageActivity;
import selvador.zhijienet.ui.activity.employ.deliverrecord.DeliverRecordActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BufuSaishiListActivity;
import selvador.zhijienet.ui.activity.information.FindInformationActivity;
import selvador.zhijienet.ui.activity.information.InformationDetailActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.OnlineResumeActivity;
import selvador.zhijienet.ui.activity.playcard.PlayCardActivity;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MonthDateView;
import selvador.zhijienet.ui.view.NotAutoScrollView;
import selvador.zhijienet.util.MyThreadPoolManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends CityActivity {

    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.ll_edit)
    RelativeLayout mLlEdit;
    @BindView(R.id.home_location)
    LinearLayout mHomeLocation;

    @BindView(R.id.lv_autoscroll_information)
    ListViewForScrollview mAutoLvInfo;
    @BindView(R.id.ll_mine_resume)
    LinearLayout mLlMineResume;
    @BindView(R.id.ll_mine_collect)
    LinearLayout mLlMineCollect;
    @BindView(R.id.ll_resume_status)
    LinearLayout mLlResumeStatus;
    @BindView(R.id.ll_interview_schedule)
    LinearLayout mLlInterviewSchedule;
    @BindView(R.id.ll_information)
    LinearLayout mLlInformation;
    @BindView(R.id.monthDateView)
    MonthDateView mMonthDateView;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.week_text)
    TextView mWeekText;
    @BindView(R.id.date_text_month)
    TextView mDateTextMonth;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    ImageView mIv1;
    ImageView mIv2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.tv2)
    TextView mTv2;
    TextView mTv3;
    @BindView(R.id.iv4)
    ImageView mIv4;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.iv_didianjiantou)
    ImageView mDidianjiantou;
    @BindView(R.id.nanjing)
    TextView mNanjing;
    @BindView(R.id.ll_home_bg)
    LinearLayout mLlHomeBg;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.iv_resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.ll_state)
    LinearLayout mLlState;
    @BindView(R.id.rl_offline_interview_bg)
    RelativeLayout mRlOfflineInterviewBg;
    @BindView(R.id.offline_interview_size_tv)
    TextView mOfflineInterviewSizeTv;
    @BindView(R.id.offline_interview)
    ImageView mOfflineInterview;
    @BindView(R.id.ll_offline_interview_bg)
    LinearLayout mLlOfflineInterviewBg;
    @BindView(R.id.scrollView)
    NotAutoScrollView scrollView;
    @BindView(R.id.iv_decorate)
    ImageView mDecorateImg;
    @BindView(R.id.datetime_operator)
    LinearLayout mDateOperatorLl;
    /**
     * These belong to the offline interview dialog layout, not to the bound home layout with
     * similar names. They are set only when that dialog is opened in onClick, and the
     * initOffInterviewData callbacks write to them.
     */
    private LinearLayout mRl_bg;
    private TextView mWushuju_tv;
    private TextView mNo_position_tv;

    /**
     * Registered with mLocClient in initDingwei; it receives every location fix while the client
     * runs.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Latest fix from MyLocationListenner. It stays 0.0 until the first callback and is saved as a
     * string through SPUtil each time.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Used only to delay the dialog's pull-to-refresh and load-more reloads by 500 ms. It is
     * separate from handler and mHandler, which carry data messages.
     */
    Handler mhandler = new Handler();

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast, because the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;
    /**
     * 首次初始化离线面试数据的消息类型
     */
    private static final int FirstAuto_OffInter_Ref = 5;

    /**
     * Both are set to this in onCreate and serve as the Context for intents, Glide and SPUtil.
     * They are null before that point.
     */
    HomeActivity activity;
    /**
     * Backing list of mAllAdapter, changed only in mHandler cases 0 and 1. Item clicks in initView
     * index straight into it, so it must stay in step with the adapter.
     */
    private List<QueryInfoTypeListModel.InforListBean> mInforListBeen = new ArrayList<>();
    private HomeInfoAllAdapter mAllAdapter;
    /**
     * Backing list shared with OfflineInterviewAdapter2 and filled by initOffInterviewData. The
     * field outlives each dialog, so reopening the dialog starts from the last loaded items.
     */
    private List<QueryInterviewSchModel.RemStaListBean> mRemStaListBeen = new ArrayList<>();
    /**
     * Passed to getOfferInforList as the number of entries the home list asks for.
     */
    private int size = 4; //首页显示4个数据
    LocationClient mLocClient;
    /**
     * Created on the main thread with the activity, so its handleMessage runs there even when the
     * message comes from the worker in onEventMainThread. Only what 1 is handled: the string in
     * obj becomes the mNanjing text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mNanjing.setText(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * Message codes: 0 replaces the info list, 1 appends to it, FirstAuto_OffInter_Ref updates the
     * interview badge, and 101 sets a Drawable as the page background. Any other code is ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //下来刷新
                    List<QueryInfoTypeListModel.InforListBean> inforListBeen = (List<QueryInfoTypeListModel.InforListBean>)
                            msg.obj;
                    // Clearing before addAll makes a refresh replace old entries instead of
                    // stacking them, e.g. 4 old plus 4 new gives 4, not 8.
                    mInforListBeen.clear();
                    mInforListBeen.addAll(inforListBeen);
                    mAllAdapter.notifyDataSetChanged();
                    break;
                case 1://上拉加载
                    List<QueryInfoTypeListModel.InforListBean> inforListBean = (List<QueryInfoTypeListModel.InforListBean>)
                            msg.obj;
                    // Load-more keeps existing entries, so 4 old plus 4 new gives 8 rows.
                    mInforListBeen.addAll(inforListBean);
                    mAllAdapter.notifyDataSetChanged();
                    break;
                case FirstAuto_OffInter_Ref: //离线面试数据刷新
                    List<QueryInterviewSchModel.RemStaListBean> remStaListBeanList =
                            (List<QueryInterviewSchModel.RemStaListBean>) msg.obj;
                    // An empty list switches the badge area to the riguangyu image and hides the
                    // icon and count. For example, 3 entries restore the default background and
                    // show "3" followed by the unit suffix.
                    final int number = remStaListBeanList.size();
                    if (number == 0) {
                        mRlOfflineInterviewBg.setBackgroundResource(R.drawable.riguangyu);
                        mOfflineInterview.setVisibility(View.GONE);
                        mOfflineInterviewSizeTv.setVisibility(View.GONE);
                    } else {
                        // Restores the drawable captured in onCreate before any update, so a badge
                        // that once went empty can return to its layout background.
                        mRlOfflineInterviewBg.setBackgroundDrawable(mOfflineInterviewBgDefault);
                        mOfflineInterview.setVisibility(View.VISIBLE);
                        mOfflineInterviewSizeTv.setVisibility(View.VISIBLE);
                        mOfflineInterviewSizeTv.setText(number + "个");
                    }
                    break;
                case 101: { //网络加载背景图
                    // Senders must put a Drawable in obj, or the cast throws.
                    Drawable drawable = (Drawable) msg.obj;
                    mLlHomeBg.setBackgroundDrawable(drawable);
                    break;
                }
            }
        }
    };

    /**
     * Two keys for getBannerPath: the first result becomes the page background, the second fills
     * the decorative image.
     */
    private String bannerPath = "homePage";
    private String DECORATE_PATH = "homeQ";
    /**
     * Layout background of the badge area, kept so that case FirstAuto_OffInter_Ref can put it
     * back after swapping in riguangyu.
     */
    private Drawable mOfflineInterviewBgDefault;

    /**
     * Each opening of the offline interview dialog rebuilds these, replacing the previous
     * instances.
     */
    RecyclerView mRecyclerView;
    OfflineInterviewAdapter2 adapter;
    RecyclerAdapterWithHF mAdapter;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private ToastUtil mToastUtil;
    /**
     * Read from SPUtil under REGISTRATION_ID in initWidget and sent with every getOfferInforList
     * request.
     */
    private String mREGISTRATION_id;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_home);
        // Paired with the unregister in onDestroy, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().register(this);
        // Must come before any line that reads a bound view, including the background captured
        // next.
        ButterKnife.bind(this);
        activity = this;
        context = this;
        // Captured before the first interview response can replace the background.
        mOfflineInterviewBgDefault = mRlOfflineInterviewBg.getBackground();
        initWidget();
        initUI();
        //自动轮播的数据
        initBanner();
        // 首次初始化autoscoll_离线面试
        initFirstOffInterviewData(FirstAuto_OffInter_Ref);
        // Mode 0 becomes mHandler's message code, so the first load replaces the list rather than
        // appending.
        initData(0);
        // Safe after initData because Retrofit on Android delivers callbacks on the main thread,
        // which cannot run until onCreate returns. By then mAllAdapter exists.
        initAdapter();
        // 日历
        initDate();
        initView();
        // Last step, so the location client starts only after the views and requests are set up.
        initDingwei();

        // 页面加载完成时停在顶部，不滑动
        scrollView.scrollTo(0, 0);

    }

    private void initDingwei() {
        // 地位信息
        LocationClient.setAgreePrivacy(true);

        // If the constructor throws, the trace is printed, mLocClient stays null, and the null
        // check below skips all location setup.
        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLocClient == null) {

            return;
        }
        mLocClient.registerLocationListener(myListener);

        // Requests GPS, bd09ll coordinates, an address and a location description in high-accuracy
        // mode. After start, fixes arrive at myListener.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);// 可选，默认false,设置是否需要位置语义化结果，可以在BDLocation
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        mLocClient.setLocOption(option);

        mLocClient.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because initDingwei may have left the client null.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs from both onCreate and onStart, so a first launch sends two requests. The what argument
     * becomes the mHandler message code, and both calls pass FirstAuto_OffInter_Ref.
     */
    private void initFirstOffInterviewData(final int what) {
        RetrofitUtil.createHttpApiInstance().QueryInterviewSchList(2)
                .enqueue(new Callback<QueryInterviewSchModel>() {
                    @Override
                    public void onResponse(Call<QueryInterviewSchModel> call,
                                           Response<QueryInterviewSchModel> response) {
                        if (response.isSuccessful()) {
                            QueryInterviewSchModel body = response.body();
                            // A missing body or list changes nothing, so the badge keeps its last
                            // state. A failed or unsuccessful call also leaves it unchanged.
                            if (body == null || body.getRemStaList() == null) {
                                return;
                            }
                            Message message = mHandler.obtainMessage();
                            message.what = what;
                            message.obj = body.getRemStaList();
                            mHandler.sendMessage(message);
                            // Runs on the main thread in this callback, while the badge update
                            // waits in the message queue. Calendar marks may therefore appear
                            // before the count.
                            setDate(body.getRemStaList());
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryInterviewSchModel> call, Throwable t) {

                    }
                });
    }

    private void initWidget() {
        mREGISTRATION_id = SPUtil.getString(activity, "REGISTRATION_ID");
        mToastUtil = new ToastUtil();
        if (mLlEdit != null) {
            // 76 of 255 makes the search bar background roughly 30 percent opaque.
            mLlEdit.getBackground().setAlpha(76);// 背景半透明
        }
    }

    private void initAdapter() {
        mAllAdapter = new HomeInfoAllAdapter(mInforListBeen);
        mAutoLvInfo.setAdapter(mAllAdapter);
        Utils.setListViewHeightBasedOnChildren(mAutoLvInfo);
    }

    /**
     * refresh is forwarded unchanged as the message code: 0 replaces and 1 appends. Only 0 is
     * passed in this file.
     */
    private void initData(final int refresh) {
        System.out.println("mREGISTRATION_id------------------>" + mREGISTRATION_id);
        RetrofitUtil.createHttpApiInstance().getOfferInforList(size, mREGISTRATION_id)
                .enqueue(new Callback<QueryInfoTypeListModel>() {
                    @Override
                    public void onResponse(Call<QueryInfoTypeListModel> call,
                                           Response<QueryInfoTypeListModel> response) {
                        if (response.isSuccessful()) {
                            QueryInfoTypeListModel body = response.body();
                            // A failed call or a non-successful response leaves the list as it
                            // was.
                            if (body.getInforList() != null) {
                                updateData(body.getInforList(), refresh);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryInfoTypeListModel> call, Throwable t) {
                    }
                });

    }

    private void updateData(List<QueryInfoTypeListModel.InforListBean> inforList, int refresh) {
        // Copies the entries into a new list, so mHandler adds from its own copy rather than the
        // response object.
        List<QueryInfoTypeListModel.InforListBean> inforListBeen = new ArrayList<>();
        if (inforList != null) {
            // Empty and null lists both hide the ListView, show the empty-state view with its
            // message and hide the no-position text. For example, 4 entries send message 0 with 4
            // items instead.
            if (inforList.size() == 0) {
                mAutoLvInfo.setVisibility(View.GONE);
                mRlBg.setVisibility(View.VISIBLE);
                mWushujuTv.setText("还没有数据哦");
                mNoPositionTv.setVisibility(View.INVISIBLE);
            } else {
                inforListBeen.addAll(inforList);
                Message message = mHandler.obtainMessage();
                message.what = refresh;
                message.obj = inforListBeen;
                mHandler.sendMessage(message);
            }
        } else {
            mAutoLvInfo.setVisibility(View.GONE);
            mRlBg.setVisibility(View.VISIBLE);
            mWushujuTv.setText("还没有数据哦");
            mNoPositionTv.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        mAutoLvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(activity, InformationDetailActivity.class);
                // position indexes mInforListBeen directly. This is correct only while the adapter
                // shows that list with no extra rows.
                intent.putExtra("infor_tag", mInforListBeen.get(position).getTag());
                intent.putExtra("infor_uuid", mInforListBeen.get(position).getUuid());
                intent.putExtra("infor_type", mInforListBeen.get(position).getInfoType());
                startActivity(intent);
            }
        });
    }


    /**
     * 轮播图片 :广告
     */
    private void initBanner() {
        // Both banner requests run independently, and either callback may arrive first.
        RetrofitUtil.createHttpApiInstance().getBannerPath(bannerPath).enqueue
                (new Callback<GetBannerPathModel>() {
                    @Override
                    public void onResponse(Call<GetBannerPathModel> call,
                                           Response<GetBannerPathModel> response) {
                        if (response.isSuccessful()) {
                            GetBannerPathModel body = response.body();
                            if (body != null && body.getAppStarts() != null) {
                                updateBannerData(body.getAppStarts());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBannerPathModel> call, Throwable t) {

                    }
                });

        RetrofitUtil.createHttpApiInstance().getBannerPath(DECORATE_PATH).enqueue
                (new Callback<GetBannerPathModel>() {
                    @Override
                    public void onResponse(Call<GetBannerPathModel> call,
                                           Response<GetBannerPathModel> response) {
                        if (response.isSuccessful()) {
                            GetBannerPathModel body = response.body();
                            if (body != null && body.getAppStarts() != null) {
                                setDecorateData(body.getAppStarts());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBannerPathModel> call, Throwable t) {

                    }
                });
    }

    /**
     *  装饰
     * @param appStarts
     */
    private void setDecorateData(List<GetBannerPathModel.AppStartsBean> appStarts) {
        // With no entries the image keeps the drawable it already has.
        if (appStarts.isEmpty()) {
            return;
        }
        // Loads only the first entry. zhuangshi is both the placeholder and the error image, and
        // the SOURCE disk cache stores the original download.
        Glide.with(context).load(appStarts.get(0).getFilePath())
                .error(R.drawable.zhuangshi)
                .placeholder(R.drawable.zhuangshi)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mDecorateImg);
    }

    /**
     * 请求的网络图片
     */
    private void updateBannerData(final List<GetBannerPathModel.AppStartsBean> appStarts) {
        // Each load decodes to a Bitmap, and the target sets it as the page background when ready,
        // replacing whatever background was there.
        for (int i = 0; i < appStarts.size(); i++) {
            Glide.with(context).load(appStarts.get(0).getFilePath())
                    .asBitmap()
                    .error(R.drawable.index)
                    .placeholder(R.drawable.index)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap,
                                                    GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable drawable = new BitmapDrawable(bitmap);
                            mLlHomeBg.setBackgroundDrawable(drawable);
                        }
                    });
        }
    }


    //EventBus的接收程序
    @Subscribe
    public void onEventMainThread(final UpdateDataEvent event) { //对这个MyEvent事件进行注册，接收
        //在这里更新定位城市
        if ("".equals(SPUtil.getString(context, "city_location_home"))) {
            if (event.getExtra().equals("city_location_home")) {
                // A plain @Subscribe is delivered on the posting thread, so this may not be the
                // main thread. The worker waits 500 ms and sends message 1 to handler, which sets
                // mNanjing on the main thread.
                MyThreadPoolManager.getsInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = event.getData().toString();
                            handler.sendMessage(message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        //开始时候刷新
        initFirstOffInterviewData(FirstAuto_OffInter_Ref);

    }

    private void initUI() {
        if (mEditText != null) {
            mEditText.setAlpha(0.67f); //透明度调节
        }
        // TYPE_NULL keeps the soft keyboard from opening. A tap only reaches onClick, which opens
        // the search page.
        mEditText.setInputType(InputType.TYPE_NULL);
    }

    /**
     * 获取当前日期
     */
    public void initDate() {
        // Hands MonthDateView the three text views it fills for the shown date. The date click
        // listener does nothing.
        mMonthDateView.setTextView(mDateText, mWeekText, mDateTextMonth);
        mMonthDateView.setDateClick(new MonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
            }
        });
        // 获取左右
        initLeft();
    }

    /**
     * 左右切换月份
     */
    private void initLeft() {
        // Arrow taps only delegate month switching to MonthDateView. The marks from setDate stay
        // in its map.
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMonthDateView.onLeftClick();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMonthDateView.onRightClick();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 11119://点击弹出位置
                // 11119 is the request code used when onClick starts GetLocationActivity. Only
                // result code 30 reads the location extra into mNanjing, and other results leave
                // the label unchanged.
                if (resultCode == 30) {
                    String name = data.getStringExtra("location");
                    mNanjing.setText(name);
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ButterKnife routes clicks on these ids here. Any id not listed never reaches the switch.
     */
    @OnClick({R.id.editText, R.id.home_location, R.id.ll_mine_resume, R.id.ll_mine_collect,
            R.id.ll_resume_status, R.id.ll_interview_schedule, R.id.ll_information,
            R.id.offline_interview, R.id.ll_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editText:
            // The edit text and its container both open the search page, because the field itself
            // takes no input.
            case R.id.ll_edit:
                // 搜索页面
                Intent edit = new Intent(activity, SearchShowPageActivity.class);
                startActivity(edit);
                break;
            case R.id.home_location:
                // 城市定位
                Intent intent = new Intent(activity, GetLocationActivity.class);
                // Passes the current label text so the location screen can show the city now
                // displayed.
                intent.putExtra("city_flag", 1); //显示定位城市
                intent.putExtra("city_location", mNanjing.getText().toString()); //显示定位城市
                startActivityForResult(intent, 11119);
                break;
            case R.id.ll_mine_resume:
                Utils.startActivity(activity, OnlineResumeActivity.class);
                break;

            case R.id.ll_mine_collect:
                Utils.startActivity(activity, BufuSaishiListActivity.class);
                break;
            //简历状态
            case R.id.ll_resume_status:
                Utils.startActivity(activity, ResumeStatusActivity.class);
                break;

            case R.id.ll_interview_schedule:
                Intent schedule = new Intent(activity, PlayCardActivity.class);
                startActivity(schedule);
                break;
            case R.id.ll_information:
                //hometozixun :用于区分进入咨询列表是从首页还是从菜单
                Intent intent1 = new Intent(activity, FindInformationActivity.class);
                intent1.putExtra("hometozixun", 1);
                activity.startActivity(intent1);
                break;
            case R.id.offline_interview:
                // A fresh dialog layout is inflated on every tap, which is why the dialog fields
                // are set again below.
                final View offline_interview = View.inflate(activity, R.layout.offline_interview,
                        null);
                final Dialog dialog = new Dialog(activity, R.style.customDialog);
                dialog.setContentView(offline_interview);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();
                p.x = 0;
                p.y = 0;
                // The dialog spans 96 percent of the display width. For example, 1080 px becomes
                // 1036 after the cast cuts off 1036.8.
                p.width = (int) (d.getWidth() * 0.96); //宽度填充屏幕的96%
                dialogWindow.setAttributes(p);
                dialog.show();
                // Taps on lay_bottom close the dialog, as do taps outside it and the back key.
                View lay_bottom = offline_interview.findViewById(R.id.lay_bottom);
                lay_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();//点击空白的另外地方
                    }
                });

                // These fields must be set before initOffInterviewData runs, because its callback
                // writes to them.
                mRl_bg = (LinearLayout) offline_interview.findViewById(R.id.rl_bg);
                mWushuju_tv = (TextView) offline_interview.findViewById(R.id.wushuju_tv);
                mNo_position_tv = (TextView) offline_interview.findViewById(R.id.no_position_tv);
                mPtrClassicFrameLayout =
                        (PtrClassicFrameLayout) offline_interview.findViewById(R.id
                                .ptrClassicFrameLayout);
                mRecyclerView = (RecyclerView) offline_interview.findViewById(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                // The adapter shares mRemStaListBeen, so clearing and refilling that list in
                // initOffInterviewData is what updates the rows.
                adapter = new OfflineInterviewAdapter2(context, mRemStaListBeen);
                mAdapter = new RecyclerAdapterWithHF(adapter);
                mRecyclerView.setAdapter(mAdapter);
                //请求网络获取数据
                initOffInterviewData();
                mPtrClassicFrameLayout.autoRefresh(false);
                // A pull waits 500 ms on mhandler and then reloads the whole list.
                mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        mhandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initOffInterviewData();
                            }
                        }, 500);
                    }
                });
                // Load-more calls the same full reload, which clears and refills the list rather
                // than appending. Each response also turns load-more off.
                mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void loadMore() {
                        mhandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initOffInterviewData();
                            }
                        }, 500);
                    }
                });
                adapter.setOnItemClickLitener(new OfflineInterviewAdapter2.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String uuid = mRemStaListBeen.get(position).getUuid();
                        int applyStatus = mRemStaListBeen.get(position).getApplyStatus();
                        String hostCity = mRemStaListBeen.get(position).getHostCity();
                        int salary = mRemStaListBeen.get(position).getSalary();
                        String postName = mRemStaListBeen.get(position).getPostName();
                        String name = mRemStaListBeen.get(position).getName();
                        Object filePath = mRemStaListBeen.get(position).getFilePath();
                        String msTime = mRemStaListBeen.get(position).getHandleTime();
                        String fileConfig = mRemStaListBeen.get(position).getFileConfig();
                        // Only entries with applyStatus 2 open DeliverRecordActivity with their
                        // details. Taps on any other status do nothing.
                        if (applyStatus == 2) {
                            Intent intent = new Intent(activity, DeliverRecordActivity.class);
                            intent.putExtra("uuid", uuid);
                            intent.putExtra("company_city", hostCity);
                            intent.putExtra("company_name", name);
                            intent.putExtra("file_path", (String) filePath);
                            intent.putExtra("post_name", postName);
                            intent.putExtra("salary", salary);
                            intent.putExtra("publish_time", msTime);
                            intent.putExtra("apply_status", applyStatus);
                            intent.putExtra("file_config", fileConfig);
                            startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 数据的加载
     */
    private void initOffInterviewData() {
        // Sends the same query as initFirstOffInterviewData, but writes the result into the
        // dialog's list and views instead of going through mHandler.
        RetrofitUtil.createHttpApiInstance().QueryInterviewSchList(2)
                .enqueue(new Callback<QueryInterviewSchModel>() {
                    @Override
                    public void onResponse(Call<QueryInterviewSchModel> call,
                                           Response<QueryInterviewSchModel> response) {
                        if (response.isSuccessful()) {
                            QueryInterviewSchModel body = response.body();
                            // No data ends the refresh, turns off load-more, hides the list and
                            // shows the dialog's empty view. The home badge is not changed in this
                            // branch.
                            if (body.getRemStaList() == null || body.getRemStaList().size() == 0) {
                                //没有数据的显示
                                mPtrClassicFrameLayout.refreshComplete();  //刷新退出
                                mPtrClassicFrameLayout.setLoadMoreEnable(false);
                                mPtrClassicFrameLayout.setVisibility(View.INVISIBLE);
                                mRl_bg.setVisibility(View.VISIBLE);
                                mWushuju_tv.setText("还没有数据哦");
                                mNo_position_tv.setVisibility(View.INVISIBLE);

                            } else {
                                mRemStaListBeen.clear();
                                mRemStaListBeen.addAll(body.getRemStaList());
                                adapter.notifyDataSetChanged();
                                mPtrClassicFrameLayout.refreshComplete();  //刷新退出
                                mPtrClassicFrameLayout.setLoadMoreEnable(false);
                                // Keeps the home badge count in step with the list just loaded.
                                // For example, 2 entries show "2" plus the suffix.
                                mOfflineInterviewSizeTv.setText(mRemStaListBeen.size() + "个");
                                setDate(mRemStaListBeen);
                            }
                        } else {
                            // Ends the refresh animation so the pull indicator does not stay
                            // spinning after a failed or unsuccessful call.
                            mPtrClassicFrameLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryInterviewSchModel> call, Throwable t) {
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                });

    }


    /**
     * Created on the first setDate call and then reused. Keys are month numbers 1 to 12 and values
     * are day strings, and the map is handed to MonthDateView.
     */
    private Map<Integer, List<String>> dayHasThingMap; // 每月有面试的日期

    /**
     * Rebuilds the twelve month lists (keys 1 to 12) on every call, so days from earlier calls are
     * dropped and only the given list counts. Only month and day are compared, with no year. A
     * month up to five after the current one (across the new year) is kept whatever its day. The
     * current month is kept only from today on. Example: on 10 March (monthm 2), "3月12日" is
     * stored under 3 as "12", "4月1日" under 4 as "1", and "3月9日" and "1月20日" are skipped.
     */
    private void setDate(List<QueryInterviewSchModel.RemStaListBean> remStaListBeanList) {
        //只需要显示当前月份以后(包括当前的)有面试提醒的,之前有没有请忽略,显示最近的
        if (dayHasThingMap == null) {
            dayHasThingMap = new HashMap<>();
        }
        for (int i = 1; i < 13; i++) {
            List<String> dayList = new ArrayList<>();
            dayHasThingMap.put(i, dayList);
        }

        Calendar calendar = Calendar.getInstance();
        int daym = calendar.get(Calendar.DAY_OF_MONTH);
        int monthm = calendar.get(Calendar.MONTH);
        //遍历面试提醒,拿出时间,判断,如果高于当前的,进行显示
        for (int i = 0; i < remStaListBeanList.size(); i++) {
            String msTime = remStaListBeanList.get(i).getMsTime();
            //拿到时间中的月份和日期
            int indexYue = msTime.indexOf("月");
            int indexRi = msTime.indexOf("日");
            int month = Integer.parseInt(msTime.substring(0, indexYue));
            String day = msTime.substring(indexYue + 1, indexRi);
            //先比较月份,月份高于当前的,直接放行,等于当前的时候,比较天数
            //monthm+1是因为monthm是从0开始的一月; msTime has no year, so a month up to five ahead (across the new year) counts as coming.
            int ahead = (month - (monthm + 1) + 12) % 12;
            // Another trace on 10 March (monthm 2): "8月31日" gives ahead (8-3+12)%12 = 5 and is
            // kept, while "9月1日" gives 6 and is skipped.
            if ((ahead == 0 && Integer.parseInt(day) >= daym) || (ahead > 0 && ahead < 6)) {
                List<String> days = dayHasThingMap.get(month);
                // Duplicate days in the same month are stored once, so two interviews on one day
                // give one mark.
                if (!days.contains(day)) {
                    days.add(day);
                }
                dayHasThingMap.put(month, days);
            }
        }
        // 这里有下划线就是有面试
        mMonthDateView.setDaysHasThingMap(dayHasThingMap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // For request code 9, a denial of the first permission shows a toast. Grants and other
        // codes go straight to super.
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                mToastUtil.ToastFalse(activity, "Permission Denied");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取定位的监听
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, so the saved coordinates keep their last values.
            if (location == null) {
                return;
            }
            String describe = location.getLocationDescribe();   //获取位置描述信息
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            //保存到本地
            SPUtil.put(context, "mCurrentLat", String.valueOf(mCurrentLat));
            SPUtil.put(context, "mCurrentLon", String.valueOf(mCurrentLon));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exit needs two back presses within 2 s. For example, presses at 10000 and 11500 ms are
        // 1500 apart and exit, while a second press at 12500 shows the toast again. Back returns
        // true, and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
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
}
