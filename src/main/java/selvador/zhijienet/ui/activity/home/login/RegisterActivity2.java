/*
 * Registration screen: the user enters a mobile number, asks for an SMS code, types the code and a
 * nickname, ticks the agreement box and registers, and is then signed in at once. onClick reads
 * the three text fields on every click and then branches on the view id. The send-code branch
 * starts a 60-second countdown, and its reply stores a value under the "password" preference key;
 * the register branch later compares that value with the MD5 of the typed code. After register2
 * succeeds, the user's data goes into preferences and login() runs, which routes to CaijiActivity
 * through mHandler or straight to MTabActivty. The back key and the close icon both play a
 * reversed layout animation before finishing.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.model.RegisterModel;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.ui.activity.mine.UserAgreementActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.MD5Utils;
import selvador.zhijienet.util.PubUtils;
import selvador.zhijienet.util.RegUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity2 extends BaseActivity {
    @BindView(R.id.close_iv)
    ImageView mCloseIv;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R.id.ll_password)
    LinearLayout mLlPassword;
    @BindView(R.id.image_check)
    ImageView mImageCheck;
    @BindView(R.id.agreement_tv)
    TextView mAgreementTv;
    @BindView(R.id.regist_tv)
    TextView mRegistTv;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.et_nicheng)
    EditText mEtNicheng;
    @BindView(R.id.iv_nicheng)
    ImageView mIvNicheng;
    @BindView(R.id.ll_nicheng)
    LinearLayout mLlNicheng;
    @BindView(R.id.et_tuijian)
    EditText mEtTuijian;
    /**
     * Read from preferences in onCreate and passed to register2.
     */
    private      String          mREGISTRATION_id;
    private      Context         mContext;
    private      String          mAppUUID;
    private      String          nicheng;
    private      String          phone;
    private      String          code;
    /**
     * Same object as this, kept so the anonymous callbacks have a context for toasts, preferences
     * and intents.
     */
    private      RegisterActivity2 activity;
    private      boolean         isSuccess     = false;
    /**
     * Agreement tick state. image_check flips it and the register branch refuses to proceed while
     * it is false.
     */
    private      boolean         isYinsiChecked    = false;
    private      ToastUtil       mToastUtil;
    /**
     * Message 1 opens CaijiActivity and finishes this screen. It reads userName and appUUID from
     * preferences, which the register callback writes before login() can post the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://首次登录跳采集页面
                    Intent intent = new Intent();
                    intent.setClass(activity, CaijiActivity.class);
                    intent.putExtra("userName", SPUtil.getString(activity, "userName"));
                    intent.putExtra("phone", phone);
                    intent.putExtra("appUUID", SPUtil.getString(activity, "appUUID"));
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Counts down 60,000 ms in 1,000 ms steps to lock the send-code view between requests.
     */
    CountDownTimer timer = new CountDownTimer(60*1000 , 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division; for example, 42,300 ms left shows 42.
            mTvGetcode.setText((millisUntilFinished/1000)+"秒");
        }
        @Override
        public void onFinish() {
            // Re-enables the send-code view that onClick disabled and restores its label.
            mTvGetcode.setEnabled(true);
            mTvGetcode.setText("发送验证码");
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_register2);
        ButterKnife.bind(this);
        activity = this;
        mContext = this;
        mREGISTRATION_id = SPUtil.getString(this,"REGISTRATION_ID");
        mToastUtil = new ToastUtil();
        init();
    }

    private void init() {

        // The icon next to the nickname field shows only while the field has text.
        mEtNicheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0){
                    mIvNicheng.setVisibility(View.VISIBLE);
                }else {
                    mIvNicheng.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 执行退出动画
     */
    private void runLayoutAnimation(final ViewGroup viewGroup) {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                this, R.anim.layout_animation_to_bottom);

        viewGroup.setLayoutAnimation(controller);
        // Reverse order runs the exit animation from the last child back to the first.
        controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
        viewGroup.startLayoutAnimation();
        // Waits 700 ms so the layout animation can play before finish. overridePendingTransition,
        // called right after finish, sets the exit transition.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(R.anim.bottom_silent,R.anim.slide_out_to_bottom);
                    }
                }
                , 700);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 拦截返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consuming the key-down keeps the default back handling from closing the screen
            // without the animation.
            runLayoutAnimation(mContainer);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    @OnClick({R.id.close_iv, R.id.tv_getcode, R.id.image_check, R.id.agreement_tv, R.id.regist_tv})
    public void onClick(View view) {
        // Read on every click. login() later reads phone and code from these fields, so it uses
        // whatever the most recent click captured.
        phone = mEtMobile.getText().toString().trim();
        code = mEtCode.getText().toString().trim();
        nicheng = mEtNicheng.getText().toString().trim();
        switch (view.getId()) {
            case R.id.close_iv:
                runLayoutAnimation(mContainer);
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(phone)) {
                    mToastUtil.ToastFalse(activity,"手机号为空");
                } else if (!RegUtil.isMobile(phone)) {
                    mToastUtil.ToastFalse(activity,"手机号码格式错误");
                } else {
                    HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
                    // The "1" and null arguments are passed as given, so the send-code branch
                    // needs only the phone number.
                    mHttpApi.sendSMSCode(phone,"1",null)
                            .enqueue(new Callback<SendSMSCodeModel>() {
                                @Override
                                public void onResponse(Call<SendSMSCodeModel> call, Response<SendSMSCodeModel> response) {
                                    if (response.isSuccessful()){
                                        SendSMSCodeModel mModel = response.body();
                                        System.out.println("body=========="+mModel.toString());
                                        // The toast text comes from Utils.intCodetoString of the
                                        // reply state, whatever that state is.
                                        mToastUtil.ToastFalse(activity,Utils.intCodetoString(mModel.getState()));

                                        // Only state 2 stores the returned code, which the
                                        // register branch's code check relies on. Any other state
                                        // ends the countdown early so the user can ask again.
                                        if(mModel.getState() == 2){
                                            SPUtil.put(mContext,"password",mModel.getValidCode());
                                        }else if (timer != null) {//点击验证码没有正常返回，如：接口异常，取消计时倒计
                                            // CountDownTimer.cancel does not call onFinish, so it
                                            // is called by hand to re-enable the view and reset
                                            // its label.
                                            timer.cancel();
                                            timer.onFinish();
                                        }
                                    }else {
                                        mToastUtil.ToastFalse(activity,"发送验证码失败");
                                        timer.cancel();
                                        timer.onFinish();
                                    }
                                }
                                @Override
                                public void onFailure(Call<SendSMSCodeModel> call, Throwable t) {
                                    mToastUtil.ToastFalse(activity,"发送验证码失败");
                                    timer.cancel();
                                    timer.onFinish();
                                }
                            });


                    //获取验证码
                    view.setEnabled(false);
                    // The countdown starts right after the request is queued, without waiting for
                    // the reply; the callbacks stop it early when sending fails.
                    timer.start();
                }
                break;
            case R.id.image_check:
                // Toggles the agreement tick and swaps the icon to match.
                if (isYinsiChecked) {
                    mImageCheck.setImageResource(R.drawable.yuan_grey);
                    isYinsiChecked = false;
                } else {
                    mImageCheck.setImageResource(R.drawable.icon_read_rule);
                    isYinsiChecked = true;
                }
                break;
            case R.id.agreement_tv:
                Utils.startActivity(this, UserAgreementActivity.class);
                break;
            case R.id.regist_tv:

                // Checks stop at the first failure: phone empty, code empty, code mismatch,
                // nickname empty, agreement unticked.
                if (TextUtils.isEmpty(phone)) {
                    mToastUtil.ToastFalse(activity,"手机号为空");
                } else if (TextUtils.isEmpty(code)) {
                    mToastUtil.ToastFalse(activity,"验证码为空，请输入验证码");
                }else  if (!(SPUtil.getString(mContext,"password")).equals(MD5Utils.GetMD5Code(code))){
                    mToastUtil.ToastFalse(activity,"验证码不正确,请重新输入");
                } else if (TextUtils.isEmpty(mEtNicheng.getText().toString())){
                    mToastUtil.ToastFalse(activity,"请填写昵称");
                } else if(!isYinsiChecked){
                    PubUtils.popTipOrWarn(this,"请勾选同意用户协议按钮");
                } else {
                    // Blocks repeat register taps while the request is in flight; both callbacks
                    // make the view clickable again.
                    mRegistTv.setClickable(false);

                    HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
                    mHttpApi.register2(nicheng,phone,mREGISTRATION_id,"")
                            .enqueue(new Callback<RegisterModel>() {
                                @Override
                                public void onResponse(Call<RegisterModel> call,
                                                       Response<RegisterModel> response) {
                                    mRegistTv.setClickable(true);

                                    if (response.isSuccessful()){
                                        RegisterModel mModel = response.body();
                                        // The body is read only for a 2xx reply. On a refusal the
                                        // server message is shown and no preferences are written.
                                        if (mModel.isSuccess()){
                                            mAppUUID = mModel.getAppUUID();
                                            isSuccess = mModel.isSuccess();
                                            mToastUtil.ToastTrue(activity, "注册成功");
                                            nicheng = mEtNicheng.getText().toString();
                                            SPUtil.put(activity, "phone", phone);
                                            // Stores the MD5 of the code under "password", which
                                            // is the same value the code check just compared
                                            // against.
                                            SPUtil.put(activity, "password", MD5Utils.GetMD5Code(code));
                                            SPUtil.put(activity, "userName", nicheng);
                                            // These preference values must be written before
                                            // login(), because mHandler's message 1 reads userName
                                            // and appUUID from them.
                                            SPUtil.put(activity, "appUUID", mAppUUID);
                                            //注册成功后直接登录；
                                            login();
                                        }else {
                                            mToastUtil.ToastFalse(activity,mModel.getMsg().toString());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<RegisterModel> call, Throwable t) {
                                    mRegistTv.setClickable(true);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    //注册成功，用户直接登录
    private void login() {
        HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
        // Signs in with the phone number and the MD5 of the SMS code as the password.
        mHttpApi.loginInfo2(phone, MD5Utils.GetMD5Code(code))
                .enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        if (response.isSuccessful()) {
                            final LoginModel mModel = response.body();

                            // 获取签到天数最大签到数以及每次增加签到数
                            String signNum = mModel.getSignNum();
                            String addScoreNum = mModel.getAddScoreNum();
                            String rewardNum = mModel.getRewardNum();
                            // The three counts are saved before the state is checked, so they are
                            // written even when login is refused.
                            SPUtil.put(mContext,"signNum",signNum);
                            SPUtil.put(mContext,"addScoreNum",addScoreNum);
                            SPUtil.put(mContext,"rewardNum",rewardNum);
                            if (mModel.isState()) {
                                // A first-time login goes through mHandler to the data-collection
                                // screen. Otherwise the main tab screen opens, receiving the phone
                                // and hashed code, and this screen finishes.
                                if (mModel.getIsFirstLogin() == 1){
                                    final Message message = mHandler.obtainMessage();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }else {
                                    Intent mIntent = new Intent(activity, MTabActivty.class);
                                    mIntent.putExtra("phone", phone);
                                    mIntent.putExtra("password",MD5Utils.GetMD5Code(code));
                                    startActivity(mIntent);
                                    finish();
                                }
                            } else {
                                // The server message is shown and the user stays on this screen,
                                // already registered.
                                mToastUtil.ToastFalse(activity,mModel.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        mToastUtil.ToastFalse(activity,"登录失败，请重新登录");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from updating views after the activity is gone.
        if (timer!=null){
            this.timer.cancel();
        }
    }
}
