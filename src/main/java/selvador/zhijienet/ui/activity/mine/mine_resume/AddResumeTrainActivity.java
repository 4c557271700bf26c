/*
 * Activity form for adding or editing one training entry of a resume, chosen by the "train_flag"
 * intent extra. Flag 2 means edit: fields are prefilled from extras and the action-bar text
 * becomes a delete button. Any other value means add, with only the resume UUID passed in. Start
 * and end dates are filled by a year-month picker. Save checks the fields in a fixed order,
 * disables the save button, then calls saveTrain (flag 1) or modifyTrain (flag 2) through
 * Retrofit. onCreate must run initView before initGetData, because initGetData can already show a
 * toast through mToastUtil.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.SaveResumeTrainExperienceListModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View fields are filled by ButterKnife.bind in onCreate; they are null before that call.
 */
public class AddResumeTrainActivity extends BaseActivity {


    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.all_read)
    TextView mAllRead;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.start_time_tv)
    TextView mStartTimeTv;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.congtent_edit_et)
    EditText mContentEditEt;
    @BindView(R.id.number_tv)
    TextView mEditNumberTv;
    @BindView(R.id.ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.et_company_address)
    EditText mEtCompanyAddress;
    /**
     * Built when the activity instance is created, so it is ready before any click handler runs.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Set by the picker or by the edit-mode prefill; save reads the text views, not these two
     * fields.
     */
    private String mStartTime;
    private String mEndTime;
    private ToastUtil mToastUtil;
    private String mResumeUUID;
    private String mTrainUUID;
    /**
     * 1 means add and 2 means edit; it stays -1 when the intent lacks "train_flag".
     */
    private int mFlag;
    /**
     * Becomes true only after a successful add, after which further save taps send nothing.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_train_frag);
        // Must come before initView, which touches the bound fields.
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());
        initView();
        initGetData();

    }

    private void initGetData() {
        Intent arguments = getIntent();
        if(arguments!=null){
            // Reads with a default of -1, so a missing extra takes the add branch below.
            mFlag = arguments.getIntExtra("train_flag", -1);
            if (mFlag==2) {
                mResumeUUID = arguments.getStringExtra("resumeUUID");
                mTrainUUID = arguments.getStringExtra("trainUUID");
                String train_name = arguments.getStringExtra("train_name");
                String start_time = arguments.getStringExtra("start_time");
                String end_time = arguments.getStringExtra("end_time");
                String train_content = arguments.getStringExtra("train_content");
                String address = arguments.getStringExtra("address");
                mEtCompanyAddress.setText(address);
                // Name and content are shown only when both are non-empty; if either is missing,
                // both fields stay blank.
                if (!TextUtils.isEmpty(train_name)&&!TextUtils.isEmpty(train_content)) {
                    mEtCompanyName.setText(train_name);
                    mContentEditEt.setText(train_content);
                }
                // Same both-or-neither rule for the dates, which also seeds mStartTime and
                // mEndTime from the prefilled text.
                if(!TextUtils.isEmpty(start_time)&&!TextUtils.isEmpty(end_time)){
                    mStartTimeTv.setText(start_time);
                    mEndTimeTv.setText(end_time);
                    mStartTime = mStartTimeTv.getText().toString();
                    mEndTime = mEndTimeTv.getText().toString();
                }
                // The delete label appears only in edit mode, where mTrainUUID can be set.
                mAllRead.setText("删除");
                mAllRead.setVisibility(View.VISIBLE);
            }else {
                mResumeUUID = arguments.getStringExtra("resumeUUID");

                // Only warns; the screen stays open, and save later refuses while the resume UUID
                // is empty.
                if(TextUtils.isEmpty(mResumeUUID)){
                    mToastUtil.ToastFalse(this,"请先完善简历基本信息");
                }
                // INVISIBLE keeps the view's layout space, so the action bar does not shift.
                mAllRead.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void initView() {
        mToastUtil = new ToastUtil();

        mActionbarTitle.setText("培训经历");
        //监听编辑文本的字数
        mContentEditEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int num =200;
            //实时监听输入文本的个数，对其进行重新赋值
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp=s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                mEditNumberTv.setText(number+"");
            }
        });

        // A touch on the main layout closes the keyboard for both text fields; returning true
        // consumes the touch.
        mLlMain.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtCompanyName.getWindowToken(), 0); //强制隐藏键盘
                imm.hideSoftInputFromWindow(mContentEditEt.getWindowToken(), 0); //强制隐藏键盘
                return true;
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only ACTION_DOWN, so each gesture is tested once; super is always called so
        // normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (Utils.isShouldHideInput(v, ev)) {
                Utils.hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @OnClick({R.id.actionbar_arrow,R.id.all_read,R.id.ll_start_time, R.id.ll_end_time, R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.all_read:
                // Delete runs only when a training UUID came in with the intent. On an
                // HTTP-successful reply the screen closes whether or not the server reports
                // success; on a non-2xx reply nothing happens.
                if(mTrainUUID!=null){
                    mHttpApi.delTrain(mTrainUUID).enqueue(new Callback<AgreeOrRefuseModel>() {
                        @Override
                        public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                            if(response.isSuccessful()){
                                AgreeOrRefuseModel body = response.body();
                                boolean success = body.isSuccess();
                                if(success){
                                    mToastUtil.ToastTrue(AddResumeTrainActivity.this,"删除成功");
                                    finish();
                                }else{
                                    mToastUtil.ToastFalse(AddResumeTrainActivity.this,"删除失败");
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {

                        }
                    });
                }
                break;
            case R.id.ll_start_time:
                // Type 1 fills the start date and type 2 the end date.
                onDeadLinePicker(1);
                break;
            case R.id.ll_end_time:
                onDeadLinePicker(2);
                break;
            case R.id.ll_save:
                String train_uuid;
                // When adding, the resume UUID identifies where the entry goes; when editing, the
                // training UUID identifies the entry to change.
                if(mFlag==1){
                    train_uuid = mResumeUUID;
                }else{
                    train_uuid=mTrainUUID;
                }
                String trainName = mEtCompanyName.getText().toString();
                String trainContent = mContentEditEt.getText().toString();
                String start_time = mStartTimeTv.getText().toString();
                String end_time = mEndTimeTv.getText().toString();
                String address = mEtCompanyAddress.getText().toString();
                // Checks run in order and only the first failing one shows its toast; for example,
                // an empty name hides every later problem.
                if(TextUtils.isEmpty(trainName)){
                    mToastUtil.ToastFalse(this,"请输入培训机构名称");
                }
                else if(TextUtils.isEmpty(start_time)){
                    mToastUtil.ToastFalse(this,"请输入开始时间");
                }
                else if(TextUtils.isEmpty(end_time)){
                    mToastUtil.ToastFalse(this,"请输入结束时间");
                }
                else if(!Utils.compareTwoTime(start_time,end_time)){
                    mToastUtil.ToastFalse(this,"结束时间小于开始时间，请输入正确时间");
                }
                else if(TextUtils.isEmpty(trainContent)) {
                    mToastUtil.ToastFalse(this,"请输入培训内容");
                }
                else if(TextUtils.isEmpty(mResumeUUID)){
                    mToastUtil.ToastFalse(this,"请先填写个人基本资料");
                }
                else if(TextUtils.isEmpty(address)){
                    mToastUtil.ToastFalse(this,"请输入培训地址");
                }
                else{
                    // The button is disabled before the request so that repeated taps cannot send
                    // duplicate saves; the callbacks re-enable it on most failure paths.
                    if(!isFirst){
                        mLlSave.setEnabled(false);
                        SaveResumeTrainInfo(train_uuid,trainName,trainContent,start_time,end_time,address);
                    }
                }
                break;
        }
    }

    public void onDeadLinePicker(final int type) {
        // Starts the picker at the current year and month; Calendar.MONTH counts from 0, so
        // January becomes 1.
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH) + 1;
        DatePicker picker = new DatePicker(AddResumeTrainActivity.this, DatePicker.YEAR_MONTH);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setTopLineColor(getResources().getColor(R.color.text_color46));
        picker.setPressedTextColor(getResources().getColor(R.color.text_color46));
        picker.setLineColor(getResources().getColor(R.color.text_color46));
        picker.setDividerColor(getResources().getColor(R.color.text_color46));
        picker.setSubmitTextColor(getResources().getColor(R.color.text_color46));
        picker.setCancelTextColor(getResources().getColor(R.color.text_color46));
        picker.setLabelTextColor(getResources().getColor(R.color.text_color46));
        picker.setTextColor(getResources().getColor(R.color.text_color46));
        // The selectable range runs from January fifty years back to December fifty years ahead of
        // the current year.
        picker.setDateRangeStart(mYear - 50, 1);
        picker.setDateRangeEnd(mYear + 50, 12);
        picker.setSelectedItem(mYear, mMonth);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Only type 1 writes the start date; any other type value writes the end date.
                // Both the field and the label get the same "year-month" text.
                if (type == 1) {
                    mStartTime = year + "-" + month;
                    mStartTimeTv.setText(year + "-" + month);
                } else {
                    mEndTime = year + "-" + month;
                    mEndTimeTv.setText(year + "-" + month);
                }
            }

        });
        // Keeps the picker title in sync with the wheels; for example, after the month wheel moves
        // to 03 the title shows the selected year followed by "-03".
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month);
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth());
            }
        });
        picker.show();
    }


    private void SaveResumeTrainInfo(final String train_uuid, final String trainName, final String trainContent, final String start_time, final String end_time,String address) {
        // Flag 1 creates a new entry and flag 2 modifies an existing one. For any other flag no
        // request is sent and the save button stays disabled.
        if(mFlag==1){
            mHttpApi.saveTrain(train_uuid, start_time,end_time,trainName,trainContent ,address).enqueue(new Callback<SaveResumeTrainExperienceListModel>() {
                @Override
                public void onResponse(Call<SaveResumeTrainExperienceListModel> call, Response<SaveResumeTrainExperienceListModel> response) {
                    if (response.isSuccessful()) {
                        SaveResumeTrainExperienceListModel body = response.body();
                        boolean success = body.isSuccess();
                        // On add, the screen closes after any HTTP-successful reply; only a
                        // reported success sets isFirst.
                        if (success) {
                            isFirst = true;
                            mToastUtil.ToastTrue(AddResumeTrainActivity.this, "保存成功");
                            finish();
                        } else {
                            mToastUtil.ToastFalse(AddResumeTrainActivity.this, "保存失败");
                            finish();
                        }
                    } else {
                        mToastUtil.ToastFalse(AddResumeTrainActivity.this, "保存失败");
                        mLlSave.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<SaveResumeTrainExperienceListModel> call, Throwable t) {
                    mToastUtil.ToastFalse(AddResumeTrainActivity.this, "保存失败");
                    mLlSave.setEnabled(true);
                }
            });
        }else if (mFlag==2){
            mHttpApi.modifyTrain(train_uuid, start_time,end_time,trainName,trainContent ,address).enqueue(new Callback<SaveResumeTrainExperienceListModel>() {
                @Override
                public void onResponse(Call<SaveResumeTrainExperienceListModel> call, Response<SaveResumeTrainExperienceListModel> response) {
                    if (response.isSuccessful()) {
                        SaveResumeTrainExperienceListModel body = response.body();
                        boolean success = body.isSuccess();
                        if (success) {
                            mToastUtil.ToastTrue(AddResumeTrainActivity.this, "修改成功");
                            finish();
                        } else {
                            mToastUtil.ToastFalse(AddResumeTrainActivity.this, "修改失败");
                            mLlSave.setEnabled(true);
                        }
                    } else {
                        mToastUtil.ToastFalse(AddResumeTrainActivity.this, "修改失败");
                        mLlSave.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<SaveResumeTrainExperienceListModel> call, Throwable t) {
                    mToastUtil.ToastFalse(AddResumeTrainActivity.this, "修改失败");
                    mLlSave.setEnabled(true);
                }
            });
        }

    }

    /**
     * Sets the window's alpha to v (0 is fully transparent, 1 is opaque) and turns on the
     * dim-behind flag before applying the attributes.
     */
    private void backgroundAlpha(FragmentActivity context, float v) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = v;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
