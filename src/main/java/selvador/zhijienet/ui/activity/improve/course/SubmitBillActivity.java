/*
 * Lets the user submit an order for a course that the launching Intent describes, and reports the
 * server's answer. onCreate binds the views first, because initUI and initView use those fields.
 * initStatus must run before initView, which shows the agency name, goods name and price that
 * initStatus read. The note field is capped at 200 characters and shows a live count. A submit tap
 * checks the phone number, then sends the order through HttpApi. A successful order shows a dialog
 * whose confirm button posts ORDER_CREATE_SUCCESS on EventBus and closes the screen.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.content.Context;
import android.content.DialogInterface;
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
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.FreeStudyCourseModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RegUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.DeliverTrueDialog;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitBillActivity extends BaseActivity {

    /**
     * View fields are package-private so that SubmitBillActivity_ViewBinding can assign them, and
     * they are null again after its unbind.
     */
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    LinearLayout mOfflineDetailCourseLl;
    TextView mSubmitTv;
    ImageView mCourseLogoImg;
    TextView mAgencyNameTv;
    ImageView mAgencyLogoImg;
    TextView mCourseNameTv;
    EditText mPhoneTv;
    EditText mContentEditEt;
    TextView mEditNumberTv;
    LinearLayout mLlMain;
    TextView mPriceTv;
    private ToastUtil mToastUtil;
    /**
     * Filled from the Intent extras in initStatus and stay null when the Intent lacks them; all
     * except mAgencyName are sent with the order.
     */
    private String mCourseUUID;
    private String mAgencyuuid;
    private String mGoodsname;
    private String mGoodsprice;
    private HttpApi mHttpApi;
    private String mAgencyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.submit_bill_frag);
        ButterKnife.bind(this);
        initStatus();
        initUI();
        initView();
    }

    private void initStatus() {
        Intent intent = getIntent();
        if (intent != null) {
            mCourseUUID = intent.getStringExtra("course_uuid");
            mAgencyuuid = intent.getStringExtra("agency_uuid");
            mGoodsname = intent.getStringExtra("goods_name");
            mAgencyName = intent.getStringExtra("agency_name");
            // The double is turned into text once and then used both for display and for the
            // request, so 99.5 becomes "99.5", and a missing extra gives "-1.0".
            mGoodsprice = String.valueOf(intent.getDoubleExtra("goods_price", -1));

        }

        mHttpApi = RetrofitUtil.createHttpApiInstance();
    }

    private void initView() {
        mToastUtil = new ToastUtil();
        mActionbarTitle.setText("提交账单");
        // Any touch on the main layout hides the keyboard for both input fields and consumes the
        // event by returning true.
        mLlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mContentEditEt.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mPhoneTv.getWindowToken(), 0);

                return true;
            }
        });

        mAgencyNameTv.setText(mAgencyName);
        mCourseNameTv.setText(mGoodsname);
        mPriceTv.setText(mGoodsprice);
    }

    private void initUI() {

        mContentEditEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int num = 200;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter first shows the untrimmed length, for example 205. The setText call
                // below reruns this watcher, which then refreshes it to 200.
                int number = s.length();

                mEditNumberTv.setText("" + number);
                int selectionStart = mContentEditEt.getSelectionStart();
                int selectionEnd = mContentEditEt.getSelectionEnd();
                // Over the limit, the excess characters just before the cursor are deleted and the
                // text is set again. setText runs this watcher again, but the length is then back
                // within the limit, so no second deletion happens.
                if (temp.length() > num) {
                    // For example, a paste that brings the text to 205 characters with the cursor
                    // at 150 gives excess 5 and end 150. Characters 145 to 149 are removed and the
                    // cursor goes to 145. With the cursor at 3, end becomes max(3, 5) = 5, so the
                    // first five characters go, and the range never starts below zero.
                    int excess = s.length() - num;
                    int end = Math.max(selectionEnd, excess);
                    s.delete(end - excess, end);
                    int tempSelection = end - excess;
                    mContentEditEt.setText(s);
                    mContentEditEt.setSelection(tempSelection);
                }
            }
        });


    }


    /**
     * Reached through the click listeners that the view binding attaches to the back arrow and the
     * submit button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.submit_tv:
                String phone = mPhoneTv.getText().toString();
                String content = mContentEditEt.getText().toString();
                // Each failed check shows a toast and leaves the switch, so no request is sent.
                if (TextUtils.isEmpty(phone)) {
                    mToastUtil.ToastFalse(this,"请输入联系电话");
                    break;
                }

                if (!RegUtil.isMobile(phone)) {
                    mToastUtil.ToastFalse(this,"请输入正确的联系电话");
                    break;
                }

                if (TextUtils.isEmpty(content)) {
                    content = "";
                }
                // The note is optional, and an empty note is sent as an empty string.
                submitBill(phone, content);


                break;

            default:
                break;
        }
    }

    private void submitBill(String phone, String content) {

        // The same price string fills both of the first two price arguments. The request runs
        // asynchronously, and its result comes back through the callback.
        mHttpApi.submitOrder(mAgencyuuid, mGoodsprice, mGoodsprice, mCourseUUID, mGoodsname, phone, content).enqueue(new Callback<FreeStudyCourseModel>() {
            @Override
            public void onResponse(Call<FreeStudyCourseModel> call, Response<FreeStudyCourseModel> response) {
                // Only a successful HTTP response gets a reaction. The body's success flag opens
                // the confirmation dialog, otherwise the server message is toasted. A screen
                // already left opens no dialog.
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    FreeStudyCourseModel body = response.body();
                    // Assumes that a successful response always carries a body.
                    if (body.isSuccess()) {
                        createDialog(body.getMsg());
                    } else {
                        mToastUtil.ToastTrue(SubmitBillActivity.this, body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<FreeStudyCourseModel> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the server message in a confirm-only dialog, and nothing else happens until the user
     * presses it.
     */
    private void createDialog(String msg) {

        DeliverTrueDialog.Builder deliverTrueDialog = new DeliverTrueDialog.Builder(SubmitBillActivity.this);
        deliverTrueDialog.setMessage(msg)
                .setPositiveButton(R.string.sure,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // Other screens subscribed to EventBus learn that an order was
                                // created before this one finishes.
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.ORDER_CREATE_SUCCESS,"1"));
                                finish();

                            }
                        }).create().show();
    }
}
