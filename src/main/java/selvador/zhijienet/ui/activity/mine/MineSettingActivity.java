/*
 * Settings screen that shows the cache size and the stored phone, toggles the push and public
 * flags, clears the cache, and logs out or closes the account. It also opens the agreement,
 * licence and complaint-phone pages. onCreate binds views through ButterKnife and reads the phone
 * and both flags from preferences, and only then runs init, because initCache, initUI and initView
 * use the bound fields and those values. The two switches share the isOpen field and the pushMsg
 * request, told apart by type 0 or 1, and each toggle saves its flag locally and posts it to the
 * server. logout and zhuxiao both send the loginOut request and, on state 1, clear stored
 * credentials and return to MTabActivty. Five views send their clicks to onClick through the
 * binding class, and the complaint-call path may end in onActivityResult for request code 101.
 */
package selvador.zhijienet.ui.activity.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.ModifyMobileModel;
import selvador.zhijienet.model.UserLoginOutModel;
import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.ui.activity.PermissionsActivity;
import selvador.zhijienet.ui.activity.home.login.ChangeMobileActivity;
import selvador.zhijienet.ui.view.SwitchView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CacheManagerUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.SharedPreferencesUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置
 */

public class MineSettingActivity extends BaseActivity {
    /**
     * These view fields are package-private because MineSettingActivity_ViewBinding assigns them
     * directly in its constructor and nulls them in unbind.
     */
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    ImageView mAbout;
    Button mExitLoginBtn;
    SwitchView mSbPush;
    SwitchView mSbOpen;
    TextView mCacheTv;
    LinearLayout mLlClearCache;
    LinearLayout mLlUserAgreement;
    LinearLayout mLlAbout;
    LinearLayout mChangeMobileLl;
    TextView mMobileTv;
    LinearLayout mLlSercret;
    LinearLayout mLlYingye;
    LinearLayout mLlXuke;
    LinearLayout mLlFeedBack;
    /**
     * Holds the last value sent by either switch, 1 for on and 0 for off; both listeners overwrite
     * it just before calling pushMsg.
     */
    private int isOpen;
    /**
     * Retrofit service created once per activity instance when fields are initialised, and used by
     * pushMsg, logout and zhuxiao.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Phone number read from SPUtil in onCreate; it is shown in mMobileTv and must be non-empty
     * before the change-mobile screen opens.
     */
    String mPhone;
    private ToastUtil mToastUtil;
    /**
     * Stored push flag, read once in onCreate; only the value 1 starts the push switch in the on
     * position.
     */
    int isSend;
    /**
     * Stored public flag, read once in onCreate and used the same way as isSend for the second
     * switch.
     */
    int isPublic;
    /**
     * Set to this in onCreate so the anonymous switch listeners can pass the activity to
     * SharedPreferencesUtil.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_setting_frag);
        ButterKnife.bind(this);
        context=this;
        mPhone = SPUtil.getString(this, "phone");
         // The same string is passed as both name arguments, and the switch listeners save with
         // the same pair, so reads and writes must stay in step.
         isSend = SharedPreferencesUtil.getInteger(this,
                "isSend", "isSend");
         isPublic = SharedPreferencesUtil.getInteger(this,
                "isPublic", "isPublic");
        init();
    }


    private void init() {
        Utils.initBlackStatusBar(getWindow());
        // Must exist before any toast is shown; the cache dialog, pushMsg, logout and zhuxiao
        // callbacks all use it.
        mToastUtil = new ToastUtil();
        initCache();
        initUI();
        initView();
    }

    /**
     * Refreshes the size label; it runs at start-up and again after the cache is cleared.
     */
    private void initCache() {
        mCacheTv.setText(getCache());
    }
    /**
     * 得到缓存
     */
    private String getCache() {
        // Stays null if CacheManagerUtil throws, and that null is then passed to setText in
        // initCache.
        String str=null;
        try {
            str = CacheManagerUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private void initUI() {
        mSbPush.setShadow(true);
        mSbOpen.setShadow(true);
        // Any stored value other than exactly 1 leaves the switch off.
        if (isSend==1) {
            mSbPush.setOpened(true);
        } else {
            mSbPush.setOpened(false);
        }
        if (isPublic==1) {
            mSbOpen.setOpened(true);
        } else {
            mSbOpen.setOpened(false);
        }
        // toggleSwitch first sets the shown state to the requested one; the choice is then saved
        // under isSend and sent with type 0, e.g. turning it on calls pushMsg(1, 0).
        mSbPush.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                isOpen = 1;
                pushMsg(isOpen,0);
                SharedPreferencesUtil.saveInteger(context,"isSend","isSend",1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                isOpen = 0;
                SharedPreferencesUtil.saveInteger(context,"isSend","isSend",0);
                pushMsg(isOpen,0);
            }
        });
        // Same pattern for the public switch: the choice is saved under isPublic and sent with
        // type 1, e.g. turning it off calls pushMsg(0, 1).
        mSbOpen.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                SharedPreferencesUtil.saveInteger(context,"isPublic","isPublic",1);
                isOpen = 1;
                pushMsg(isOpen,1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                SharedPreferencesUtil.saveInteger(context,"isPublic","isPublic",0);
                isOpen = 0;
                pushMsg(isOpen,1);
            }
        });
        mLlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing happens only after the user confirms in the dialog; cancel just
                // dismisses it.
                new TrueDialog.Builder(MineSettingActivity.this)
                        .setMessage("确定清除缓存吗")
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CacheManagerUtil.clearAllCache
                                                (MineSettingActivity.this);

                                        // Re-reads the size after clearing, so the label shows
                                        // what remains instead of the old total.
                                        initCache();
                                        dialog.dismiss();
                                        mToastUtil.ToastTrue(MineSettingActivity.this,"清除成功");
                                    }
                                })
                        .setNegativeButton(
                                R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                }).create().show();

            }
        });

        //注销
        findViewById(R.id.ll_zhuxiao).setOnClickListener(new View.OnClickListener() {
            // This view is looked up with findViewById rather than through the binding class, and
            // the account is closed only after the user confirms.
            @Override
            public void onClick(View v) {
                new TrueDialog.Builder(MineSettingActivity.this)
                        .setMessage("确定注销账号吗")
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        zhuxiao();
                                    }
                                })
                        .setNegativeButton(
                                R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            }

        });

    }

    /**
     * 消息推送与公开设置
     */
    private void pushMsg(int isOpen,int type) {
        // The request is enqueued asynchronously, so the switch and the preference already hold
        // the new value whatever the server answers. Retrofit on Android delivers callbacks on the
        // main thread, which lets them show toasts directly.
        mHttpApi.msgPushPublicSet(isOpen,type).enqueue(new Callback<ModifyMobileModel>() {
            @Override
            public void onResponse(Call<ModifyMobileModel> call, Response<ModifyMobileModel> response) {
                if (response.isSuccessful()) {
                    ModifyMobileModel model = response.body();
                    // For a 2xx response the server's msg is shown as a success or failure toast
                    // depending on isSuccess; non-2xx responses and network failures show no
                    // toast.
                    if (model.isSuccess()) {
                        mToastUtil.ToastTrue(MineSettingActivity.this, model.getMsg());
                    }else {
                        mToastUtil.ToastFalse(MineSettingActivity.this, model.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ModifyMobileModel> call, Throwable t) {

            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        // On HTTP success with state 1, removes phone, password, resumeHead and city_location_home
        // from SPUtil storage before leaving; any other state leaves storage and the screen as
        // they were.
        mHttpApi.loginOut().enqueue(new Callback<UserLoginOutModel>() {
            @Override
            public void onResponse(Call<UserLoginOutModel> call, Response<UserLoginOutModel> response) {
                if (response.isSuccessful()) {
                    UserLoginOutModel model = response.body();
                    if (model.getState()==1) {
                        SPUtil.removeParam(MineSettingActivity.this, "phone");
                        SPUtil.removeParam(MineSettingActivity.this, "password");
                        SPUtil.removeParam(MineSettingActivity.this, "resumeHead");

                        SPUtil.removeParam(MineSettingActivity.this, "city_location_home");
                        mToastUtil.ToastTrue(MineSettingActivity.this, "退出成功");


                        Intent intent = new Intent(MineSettingActivity.this, MTabActivty.class);
                        // FLAG_ACTIVITY_CLEAR_TOP makes Android remove the activities above an
                        // existing MTabActivty instead of stacking a new screen, and finish then
                        // removes this one as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                }else {
                    // This failure toast covers only non-2xx HTTP responses.
                    mToastUtil.ToastFalse(MineSettingActivity.this, "退出失败");

                }
            }
            @Override
            public void onFailure(Call<UserLoginOutModel> call, Throwable t) {

            }
        });
    }

    /**
     * 注销
     */
    private void zhuxiao() {
        // Sends the same loginOut request as logout() and clears phone, password and
        // resumeHead on state 1, but keeps city_location_home.
        mHttpApi.loginOut().enqueue(new Callback<UserLoginOutModel>() {
            @Override
            public void onResponse(Call<UserLoginOutModel> call, Response<UserLoginOutModel> response) {
                if (response.isSuccessful()) {
                    UserLoginOutModel model = response.body();
                    if (model.getState() == 1) {
                        SPUtil.removeParam(MineSettingActivity.this, "phone");
                        SPUtil.removeParam(MineSettingActivity.this, "password");
                        SPUtil.removeParam(MineSettingActivity.this, "resumeHead");
                        mToastUtil.ToastTrue(MineSettingActivity.this, "注销成功");
                        Intent intent = new Intent(MineSettingActivity.this, MTabActivty.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                }else {
                    // Shown only for non-2xx responses; a 2xx answer whose state is not 1 leaves
                    // the user on this screen with no message.
                    mToastUtil.ToastFalse(MineSettingActivity.this, "注销失败");
                }
            }

            @Override
            public void onFailure(Call<UserLoginOutModel> call, Throwable t) {

            }
        });
    }

    /**
     * Sets up the click handlers that do not go through onClick; the exit button calls logout at
     * once with no confirmation, while account closing goes through a dialog.
     */
    private void initView() {
        mMobileTv.setText(mPhone);
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitle.setText("设置");
        mLlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(MineSettingActivity.this,MineAboutActivity.class);
            }
        });
        mExitLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        mLlUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(MineSettingActivity.this,UserAgreementActivity.class);
            }
        });

    }

    /**
     * Click entry point for the five views wired in MineSettingActivity_ViewBinding; each case
     * matches one of their ids, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_mobile_ll:
                // Without a stored phone the tap is ignored; otherwise the current number goes to
                // ChangeMobileActivity as the phone extra.
                if (!TextUtils.isEmpty(mPhone)){
                    Intent intent = new Intent(this, ChangeMobileActivity.class);
                    intent.putExtra("phone",mPhone);
                    startActivity(intent);
                }
                break;

            case R.id.ll_sercret:
                Utils.startActivity(this,SecretPolicyActivity.class);
                break;

            case R.id.ll_xuke:
                // Both licence entries use BigImageViewActivity and differ only in the title and
                // imagePath extras.
                Intent intent1 = new Intent(this,BigImageViewActivity.class);
                intent1.putExtra("title","人力资源许可证");
                intent1.putExtra("imagePath","http://www.company.example/zhengshu/renliziyuan.jpg");
                startActivity(intent1);

                break;

            case R.id.ll_yingye:
                Intent intent = new Intent(this,BigImageViewActivity.class);
                intent.putExtra("title","营业执照");
                intent.putExtra("imagePath","http://www.company.example/zhengshu/yingyezhizhao.jpg");
                startActivity(intent);
                break;

            case R.id.ll_feedback:
                // Two-step flow: the user first confirms the call, then, if permissions from
                // Constant.PHONE_PERMISSIONS are missing, a second dialog explains this and the
                // permission is checked again.
                new TrueDialog.Builder(this)
                        .setMessage("确定拨打投诉举报电话吗")
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        //首先判断是否缺少电话权限
                                        if (PermissionsCheckerHelper.getInstance().lacksPermissions(MineSettingActivity.this, Constant.PHONE_PERMISSIONS)) {
                                            new TrueDialog.Builder(MineSettingActivity.this)
                                                    .setMessage("投诉举报需要获取电话权限，是否打开相应权限？")
                                                    .setPositiveButton(
                                                            "确定",
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                    //再次判断权限
                                                                    if (!PermissionsCheckerHelper.getInstance().checkFilePermissions(MineSettingActivity.this, Constant.PHONE_PERMISSIONS)) {
                                                                        return;
                                                                    }else {
                                                                        //拨打电话
                                                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                                                        Uri data = Uri.parse("tel:" + "4000000000");
                                                                        intent.setData(data);
                                                                        startActivity(intent);
                                                                    }

                                                                }
                                                            })
                                                    .setNegativeButton(
                                                            R.string.cancel,
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            }).create().show();
                                        }else {
                                            //拨打电话
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + "4000000000");
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    }
                                })
                        .setNegativeButton(
                                R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled; any result code other than
        // PermissionsActivity.PERMISSIONS_DENIED opens the dialer the same way the feedback dialog
        // does.
        if (requestCode==101) {
            if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                mToastUtil.ToastFalse(this,"没有权限");
            }else {

                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + "4000000000");
                intent.setData(data1);
                startActivity(intent);
            }
        }
    }
}
