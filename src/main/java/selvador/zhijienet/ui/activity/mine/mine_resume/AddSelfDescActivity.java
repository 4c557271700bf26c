/*
 * Lets the user enter or edit the self-description of a resume and sends it to the server.
 * onCreate binds the views, then initView sets up the title, a live character counter and hiding
 * the keyboard on a tap. Only after that does initGetData read the flag, the resume id and any
 * existing text from the starting intent. Tapping save checks the id and the text, disables the
 * button and calls saveSelfData. Its asynchronous callback shows the outcome and then either
 * closes the screen or re-enables the button.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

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
import selvador.zhijienet.model.SaveResumeBasicMessageModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSelfDescActivity extends BaseActivity {

    EditText mContentEditEt;
    TextView mEditNumberTv;
    LinearLayout mLlSave;
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mAllRead;
    LinearLayout mLlMain;

    private ToastUtil mToastUtil; /*toast提示*/
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance(); /*接口请求*/
    private String mResumeUUID;
    /**
     * Holds -1 when the intent has no flag extra. initGetData treats every value except 2 the same
     * as adding.
     */
    private int mFlag; /*1：添加 2：修改*/
    /**
     * Set only after a successful add, just before the screen finishes. onClick skips saving while
     * it is true.
     */
    private boolean isFirst = false; /*判断是否第一次点击按钮*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_desc_frag);
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());

        // initView must run before initGetData, because initGetData may show a toast through
        // mToastUtil, which initView creates.
        initView();
        initGetData();
    }

    /**
     * 获取简历uuid
     */
    private void initGetData() {
        Intent intent = getIntent();
        if (intent!=null){
            mFlag = intent.getIntExtra("self_desc_flag", -1); /*取值错误，默认返回-1*/
            // Only the edit case preloads text. For example, a self_desc of "abc" fills the editor
            // and sets the counter to 3.
            if (mFlag == 2){
                mResumeUUID = intent.getStringExtra("resumeUUID");

                String selfDesc = intent.getStringExtra("self_desc");
                if (!TextUtils.isEmpty(selfDesc)){
                    mContentEditEt.setText(selfDesc);
                    mEditNumberTv.setText(mContentEditEt.getText().length() +"");
                }
            } else {
                // Any other flag, including -1, reads just the id and warns at once if it is
                // missing. The screen still stays open.
                mResumeUUID = intent.getStringExtra("resumeUUID");
                if (TextUtils.isEmpty(mResumeUUID)){
                    mToastUtil.ToastFalse(this,"请先完善简历基本信息");
                }
            }
        }
    }


    private void initView() {
        mAllRead.setVisibility(View.INVISIBLE);
        mToastUtil = new ToastUtil();
        mActionbarTitle.setText("自我描述");

        //监听eidttext
        mContentEditEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int num = 200;//最多输入字数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入的字数
                int number = s.length();
                // Runs after every change, including the setText in initGetData, so the counter
                // follows the editor's current length.
                mEditNumberTv.setText(number + "");
            }
        });

        //点击屏幕任意位置隐藏键盘
        mLlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mContentEditEt.getWindowToken(), 0);
                // Returning true marks the touch as handled by the layout once the keyboard tied
                // to the editor's window is hidden.
                return true;
            }
        });
    }

    /**
     * Called by the binding's listeners for the back arrow and the save bar. Any other id falls
     * through the switch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.ll_save:
                String selfDesc = mContentEditEt.getText().toString();

                // The checks run in order: missing resume id, then empty text, then the isFirst
                // guard. Only the last path sends a request.
                if (TextUtils.isEmpty(mResumeUUID)){
                    mToastUtil.ToastFalse(this,"简历uuid为空");
                } else {
                    if (TextUtils.isEmpty(selfDesc)){
                        mToastUtil.ToastFalse(this,"请输入自我描述");
                    } else {
                        if (!isFirst){
                            // The button is disabled before the call so that repeated taps cannot
                            // send duplicate requests while one is pending.
                            mLlSave.setEnabled(false);
                            saveSelfData(mResumeUUID,selfDesc);
                        }
                    }
                }


                break;
        }
    }

    /**
     * 保存自我描述
     * @param resumeUUID 简历uuid
     * @param selfDesc 自我描述
     */
    private void saveSelfData(String resumeUUID, final String selfDesc) {
        // enqueue returns at once. On Android, Retrofit delivers onResponse or onFailure on the
        // main thread, which is why they can update the views.
        mHttpApi.modifySelf(resumeUUID,selfDesc).enqueue(new Callback<SaveResumeBasicMessageModel>() {
            @Override
            public void onResponse(Call<SaveResumeBasicMessageModel> call, Response<SaveResumeBasicMessageModel> response) {
                // Only a successful HTTP response is read. Otherwise a failure is shown, the screen
                // stays open and the save button is enabled again.
                if (response.isSuccessful()){
                    SaveResumeBasicMessageModel saveResumeBasicMessageModel = response.body();
                    // A successful HTTP reply whose body reports failure still closes the screen,
                    // so the button is not re-enabled on this path.
                    if (saveResumeBasicMessageModel.isSuccess()){
                        // The wording depends on mFlag: 1 gives the save messages, and any other
                        // value gives the modify messages.
                        if (mFlag == 1){
                            isFirst = true;
                            mToastUtil.ToastTrue(AddSelfDescActivity.this,"保存成功");
                        } else {
                            mToastUtil.ToastTrue(AddSelfDescActivity.this,"修改成功");
                        }
                        finish();
                    } else {
                        if (mFlag == 1){
                            mToastUtil.ToastFalse(AddSelfDescActivity.this,"保存失败");
                        } else {
                            mToastUtil.ToastFalse(AddSelfDescActivity.this,"修改失败");
                        }
                        finish();
                    }
                } else {
                    mToastUtil.ToastFalse(AddSelfDescActivity.this, mFlag == 1 ? "保存失败" : "修改失败");
                    mLlSave.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<SaveResumeBasicMessageModel> call, Throwable t) {
                // Network or conversion errors arrive here. The button is re-enabled so the user
                // can try again.
                mToastUtil.ToastFalse(AddSelfDescActivity.this, mFlag == 1 ? "保存失败" : "修改失败");
                mLlSave.setEnabled(true);
            }
        });
    }
}
