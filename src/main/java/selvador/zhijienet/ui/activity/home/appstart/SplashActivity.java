/*
 * Shows a launch screen with a progress ring for about three seconds, then routes the user: a
 * first launch goes to the guide pages, missing stored credentials go to login, and stored
 * credentials are sent in a login request whose reply picks CaijiActivity, the main tabs or login.
 * Each route sets a flag and posts a 3 s runnable on mHandler; tapping the ring takes the armed
 * route at once and clears its flag, so the runnable then does nothing. onDestroy cancels the
 * request and all pending runnables.
 */
package selvador.zhijienet.ui.activity.home.appstart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.ui.activity.home.login.CaijiActivity;
import selvador.zhijienet.ui.activity.home.login.LoginActivity2;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RoundProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    SplashActivity activity;

    @BindView(R.id.activity_main)
    LinearLayout mActivityMain;
    @BindView(R.id.appstart_img)
    ImageView mAppstartImg;
    private RoundProgressBar mRoundbar;

    /**
     * isGuidePage, isMain and isLogin mark which delayed route is armed; the ring click reads them
     * and each runnable re-checks its own, so a route fires once.
     */
    private boolean isGuidePage = false;

    private boolean isMain = false;

    private boolean isLogin = false;

    Context mContext;

    private String mPhone,mPassword;

    /**
     * Kept so onDestroy can cancel the request.
     */
    private Call<LoginModel> mLoginCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.splash_activity);
        ButterKnife.bind(this);

        activity = this;
        mContext = this;
        mRoundbar = (RoundProgressBar) findViewById(R.id.roundbar);
        mRoundbar.start();
        // The guide is shown while the stored first_install value is empty; startGuidePage writes
        // "second" when it leaves, so later launches take the credential path.
        if ("".equals(SPUtil.getString(this, "first_install"))) {
            startGuidePage();
        } else {
            mPhone = SPUtil.getString(mContext,"phone");
            mPassword = SPUtil.getString(mContext,"password");
            System.out.println("mPhone----------------->"+mPhone);
            // If either value is missing, the network call is skipped and the route goes to login.
            if (TextUtils.isEmpty(mPhone)||TextUtils.isEmpty(mPassword)){
                System.out.println("startLogin();-------1111------");
                startLogin();
            }else {
                // Runs asynchronously; each callback below ends in one of the routes unless the
                // call was cancelled.
                mLoginCall = RetrofitUtil.createHttpApiInstance().loginInfo2(mPhone,mPassword);
                mLoginCall.enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        if (response.isSuccessful()){
                            LoginModel loginModel = response.body();
                            System.out.println("loginInfo2------------>"+loginModel.toString());
                            String signNum = loginModel.getSignNum();
                            String addScoreNum = loginModel.getAddScoreNum();
                            String rewardNum = loginModel.getRewardNum();
                            // The three counts are stored before state is checked, so they are
                            // saved even when the login is refused.
                            SPUtil.put(mContext,"signNum",signNum);
                            SPUtil.put(mContext,"addScoreNum",addScoreNum);
                            SPUtil.put(mContext,"rewardNum",rewardNum);
                            if (loginModel.isState()){
                                // A first login goes through mHandler message 1, which opens
                                // CaijiActivity after 3 s; this route sets no flag, so tapping the
                                // ring has no branch for it.
                                if (loginModel.getIsFirstLogin()==1){
                                    Message message = mHandler.obtainMessage();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }else {
                                    startMain(mPhone,mPassword);
                                }
                            }else {
                                mToastUtil.ToastFalse(activity,loginModel.getMsg());
                                startLogin();
                                System.out.println("startLogin();-------2222------");
                            }
                        }else {
                            System.out.println("=========onFailure===========");
                            startLogin();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        // onDestroy cancels the call, and a cancelled call reports here; returning
                        // keeps a destroyed activity from scheduling login.
                        if (call.isCanceled()) {
                            return;
                        }
                        startLogin();
                        System.out.println("startLogin();-------3333------"+t);
                    }
                });
            }
        }

        initView();
    }

    @Override
    public void onEvent(MessageEvent event) {

    }

    /**
     * Created as a field of the activity on the main thread, so its runnables and messages run
     * there; message 1 is the only one handled.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Waits the same 3 s as the other routes, then passes the stored userName,
                    // phone and appUUID values to CaijiActivity.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.setClass(activity, CaijiActivity.class);
                            intent.putExtra("userName", SPUtil.getString(activity, "userName"));
                            intent.putExtra("phone", SPUtil.getString(mContext,"phone"));
                            intent.putExtra("appUUID",SPUtil.getString(activity, "appUUID"));
                            startActivity(intent);
                            finish();
                        }
                    }, 3000);
                    break;
            }
        }
    };

    private void startLogin() {
        isLogin = true;
        // The runnable re-checks isLogin because a ring click may already have taken this route
        // and cleared the flag.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLogin) {
                    Utils.startActivity(SplashActivity.this, LoginActivity2.class);
                    finish();
                }
            }
        }, 3000);
    }

    private void startMain(final String phone,final String password) {
        isMain = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isMain) {
                    Intent intent  = new Intent(SplashActivity.this,MTabActivty.class);
                    intent.putExtra("phone",phone);
                    intent.putExtra("password",password);
                    // Stores the credentials before opening the main tabs, which also receive them
                    // as extras.
                    SPUtil.put(mContext,"phone",mPhone);
                    SPUtil.put(mContext,"password",password);
                    startActivity(intent);
                    finish();
                }
            }
        }, 3000);
    }

    private void startGuidePage() {
        // Runs only on a launch where the stored first_install value is still empty.
        isGuidePage = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isGuidePage) {
                    Utils.startActivity(SplashActivity.this, GuidePageActivity.class);
                    // The flag is written only when the guide opens, so a user who leaves before
                    // the 3 s pass sees the guide again on the next launch.
                    SPUtil.put(SplashActivity.this, "first_install", "second");
                    finish();
                }
            }
        }, 3000);
    }

    private void initView() {
        // Skip handler: stops the ring and takes the armed route, checking guide, then main, then
        // login; clearing the flag makes the pending runnable for that route do nothing.
        mRoundbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRoundbar.stop();
                if (isGuidePage) {
                    isGuidePage = false;
                    Utils.startActivity(SplashActivity.this, GuidePageActivity.class);
                    SPUtil.put(SplashActivity.this, "first_install", "second");
                    finish();
                }else if (isMain){
                    isMain = false;
                    Intent intent = new Intent(SplashActivity.this,MTabActivty.class);
                    intent.putExtra("phone",mPhone);
                    intent.putExtra("password",mPassword);
                    startActivity(intent);
                    finish();
                }else if (isLogin){
                    isLogin = false;
                    Utils.startActivity(SplashActivity.this, LoginActivity2.class);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        mRoundbar.stop();
        if (mRoundbar != null) {
            mRoundbar = null;
        }
        // Cancelling makes onFailure see isCanceled and return without routing.
        if (mLoginCall != null) {
            mLoginCall.cancel();
        }
        if (mHandler!=null){
            // A null token removes every pending runnable and message, so no route fires after the
            // activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
