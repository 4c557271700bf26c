/*
 * Screen for changing the signed-in user's password. The stored password value and the user id
 * arrive as Intent extras, the user types the old, new and confirm passwords, and tapping complete
 * runs a chain of checks before the new password is sent to the server. onCreate binds the views,
 * reads the extras, then installs the touch and text listeners. onClick is reached through the
 * click listeners set up by the binding class; it either closes the screen or validates and calls
 * updAppUserInfo. On a successful reply it opens LoginActivity2.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.ModifyAppUserInfoModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyPaswActivity extends BaseActivity {
    ImageView mCloseIv;
    EditText mOriginalPasw;
    EditText mNewPasw;
    EditText mSurePasw;
    TextView mCompleteTv;
    LinearLayout mActivityModifyPasw;
    /**
     * Password value from the "password" extra, compared with Utils.md5 of the typed original
     * password, so it must be in the form md5 returns. If the extra is absent this stays null,
     * equals(null) is false, and the original-password check fails on every tap.
     */
    private String mPasw;
    /**
     * User id from the "uuid" extra, sent with the new password to say whose password changes.
     */
    private String mUuid;
    private ToastUtil mToastUtil;
    /**
     * Built when the field initialises, so one API instance serves every submit from this screen.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pasw);
        // Must follow setContentView so the views exist, and precede initUI, which dereferences
        // the bound fields.
        ButterKnife.bind(this);
        initGetIntent();
        initUI();
    }

    private void initGetIntent() {
        Intent intent = getIntent();
        if (intent != null){
            mPasw = intent.getStringExtra("password");
            mUuid = intent.getStringExtra("uuid");
        }
    }

    private void initUI() {
        Utils.initBlackStatusBar(getWindow());

        mToastUtil = new ToastUtil();

        // 隐藏键盘
        mActivityModifyPasw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the root layout hides the keyboard for each of the three fields,
                // because any of them may hold focus.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(mOriginalPasw.getWindowToken(),0);
                mInputMethodManager.hideSoftInputFromWindow(mNewPasw.getWindowToken(),0);
                mInputMethodManager.hideSoftInputFromWindow(mSurePasw.getWindowToken(),0);
                // Returning true consumes the touch, so the root layout does no further handling
                // of it.
                return true;
            }
        });

        // Only the confirm field is watched, and it only changes how the complete button looks: at
        // half alpha it still receives clicks and onClick still validates everything.
        mSurePasw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 5 characters gives alpha 0.5 and 6 gives full alpha 1.0.
                if (s.length() >= 6){
                    mCompleteTv.setAlpha(1.0f);
                }else {
                    mCompleteTv.setAlpha(0.5f);
                }
            }
        });

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.complete_tv:
                final String surePasw = mSurePasw.getText().toString();
                String oriPasw = mOriginalPasw.getText().toString();
                String mdPasw = Utils.md5(oriPasw);
                String newPasw = mNewPasw.getText().toString();

                // Checks run in this order and stop at the first failure with a toast: original
                // password, new password empty, new password shorter than 6, confirm empty,
                // confirm shorter than 6, mismatch. For example, a correct original, new "abc123"
                // and confirm "abc124" pass the first five checks and stop at the mismatch.
                if (!(mdPasw.equals(mPasw))){
                    mToastUtil.ToastFalse(this,"请输入正确的原密码");

                }else if (TextUtils.isEmpty(newPasw)){
                    mToastUtil.ToastFalse(this,"请输入新密码");

                }else if (newPasw.length()<6){
                    mToastUtil.ToastFalse(this,"新密码请输入6-20位");

                }else if (TextUtils.isEmpty(surePasw)){
                    mToastUtil.ToastFalse(this,"请输入确认密码");

                }else if (surePasw.length()<6){
                    mToastUtil.ToastFalse(this,"确认密码请输入6-20位");

                }else if (!(newPasw.equals(surePasw))){
                    mToastUtil.ToastFalse(this,"新密码和确认密码不一致，请重新输入");

                }else {
                    // Here newPasw and surePasw are equal, so sending surePasw sends the new
                    // password.
                    mHttpApi.updAppUserInfo(surePasw,mUuid)
                            .enqueue(new Callback<ModifyAppUserInfoModel>() {
                                @Override
                                public void onResponse(Call<ModifyAppUserInfoModel> call, Response<ModifyAppUserInfoModel> response) {
                                    // A non-2xx HTTP reply shows no message at all; only a 2xx
                                    // body is inspected.
                                    if (response.isSuccessful()){
                                        ModifyAppUserInfoModel mModel = response.body();
                                        // The server's own message is shown on both success and
                                        // refusal.
                                        if (mModel.isSuccess()){
                                            mToastUtil.ToastTrue(ModifyPaswActivity.this,mModel.getMsg());
                                            Utils.startActivity(ModifyPaswActivity.this, LoginActivity2.class);
                                        }else {
                                            mToastUtil.ToastFalse(ModifyPaswActivity.this,mModel.getMsg());
                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Call<ModifyAppUserInfoModel> call, Throwable t) {
                                    // Reached on transport failures such as no network, not on
                                    // server refusals.
                                    mToastUtil.ToastFalse(ModifyPaswActivity.this,"网络异常，修改密码失败，请稍后重试");
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
}
