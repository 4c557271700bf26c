/*
 * Runs a two-step phone check. The user types a mobile number and drags a seek bar to its end;
 * that slide check also validates the number. Then tapping the get-code view requests an SMS. On
 * server state 2 the first panel is hidden, the second is shown, and a countdown starts on the
 * resend label. The entered code is MD5-hashed and compared with the hash the server returned, and
 * on a match the activity finishes with RESULT_OK and the number in the "phone" extra. The flag
 * boolSlide gates sending, IDENTIFY_CODE blocks a second send from the first panel, and mCounting
 * blocks resending while the countdown runs.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.security.SecureRandom;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CountTextViewUtil;
import selvador.zhijienet.util.MD5Utils;
import selvador.zhijienet.util.RegUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YanzhengPhoneActivity extends BaseActivity {


    ImageView mCloseIv;
    TextView mTitleTv;
    EditText mMobileEt;
    SeekBar mSeekbar;
    TextView mSeekbarTv;
    TextView mGetIdentifyingCodeTv;
    EditText mIdentifyingCode;
    TextView mAgainGetTv;
    LinearLayout mActivityRegister;
    LinearLayout mFirstViewLl;
    LinearLayout mSecondViewLl;
    EditText mAlreadyPhone;

    private YanzhengPhoneActivity activity;
    /**
     * Set true only when the bar reaches its maximum with a non-empty, RegUtil-valid number; an
     * edit to the number or a release short of the end clears it.
     */
    private boolean boolSlide = false;// 是否滑动成功
    private int x; //随机数
    private String mPhone; //手机号
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Set true after a state-2 response and never set back to false in this class, so the first
     * panel's get-code tap sends at most once; later sends go through the resend label.
     */
    private boolean IDENTIFY_CODE = false;// 验证码是否已发送
    /**
     * Holds the hash from the last successful send; CheckCode compares the hashed user input
     * against it.
     */
    private String validCode = "";// 验证码 MD5
    private CountTextViewUtil mTextViewUtil;// 倒计时
    /**
     * True from getCountdown until the timer's finish or cancel callback; while true,
     * initCountDown returns early so a running timer is not replaced.
     */
    private boolean mCounting = false;// 是否正在倒计时
    private ToastUtil mToastUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanzheng_phone);
        // Binding must happen before init, because every listener set up there uses the bound
        // views, and onCreate always runs before onStart.
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // init runs on every onStart, so the listeners are installed again each time the activity
        // becomes visible; initCountDown skips rebuilding while a countdown is active.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initWidget();
        initView();
        initCountDown();
    }

    /**
     * 初始化控件
     */

    private void initWidget() {
        // 修改状态栏的颜色
        Utils.initBlackStatusBar(getWindow());
        mToastUtil = new ToastUtil();
        //隐藏键盘
        mActivityRegister.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so child views still get it after
                // the keyboard is hidden.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mMobileEt.getWindowToken(), 0);
                return false;
            }
        });
    }


    /**
     * 初始化各种监听器
     */
    private void initView() {
        /**
         * 滑动验证
         */
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Compares the bar's own progress with its maximum on each change, so validation
                // happens the moment the thumb reaches the end, not on release.
                if (mSeekbar.getProgress() == mSeekbar.getMax()) {
                    mSeekbarTv.setVisibility(View.VISIBLE);
                    mSeekbarTv.setTextColor(Color.WHITE);
                    boolSlide = true;
                    // An empty or malformed number still shows the label but marks the slide as
                    // failed, so initMobile will refuse to send.
                    if (TextUtils.isEmpty(mMobileEt.getText().toString().trim())) {
                        mToastUtil.ToastFalse(activity, "亲，手机号码为空");
                        mSeekbarTv.setText("验证失败");
                        boolSlide = false;
                    } else if (!RegUtil.isMobile(mMobileEt.getText().toString().trim())) {
                        mToastUtil.ToastFalse(activity, "手机号码格式错误");
                        mSeekbarTv.setText("验证失败");
                        boolSlide = false;
                    } else {
                        mSeekbarTv.setText("验证成功");
                        // Restyles the get-code view as tappable; the failure branch in
                        // getSMSMobile restores the grey style.
                        mGetIdentifyingCodeTv.setTextColor(getResources().getColor(R.color.text_color50));
                        mGetIdentifyingCodeTv.setBackgroundResource(R.drawable.xiankuang_kedianji);
                    }
                } else {
                    mSeekbarTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing anywhere short of the end snaps the bar back to 0 and restores the
                // prompt, so the check must be finished in one drag.
                if (mSeekbar.getProgress() != mSeekbar.getMax()) {
                    mSeekbar.setProgress(0);
                    mSeekbarTv.setVisibility(View.VISIBLE);
                    mSeekbarTv.setTextColor(Color.parseColor("#999999"));
                    mSeekbarTv.setText("向右滑动滑块完成验证");
                    boolSlide = false;
                }
            }
        });

        mMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit invalidates an earlier slide. The bar is reset only while text remains,
                // so clearing the field entirely leaves the thumb where it was but boolSlide still
                // false.
                boolSlide = false;
                if (s.length() > 0) {
                    mSeekbar.setProgress(0);
                }
            }
        });

    }

    /**
     * 点击事件监听处理
     *
     * @param view
     */
    public void onClick(View view) {
        // Reached through the listeners installed by the view binding for the close, get-code and
        // next-step views.
        switch (view.getId()) {
            case R.id.close_iv: // 关闭
                finish();
                break;
            case R.id.get_identifying_code_tv:// 获取验证码
                initMobile();
                break;
            case R.id.next_step_tv:// 下一步
                CheckCode();
                break;
            default:
                break;
        }
    }

    /**
     * 滑动验证通过且尚未发送时获取验证码
     */
    private void initMobile() {
        // Sends only when the slide passed and no code was sent yet; a slide failure gives a
        // toast, while an already-sent state is ignored silently.
        if (boolSlide) {
            if (!IDENTIFY_CODE) {
                getSMSMobile(); // 获取短信验证码
            }
        } else {
            mToastUtil.ToastFalse(activity, "请先滑动验证");
        }
    }


// ---------------获取随机验证码  S---------------

    /**
     * 获取短信验证码
     */
    private void getSMSMobile() {
        // 6位数的随机数
        x = new SecureRandom().nextInt(900000) + 100000;
        // x, drawn just above, is nextInt(900000) (0..899999) plus 100000, so it always has six
        // digits, e.g. 0 gives 100000 and 899999 gives 999999. Both callbacks dismiss the loading
        // dialog shown here.
        showLoadingdialog();
        mPhone = mMobileEt.getText().toString().trim();
        System.out.println("mPhone-------------->" + mPhone);
        // The number x is placed in the message text sent with the phone and the value "99".
        // CheckCode uses the hash the server returns, not x itself.
        mHttpApi.sendSMSCode(mPhone, "99", "【示例平台】不服来战赛事发布，您的验证码为：" + x + "，有效时间为30分钟.如非本人操作，请忽略本短信").enqueue(new Callback<SendSMSCodeModel>() {
            @Override
            public void onResponse(Call<SendSMSCodeModel> call, retrofit2.Response<SendSMSCodeModel> response) {
                dismissLoadingdialog();
                // A non-successful HTTP response only closes the dialog: no toast, and the flags
                // and panels stay as they were.
                if (response.isSuccessful()) {
                    SendSMSCodeModel body = response.body();
                    // State 2 is the only state treated as success. Any other state is turned into
                    // a message by Utils.intCodetoString, and the get-code view goes back to grey.
                    if (body.getState() == 2) {
                        // 服务端返回的验证码 MD5
                        validCode = body.getValidCode();
                        IDENTIFY_CODE = true;
                        mToastUtil.ToastTrue(activity, "已发送验证短信");
                        mFirstViewLl.setVisibility(View.GONE); // 获取验证码界面隐藏
                        mSecondViewLl.setVisibility(View.VISIBLE);  // 输入验证码界面显示
                        mTitleTv.setText("验证手机号");
                        // Shows the number that was sent so the second panel can display it.
                        mAlreadyPhone.setText(mMobileEt.getText().toString().trim()); // 将输入的手机号显示在下一个界面
                        getCountdown();
                    } else {
                        mToastUtil.ToastFalse(YanzhengPhoneActivity.this, Utils.intCodetoString(body.getState()));
                        mGetIdentifyingCodeTv.setTextColor(Color.parseColor("#999999"));
                        mGetIdentifyingCodeTv.setBackgroundResource(R.drawable.getcode_shape);
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSMSCodeModel> call, Throwable t) {
                //将对话框消除
                dismissLoadingdialog();
                // A network failure leaves IDENTIFY_CODE false, so the user can tap get-code
                // again.
                mToastUtil.ToastFalse(activity, "验证码发送失败，请检查网络后重试");
            }
        });

    }

    private void getCountdown() {
        // The timer exists once initCountDown has run; the null check covers a call before that.
        if (mTextViewUtil != null) {
            mCounting = true;
            mTextViewUtil.start();
        }
    }

    private void cancelCountdown() {
        if (mTextViewUtil != null) {
            mTextViewUtil.cancel();
        }
    }

    // ---------------获取随机验证码  E---------------

// ---------------倒计时 S---------------

    /**
     * 倒计时
     */
    private void initCountDown() {
        if (mCounting) {
            return;
        }
        // A fresh timer is built on each call made while not counting. Both its finish and cancel
        // callbacks clear mCounting and restore the resend text, so either end re-enables
        // resending.
        mTextViewUtil = new CountTextViewUtil(this, mAgainGetTv, getString(R.string.again_get), 60, 1);
        mTextViewUtil.setOnFinishListener(new CountTextViewUtil.OnFinishListener() {
            @Override
            public void finish() {
                mCounting = false;
                mAgainGetTv.setText(getString(R.string.again_get));
            }

            @Override
            public void cancel() {
                mCounting = false;
                mAgainGetTv.setText(getString(R.string.again_get));
            }
        });
        // A resend tap is ignored while counting. Otherwise it rebuilds the timer and sends again
        // without checking boolSlide or IDENTIFY_CODE; the countdown restarts only if that send
        // returns state 2.
        mAgainGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCounting) {
                    return;
                }
                initCountDown();
                getSMSMobile();
            }
        });
    }
    // ---------------倒计时 E ---------------


    /**
     * 验证验证码
     */
    private void CheckCode() {

        // Empty input is rejected before hashing, so the comparison only sees non-empty text.
        String identifyCode = mIdentifyingCode.getText().toString().trim();
        if (TextUtils.isEmpty(identifyCode)) {
            mToastUtil.ToastFalse(activity, "请输入验证码");
            return;
        }
        // The trimmed input is hashed and compared as a string with validCode; before any
        // successful send, validCode is still the empty initial value.
        if (!validCode.equals(MD5Utils.GetMD5Code(new StringBuffer(identifyCode).toString()))) {
            mToastUtil.ToastFalse(activity, "验证码输入错误，请重新输入");
            return;
        }
        // The countdown is cancelled before finishing so its callbacks stop touching the resend
        // label.
        cancelCountdown();
        Intent mIntent = new Intent();
        mIntent.putExtra("phone", mMobileEt.getText().toString().trim());
        setResult(RESULT_OK, mIntent);

        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer on destruction so it no longer updates mAgainGetTv.
        mTextViewUtil.cancel();
        super.onDestroy();
    }
}
