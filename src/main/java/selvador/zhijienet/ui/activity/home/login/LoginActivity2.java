/*
 * Runs a login by phone number and SMS code. The code button requests an SMS code and starts a
 * 60-second countdown that keeps the button disabled. The login button checks the phone and a
 * six-character code before calling the login API. A successful login stores counters and
 * credentials in SPUtil, then opens the collection screen on a first login or the main tab screen
 * otherwise, finishing this activity either way. On creation it may show a privacy dialog before
 * starting push. It also listens on EventBus, so a registration success elsewhere closes this
 * screen.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.helper.PushHelper;
import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.ui.dialog.CallBackDialogFragment;
import selvador.zhijienet.ui.dialog.KindlyRemindDialogFragment;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.SharedPreferencesUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity2 extends AppCompatActivity {
    private LoginActivity2 activity;
    private Context mContext;
    ImageView mIvBg;
    LinearLayout mLayRegister;
    EditText mLoginMobile;
    EditText mLoginPsw;
    LinearLayout mLlMobile;
    TextView mTvGetCode;
    TextView mLoginTv;
    LinearLayout mLlPassword;
    private String user_name, pasw;
    private ToastUtil mToastUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. The pairing must stay: EventBus throws on
        // a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        mToastUtil = new ToastUtil();
        activity = this;
        mContext = this;
        initPrivacy();


    }




    /**
     * 隐私政策弹框--账号登陆
     */
    private void initPrivacy() {
        // When this flag is true, push starts only if the dialog's submit callback fires, and
        // closing the dialog skips it; when false, push starts at once.
        boolean isFirst = SharedPreferencesUtil.getBoolean(this, "isFirstShowXieyi", "isFirstShowXieyi");
        if (isFirst) {
            final KindlyRemindDialogFragment fragmentDialog = new KindlyRemindDialogFragment();
            fragmentDialog.show(getFragmentManager(), "dialogment");
            fragmentDialog.setOnDisMissListener(new CallBackDialogFragment.OnDisMissListener() {
                @Override
                public void OnSubmitClick() {
                    PushHelper.init(getApplicationContext());//初始化推送
                }

                @Override
                public void OnCloseClick() {

                }
            });
        } else {
            PushHelper.init(getApplicationContext());//初始化推送
        }
    }


    /**
     * One handler serves several views, told apart by id; an id not listed does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_register://注册
                Intent intent0 = new Intent(activity, RegisterActivity2.class);
                startActivity(intent0);
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.bottom_silent);
                break;

            case R.id.login_tv://登录
                login();
                break;

            case R.id.tv_get_code://获取验证码
                user_name = mLoginMobile.getText().toString().trim();
                // Only emptiness is checked here, unlike the login path, before a code is
                // requested.
                if (TextUtils.isEmpty(user_name)) {
                    mToastUtil.ToastFalse(activity, "手机号为空");
                    return;
                }
                Call<SendSMSCodeModel> responseBodyCall = RetrofitUtil.createHttpApiInstance().sendSMSCode(user_name, "4", "");
                responseBodyCall.enqueue(new Callback<SendSMSCodeModel>() {
                    @Override
                    public void onResponse(Call<SendSMSCodeModel> call, Response<SendSMSCodeModel> response) {
                        if (response.isSuccessful()) {
                            SendSMSCodeModel body = response.body();
                            System.out.println("body============" + body.toString());
                            // Every successful response shows the state converted to text,
                            // including the success case.
                            mToastUtil.ToastFalse(activity, Utils.intCodetoString(body.getState()));
                            // State 2 is success, and the returned code is saved under the
                            // "password" key; any other state stops the countdown early.
                            if (body.getState() == 2) {
                                //保存验证码密码
                                SPUtil.put(mContext, "password", body.getValidCode());
                            } else {
                                if (timer != null) {
                                    // cancel alone does not run onFinish, so onFinish is called by
                                    // hand to re-enable the button and restore its label at once.
                                    timer.cancel();
                                    timer.onFinish();
                                }
                            }
                        } else {
                            mToastUtil.ToastFalse(activity, "发送验证码失败");
                            timer.cancel();
                            timer.onFinish();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendSMSCodeModel> call, Throwable t) {
                        t.printStackTrace();
                        mToastUtil.ToastFalse(activity, "发送验证码失败");
                        timer.cancel();
                        timer.onFinish();
                    }
                });
                // The button is disabled and the countdown started as soon as the request is
                // queued, before any reply; the callbacks undo this when sending fails.
                view.setEnabled(false);
                timer.start();
                break;
        }
    }

    private void login() {
        user_name = mLoginMobile.getText().toString().trim();
        pasw = mLoginPsw.getText().toString().trim();
        if (TextUtils.isEmpty(user_name)) {
            mToastUtil.ToastFalse(activity, "手机号为空");
            return;
        }
        if (TextUtils.isEmpty(pasw)) {
            mToastUtil.ToastFalse(activity, "验证码为空，请输入验证码");
            return;
        }
        // Requires exactly six characters after trimming; for example "12345" or "1234567" is
        // rejected before any network call. Digits are not checked.
        if (pasw.length() != 6) {
            mToastUtil.ToastFalse(activity, "验证码格式不正确，请输入长度为6位的验证码");
            return;
        }
        Call<LoginModel> responseBodyCall = RetrofitUtil.createHttpApiInstance()
                .loginInfo2(user_name, pasw);
        responseBodyCall.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    LoginModel body = response.body();
                    // These three counters are stored whether or not the login state is true.
                    String signNum = body.getSignNum();
                    String addScoreNum = body.getAddScoreNum();
                    String rewardNum = body.getRewardNum();
                    SPUtil.put(mContext, "signNum", signNum);
                    SPUtil.put(mContext, "addScoreNum", addScoreNum);
                    SPUtil.put(mContext, "rewardNum", rewardNum);

                    // On success, the phone and entered code are saved under "phone" and
                    // "password", overwriting the code saved when it was requested.
                    if (body.isState()) {
                        SPUtil.put(mContext, "phone", user_name);
                        SPUtil.put(mContext, "password", pasw);
                        int isFirstLogin = body.getIsFirstLogin();
                        // A value of 1 routes through mHandler to the collection screen; any other
                        // value opens the main tabs with the phone and code as extras.
                        if (isFirstLogin == 1) {//首次登录
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else {
                            Intent intent = new Intent(activity, MTabActivty.class);//首页
                            intent.putExtra("phone", user_name);
                            intent.putExtra("password", pasw);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        mToastUtil.ToastFalse(activity, body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                t.printStackTrace();
                mToastUtil.ToastFalse(activity, "登录失败，请检查网络");
            }
        });
    }

    // 首次登录后跳转到采集页面
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built while the activity is constructed and is tied to that thread's
            // looper. Message 1 is the only one sent: it opens CaijiActivity with userName and
            // appUUID read from SPUtil, and re-reads the phone from the input field when handled.
            switch (msg.what) {
                case 1:
                    Intent mIntent = new Intent();
                    mIntent.setClass(activity, CaijiActivity.class);
                    // 要跳转的activity.class为需要跳转到的页面activity名
                    mIntent.putExtra("userName", SPUtil.getString(activity, "userName"));
                    mIntent.putExtra("phone", mLoginMobile.getText().toString().trim());
                    mIntent.putExtra("appUUID", SPUtil.getString(activity, "appUUID"));
                    startActivity(mIntent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 60 000 ms in total, ticking every 1 000 ms; shared by the code button, its callbacks and
     * onDestroy.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1 * 1000) {
        //millisInFuture(连续发送的时间)，countDownInterval（每次发送的间隔时间）

        //    每隔1秒会走该方法
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division; for example, 59 400 ms left displays
            // 59秒.
            mTvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        //当时间结束后会走此方法
        @Override
        public void onFinish() {
            // Restores the button; also called directly after cancel when a send fails.
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText("发送验证码");
        }
    };

    @Subscribe
    public void onEventMainThread(MessageEvent msg) {
        // Only the registration-success code is handled, closing this login screen; other codes
        // are ignored.
        switch (msg.getCode()) {
            case MessageEvent.REGIST_SUCCESS_CALLBACK:
                activity.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops pending ticks from updating the text view after the activity is
            // destroyed.
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

}
