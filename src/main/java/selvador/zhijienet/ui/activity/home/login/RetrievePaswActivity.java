/*
 * Password-reset screen. It takes the phone number from the launching intent and starts a resend
 * countdown on the again-get label as soon as it opens. When the user confirms, it validates the
 * code and passwords locally, then calls forgetPwd. On success it opens LoginActivity2 with the
 * same phone. Tapping the again-get label rebuilds the countdown and requests a new SMS code, and
 * the countdown starts only if the server replies with state 2. Views are filled by
 * ButterKnife.bind in onCreate, so everything in init() must run after that call.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.ForgetPaswModel;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CountTextViewUtil;
import selvador.zhijienet.util.RegUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrievePaswActivity extends BaseActivity {
    /**
     * These eight view fields stay package-visible so the view binding can assign them.
     */
    ImageView mCloseIv;
    EditText mLoginMobile;
    LinearLayout mLlMobile;
    EditText mIdentifyingCode;
    EditText mNewPasw;
    EditText mSurePasw;
    TextView mCompleteTv;
    TextView mAgainGetTv;
    private String mNewPasw1;
    private String mSurePasw1;
    private ToastUtil mToastUtil;
    private String mPhone;
    /**
     * Created at field initialisation. getSMScode builds its own instance instead of using this
     * one.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private CountTextViewUtil mTextViewUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pasw);
        // Must precede init(), which reads the bound views. Without this call every view field
        // would still be null.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Order matters. initCountDown must come before getCountdown, which silently does nothing
     * while mTextViewUtil is null, so swapping them would skip the first countdown.
     */
    private void init() {
        initWidget();
        initIntent();
        initView();
        initCountDown();
        getCountdown();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra yields null when the "phone" extra is absent. mPhone, which both
            // network calls send, is then null.
            mPhone = intent.getStringExtra("phone");
            mLoginMobile.setText(mPhone);
        }
    }

    private void initWidget() {
        Utils.initBlackStatusBar(getWindow());
        mToastUtil = new ToastUtil();
    }


    private void initView() {
        //短信验证码输入
        mIdentifyingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // The close icon simply finishes this screen, and no request is cancelled.
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//        确认密码输入
        mSurePasw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Raises the complete button's alpha to 1 when the new password is non-empty, the
                // confirmation is at least 6 characters, and the two match untrimmed. For example,
                // "abc123" and "abc123" gives alpha 1, while "abc12" is too short and leaves the
                // alpha unchanged. The alpha is never lowered here, and the button stays clickable
                // either way.
                int length = s.length();
                String pawd = mNewPasw.getText().toString();
                String sure = mSurePasw.getText().toString();
                if (!TextUtils.isEmpty(pawd) && length >= 6 && pawd.equals(sure)) {
                    mCompleteTv.setAlpha(1);

                }
            }
        });
//确认
        mCompleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click always runs surePasw's full validation, whatever the alpha shows.
                surePasw();
            }
        });
    }

    /**
     * Sends the phone, new password and code to forgetPwd asynchronously. Retrofit delivers the
     * callback on the main thread, so the toasts and startActivity below can touch the UI.
     */
    private void checkCode(String identifyCode, String pawd) {
        mHttpApi.forgetPwd(mPhone, pawd, identifyCode).enqueue(new Callback<ForgetPaswModel>() {
            @Override
            public void onResponse(Call<ForgetPaswModel> call, Response<ForgetPaswModel> response) {
                // A non-2xx response, like onFailure, shows an error message to the user.
                if (response.isSuccessful()) {
                    ForgetPaswModel body = response.body();
                    boolean success = body.isSuccess();
                    // success comes from the response body, so a 2xx reply can still carry a
                    // failure, and its message is then shown as an error.
                    if (success) {
                        // On success the countdown stops, the server message is shown, and the
                        // login screen opens with the phone prefilled. This activity itself is not
                        // finished.
                        cancelCountdown();
                        mToastUtil.ToastTrue(RetrievePaswActivity.this, body.getMsg());
                        Intent intent = new Intent(RetrievePaswActivity.this, LoginActivity2.class);
                        intent.putExtra("phone", mPhone);
                        startActivity(intent);
                    } else {
                        mToastUtil.ToastFalse(RetrievePaswActivity.this, body.getMsg());
                    }
                } else {
                    mToastUtil.ToastFalse(RetrievePaswActivity.this, "网络异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ForgetPaswModel> call, Throwable t) {
                mToastUtil.ToastFalse(RetrievePaswActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * The values are trimmed first, so "  abc123 " becomes "abc123". The first failing check shows
     * its toast and stops. For example, code "1234" with new password "abc" fails RegUtil.isPwd
     * and shows the 6-20 message. checkCode runs only when all six checks pass.
     */
    private void surePasw() {
        String identifyCode = mIdentifyingCode.getText().toString().trim();
        String newPawd = mNewPasw.getText().toString().trim();
        String surePawd = mSurePasw.getText().toString().trim();

        if (TextUtils.isEmpty(identifyCode)) {
            mToastUtil.ToastFalse(RetrievePaswActivity.this, "请输入验证码");
        } else if (TextUtils.isEmpty(newPawd)) {
            mToastUtil.ToastFalse(RetrievePaswActivity.this, "请输入新密码");
        } else if (!RegUtil.isPwd(newPawd)) {
            mToastUtil.ToastFalse(RetrievePaswActivity.this, "新密码请输入6-20位");
        } else if (TextUtils.isEmpty(surePawd)) {
            mToastUtil.ToastFalse(RetrievePaswActivity.this, "请输入确认密码");
        } else if (!RegUtil.isPwd(surePawd)) {
            mToastUtil.ToastFalse(RetrievePaswActivity.this, "确认密码请输入6-20位");
        } else if (!newPawd.equals(surePawd)) {
            mToastUtil.ToastFalse(RetrievePaswActivity.this, "新密码与确认密码不一致，请重新输入");
        } else {
            checkCode(identifyCode, newPawd);

        }
    }

    /**
     * Starts the countdown only if initCountDown has created the util. Otherwise it is a no-op.
     */
    private void getCountdown() {
        if (mTextViewUtil != null) {
            mTextViewUtil.start();
        }
    }

    /**
     * Null-tolerant, so it can be called from onDestroy or on success at any point in the
     * lifecycle.
     */
    private void cancelCountdown() {
        if (mTextViewUtil != null) {
            mTextViewUtil.cancel();
        }
    }

    /**
     * Stops the countdown before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        cancelCountdown();
        super.onDestroy();
    }

    /**
     * Each call builds a new CountTextViewUtil over mAgainGetTv, with the again-get text and the
     * arguments 60 and 1. It then replaces mTextViewUtil and re-registers both listeners. The
     * countdown is not started here.
     */
    private void initCountDown() {
        mTextViewUtil = new CountTextViewUtil(RetrievePaswActivity.this, mAgainGetTv, getString(R.string.again_get), 60, 1);
        // Both a natural finish and a cancel restore the same label text and color.
        mTextViewUtil.setOnFinishListener(new CountTextViewUtil.OnFinishListener() {
            @Override
            public void finish() {
                mAgainGetTv.setText(getString(R.string.again_get));
                mAgainGetTv.setTextColor(getResources().getColor(R.color.text_color88));
            }

            @Override
            public void cancel() {
                mAgainGetTv.setText(getString(R.string.again_get));
                mAgainGetTv.setTextColor(getResources().getColor(R.color.text_color88));
            }
        });
        // A resend rebuilds the countdown first, so getSMScode's getCountdown starts the fresh
        // util.
        mAgainGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCountDown();
                getSMScode();
            }
        });
    }

    private void getSMScode() {
        // Requests a new code for mPhone with the string "2" and a null third argument. Only a 2xx
        // reply whose body state equals 2 shows the sent toast and starts the countdown. Any other
        // state, or a non-2xx reply, shows nothing.
        RetrofitUtil.createHttpApiInstance().sendSMSCode(mPhone, "2", null).enqueue(new Callback<SendSMSCodeModel>() {
            @Override
            public void onResponse(Call<SendSMSCodeModel> call, Response<SendSMSCodeModel> response) {
                if (response.isSuccessful()) {
                    SendSMSCodeModel body = response.body();
                    if (body.getState() == 2) {
                        mToastUtil.ToastTrue(RetrievePaswActivity.this, "短信验证码已发送");
                        getCountdown();
                    }
                }
            }

            @Override
            public void onFailure(Call<SendSMSCodeModel> call, Throwable t) {
                mToastUtil.ToastFalse(RetrievePaswActivity.this, "网络异常，请稍后重试");
            }
        });
    }

}
