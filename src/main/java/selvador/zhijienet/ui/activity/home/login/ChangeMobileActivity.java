/*
 * Changes the user's phone number across two panels. On the first panel the new number is entered,
 * and a slide-to-verify SeekBar must reach its end before sendSMS will request a code. A reply
 * state of 2 switches to the code panel and starts the resend countdown. Completing checks the
 * code with checkSMSCode and, only if that passes, calls updAppUserPhone with the same number and
 * code, then opens LoginActivity2 and finishes. mPhone, captured when the code is first requested,
 * is the number every later request uses.
 */
package selvador.zhijienet.ui.activity.home.login;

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

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.CheckSMSCodeModel;
import selvador.zhijienet.model.ModifyMobileModel;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CountTextViewUtil;
import selvador.zhijienet.util.RegUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeMobileActivity extends BaseActivity {
    @BindView(R.id.activity_change_mobile)
    LinearLayout mActivityChangeMobile;
    @BindView(R.id.close_iv)
    ImageView mCloseIv;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.mobile_et)
    EditText mMobileEt;
    @BindView(R.id.seekbar_tv)
    TextView mSeekbarTv;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.get_identifying_code_tv)
    TextView mGetIdentifyingCodeTv;
    @BindView(R.id.ll_get_identify)
    LinearLayout mLlGetIdentify;
    @BindView(R.id.login_mobile)
    EditText mLoginMobile;
    @BindView(R.id.identifying_code)
    EditText mIdentifyingCode;
    @BindView(R.id.again_get_tv)
    TextView mAgainGetTv;
    @BindView(R.id.complete_tv)
    TextView mCompleteTv;
    @BindView(R.id.ll_input_identify)
    LinearLayout mLlInputIdentify;
    /**
     * Set only when a code is requested from the first panel; resend, the code check and the
     * update all reuse it, so later edits to mobile_et are not picked up.
     */
    private String mPhone;
    /**
     * Read from the starting intent's "phone" extra; onClick calls equals on it, so the intent
     * must carry that extra.
     */
    private String mOldPhone;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private int mState;
    private CountTextViewUtil mTextViewUtil;
    private ToastUtil mToastUtil;
    private String type = "3";//更换手机号码
    /**
     * Becomes true when the SeekBar reaches its maximum and false again when a drag is released
     * short of it; sendSMS refuses to request a code while it is false.
     */
    private boolean boolSlide = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);

        initGetData();
        initView();
        initCountDown();
    }

    private void initCountDown() {
        // Each call builds a fresh countdown on mAgainGetTv, and both its finish and cancel
        // callbacks restore the again_get label.
        mTextViewUtil = new CountTextViewUtil(this, mAgainGetTv, getString(R.string.again_get), 60, 1);
        mTextViewUtil.setOnFinishListener(new CountTextViewUtil.OnFinishListener() {
            @Override
            public void finish() {
                mAgainGetTv.setText(getString(R.string.again_get));
            }

            @Override
            public void cancel() {
                mAgainGetTv.setText(getString(R.string.again_get));
            }
        });

        mAgainGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新获取短信验证码
                initCountDown();
                // Resend rebuilds the countdown first, then requests a code for the stored mPhone;
                // the new countdown only starts once the server replies with state 2.
                sendSMS(mPhone);
            }
        });

    }

    private void getCountdown() {
        if (mTextViewUtil != null) {
            mTextViewUtil.start();
        }
    }

    private void cancelCountdown() {
        if (mTextViewUtil != null) {
            mTextViewUtil.cancel();
        }
    }

    private void initView() {
        mToastUtil = new ToastUtil();
        mLlGetIdentify.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the request panel dismiss the keyboard from both edit texts, and
                // returning true marks the touch as consumed.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mMobileEt.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(mIdentifyingCode.getWindowToken(), 0); //强制隐藏键盘
                return true;
            }
        });

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Reaching the maximum marks the slide as verified; any lower progress only hides
                // the label while dragging.
                if (mSeekbar.getProgress() == mSeekbar.getMax()) {
                    mSeekbarTv.setText("验证成功");
                    mSeekbarTv.setTextColor(Color.WHITE);
                    mSeekbarTv.setVisibility(View.VISIBLE);
                    boolSlide = true;
                } else {
                    mSeekbarTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Releasing before the end snaps the thumb back to 0 and restores the grey hint.
                // setProgress fires onProgressChanged, which hides the label, so visibility is set
                // again after the reset.
                if (mSeekbar.getProgress() != mSeekbar.getMax()) {
                    mSeekbar.setProgress(0);
                    mSeekbarTv.setVisibility(View.VISIBLE);
                    mSeekbarTv.setTextColor(Color.parseColor("#999999"));
                    mSeekbarTv.setText("向右滑动滑块完成验证");
                    boolSlide = false;
                }
            }
        });


    }

    private void initGetData() {
        Utils.initBlackStatusBar(getWindow());
        Intent intent = getIntent();
        if (intent != null) {

            mOldPhone = intent.getStringExtra("phone");
        }
    }

    @OnClick({R.id.close_iv, R.id.get_identifying_code_tv, R.id.again_get_tv, R.id.complete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                this.finish();
                break;
            case R.id.get_identifying_code_tv:
                mPhone = mMobileEt.getText().toString();
                // The new number must differ from the old one and pass RegUtil.isMobile before any
                // request is made; sendSMS then adds the slide check.
                if (mOldPhone.equals(mPhone)) {
                    mToastUtil.ToastFalse(this, "请使用新的手机号");
                } else {
                    if (RegUtil.isMobile(mPhone)) {
                        sendSMS(mPhone);
                    } else {
                        mToastUtil.ToastFalse(this, "请输入正确手机号");
                    }
                }
                break;

            case R.id.again_get_tv:
                //重新获取短信验证码
                initCountDown();
                sendSMS(mPhone);
                break;

            case R.id.complete_tv:
                //验证并更新手机号码
                checkCode();
                break;
        }
    }

    private void checkCode() {

        //校验验证码，绑定手机
        String msgcode = mIdentifyingCode.getText().toString();
        // Only an empty code is rejected here; its length is not checked, so completing works
        // whether or not the field has reached six characters.
        if (TextUtils.isEmpty(msgcode)) {
            mToastUtil.ToastFalse(this, "请输入验证码");
        } else {
            mHttpApi.checkSMSCode(mPhone, msgcode).enqueue(new Callback<CheckSMSCodeModel>() {
                @Override
                public void onResponse(Call<CheckSMSCodeModel> call, Response<CheckSMSCodeModel> response) {
                    // A non-2xx reply shows no message; only a successful reply whose body reports
                    // success leads on to the number change.
                    if (response.isSuccessful()) {
                        CheckSMSCodeModel body = response.body();
                        if (body.isSuccess()) {
                            changeMobile();
                        } else {
                            mToastUtil.ToastFalse(ChangeMobileActivity.this, "验证码校验失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<CheckSMSCodeModel> call, Throwable t) {
                    mToastUtil.ToastFalse(ChangeMobileActivity.this, "网络连接失败，请稍后重试");
                }
            });
        }
    }

    private void changeMobile() {
        // The code is read from the field again and sent with mPhone in the update request.
        String msgcode = mIdentifyingCode.getText().toString();
        mHttpApi.updAppUserPhone(mPhone, msgcode).enqueue(new Callback<ModifyMobileModel>() {
            @Override
            public void onResponse(Call<ModifyMobileModel> call, Response<ModifyMobileModel> response) {
                if (response.isSuccessful()) {
                    ModifyMobileModel body = response.body();
                    // After a successful change the user is sent to LoginActivity2 and this screen
                    // closes; a failure keeps the code panel open with the server's message.
                    if (body.isSuccess()) {
                        mToastUtil.ToastTrue(ChangeMobileActivity.this, body.getMsg());
                        cancelCountdown();
                        Utils.startActivity(ChangeMobileActivity.this, LoginActivity2.class);
                        finish();
                    } else {
                        mToastUtil.ToastFalse(ChangeMobileActivity.this, body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ModifyMobileModel> call, Throwable t) {
                mToastUtil.ToastFalse(ChangeMobileActivity.this, "网络连接失败，请稍后重试");
            }
        });
    }

    private void sendSMS(String phone) {
        // Without a completed slide no request is sent, and only a toast is shown.
        if (boolSlide) {
            mHttpApi.sendSMSCode(phone, type, null)
                    .enqueue(new Callback<SendSMSCodeModel>() {
                        @Override
                        public void onResponse(Call<SendSMSCodeModel> call, Response<SendSMSCodeModel> response) {
                            if (response.isSuccessful()) {
                                SendSMSCodeModel body = response.body();
                                // State 2 is the only reply that opens the code panel: the request
                                // panel is hidden, the entered number is echoed into login_mobile
                                // and the countdown starts. Any other state is turned into a
                                // message by Utils.intCodetoString.
                                if (body.getState() == 2) {
                                    mState = body.getState();
                                    mLlGetIdentify.setVisibility(View.GONE);
                                    mLlInputIdentify.setVisibility(View.VISIBLE);
                                    mLoginMobile.setText(mMobileEt.getText().toString());
                                    getCountdown();
                                } else {
                                    mToastUtil.ToastFalse(ChangeMobileActivity.this, Utils.intCodetoString(body.getState()));
                                }
                            } else {
                                mToastUtil.ToastFalse(ChangeMobileActivity.this, "返回结果错误");
                            }
                        }

                        @Override
                        public void onFailure(Call<SendSMSCodeModel> call, Throwable t) {
                            mToastUtil.ToastFalse(ChangeMobileActivity.this, "网络连接失败，请稍后重试");
                        }
                    });

            // The watcher is added on every call that passes the slide check, whether or not the
            // send succeeds, so each resend adds another identical watcher.
            mIdentifyingCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // At exactly six characters complete_tv becomes fully opaque; nothing here
                    // lowers the alpha again or blocks clicks below six characters.
                    if (s.length() == 6) {
                        mCompleteTv.setAlpha(1);
                    }
                }
            });
        } else {
            mToastUtil.ToastFalse(this, "请先滑动验证");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initCountDown assigns mTextViewUtil in onCreate, so it is set here without a null check,
        // and any countdown still running is cancelled as the screen closes.
        mTextViewUtil.cancel();
    }
}
