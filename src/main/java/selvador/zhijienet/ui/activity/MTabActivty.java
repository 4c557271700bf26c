/*
 * Hosts the app's four-tab main screen and the startup work around it. onCreate can log in again
 * with phone and password extras from the launch intent; whatever the login outcome, loadData then
 * runs the version check, the user-info fetch, the tab setup and the dictionary fetch. initPrivacy
 * holds back push and map SDK setup until the user agrees to the consent dialog. initDialog builds
 * a three-page dialog that collects a career plan, up to four knowledge topics and up to four
 * hobbies, then submits them. The static tabHost lets the nested push receiver switch tabs while
 * this screen is alive; the receiver also opens detail screens chosen by a push extra key.
 */
package selvador.zhijienet.ui.activity;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TabWidget;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.KnowledgeAdapter;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.helper.PushHelper;
import selvador.zhijienet.model.AppUserInfoModel;
import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.model.VersionModel;
import selvador.zhijienet.service.DownLoadAppService;
import selvador.zhijienet.ui.activity.employ.EmployActivity2;
import selvador.zhijienet.ui.activity.employ.MyScheduleActivity;
import selvador.zhijienet.ui.activity.employ.ResumeStatusActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BufusaishiDetailActivity;
import selvador.zhijienet.ui.activity.home.login.LoginActivity2;
import selvador.zhijienet.ui.activity.improve.ImproveActivity3;
import selvador.zhijienet.ui.activity.improve.guide.GuideActivity;
import selvador.zhijienet.ui.activity.improve.guide.QuestionDetailActivity;
import selvador.zhijienet.ui.activity.mine.MineActivity;
import selvador.zhijienet.ui.dialog.CallBackDialogFragment;
import selvador.zhijienet.ui.dialog.KindlyRemindDialogFragment;
import selvador.zhijienet.ui.view.MyGridView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.ApkUtils;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.MyThreadPoolManager;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.SharedPreferencesUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.DengluDialog;
import selvador.zhijienet.widget.TrueDialog;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * TabActivity :选项卡 Activity
 *
 */
public class MTabActivty extends TabActivity implements View.OnClickListener {
    /**
     * Both context and activity point at this instance; they are set in onCreate and read from
     * anonymous callbacks that run later.
     */
    Context context;
    private MTabActivty activity;
    /**
     * Bottom-bar radio buttons; initTab2 assigns them and switchState keeps exactly one checked.
     */
    private RadioButton tab_button1, tab_button2, tab_button3, tab_button4;
    private FrameLayout r1, r2, r3, r4;
    private RadioButton[] rbs;
    /**
     * Scratch array that initTab2 overwrites for each radio button; index 1 is the top compound
     * drawable.
     */
    private Drawable[] drs;
    private TabHost mTabHost;
    private TabWidget tabWidget;
    /**
     * Set for about two seconds after the first back press; a second press while it is set leaves
     * the screen.
     */
    private boolean doubleBackPress = false;
    /**
     * One API instance is created with the activity and shared by login, version check, user-info
     * fetch and career-plan submission.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private ToastUtil mToastUtil = new ToastUtil();
    /**
     * Sent as the second argument of careerPlan; nothing in this class reassigns it.
     */
    private int flag = 4;
    private Intent intent;
    /**
     * Taken from the launch intent; appUUID also gates initDialog and is the id sent with the
     * career plan.
     */
    private String appUUID;
    private String phone;
    private String pawd;
    /**
     * 第一个，第二个对话框的按钮
     */
    private Button mFirst_complete, mSecond_complete_btn;
    /**
     * 第一个对话框的最下方的三个图标
     */
    private ImageView mFirst_game_img1, mFirst_game_img2, mFirst_game_img3;
    /**
     * 第二个对话框的最下方的三个图标
     */
    private ImageView mSecond_game_img1, mSecond_game_img2, mSecond_game_img3;
    /**
     * 第三个对话框的最下方的三个图标
     */
    private ImageView mThird_game_img1, mThird_game_art_img2, mThird_game_art_img3;
    private Dialog mDialog;
    private ImageView mEmploy_img;
    /**
     * Chosen plan, 1 to 4, set by the four plan icons in the first dialog page; it stays 0 until
     * one is tapped.
     */
    private int careerPlan;
    /**
     * 创业图标
     */
    private ImageView mStart_business_img;
    private ImageView mStudy_abroad_img;
    private ImageView mHigher_school_img;
    /**
     * Display names for the knowledge and hobby grids; initDialog only appends to these lists and
     * never clears them.
     */
    private List<String> knowItem = new ArrayList<>();
    private List<String> hoppyItem = new ArrayList<>();
    private MyGridView mGvKnowledge;
    private MyGridView mGvHoppy;
    private Button mComplete;
    /**
     * Comma-separated 1-based grid positions built when the second and third pages complete, e.g.
     * "1,4".
     */
    private String know = "";
    private String hoppy = "";
    /**
     * Selected knowledge positions; a deselected entry is removed, so size() equals the number of
     * selected items and is capped at 4.
     */
    private Map<Integer, Boolean> gvChooseMap = new HashMap<>();
    private Map<Integer, Boolean> gvknowCodeMap = new HashMap<>();
    /**
     * Selected hobby positions, kept by the same rules as gvChooseMap and also capped at 4.
     */
    private Map<Integer, Boolean> gvhoppyMap = new HashMap<>();
    private Map<Integer, Boolean> gvHoppyCodeMap = new HashMap<>();
    private LinearLayout mFirst_dialog_ll;
    private LinearLayout mSecond_dialog_ll;
    private LinearLayout mThird_dialog_ll;
    /**
     * Static so MyJPushReceiver can reach the live tab host; onDestroy clears it only when it
     * still points at this instance's host.
     */
    static ZjwTabHost tabHost;
    /**
     * Empty until updateUser runs; once set, initWidegt stops fetching the user.
     */
    private String mUuid;
    /**
     * Current tab number, 1 to 4, written by switchState.
     */
    private int mState = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.main_tab_layout);
        // Registration here must stay paired with the unregister call in onDestroy, or the bus
        // keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        context = this;
        activity = this;

        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        intent = getIntent();
        // The extras stay null when absent, and then the auto-login branch below is skipped.
        if (intent != null) {
            appUUID = intent.getStringExtra("appUUID");
            phone = intent.getStringExtra("phone");
            pawd = intent.getStringExtra("password");
        }

        //重新登录
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pawd)) {
            mHttpApi.loginInfo(phone, pawd).enqueue(new Callback<LoginModel>() {
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    if (response.isSuccessful()) {
                        LoginModel model = response.body();
                        System.out.println("自动登录成功===========" + model.toString());

                        // For each counter a locally stored value takes priority over the one from
                        // the login response; the stored value is used only when it is non-null
                        // and non-empty.
                        String signNum = SPUtil.getString(context, "signNum");
                        if (signNum == null || "".equals(signNum)) {
                            signNum = model.getSignNum();
                        }

                        String addScoreNum = SPUtil.getString(context, "addScoreNum");
                        if (addScoreNum == null || "".equals(addScoreNum)) {
                            addScoreNum = model.getAddScoreNum();
                        }

                        String rewardNum = SPUtil.getString(context, "rewardNum");
                        if (rewardNum == null || "".equals(rewardNum)) {
                            rewardNum = model.getRewardNum();
                        }

                        // The stored counters are cleared right after being read, so a stored
                        // value feeds at most one check-in dialog.
                        SPUtil.put(context, "signNum", "");
                        SPUtil.put(context, "addScoreNum", "");
                        SPUtil.put(context, "rewardNum", "");

                        // Data loads before the dialog is built, so an early return below still
                        // leaves the tabs and user info loading.
                        loadData();
                        //弹出打卡对话框
                        if (model.isState()) {
                            if (null == signNum) return;
                            if (null == addScoreNum) return;
                            if (null == rewardNum) return;

                            int sign = Integer.parseInt(signNum);
                            int addScore = Integer.parseInt(addScoreNum);
                            int reward = Integer.parseInt(rewardNum);

                            // Days and the animation position come from Utils based on the sign
                            // count; the points shown are the sum, e.g. addScore 5 and reward 10
                            // show 15.
                            DengluDialog mdialog = new DengluDialog(activity);
                            mdialog.show(R.style.myDialogAnim);
                            mdialog.setDays(Utils.getdays(sign));
                            mdialog.playSignAnim(Utils.getpos(sign));
                            mdialog.setJifen(addScore + reward);
                        }
                    } else {
                        loadData();
                    }

                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    loadData();
                }
            });
        } else {
            loadData();
        }

        // Runs right after the login request is queued, without waiting for its answer.
        initPrivacy();

    }

    /**
     * While the stored first-show flag is true, SDK setup waits for the consent dialog's submit
     * button; closing it leaves the SDKs uninitialised for this launch. This method does not reset
     * the flag.
     */
    private void initPrivacy() {
        boolean firstShowXieyi = SharedPreferencesUtil.getBoolean(this, "isFirstShowXieyi", "isFirstShowXieyi");
        if (firstShowXieyi) {
            KindlyRemindDialogFragment fragment = new KindlyRemindDialogFragment();
            fragment.show(getFragmentManager(), "dialogment");
            fragment.setOnDisMissListener(new CallBackDialogFragment.OnDisMissListener() {
                @Override
                public void OnCloseClick() {

                }

                @Override
                public void OnSubmitClick() {

                    //同意后初始化SDK
                    delayInitSDK();

                    // PushHelper is set up only on the consent path; when the flag is false, only
                    // delayInitSDK runs.
                    PushHelper.init(getApplicationContext());

                }
            });
        } else {
            delayInitSDK();
        }
    }

    /**
     * Starts the JPush client and stores its registration id under REGISTRATION_ID; the receiver
     * below overwrites the same key when a registration broadcast arrives.
     */
    private void delayInitSDK() {
        //极光初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getApplicationContext());
        //获取RegistrationID
        String registrationId = JPushInterface.getRegistrationID(this);

        System.out.println("极光id----------------------------->" + registrationId);
        SPUtil.put(this, "REGISTRATION_ID", registrationId);

        //百度地图
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //https
        SDKInitializer.setHttpsEnable(true);//允许使用https进行网络访问

    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case MessageEvent.RELOGIN:
                login();
                break;

        }
    }

    /**
     * 登陆
     */
    private void login() {

        RetrofitUtil.createHttpApiInstance().
                loginInfo(SPUtil.getString(activity, "phone")
                        , SPUtil.getString(activity, "password")).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    LoginModel bean = response.body();
                    boolean state = bean.isState();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {

            }
        });
    }


    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        // Fetches the server version, strips simple HTML tags from its notes, and shows the update
        // dialog only when the server version is newer than the installed one.
        mHttpApi.getUpdSysVersion().enqueue(new Callback<VersionModel>() {
            @Override
            public void onResponse(Call<VersionModel> call, Response<VersionModel> response) {
                if (response.isSuccessful()) {
                    VersionModel model = response.body();
                    if (model != null) {
                        VersionModel.SysVersionBean sysVersion = model.getSysVersion();
                        if (sysVersion != null) {
                            String verCodeStr = sysVersion.getVerNo();
                            int verCode = 0;
                            String serverVer = "";
                            // The first character of verNo is dropped. For a value like "v2.3.1",
                            // serverVer becomes "2.3.1" for comparison and verCode becomes 231 for
                            // the file name.
                            if (!TextUtils.isEmpty(verCodeStr)) {
                                verCodeStr = verCodeStr.substring(1);
                                serverVer = verCodeStr;
                                verCodeStr = verCodeStr.replace(".", "");
                                verCode = Integer.parseInt(verCodeStr);
                            }
                            // Only p and br tag forms are removed; other markup stays in the text,
                            // and getVerContent must return non-null for replace to work.
                            String updMsg = sysVersion.getVerContent();

                            updMsg = updMsg.replace("<p>", "");
                            updMsg = updMsg.replace("</p>", "");
                            updMsg = updMsg.replace("<br>", "");
                            updMsg = updMsg.replace("</br>", "");
                            updMsg = updMsg.replace("<br />", "");
                            String url = "http://www.example-portal.example/portal/download/download.html";

                            int currentCode = 0;
                            String currentVerCode = ApkUtils.getVersionName(activity);
                            if (!TextUtils.isEmpty(currentVerCode)) {
                                currentCode = Integer.parseInt(currentVerCode.replace(".", ""));
                            }
                            // Versions are compared segment by segment rather than as joined
                            // digits. For example, "2.10.0" against "2.9.5" compares 10 with 9 and
                            // returns 1, while the joined codes 2100 and 295 would compare
                            // differently for other pairs.
                            if (compareVersion(serverVer, TextUtils.isEmpty(currentVerCode) ? "" : currentVerCode) > 0) {
                                showNoticeDialog(updMsg, verCode, url);
                            }
                        }
                    }

                } else {
                    System.out.println("检查版本更新出错==============");
                }

            }

            @Override
            public void onFailure(Call<VersionModel> call, Throwable t) {
                System.out.println("检查版本更新出错==============" + t.toString());
            }
        });
    }

    /**
     * Returns -1, 0 or 1, treating missing or empty segments as 0, so "1.2" equals "1.2.0" and ""
     * against "1.0" gives -1; a segment that is not a number makes parseInt throw.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /***
     * 显示更新弹出框
     * @param updMsg
     * @param verCode
     * @param url
     */
    private void showNoticeDialog(String updMsg, final int verCode, final String url) {
        // The positive button hands the download to DownLoadAppService with a file name ending
        // "_v_" plus verCode plus ".apk", e.g. "_v_231.apk"; the negative button only dismisses.
        TrueDialog.Builder builder = new TrueDialog.Builder(this);
        builder.setMessage(updMsg).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String fileName = "职阶网_v_" + verCode + ".apk";
                DownLoadAppService.startDownLoadAppService(activity, fileName, url);
            }
        }).setNegativeButton("以后更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 添加权限
     *
     * @param permissionsList
     * @param permission
     * @return
     */
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            Utils.startActivity(this, LoginActivity2.class);
            finish();
        }
    }

    /**
     * 初始化个人信息
     */
    private void initWidegt() {
        if (TextUtils.isEmpty(mUuid)) {
            mHttpApi.getAppUserInfo().enqueue(new Callback<GetAppUserInfoModel>() {
                @Override
                public void onResponse(Call<GetAppUserInfoModel> call, Response<GetAppUserInfoModel> response) {
                    if (response.isSuccessful()) {
                        GetAppUserInfoModel model = response.body();
                        if (model.getAppUser() != null) {
                            updateUser(model.getAppUser());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetAppUserInfoModel> call, Throwable t) {

                }
            });
        }
    }

    /**
     * 保存用户信息
     */
    private void updateUser(GetAppUserInfoModel.AppUserBean appUser) {
        System.out.println("appUser.getHeadPath()==============" + appUser.getHeadPath());
        mUuid = appUser.getUuid();
        SPUtil.put(MTabActivty.this, "huanxin_account", appUser.getImName());
        SPUtil.put(MTabActivty.this, "huanxin_pasd", appUser.getImPwd());
        SPUtil.put(MTabActivty.this, "userName", appUser.getUserName());
        SPUtil.put(MTabActivty.this, "resumeHead", appUser.getHeadPath());
        SPUtil.put(this, "appUUID", mUuid);

    }

    /**
     * 获取字典数据
     */
    private void initDic() {
        /*加载首页所需的字典数据*/
        List<Map<String, String>> infos = SPUtil.getInfo(context, "info_type");
        if (infos == null || infos.size() >= 0) {
            OKhttpManager.getAsync("http://appclient.example-portal.example/sysCode/getDataDict?code=ZXLX", new OKhttpManager.DataCallBack() {
                // The list belongs to this callback object; it is filled only inside
                // requestSuccess.
                List<Map<String, String>> infoTypes = new ArrayList<>();

                @Override
                public void requestFailure(okhttp3.Call call, IOException e) {

                }

                @Override
                public void requestSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String name = jsonObject.getString("name");
                                String code = jsonObject.getString("code");
                                HashMap<String, String> infoType = new HashMap<>();
                                infoType.put(code, name);
                                infoTypes.add(infoType);
                            }
                            // The old list is removed only after the whole array has parsed, so a
                            // JSONException on any element leaves the previously stored list in
                            // place.
                            SPUtil.removeParam(context, "info_type");
                            SPUtil.saveInfo(context, "info_type", infoTypes);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 弹出第一次进入页面的dialog
     */
    private void initDialog() {
        if (intent != null && appUUID != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.main_first_dialog, null);
            // 获取包含背景内容的对话框,但是没有内容和背景的dialog样式
            mDialog = new Dialog(this, R.style.customDialog);
            // 将布局设置给Dialog
            mDialog.setContentView(view);
            // 默认是可以取消的,这里设计的是当按下返回键时,Dialog消失
            mDialog.setCancelable(true);
            // 显示Dialog
            mDialog.show();
            // 设置当点击外部时,Dialog消失
            mDialog.setCanceledOnTouchOutside(true);
            // Dialog的一些属性
            Window dialogWindow = mDialog.getWindow();
            // 设置Dialog的位置
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // 把属性设置给窗体
            dialogWindow.setAttributes(params);
            // 初始化对话框控件
            initDialogUI(view);
            try {
                //默认知识本地json
                JSONArray jsonArray = SPUtil.getInfoFromJson(this, "knowledge");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    String name = jsonObject.getString("name");
                    String code = jsonObject.getString("code");
                    knowItem.add(name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                //默认爱好本地json
                JSONArray jsonArray = SPUtil.getInfoFromJson(this, "hoppy");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    String name = jsonObject.getString("name");
                    String code = jsonObject.getString("code");
                    hoppyItem.add(name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //初始化dialog内容
            mGvKnowledge = (MyGridView) view.findViewById(R.id.gv_knowledge);
            mGvHoppy = (MyGridView) view.findViewById(R.id.gv_hoppy);
            mFirst_dialog_ll = (LinearLayout) view.findViewById(R.id.first_dialog_ll);
            mSecond_dialog_ll = (LinearLayout) view.findViewById(R.id.second_dialog_ll);
            mThird_dialog_ll = (LinearLayout) view.findViewById(R.id.third_dialog_ll);
            KnowledgeAdapter KnowAdapter = new KnowledgeAdapter(this, R.layout.knowledge_item, knowItem);
            mGvKnowledge.setAdapter(KnowAdapter);

            KnowledgeAdapter hoppyAdapter = new KnowledgeAdapter(this, R.layout.hoppy_item, hoppyItem);
            mGvHoppy.setAdapter(hoppyAdapter);

            // Must run after initDialogUI and after the grids are found, because it attaches
            // listeners to all of those views.
            initdiDialoView(view, appUUID);
        }
    }

    /**
     * 提交职业规划、关注知识和爱好
     */
    private void initKnowledge(String appUUID, String know, String hoppy) {
        mHttpApi.careerPlan(appUUID, flag, careerPlan, know, hoppy).enqueue(new Callback<AppUserInfoModel>() {
            @Override
            public void onResponse(Call<AppUserInfoModel> call, Response<AppUserInfoModel> response) {
                if (response.isSuccessful()) {
                    AppUserInfoModel body = response.body();
                    if (!body.isSuccess() && mToastUtil != null) {
                        mToastUtil.ToastFalse(activity, body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AppUserInfoModel> call, Throwable t) {

            }
        });
    }

    /**
     * Wires the three-page dialog. Completion buttons check input before advancing, arrows and
     * bottom icons move pages directly, and the last page submits and dismisses.
     */
    private void initdiDialoView(View view, final String appUUID) {
        //准备就业的点击事件
        mEmploy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                careerPlan = 1;
                mEmploy_img.setSelected(true);
                mStart_business_img.setSelected(false);
                mStudy_abroad_img.setSelected(false);
                mHigher_school_img.setSelected(false);
                //如果第一个就业可以跳转第二个页面以后，就改成true
                if (!mFirst_complete.isSelected()) {
                    mFirst_complete.setSelected(true);
                }
            }
        });

        // 创业的点击事件
        mStart_business_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                careerPlan = 2;
                mEmploy_img.setSelected(false);
                mStart_business_img.setSelected(true);
                mStudy_abroad_img.setSelected(false);
                mHigher_school_img.setSelected(false);
                //如果第一个就业可以跳转第二个页面以后，就改成true
                if (!mFirst_complete.isSelected()) {
                    mFirst_complete.setSelected(true);
                }
            }
        });

        mStudy_abroad_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                careerPlan = 3;
                mEmploy_img.setSelected(false);
                mStart_business_img.setSelected(false);
                mStudy_abroad_img.setSelected(true);
                mHigher_school_img.setSelected(false);
                //如果第一个就业可以跳转第二个页面以后，就改成true
                if (!mFirst_complete.isSelected()) {
                    mFirst_complete.setSelected(true);
                }
            }
        });

        mHigher_school_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                careerPlan = 4;
                mEmploy_img.setSelected(false);
                mStart_business_img.setSelected(false);
                mStudy_abroad_img.setSelected(false);
                mHigher_school_img.setSelected(true);
                //如果第一个就业可以跳转第二个页面以后，就改成true
                if (!mFirst_complete.isSelected()) {
                    mFirst_complete.setSelected(true);
                }
            }
        });

        //第一个对话框完成界面的点击事件
        mFirst_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first page advances only when one plan icon is selected; otherwise a toast
                // asks for a plan.
                if (mEmploy_img.isSelected() || mStart_business_img.isSelected() || mStudy_abroad_img.isSelected() || mHigher_school_img.isSelected()) {
                    mFirst_dialog_ll.setVisibility(View.GONE);
                    mSecond_dialog_ll.setVisibility(View.VISIBLE);
                    mThird_dialog_ll.setVisibility(View.GONE);
                } else {
                    mToastUtil.ToastFalse(activity, "请先选择职业规划");
                }

            }
        });

        //第二个对话框完成界面的点击事件
        mSecond_complete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is selected only while gvChooseMap has entries, so the buffer is
                // never empty when trimmed. For example, positions 0 and 3 give "1,4," and then
                // "1,4"; the order follows HashMap iteration.
                if (mSecond_complete_btn.isSelected()) {
                    mFirst_dialog_ll.setVisibility(View.GONE);
                    mSecond_dialog_ll.setVisibility(View.GONE);
                    mThird_dialog_ll.setVisibility(View.VISIBLE);
                    StringBuffer sb = new StringBuffer();
                    for (Map.Entry<Integer, Boolean> entry : gvChooseMap.entrySet()) {
                        int position = entry.getKey();
                        boolean selected = entry.getValue();
                        if (selected) {
                            sb.append((position + 1) + ",");
                        }
                    }
                    know = sb.substring(0, sb.length() - 1);
                } else {
                    mToastUtil.ToastFalse(activity, "请先选择关注知识");
                }

            }
        });

        // 第二个对话框的关注知识
        mGvKnowledge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Button tv_knowledge = (Button) view.findViewById(R.id.tv_knowledge);
                // Selecting is refused once 4 items are chosen; deselecting removes the entry, so
                // the map holds only true values and its size tracks the count.
                if (!tv_knowledge.isSelected()) {
                    if (gvChooseMap.size() == 4) {
                        mToastUtil.ToastFalse(activity, "关注知识最多只允许选择4种");
                    } else {
                        tv_knowledge.setSelected(true);
                        gvChooseMap.put(position, true);
                    }
                } else {
                    tv_knowledge.setSelected(false);
                    gvChooseMap.put(position, false);
                    gvChooseMap.remove(position);
                }

                // The second page's complete button is enabled exactly when at least one knowledge
                // item is chosen.
                if (gvChooseMap.size() > 0) {
                    mSecond_complete_btn.setSelected(true);
                } else {
                    mSecond_complete_btn.setSelected(false);
                }
            }
        });


        mGvHoppy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The hobby item layout reuses the tv_knowledge id, and the hobby map enables
                // mComplete in the same way as the knowledge grid.
                Button tv_hoppy = (Button) view.findViewById(R.id.tv_knowledge);
                if (!tv_hoppy.isSelected()) {
                    if (gvhoppyMap.size() == 4) {
                        mToastUtil.ToastFalse(activity, "爱好最多只允许选择4种");
                    } else {
                        tv_hoppy.setSelected(true);
                        gvhoppyMap.put(position, true);
                    }
                } else {
                    tv_hoppy.setSelected(false);
                    gvhoppyMap.put(position, false);
                    gvhoppyMap.remove(position);
                }

                if (gvhoppyMap.size() > 0) {
                    mComplete.setSelected(true);
                } else {
                    mComplete.setSelected(false);
                }
            }
        });

        //第一个对话框右补的点击事件
        view.findViewById(R.id.first_right_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.GONE);
                mSecond_dialog_ll.setVisibility(View.VISIBLE);
            }
        });
        //第二个对话框左补的点击事件
        view.findViewById(R.id.second_left_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSecond_dialog_ll.setVisibility(View.GONE);
                mFirst_dialog_ll.setVisibility(View.VISIBLE);
            }
        });

        //第二个对话框右补的点击事件
        view.findViewById(R.id.second_right_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecond_dialog_ll.setVisibility(View.GONE);
                mThird_dialog_ll.setVisibility(View.VISIBLE);
            }
        });
        //第三个对话框左补的点击事件
        view.findViewById(R.id.third_left_arrow_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThird_dialog_ll.setVisibility(View.GONE);
                mSecond_dialog_ll.setVisibility(View.VISIBLE);
            }
        });

        //第三个对话框完成界面的点击事件

        view.findViewById(R.id.complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // know holds whatever the second page last built, or "" if its complete button was
                // never used; hoppy is rebuilt from gvhoppyMap the same way before the request is
                // sent.
                if (mComplete.isSelected()) {
                    StringBuffer sb2 = new StringBuffer();
                    for (Map.Entry<Integer, Boolean> entry : gvhoppyMap.entrySet()) {
                        int position = entry.getKey();
                        boolean selected = entry.getValue();
                        if (selected) {
                            sb2.append((position + 1) + ",");
                        }
                    }
                    if (!TextUtils.isEmpty(sb2)) {
                        hoppy = sb2.substring(0, sb2.length() - 1);
                    }
                    initKnowledge(appUUID, know, hoppy);
                    mDialog.dismiss();
                } else {
                    mToastUtil.ToastFalse(activity, "请先选择您的爱好");
                }


            }
        });

        //第一个界面的职业图标的点击事件
        mFirst_game_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.VISIBLE);
                mSecond_dialog_ll.setVisibility(View.GONE);
                mThird_dialog_ll.setVisibility(View.GONE);
            }
        });
        mFirst_game_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.GONE);
                mSecond_dialog_ll.setVisibility(View.VISIBLE);
                mThird_dialog_ll.setVisibility(View.GONE);
            }
        });
        mFirst_game_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.GONE);
                mSecond_dialog_ll.setVisibility(View.GONE);
                mThird_dialog_ll.setVisibility(View.VISIBLE);
            }
        });

        //第二个界面的职业图标的点击事件
        mSecond_game_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.VISIBLE);
                mSecond_dialog_ll.setVisibility(View.GONE);
                mThird_dialog_ll.setVisibility(View.GONE);
            }
        });
        mSecond_game_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.GONE);
                mSecond_dialog_ll.setVisibility(View.VISIBLE);
                mThird_dialog_ll.setVisibility(View.GONE);
            }
        });
        mSecond_game_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.GONE);
                mSecond_dialog_ll.setVisibility(View.GONE);
                mThird_dialog_ll.setVisibility(View.VISIBLE);
            }
        });
        //第三个界面的职业图标的点击事件
        mThird_game_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.VISIBLE);
                mSecond_dialog_ll.setVisibility(View.GONE);
                mThird_dialog_ll.setVisibility(View.GONE);
            }
        });
        mThird_game_art_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.GONE);
                mSecond_dialog_ll.setVisibility(View.VISIBLE);
                mThird_dialog_ll.setVisibility(View.GONE);
            }
        });
        mThird_game_art_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst_dialog_ll.setVisibility(View.GONE);
                mSecond_dialog_ll.setVisibility(View.GONE);
                mThird_dialog_ll.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Looks up every dialog view used by initdiDialoView; the IDs must exist in main_first_dialog,
     * or findViewById returns null.
     */
    private void initDialogUI(View view) {
        //准备就业
        mEmploy_img = (ImageView) view.findViewById(R.id.employ_img);
        //创业
        mStart_business_img = (ImageView) view.findViewById(R.id.start_business_img);
        mStudy_abroad_img = (ImageView) view.findViewById(R.id.study_abroad_img);
        mHigher_school_img = (ImageView) view.findViewById(R.id.higher_school_img);

        //第一个对话框的完成按钮
        mFirst_complete = (Button) view.findViewById(R.id.first_complete);
        //第二个对话框的完成按钮
        mSecond_complete_btn = (Button) view.findViewById(R.id.second_complete_btn);

        //第一个对话框的，最下面的三个图标
        mFirst_game_img1 = (ImageView) view.findViewById(R.id.first_game_img1);
        mFirst_game_img2 = (ImageView) view.findViewById(R.id.first_game_img2);
        mFirst_game_img3 = (ImageView) view.findViewById(R.id.first_game_img3);

        //第二个对话框的，最下面的三个图标
        mSecond_game_img1 = (ImageView) view.findViewById(R.id.second_game_img1);
        mSecond_game_img2 = (ImageView) view.findViewById(R.id.second_game_img2);
        mSecond_game_img3 = (ImageView) view.findViewById(R.id.second_game_img3);

        //第三个对话框的，最下面的三个图标
        mThird_game_img1 = (ImageView) view.findViewById(R.id.third_game_img1);
        mThird_game_art_img2 = (ImageView) view.findViewById(R.id.third_game_art_img2);
        mThird_game_art_img3 = (ImageView) view.findViewById(R.id.third_game_art_img3);
        //第三个对话框完成按钮
        mComplete = (Button) view.findViewById(R.id.complete);
    }

    /**
     * 双击退出
     */
    @Override
    public void onBackPressed() {
        // The first press shows a toast and a pool thread clears the flag after 2000 ms; a press
        // within that window goes to the default back handling.
        if (!doubleBackPress) {
            mToastUtil.ToastFalse(this, "再次点击退出");
            doubleBackPress = true;
            MyThreadPoolManager.getsInstance().execute(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(2000);
                    doubleBackPress = false;
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        // The tap targets are the FrameLayouts r1 to r4 rather than the radio buttons; each maps
        // to tab number 1 to 4.
        switch (v.getId()) {
            case R.id.r1:
                switchState(1);
                break;
            case R.id.r2:
                switchState(2);
                break;
            case R.id.r3:
                switchState(3);
                break;
            case R.id.r4:
                switchState(4);
                break;
        }
    }

    /**
     * 底部导航选择
     *
     * @param state
     */
    private void switchState(int state) {
        // Every radio button is unchecked first, then only the chosen one is checked. Tags "1" to
        // "4" must match the tab specs in initTab2, and a state outside 1 to 4 leaves all buttons
        // unchecked and the tab unchanged.
        mState = state;
        tab_button1.setChecked(false);
        tab_button2.setChecked(false);
        tab_button3.setChecked(false);
        tab_button4.setChecked(false);
        switch (mState) {
            case 1:
                tab_button1.setChecked(true);
                mTabHost.setCurrentTabByTag("1");

                Utils.initStatusBar(activity.getWindow());

                break;
            case 2:
                tab_button2.setChecked(true);
                mTabHost.setCurrentTabByTag("2");

                // Tab 2 is the only one that gets the black status bar variant; the other three
                // use initStatusBar.
                Utils.initBlackStatusBar(activity.getWindow());

                break;
            case 3:
                tab_button3.setChecked(true);
                mTabHost.setCurrentTabByTag("3");

                Utils.initStatusBar(activity.getWindow());

                break;
            case 4:
                tab_button4.setChecked(true);
                mTabHost.setCurrentTabByTag("4");

                Utils.initStatusBar(activity.getWindow());

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mToastUtil = null;
        // Clears the shared static only if it still points at this instance's host, so a newer
        // main screen's host is left as it is.
        if (tabHost == mTabHost) {
            tabHost = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 登录后加载数据（未登录或登录失败也加载）
     */
    private void loadData() {
        // Runs once per onCreate through one of the login paths; the version check and the
        // user-info and dictionary fetches are asynchronous, while the tab setup runs at once.
        checkUpdate();
        initWidegt();
        initTab2();
        initDic();
    }

    /**
     * 初始化底部导航和各个tab页
     */
    private void initTab2() {
        // The layout's TabHost must be a ZjwTabHost, or this cast throws ClassCastException.
        mTabHost = getTabHost();
        tabHost = (ZjwTabHost) mTabHost;
        mTabHost.getTabWidget().setDividerDrawable(null);
        // Each tab hosts a whole activity, started from an Intent, under the tags "1" to "4" that
        // switchState uses.
        mTabHost.addTab(mTabHost.newTabSpec("1").setIndicator("1").setContent(new Intent(this, EmployActivity2.class)));
        mTabHost.addTab(mTabHost.newTabSpec("2").setIndicator("2").setContent(new Intent(this, GuideActivity.class)));
        mTabHost.addTab(mTabHost.newTabSpec("3").setIndicator("3").setContent(new Intent(this, ImproveActivity3.class)));
        mTabHost.addTab(mTabHost.newTabSpec("4").setIndicator("4").setContent(new Intent(this, MineActivity.class)));

        tab_button1 = (RadioButton) findViewById(R.id.mainTabs_radio1);
        tab_button2 = (RadioButton) findViewById(R.id.mainTabs_radio2);
        tab_button3 = (RadioButton) findViewById(R.id.mainTabs_radio3);
        tab_button4 = (RadioButton) findViewById(R.id.mainTabs_radio4);
        r1 = (FrameLayout) findViewById(R.id.r1);
        r2 = (FrameLayout) findViewById(R.id.r2);
        r3 = (FrameLayout) findViewById(R.id.r3);
        r4 = (FrameLayout) findViewById(R.id.r4);

        rbs = new RadioButton[4];
        rbs[0] = tab_button1;
        rbs[1] = tab_button2;
        rbs[2] = tab_button3;
        rbs[3] = tab_button4;
        // Each button's top drawable is scaled to four fifths of its minimum size, e.g. 60x60
        // becomes 48x48; every radio button needs a top drawable, or drs[1] is null.
        for (RadioButton rb : rbs) {
            drs = rb.getCompoundDrawables();
            // 顶部图标缩小为原来的4/5
            Rect r = new Rect(0, 0, drs[1].getMinimumWidth() * 4 / 5, drs[1].getMinimumHeight() * 4 / 5);
            drs[1].setBounds(r);
            rb.setCompoundDrawables(null, drs[1], null, null);
        }

        r1.setOnClickListener(this);
        r2.setOnClickListener(this);
        r3.setOnClickListener(this);
        r4.setOnClickListener(this);
        // The screen always opens on tab 1.
        switchState(1);
    }

    /**
     * 自定义广播
     */
    public static class MyJPushReceiver extends BroadcastReceiver {
        String title;
        String content;
        String extras;
        String extrasKey;
        Context context;

        @Override
        public void onReceive(Context context, Intent intent) {

            this.context = context;
            Bundle bundle = intent.getExtras();
            System.out.println("==================职阶appPushReceiver开启===================");
            System.out.println("onReceive=====================" + printBundle(bundle));
            /***********通知************/
            title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");//标题
            content = bundle.getString("cn.jpush.android.ALERT");//通知内容
            extras = bundle.getString("cn.jpush.android.EXTRA");// 扩展字段
            System.out.println("title==============" + title);
            System.out.println("content==============" + content);
            System.out.println("extras==============" + extras);
            // optString returns "" when extrasKey is absent, and an empty key leads to no
            // navigation below.
            if (extras != null) {
                try {
                    JSONObject jsonObject = new JSONObject(extras);
                    extrasKey = jsonObject.optString("extrasKey");
                    System.out.println("extrasKey===================" + extrasKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The id is stored through the application context under the same key that
            // delayInitSDK writes.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                System.out.println("==========ACTION_REGISTRATION_ID:==========");
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                SPUtil.put(ZhiJieNetApp.context, "REGISTRATION_ID", regId);
                System.out.println("接收Registration===================" + regId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                System.out.println("==========用户点击打开了通知:==========");
                if (!"".equals(extrasKey)) {
                    if (extrasKey != null) {
                        // Every start uses FLAG_ACTIVITY_NEW_TASK because the receiver's context
                        // is not an Activity. Key "0" opens the application status screen and key
                        // "1" the schedule list.
                        if ("0".equals(extrasKey)) {//跳转申请详情界面
                            Intent intent1 = new Intent(context, ResumeStatusActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else if ("1".equals(extrasKey)) {
                            //跳转到面试日程列表界面
                            Intent intent1 = new Intent(context, MyScheduleActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else if ("10".equals(extrasKey)) {
                            //异常提醒

                            if (MTabActivty.tabHost != null) {
                                MTabActivty.tabHost.setCurrentTab(2);
                            }

                        } else {
                            // Other keys act only when longer than 5 characters. A key containing
                            // "_3" opens question detail with the text before the last "_3", e.g.
                            // "abc123_3" gives "abc123"; any other long key opens match detail
                            // with the whole key and exterFlag 1.
                            if (extrasKey.length() > 5) {
                                //判断是否包含"_3"
                                if (extrasKey.contains("_3")) {
                                    Intent intent1 = new Intent(context, QuestionDetailActivity.class);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent1.putExtra("quesUUID", extrasKey.substring(0, extrasKey.lastIndexOf("_3")));
                                    context.startActivity(intent1);
                                } else {
                                    Intent intent1 = new Intent(context, BufusaishiDetailActivity.class);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent1.putExtra("matchUUID", extrasKey);
                                    intent1.putExtra("exterFlag", 1);
                                    context.startActivity(intent1);
                                }
                            }

                        }
                    }
                }

            }
        }

        // 打印所有的 intent extra 数据
        private String printBundle(Bundle bundle) {
            StringBuilder sb = new StringBuilder();
            for (String key : bundle.keySet()) {
                if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                } else if (key.equals("cn.jpush.android.EXTRA")) {
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        continue;
                    }

                    try {
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator<String> it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next();
                            sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                        }
                    } catch (JSONException e) {
                    }

                } else {
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                }
            }
            return sb.toString();
        }

        /**
         * 接收自定义消息
         *
         * @param context
         * @param bundle
         */
        private void processCustomMessage(Context context, Bundle bundle) {
            final String message = bundle.getString("cn.jpush.android.MESSAGE");
            LogUtil.d("tag", "收到了自定义消息。消息内容是：" + message);

            final String extra = bundle.getString("cn.jpush.android.EXTRA");
            LogUtil.d("tag", "收到了自定义消息。extra是：" + extra);
            Map<String, Object> map = new HashMap<>();

            try {

                JSONObject jsonObject = new JSONObject(extra);
                String key = jsonObject.getString("key");
                map.put("key", key);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            map.put("message", message);

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String date = simpleDateFormat.format(calendar.getTime());
            map.put("date", date);
            Constant.data.add(map);
        }

        /**
         * 从网络地址加载图片
         *
         * @param url
         * @return Bitmap
         */
        public Bitmap returnBitMap(String url) {
            URL myFileUrl = null;
            Bitmap bitmap = null;
            try {
                myFileUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) myFileUrl
                        .openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;

        }


    }
}
