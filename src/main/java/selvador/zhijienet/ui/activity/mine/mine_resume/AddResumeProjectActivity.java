/*
 * Shows a form for one project entry of a resume, with a name field, start and end month pickers
 * and two character-counted text areas, and adds, updates or deletes that entry through HttpApi.
 * onCreate binds the views, runs initView, which creates mToastUtil and installs listeners, and
 * then initGetData, which reads the launch Intent. A project_flag of 2 fills the form from extras
 * for editing; any other value starts a new entry. In onClick the pickers write year-month text
 * into the time fields, and save validates every field before SaveProjectData sends saveProject or
 * modifyProject depending on mFlag. Network callbacks toast the outcome and usually finish the
 * activity.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.SaveResumeProjectExperienceModel;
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

public class AddResumeProjectActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.all_read)
    TextView mAllRead;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.start_time_tv)
    TextView mStartTimeTv;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.companyDutySet_edit_ET)
    EditText mCongtentEditEt;
    @BindView(R.id.duty_number_tv)
    TextView mDutyNumberTv;
    @BindView(R.id.duty_et)
    EditText mDutyEt;


    /**
     * One API instance per activity. Every request here is enqueued asynchronously, so Retrofit
     * delivers its callback on the main thread after onClick has returned.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * 2 means edit an existing project and 1 means add. It is -1 when the Intent lacks
     * project_flag.
     */
    private int mFlag;
    /**
     * The resume this project belongs to. Save refuses to send anything while it is empty.
     */
    private String mResumeUUID;
    /**
     * Id of the project being edited. When set, it makes the delete action visible and usable.
     */
    private String mProuuid;
    private ToastUtil mToastUtil;
    /**
     * Becomes true after a successful add, so any later save tap sends nothing. The edit path
     * never sets it.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_project_frag);
        // bind must come before initView, which uses the bound views.
        ButterKnife.bind(this);

        Utils.initBlackStatusBar(getWindow());

        // initView must run before initGetData, because initGetData can toast through mToastUtil,
        // which initView creates.
        initView();
        initGetData();
    }


    private void initGetData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The -1 default sends an Intent without this extra down the else branch, the same as
            // flag 1.
            mFlag = intent.getIntExtra("project_flag", -1);
            if (mFlag == 2) {
                mResumeUUID = intent.getStringExtra("resumeUUID");
                mProuuid = intent.getStringExtra("projectUUID");
                String companyName = intent.getStringExtra("company_name");
                String startTime = intent.getStringExtra("start_time");
                String endTime = intent.getStringExtra("end_time");
                String projectContent = intent.getStringExtra("project_content");
                String dutyDes = intent.getStringExtra("position_duty");
                // The name and both times are filled only together. If any of the three extras is
                // empty, all three fields open blank.
                if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    mStartTimeTv.setText(startTime);
                    mEndTimeTv.setText(endTime);
                    mEtCompanyName.setText(companyName);
                }

                // The two text areas are likewise filled only when both extras are present. The
                // counters show the loaded lengths, e.g. a 12-character text shows 12.
                if (!TextUtils.isEmpty(projectContent) && !TextUtils.isEmpty(dutyDes)) {
                    mCongtentEditEt.setText(dutyDes);
                    mDutyEt.setText(projectContent);
                    mNumberTv.setText(mCongtentEditEt.getText().length() + "");
                    mDutyNumberTv.setText(mDutyEt.getText().length() + "");
                }


                // The delete action reuses the title bar's right-hand text view, relabelled and
                // recoloured. It is shown only when an existing project id arrived.
                if (!TextUtils.isEmpty(mProuuid)) {
                    mAllRead.setText("删除");
                    mAllRead.setTextColor(Color.parseColor("#f75f46"));
                    mAllRead.setVisibility(View.VISIBLE);
                }
            } else {
                // For a new entry the right-hand action is hidden but keeps its space, since
                // INVISIBLE still lays it out. A missing resume id is reported at once, because
                // save would refuse anyway.
                mResumeUUID = intent.getStringExtra("resumeUUID");
                mAllRead.setVisibility(View.INVISIBLE);

                if (TextUtils.isEmpty(mResumeUUID)) {
                    mToastUtil.ToastFalse(this, "请先完善简历基本信息");
                }
            }

        }

    }

    /**
     * This runs on every ACTION_DOWN before any child sees it, so a tap away from the focused
     * field can close the keyboard. The event always goes on to super, so the tap still reaches
     * its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (Utils.isShouldHideInput(v, ev)) {
                Utils.hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initView() {
        mToastUtil = new ToastUtil();

        mActionbarTitle.setText("项目经验");

        // afterTextChanged rewrites the counter with the full length, e.g. typing a fifth
        // character shows 5. The watcher is installed before initGetData, so text loaded from the
        // Intent also updates it.
        mDutyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDutyNumberTv.setText(s.length() + "");
            }
        });

        // Returning false lets the default editor handling of the action run after this listener.
        mEtCompanyName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mEtCompanyName.setText(v.getText());
                }
                return false;
            }
        });

        mCongtentEditEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mNumberTv.setText(s.length() + "");
            }
        });


        // Returning true consumes touches on the main layout. Each hideSoftInputFromWindow call
        // covers one of the three edit fields, whichever currently holds the keyboard.
        this.mLlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //dismiss 键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtCompanyName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mCongtentEditEt.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mDutyEt.getWindowToken(), 0);

                return true;
            }
        });
    }

    /**
     * One handler serves the five annotated views, dispatched by view id.
     */
    @OnClick({R.id.actionbar_arrow, R.id.all_read, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;

            case R.id.all_read:
                // Without a project id the tap does nothing. In add mode the view is invisible
                // anyway.
                if (!TextUtils.isEmpty(mProuuid)) {
                    mHttpApi.delProject(mProuuid).enqueue(new Callback<AgreeOrRefuseModel>() {
                        @Override
                        public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                            // Only a 2xx response is examined. Success and a server-side refusal
                            // both finish the screen after their toast, while a non-2xx response
                            // leaves the screen open with no toast.
                            if (response.isSuccessful()) {
                                AgreeOrRefuseModel body = response.body();
                                if (body.isSuccess()) {
                                    mToastUtil.ToastTrue(AddResumeProjectActivity.this, "删除成功");
                                    finish();
                                } else {
                                    mToastUtil.ToastFalse(AddResumeProjectActivity.this, "删除失败");
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
                            // A transport failure keeps the screen open, so the user can tap
                            // delete again.
                            mToastUtil.ToastFalse(AddResumeProjectActivity.this, "删除失败");
                        }
                    });
                }

                break;

            case R.id.ll_start_time:
                // The argument 1 routes the picked month to the start field; any other value
                // routes it to the end field.
                onDeadLinePicker(1);
                break;

            case R.id.ll_end_time:
                onDeadLinePicker(2);
                break;
            case R.id.ll_save:
                String companyName = mEtCompanyName.getText().toString();
                String companyDes = mCongtentEditEt.getText().toString();
                String startTime = mStartTimeTv.getText().toString();
                String endTime = mEndTimeTv.getText().toString();
                String positionName = mDutyEt.getText().toString();

                // In add mode the request is keyed by the resume id, otherwise by the project id,
                // matching the two endpoints chosen in SaveProjectData.
                String prouuids;
                if (mFlag == 1) {
                    prouuids = mResumeUUID;
                } else {
                    prouuids = mProuuid;
                }

                // Checks run in form order and stop at the first failure, so each tap shows at
                // most one toast. The date-order check comes last, once both dates are known to be
                // non-empty.
                if (TextUtils.isEmpty(mResumeUUID)) {
                    mToastUtil.ToastFalse(this, "请先填写个人资料");
                } else if (TextUtils.isEmpty(companyName)) {
                    mToastUtil.ToastFalse(this, "请先填写项目名称");
                } else if (TextUtils.isEmpty(startTime)) {
                    mToastUtil.ToastFalse(this, "请先填写开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    mToastUtil.ToastFalse(this, "请先填写结束时间");
                } else if (TextUtils.isEmpty(companyDes)) {
                    mToastUtil.ToastFalse(this, "请先填写项目内容");
                } else if (TextUtils.isEmpty(positionName)) {
                    mToastUtil.ToastFalse(this, "请先填写职责描述");
                } else if (!Utils.compareTwoTime(startTime, endTime)) {
                    mToastUtil.ToastFalse(this, "开始时间大于结束时间，请填写正确时间");
                } else if (!isFirst) {
                    mLlSave.setEnabled(false);
                    SaveProjectData(prouuids, companyName, companyDes, positionName, startTime, endTime);
                }

                break;
        }
    }

    /**
     * Builds a fresh year-month picker on each call, styled with one colour resource throughout.
     * type decides which text view receives the result.
     */
    public void onDeadLinePicker(final int type) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 value the picker expects,
        // e.g. March yields 3.
        int month = cal.get(Calendar.MONTH) + 1;

        final DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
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
        // The selectable range spans fifty years either side of the current one: in year Y, from
        // January of Y-50 to December of Y+50.
        picker.setDateRangeStart(year - 50, 1);
        picker.setDateRangeEnd(year + 50, 12);
        picker.setSelectedItem(year, month);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The picker returns year and month as strings joined with a hyphen. This text is
                // what save later passes to Utils.compareTwoTime and to the API.
                if (type == 1) {
                    mStartTimeTv.setText(year + "-" + month);
                } else {
                    mEndTimeTv.setText(year + "-" + month);
                }
            }
        });
        // The title follows the wheels while they move. onDayWheeled only restates year and month,
        // since a YEAR_MONTH picker has no day to add.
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


    /**
     * Saves a new project (flag 1) or modifies an existing one.
     */

    private void SaveProjectData(String prouuids, String companyName, String companyDes, String positionName, String startTime, String endTime) {
        // The id argument decides what is changed: the resume id for saveProject and the project
        // id for modifyProject, as picked in onClick.
        if (mFlag == 1) {
            mHttpApi.saveProject(prouuids, companyName, startTime, endTime, companyDes, positionName)
                    .enqueue(new Callback<SaveResumeProjectExperienceModel>() {
                        @Override
                        public void onResponse(Call<SaveResumeProjectExperienceModel> call, Response<SaveResumeProjectExperienceModel> response) {
                            // A body with isSuccess false still finishes the activity. Only a
                            // non-2xx response or a transport failure re-enables save and keeps
                            // the form for another try.
                            if (response.isSuccessful()) {
                                SaveResumeProjectExperienceModel body = response.body();
                                if (body.isSuccess()) {
                                    // Set before finish, so any save tap delivered before the
                                    // activity closes is ignored by the isFirst check in onClick.
                                    isFirst = true;
                                    mToastUtil.ToastTrue(AddResumeProjectActivity.this, "保存成功");
                                    finish();
                                } else {
                                    mToastUtil.ToastFalse(AddResumeProjectActivity.this, "保存失败");
                                    finish();
                                }
                            } else {
                                mLlSave.setEnabled(true);
                                mToastUtil.ToastFalse(AddResumeProjectActivity.this, "保存失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<SaveResumeProjectExperienceModel> call, Throwable t) {
                            mLlSave.setEnabled(true);
                            mToastUtil.ToastFalse(AddResumeProjectActivity.this, "保存失败");
                        }
                    });
        } else {
            // Edit mode has no isFirst flag. Only the disabled save view holds back repeat taps
            // until a callback arrives.
            mHttpApi.modifyProject(prouuids, companyName, startTime, endTime, companyDes, positionName)
                    .enqueue(new Callback<SaveResumeProjectExperienceModel>() {
                        @Override
                        public void onResponse(Call<SaveResumeProjectExperienceModel> call, Response<SaveResumeProjectExperienceModel> response) {
                            if (response.isSuccessful()) {
                                SaveResumeProjectExperienceModel body = response.body();
                                if (body.isSuccess()) {
                                    mToastUtil.ToastTrue(AddResumeProjectActivity.this, "修改成功");
                                    finish();
                                } else {
                                    mToastUtil.ToastFalse(AddResumeProjectActivity.this, "修改失败");
                                    finish();
                                }
                            } else {
                                mLlSave.setEnabled(true);
                                mToastUtil.ToastFalse(AddResumeProjectActivity.this, "修改失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<SaveResumeProjectExperienceModel> call, Throwable t) {
                            mLlSave.setEnabled(true);
                            mToastUtil.ToastFalse(AddResumeProjectActivity.this, "修改失败");
                        }
                    });
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(FragmentActivity context, float bgAlpha) {
        // Sets the window's alpha, where 1.0 is opaque and smaller values are more transparent,
        // and adds FLAG_DIM_BEHIND. setAttributes then applies the changed parameters to the
        // window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
