/*
 * Shows a forgot-password screen that takes a phone number and a slider check, then requests an
 * SMS code before opening RetrievePaswActivity with that number. Sliding the seek bar to its
 * maximum sets boolSlide; releasing it anywhere short of the maximum resets the slider and clears
 * the flag. The send button checks, in order, that the number is non-empty, that it passes
 * RegUtil.isMobile, that the slide succeeded, and that no code has been sent since the last
 * resume. Only then does it enqueue the request. IDENTIFY_CODE is the state shared between the
 * request callback and onResume.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.util.RegUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {
    EditText mMobileET;
    SeekBar mSeekbar;
    ImageView mCloseIv;
    TextView mSeekbarTv;
    TextView mGetIdentifyingCodeTv;
    LinearLayout mActivityForgetPassword;


    /**
     * Set only by a slide that reaches the maximum, and cleared when the thumb is released short
     * of it; it gates the code request.
     */
    private boolean boolSlide = false;

    /**
     * True once the server confirms a code was sent; it blocks another request until onResume
     * clears it, for example after returning from RetrievePaswActivity.
     */
    private boolean IDENTIFY_CODE = false;
    private ToastUtil mToastUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must run before init, since initView sets listeners on fields that stay null until
        // binding fills them.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows sending again on every return to this screen, so backing out of the retrieve
        // screen lets the user request a fresh code.
        IDENTIFY_CODE = false;
    }

    private void init() {
        initWidget();
        initView();
    }

    private void initWidget() {
        Utils.initBlackStatusBar(getWindow());
        mToastUtil = new ToastUtil();
    }

    private void initView() {
        //关闭->关闭页面
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //隐藏键盘
        mActivityForgetPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The phone field's window token identifies the window whose keyboard is hidden.
                // Returning true consumes every touch that reaches the root layout.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mMobileET.getWindowToken(), 0);
                return true;
            }
        });
        //滑块验证
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Compares the current progress rather than the argument i. For example, with a
                // max of 100 only progress 100 marks success, and any lower value hides the hint
                // while dragging.
                if (mSeekbar.getProgress() == mSeekbar.getMax()) {
                    mSeekbarTv.setVisibility(View.VISIBLE);
                    mSeekbarTv.setTextColor(Color.WHITE);
                    mSeekbarTv.setText("验证成功");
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
                // On release anywhere below the maximum, the thumb snaps back to 0 and the prompt
                // returns, so a partial slide never leaves boolSlide true.
                if (mSeekbar.getProgress() != mSeekbar.getMax()) {
                    mSeekbar.setProgress(0);
                    mSeekbarTv.setVisibility(View.VISIBLE);
                    mSeekbarTv.setTextColor(Color.parseColor("#999999"));
                    mSeekbarTv.setText("向右滑动滑块完成验证");
                    boolSlide = false;
                }
            }
        });
        //获取短信验证码
        mGetIdentifyingCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a number typed with surrounding spaces still passes; final because
                // the callback passes it on to the next screen.
                final String phone = mMobileET.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    mToastUtil.ToastFalse(ForgetPasswordActivity.this, "手机号为空，请输入手机号");
                } else if (!RegUtil.isMobile(phone)) {
                    mToastUtil.ToastFalse(ForgetPasswordActivity.this, "手机号码格式错误");
                } else if (!boolSlide) {
                    mToastUtil.ToastFalse(ForgetPasswordActivity.this, "请先滑动验证");
                } else if (!IDENTIFY_CODE) {
                    Call<SendSMSCodeModel> responseBodyCall = RetrofitUtil.createHttpApiInstance().sendSMSCode(phone, "2", null);
                    responseBodyCall.enqueue(new Callback<SendSMSCodeModel>() {
                        @Override
                        public void onResponse(Call<SendSMSCodeModel> call, Response<SendSMSCodeModel> response) {
                            // A non-2xx response shows nothing. Only a body state of 2 counts as
                            // sent, and any other state is reported as an unknown phone number.
                            if (response.isSuccessful()) {
                                SendSMSCodeModel sendSMSCodeModel = response.body();
                                if (sendSMSCodeModel.getState() == 2) {
                                    IDENTIFY_CODE = true;
                                    mToastUtil.ToastTrue(ForgetPasswordActivity.this, "短信验证码已发送");
                                    // Navigation happens only on a confirmed send, carrying the
                                    // trimmed phone under the "phone" extra.
                                    Intent intent = new Intent(ForgetPasswordActivity.this, RetrievePaswActivity.class);
                                    intent.putExtra("phone", phone);
                                    startActivity(intent);
                                } else {
                                    mToastUtil.ToastFalse(ForgetPasswordActivity.this, "您输入的手机号不存在，请重新输入");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SendSMSCodeModel> call, Throwable t) {
                            // A transport failure leaves IDENTIFY_CODE false, so the user can tap
                            // again right away.
                            mToastUtil.ToastFalse(ForgetPasswordActivity.this, "网络错误，验证码发送失败");
                        }
                    });
                }
            }
        });
    }
}
