/*
 * Lets the user add or edit one work or internship entry on a resume and send it to the server.
 * The launch intent's job_and_intern_flag picks the mode: 2 prefills the form from extras and
 * turns mAllRead into a delete action, while any other value only reads the resume UUID. Date
 * pickers and wheel popups write the user's choices into shared fields (typePosition, codeReason,
 * codeAbroad, the time text views). The save click checks those fields and passes them to saveWork
 * for flag 1 or modifyWork for flag 2. The options shown for work type and leave reason are loaded
 * by initData from lists stored under SPUtil keys.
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
import selvador.zhijienet.model.SaveResumeJobExperienceModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.WVPopWindows;
import selvador.zhijienet.widget.WheelViews;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditJobAndInternActivity extends BaseActivity {

    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.all_read)
    TextView mAllRead;
    @BindView(R.id.content_edit_et)
    EditText mContentEditEt;
    @BindView(R.id.ll_abroad_job)
    LinearLayout mLlAbroadJob;
    @BindView(R.id.ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.mBool)
    TextView mBool;
    @BindView(R.id.ll_enter_time)
    LinearLayout mLlEnterTime;
    @BindView(R.id.ll_out_time)
    LinearLayout mLlOutTime;
    @BindView(R.id.ll_fire_reason)
    LinearLayout mLlFireReason;
    @BindView(R.id.ll_work_type)
    LinearLayout mLlWorkType;
    @BindView(R.id.enter_time_tv)
    TextView mEnterTimeTv;
    @BindView(R.id.company_name_tv)
    EditText mCompanyNameTv;
    @BindView(R.id.mReason_tv)
    TextView mReasonTv;
    /**
     * The single key used both for the option maps built here and for reading the popups' result
     * maps. The abroad popup uses the literal "0", which only lines up because this value is also
     * "0".
     */
    private String type = "0";
    private Map<String, List<String>> mReasonMap;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private String mResUUID, mWorkUUID;
    @BindView(R.id.mPosition_name_tv)
    EditText mPositionNameTv;
    @BindView(R.id.mPosition_type_tv)
    TextView mPositionTypeTv;
    @BindView(R.id.out_time_tv)
    TextView mOutTimeTv;
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.numberTv)
    TextView mNumberTv;
    /**
     * typePosition, codeAbroad and codeReason use -1 to mean "not chosen yet". The save click
     * refuses to send while any of them is still -1, and the edit-mode prefill or a popup
     * selection replaces it.
     */
    private int typePosition = -1;
    private int codeAbroad = -1;
    private String mPositionType;
    private String mReason;
    /**
     * Mode read from the intent: 1 creates an entry, 2 edits one, and -1 means the extra was
     * absent. saveJobData sends a request only for 1 or 2.
     */
    private int mFlag;
    private String mEnterTime;
    private String mOutTime;
    private int codeReason = -1;
    private String mPositionName;
    private HashMap<String, List<String>> mjobTypeMap;
    /**
     * Set to true only after a successful create. While it is true the save click skips sending,
     * so one entry is not posted twice.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_job_intern_frag);
        // Binding must come before initView and initGetData, because both dereference the
        // @BindView fields straight away.
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());
        initView();
        initGetData();
        initData();
    }

    private void initGetData() {
        Intent arguments = getIntent();
        if (arguments != null) {
            // A missing extra yields -1, which takes the non-edit branch below.
            mFlag = arguments.getIntExtra("job_and_intern_flag", -1);
            if (mFlag == 2) {
                mResUUID = arguments.getStringExtra("resumeUUID");
                mWorkUUID = arguments.getStringExtra("work_uuid");
                String entryTime = arguments.getStringExtra("entry_time");
                String leavetime = arguments.getStringExtra("leave_time");
                String companyName = arguments.getStringExtra("company_name");
                String postName = arguments.getStringExtra("position_name");
                String postTypeName = arguments.getStringExtra("position_type_name");
                String postType = arguments.getStringExtra("position_type");
                String abroadWork = arguments.getStringExtra("abroad_work");
                String abroadWorkName = arguments.getStringExtra("abroad_work_name");
                String workContent = arguments.getStringExtra("work_content");
                String leaveReason = arguments.getStringExtra("leave_reason");
                String leaveReasonName = arguments.getStringExtra("leave_reason_name");
                // The times are shown only when the work UUID and both times are present.
                // mEnterTime and mOutTime then mirror the displayed text.
                if (!TextUtils.isEmpty(mWorkUUID) && !TextUtils.isEmpty(entryTime) && !TextUtils.isEmpty(leavetime)) {
                    mEnterTimeTv.setText(entryTime);
                    mOutTimeTv.setText(leavetime);
                    mEnterTime = mEnterTimeTv.getText().toString();
                    mOutTime = mOutTimeTv.getText().toString();
                }
                // The company, position and position-type text are applied all together or not at
                // all. If any one extra is empty, all three fields stay blank.
                if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(postName) && !TextUtils.isEmpty(postTypeName)) {
                    mCompanyNameTv.setText(companyName);
                    mPositionNameTv.setText(postName);
                    mPositionTypeTv.setText(postTypeName);
                }
                // Integer.parseInt throws NumberFormatException if either numeric extra is not a
                // plain integer. typePosition and codeAbroad then stay -1 only when this guard
                // skips the block.
                if (!TextUtils.isEmpty(postType) && !TextUtils.isEmpty(abroadWork) && !TextUtils.isEmpty(abroadWorkName)) {
                    typePosition = Integer.parseInt(postType);
                    codeAbroad = Integer.parseInt(abroadWork);
                    mBool.setText(abroadWorkName);
                }
                // The work content, the leave-reason label and its numeric code are restored as a
                // group, and leaveReason is parsed the same way as above.
                if (!TextUtils.isEmpty(workContent) && !TextUtils.isEmpty(leaveReason) && !TextUtils.isEmpty
                        (leaveReasonName)) {
                    mContentEditEt.setText(workContent);
                    mReasonTv.setText(leaveReasonName);
                    codeReason = Integer.parseInt(leaveReason);
                }
                // In edit mode the header view becomes visible and relabelled, and its click
                // handler in initView calls delWork with mWorkUUID.
                mAllRead.setText("删除");
                mAllRead.setVisibility(View.VISIBLE);
            } else {
                mResUUID = arguments.getStringExtra("resumeUUID");
                if (TextUtils.isEmpty(mResUUID)) {
                    // This only warns. The screen stays open, and the save click later blocks
                    // while mResUUID is empty.
                    mToastUtil.ToastFalse(this, "请先完善简历基本信息");
                }
                // INVISIBLE keeps the view's layout space while hiding it, so the action bar
                // layout does not shift between modes.
                mAllRead.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * On every ACTION_DOWN it asks Utils.isShouldHideInput whether the touch should close the
     * keyboard for the focused view. The event is always passed to super, so normal touch handling
     * continues either way.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (Utils.isShouldHideInput(view, ev)) {
                Utils.hideInputMethod(this, view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Flattens each stored list of maps into one flat list of display values; the keys are
     * discarded. For example, [{k1:"A"},{k2:"B",k3:"C"}] becomes ["A","B","C"] (the order within a
     * map follows its entry iteration) under key type. A popup's selected index then refers to a
     * position in this list, and onClick turns that index into a code.
     */
    private void initData() {
        List<Map<String, String>> jobType = SPUtil.getInfo(this, "job_type");
        mjobTypeMap = new HashMap<>();
        List<String> jobTypeList = new ArrayList<>();
        for (int i = 0; i < jobType.size(); i++) {
            Map<String, String> tempMap = jobType.get(i);
            Iterator<Map.Entry<String, String>> entries = tempMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String key = entry.getKey();
                String value = entry.getValue();
                jobTypeList.add(value);
            }
        }
        mjobTypeMap.put(type, jobTypeList);

        // Builds the leave-reason options the same way, under the same key, so the reason popup
        // can read its result with data.get(type).
        List<Map<String, String>> reasonMapList = SPUtil.getInfo(this,
                "leave_office");
        mReasonMap = new HashMap<>();
        List<String> reasonList = new ArrayList<>();
        for (int i = 0; i < reasonMapList.size(); i++) {
            Map<String, String> tempMap = reasonMapList.get(i);
            Iterator<Map.Entry<String, String>> entries = tempMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String key = entry.getKey();
                String value = entry.getValue();
                reasonList.add(value);
            }
        }
        mReasonMap.put(type, reasonList);
    }

    private void initView() {
        mActionbarTitle.setText("工作和实习经历");
        // Touching the main layout hides the keyboard for all three text inputs. Returning true
        // consumes the touch, so the layout does not process it further.
        mLlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mCompanyNameTv.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mPositionNameTv.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mContentEditEt.getWindowToken(), 0);
                return true;
            }
        });
        mAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion only happens when a work UUID was passed in, which only the flag-2
                // branch reads.
                if (!TextUtils.isEmpty(mWorkUUID)) {
                    mHttpApi.delWork(mWorkUUID).enqueue(new Callback<AgreeOrRefuseModel>() {
                        @Override
                        public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                            if (response.isSuccessful()) {
                                AgreeOrRefuseModel body = response.body();
                                // A successful HTTP response with either server outcome shows a
                                // toast and closes the screen. A non-successful HTTP response does
                                // nothing here.
                                if (body.isSuccess()) {
                                    mToastUtil.ToastTrue(EditJobAndInternActivity.this, "删除成功");
                                    finish();
                                } else {
                                    mToastUtil.ToastTrue(EditJobAndInternActivity.this, "删除失败");
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {

                        }
                    });
                }
            }
        });
        // Caps the work content at num characters and shows the live character count in mNumberTv.
        mContentEditEt.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int num = 200;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the text after the change, so afterTextChanged can compare its length with
                // the limit.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is taken before trimming. When trimming happens, the setText below
                // runs this watcher again, and that pass shows the trimmed length.
                int number = s.length();
                mNumberTv.setText("" + number);
                int selectionStart = mContentEditEt.getSelectionStart();
                int selectionEnd = mContentEditEt.getSelectionEnd();
                // Removes the excess characters just before the cursor, which is usually the text
                // that was just typed or pasted. For example, with 195 characters and 10 pasted at
                // the end: length 205, excess 5, end max(205,5)=205, so characters 200–205 are
                // deleted and the cursor goes to 200. With the same paste at the start, the cursor
                // is at 10: end 10, so characters 5–10 are deleted and the cursor goes to 5.
                if (temp.length() > num) {
                    int excess = s.length() - num;
                    // Math.max keeps end at least as large as excess, so end - excess is never
                    // negative even when the cursor sits near the start.
                    int end = Math.max(selectionEnd, excess);
                    s.delete(end - excess, end);
                    int tempSelection = end - excess;
                    // setText moves the cursor, so setSelection puts it back where the removed
                    // text began. The re-entrant watcher call finds the text at the limit and does
                    // not trim again.
                    mContentEditEt.setText(s);
                    mContentEditEt.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * A type of 1 writes the entry time, and any other value writes the leave time. The year-month
     * picker spans from January of the year 50 years before the current one to December 50 years
     * after, starting on the current year and month.
     */
    public void onDeadLinePicker(int type) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);//获取年份
        // Calendar.MONTH is zero-based, so adding one gives 1–12, which setSelectedItem expects
        // for a month.
        int month = cal.get(Calendar.MONTH) + 1;//获取月份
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
        picker.setDateRangeStart(year - 50, 1);
        picker.setDateRangeEnd(year + 50, 12);
        picker.setSelectedItem(year, month);
        picker.setResetWhileWheel(false);
        // The picked value is stored as "year-month" from the picker's strings, both in the field
        // and in the text view. The save click reads the text view.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                if (type == 1) {
                    mEnterTime = year + "-" + month;
                    mEnterTimeTv.setText(year + "-" + month);
                } else {
                    mOutTime = year + "-" + month;
                    mOutTimeTv.setText(year + "-" + month);
                }
            }
        });
        // While the wheels scroll, the title shows the year and month currently under selection.
        // Each callback rebuilds it from the wheel that changed plus the picker's other current
        // value.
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

    public void onClick(View view) {
        // Dispatches by view id. The two time rows share onDeadLinePicker and differ only in the
        // type argument.
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.ll_fire_reason:
                WVPopWindows.Build reasonBuild = new WVPopWindows.Build();
                WVPopWindows reasonPopup = reasonBuild.create(this, mReasonMap,
                        new WVPopWindows.OnChangeListener() {
                            @Override
                            public void onSure(Map<String, Map<String, Object>> data) {
                                // The popup returns a map keyed like its input ("0"). The inner
                                // map holds the chosen text under WheelViews.ITEM and its position
                                // under WheelViews.SELECTEDINDEX.
                                mReasonTv.setText(data.get(type).get(WheelViews.ITEM).toString());
                                mReason = data.get(type).get(WheelViews.ITEM).toString();
                                Map<String, Object> objectMap = data.get(type);
                                // codeReason becomes the selected index minus one, or 1 when no
                                // index was reported. For example, an index of "3" gives
                                // codeReason 2.
                                Object index = objectMap.get(WheelViews.SELECTEDINDEX);
                                if (index != null) {
                                    String string = index.toString();
                                    int code = Integer.parseInt(string);
                                    codeReason = code - 1;
                                } else {
                                    codeReason = 1;
                                }
                                LogUtil.d("haha", "codeReason" + codeReason);
                            }
                        }, 0);
                reasonPopup.setText("离职原因", "确定");
                reasonPopup.show(view);
                break;
            case R.id.ll_abroad_job:
                // The abroad popup uses a fixed two-item list built here, not stored options,
                // under the same "0" key the result is read back with.
                String[] options = new String[]{"否", "是"};
                Map<String, List<String>> abmap = new HashMap<>();
                List<String> ablist = new ArrayList<>();
                ablist.add(options[0]);
                ablist.add(options[1]);
                abmap.put("0", ablist);
                WVPopWindows.Build abroadBuild = new WVPopWindows.Build();
                WVPopWindows abroadPopup = abroadBuild.create(this, abmap, new WVPopWindows.OnChangeListener() {
                    @Override
                    public void onSure(Map<String, Map<String, Object>> data) {
                        mBool.setText(data.get(type).get(WheelViews.ITEM).toString());
                        Object abroad = data.get(type).get(WheelViews.SELECTEDINDEX);
                        if (abroad != null) {
                            String string = abroad.toString();
                            int i = Integer.parseInt(string);
                            codeAbroad = i - 2;
                        } else {
                            codeAbroad = 0;
                        }
                    }
                }, 0);
                abroadPopup.setText("是否海外工作", "确定");
                abroadPopup.show(view);
                break;
            case R.id.ll_enter_time:
                onDeadLinePicker(1);
                break;
            case R.id.ll_out_time:
                onDeadLinePicker(2);
                break;
            case R.id.ll_save:
                // Creating (flag 1) attaches the entry to the resume UUID, and any other flag
                // targets the existing work entry's UUID.
                String uuid;
                if (mFlag == 1) {
                    uuid = mResUUID;
                } else {
                    uuid = mWorkUUID;
                }
                String companyName = mCompanyNameTv.getText().toString();
                String positionName = mPositionNameTv.getText().toString();
                String content = mContentEditEt.getText().toString();
                String enterTime = mEnterTimeTv.getText().toString();
                String outTime = mOutTimeTv.getText().toString();
                // The checks run in this fixed order. The first one that fails shows its toast and
                // returns, so only one message appears per tap.
                if (TextUtils.isEmpty(companyName)) {
                    mToastUtil.ToastFalse(this, "请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(positionName)) {
                    mToastUtil.ToastFalse(this, "请输入您的职位名称");
                    return;
                }
                if (TextUtils.isEmpty(enterTime)) {
                    mToastUtil.ToastFalse(this, "请选择您的入职时间");
                    return;
                }
                if (TextUtils.isEmpty(outTime)) {
                    mToastUtil.ToastFalse(this, "请选择您的离职时间");
                    return;
                }
                if (typePosition == -1) {
                    mToastUtil.ToastFalse(this, "请选择您的工作性质");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    mToastUtil.ToastFalse(this, "请填写您的工作内容");
                    return;
                }
                if (TextUtils.isEmpty(mResUUID)) {
                    mToastUtil.ToastFalse(this, "请填写您的个人信息");
                    return;
                }
                if (codeReason == -1) {
                    mToastUtil.ToastFalse(this, "请选择您的离职原因");
                    return;
                }
                if (codeAbroad == -1) {
                    mToastUtil.ToastFalse(this, "请选择您是否有海外工作");
                    return;
                }
                // Utils.compareTwoTime receives the two "year-month" texts. A false result shows
                // the ordering error toast and sends nothing.
                boolean inOrder = Utils.compareTwoTime(enterTime, outTime);
                if (inOrder) {
                    if (!isFirst) {
                        // The save row is disabled before the request, so repeat taps cannot send
                        // duplicates. The callbacks below decide whether it is enabled again.
                        mLlSave.setEnabled(false);
                        saveJobData(uuid, enterTime, outTime, companyName, positionName, content);
                    }
                } else {
                    mToastUtil.ToastFalse(this, "您的入职时间晚于离职时间，请从新输入");
                }
                break;
            case R.id.ll_work_type:
                WVPopWindows.Build workBuild = new WVPopWindows.Build();
                WVPopWindows jobTypePopup = workBuild.create(this, mjobTypeMap,
                        new WVPopWindows.OnChangeListener() {
                            @Override
                            public void onSure(Map<String, Map<String, Object>> data) {
                                mPositionTypeTv.setText(data.get(type).get(WheelViews.ITEM).toString());
                                mPositionType = data.get(type).get(WheelViews.ITEM).toString();
                                Map<String, Object> objectMap = data.get(type);
                                // As with the leave reason, typePosition becomes the selected
                                // index minus one, or 1 when no index is present.
                                Object index = objectMap.get(WheelViews.SELECTEDINDEX);
                                if (index != null) {
                                    String string = index.toString();
                                    int code = Integer.parseInt(string);
                                    typePosition = code - 1;
                                } else {
                                    typePosition = 1;
                                }
                            }
                        }, 0);
                jobTypePopup.setText("工作性质", "确定");
                jobTypePopup.show(view);
                break;
        }
    }

    /**
     * Chooses the endpoint by mFlag: saveWork creates an entry and modifyWork updates one. Both
     * get the same fields plus the three numeric codes. For any other flag nothing is sent.
     */
    private void saveJobData(String uuid, String enterTime, String outTime, String companyName, String positionName,
                             String content) {
        if (mFlag == 1) {
            mHttpApi.saveWork(uuid, enterTime, outTime, companyName, positionName, content, "", codeReason, codeAbroad,
                    typePosition).enqueue(new Callback<SaveResumeJobExperienceModel>() {
                @Override
                public void onResponse(Call<SaveResumeJobExperienceModel> call, Response<SaveResumeJobExperienceModel>
                        response) {
                    if (response.isSuccessful()) {
                        SaveResumeJobExperienceModel body = response.body();
                        // A create that succeeds sets isFirst and closes the screen. A
                        // server-reported failure also closes it after its toast.
                        if (body.isSuccess()) {
                            isFirst = true;
                            mToastUtil.ToastTrue(EditJobAndInternActivity.this, "保存成功");
                            finish();
                        } else {
                            mToastUtil.ToastFalse(EditJobAndInternActivity.this, "保存失败");
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SaveResumeJobExperienceModel> call, Throwable t) {
                    // On a network failure the save row is enabled again, so the user can retry
                    // without reopening the screen.
                    mLlSave.setEnabled(true);
                    mToastUtil.ToastFalse(EditJobAndInternActivity.this, "保存失败");
                }
            });
        } else if (mFlag == 2) {
            mHttpApi.modifyWork(uuid, enterTime, outTime, companyName, positionName, content, "", codeReason,
                    codeAbroad,
                    typePosition).enqueue(new Callback<SaveResumeJobExperienceModel>() {
                @Override
                public void onResponse(Call<SaveResumeJobExperienceModel> call, Response<SaveResumeJobExperienceModel>
                        response) {
                    if (response.isSuccessful()) {
                        SaveResumeJobExperienceModel body = response.body();
                        // For an update, only success closes the screen. A server-reported failure
                        // enables the save row again and keeps the form open for another attempt.
                        if (body.isSuccess()) {
                            mToastUtil.ToastTrue(EditJobAndInternActivity.this, "修改成功");
                            finish();
                        } else {
                            mToastUtil.ToastFalse(EditJobAndInternActivity.this, "修改失败");
                            mLlSave.setEnabled(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SaveResumeJobExperienceModel> call, Throwable t) {
                    mLlSave.setEnabled(true);
                    mToastUtil.ToastFalse(EditJobAndInternActivity.this, "修改失败");
                }
            });
        }
    }

    private void backgroundAlpha(FragmentActivity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
