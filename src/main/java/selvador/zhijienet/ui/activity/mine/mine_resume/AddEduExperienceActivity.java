/*
 * Provides a form for adding or editing one education entry on a resume. The "edu_flag" intent
 * extra picks the mode: 2 loads an existing record by its UUID and shows a delete action, while
 * any other value starts an empty form tied to a resume UUID. The education level comes from a
 * dictionary cached in SharedPreferences and shown in a wheel picker. School and major are chosen
 * in separate activities and come back through onActivityResult, and dates come from a year-month
 * picker. Saving validates the fields in a fixed order, then posts a create call (flag 1) or a
 * modify call (flag 2) and closes the screen on any server reply.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.DictBean;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.GetResumeEduExperienceMessageModel;
import selvador.zhijienet.model.SaveResumeEduExperienceModel;
import selvador.zhijienet.ui.activity.mine.SelectCollegeActivity;
import selvador.zhijienet.ui.activity.mine.SelectInstitudeActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;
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

/**
 * Fields bound by ButterKnife in onCreate; the ll_* rows are the tap targets that open pickers,
 * and the *_tv views hold the values that saving reads back.
 */
public class AddEduExperienceActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.all_read)
    TextView mAllRead;
    @BindView(R.id.school_name_tv)
    TextView mSchoolNameTv;
    @BindView(R.id.your_edu_tv)
    TextView mYourEduTv;
    @BindView(R.id.tv_major_tv)
    TextView mTvMajorTv;
    @BindView(R.id.enter_time_tv)
    TextView mEnterTimeTv;
    @BindView(R.id.out_time_tv)
    TextView mOutTimeTv;
    @BindView(R.id.ll_university)
    LinearLayout mLlUniversity;
    @BindView(R.id.ll_edu_name)
    LinearLayout mLlEduName;
    @BindView(R.id.ll_major)
    LinearLayout mLlMajor;
    @BindView(R.id.ll_enter_time)
    LinearLayout mLlEnterTime;
    @BindView(R.id.ll_out_time)
    LinearLayout mLlOutTime;
    @BindView(R.id.ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;

    /**
     * Map key under which initDic stores the education list; onEduNamePicker looks up keys "0",
     * "1", … in turn, so this key has to stay "0".
     */
    private String type = "0";
    private Map<String, List<DictBean>> mEduMap;
    private ToastUtil mToastUtil;
    /**
     * Mode read from the "edu_flag" extra: 1 sends saveEducation, 2 sends modifyEducation and
     * enables delete; it is -1 when the extra is absent.
     */
    private int mFlag;
    private String mResumeUUID;
    private String mEduUUID;
    /**
     * Numeric education-level code; -1 means nothing is chosen yet, which blocks saving. It is
     * filled by the picker or by a loaded record.
     */
    private int codeEdu = -1;
    /**
     * School identifier sent with the save, set from a loaded record or from
     * SelectCollegeActivity's result.
     */
    private String mSchoolUUID;
    /**
     * Picked dates are kept here as well as in the TextViews, but the save path reads only the
     * TextView text.
     */
    private String mEnterTime;
    private String mOutTime;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Becomes true after a successful create so that a further tap on save sends nothing more.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edu_experience_frag);
        // Views must be bound before any init method touches them.
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());
        initDic();
        // initTitle creates mToastUtil, so it has to run before initGetData, which may toast in
        // add mode.
        initTitle();
        initGetData();
    }

    private void initGetData() {
        Intent arguments = getIntent();
        if (arguments != null) {
            mFlag = arguments.getIntExtra("edu_flag", -1);
            // Edit mode: the form is filled by the server fetch in getData, not from the name and
            // time extras read just below.
            if (mFlag == 2) {
                //修改
                mResumeUUID = arguments.getStringExtra("resumeUUID");
                mEduUUID = arguments.getStringExtra("edu_uuid");
                String edu_name = arguments.getStringExtra("edu_name");
                String school_name_str = arguments.getStringExtra("school_name");
                String major_name_str = arguments.getStringExtra("major_name");
                String enter_time = arguments.getStringExtra("enter_time");
                String out_time = arguments.getStringExtra("out_time");
                // Without an edu UUID no record is fetched, yet the delete label is still shown;
                // tapping it then does nothing.
                if (!TextUtils.isEmpty(mEduUUID)) {
                    getData(mEduUUID);
                }
                mAllRead.setText("删除");
                mAllRead.setVisibility(View.VISIBLE);
                mAllRead.setTextColor(getResources().getColor(R.color.text_color46));
            } else {
                //添加
                mResumeUUID = arguments.getStringExtra("resumeUUID");
                mAllRead.setVisibility(View.INVISIBLE);
                // The warning only informs; saving checks mResumeUUID again and refuses while it
                // is empty.
                if (TextUtils.isEmpty(mResumeUUID)) {
                    mToastUtil.ToastFalse(this, "请先完善简历基本信息");
                }
            }
        }
    }

    private void getData(String eduUUID) {
        // Asynchronous fetch; a non-2xx reply or a network failure leaves the form untouched with
        // no message.
        mHttpApi.getEducation(eduUUID).enqueue(new Callback<GetResumeEduExperienceMessageModel>() {
            @Override
            public void onResponse(Call<GetResumeEduExperienceMessageModel> call, Response<GetResumeEduExperienceMessageModel> response) {
                if (response.isSuccessful()) {
                    GetResumeEduExperienceMessageModel body = response.body();
                    if (body.getBusTalentEducation() != null)
                        setData(body.getBusTalentEducation());
                }
            }

            @Override
            public void onFailure(Call<GetResumeEduExperienceMessageModel> call, Throwable t) {

            }
        });
    }

    /**
     * Copies the server record into the form; setting codeEdu here lets an untouched edit pass the
     * education check on save.
     */
    private void setData(GetResumeEduExperienceMessageModel.BusTalentEducationBean busTalentEducation) {
        mSchoolUUID = busTalentEducation.getSchoolUUID();
        mSchoolNameTv.setText(busTalentEducation.getSchoolName());
        mEnterTimeTv.setText(busTalentEducation.getEnrolDate());
        mOutTimeTv.setText(busTalentEducation.getLeaveDate());
        mTvMajorTv.setText(busTalentEducation.getMajor());
        mYourEduTv.setText(busTalentEducation.getEducationName());
        codeEdu = busTalentEducation.getEducation();
    }

    private void initDic() {
        // Each map in the cached list holds code-to-name pairs. All pairs are flattened into one
        // list in iteration order, so maps {"1":"A"} and {"2":"B","3":"C"} yield three DictBeans,
        // A, B and C.
        List<Map<String, String>> eduListMap = SPUtil.getInfo(this, "edu");
        mEduMap = new HashMap<>();
        List<DictBean> edulist = new ArrayList<>();
        for (int i = 0; i < eduListMap.size(); i++) {
            Map<String, String> itemMap = eduListMap.get(i);
            Iterator<Map.Entry<String, String>> iterator = itemMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                DictBean bean = new DictBean();
                bean.setName(entry.getValue());
                bean.setCode(entry.getKey());
                edulist.add(bean);
            }
        }
        // The whole list is stored under the single key "0", even when the cache is empty.
        mEduMap.put(type, edulist);
    }

    private void initTitle() {
        mActionbarTitle.setText("教育经历");
        mToastUtil = new ToastUtil();
    }

    @OnClick({R.id.all_read, R.id.school_name_tv, R.id.your_edu_tv, R.id.tv_major_tv, R.id.enter_time_tv, R.id.out_time_tv, R.id.ll_university, R.id.ll_edu_name, R.id.ll_major, R.id.ll_enter_time, R.id.ll_out_time, R.id.ll_save, R.id.actionbar_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                // The UUID passed on depends on mode: in create mode it is the parent resume's
                // UUID, and in modify mode it is the education record's own UUID.
                String uuid = null;
                if (mFlag == 1) {
                    uuid = mResumeUUID;
                } else if (mFlag == 2) {
                    uuid = mEduUUID;
                }
                String majorName = mTvMajorTv.getText().toString();
                String enterTime = mEnterTimeTv.getText().toString();
                String outTime = mOutTimeTv.getText().toString();
                String schoolName = mSchoolNameTv.getText().toString();
                // Checks run in this order and stop at the first failure with a toast. The order
                // is school, education code, major, both dates, resume UUID, then date order.
                if (TextUtils.isEmpty(schoolName)) {
                    mToastUtil.ToastFalse(this, "请先填写学校名称");
                    return;
                }
                if (codeEdu == -1) {
                    mToastUtil.ToastFalse(this, "请先选择学历");
                    return;
                }
                if (TextUtils.isEmpty(majorName)) {
                    mToastUtil.ToastFalse(this, "请先选择专业名称");
                    return;
                }
                if (TextUtils.isEmpty(enterTime)) {
                    mToastUtil.ToastFalse(this, "请先选择入学时间");
                    return;
                }
                if (TextUtils.isEmpty(outTime)) {
                    mToastUtil.ToastFalse(this, "请先选择毕业时间");
                    return;
                }
                //判断是否填写了简历基本信息
                if (TextUtils.isEmpty(mResumeUUID)) {
                    mToastUtil.ToastFalse(this, "请先编辑个人资料");
                    return;
                }
                // The two displayed date strings are compared by Utils.compareTwoTime; a false
                // result rejects the save.
                boolean inOrder = Utils.compareTwoTime(enterTime, outTime);
                if (!inOrder) {
                    mToastUtil.ToastFalse(this, "入学时间迟于毕业时间，请重新选择");
                    return;
                }
                // The save row is disabled before the request so repeated taps cannot queue
                // duplicates; only onFailure turns it back on.
                if (!isFirst) {
                    mLlSave.setEnabled(false);
                    SaveBasicMsgData(uuid, schoolName, majorName, enterTime, outTime);
                }
                break;
            case R.id.out_time_tv:
                break;
            case R.id.ll_out_time:
                onDeadLinePicker(2);
                break;
            case R.id.enter_time_tv:
                break;
            case R.id.ll_enter_time:
                onDeadLinePicker(1);
                break;
            case R.id.tv_major_tv:
                break;
            case R.id.ll_major:
                // A major can only be chosen after an education level, because
                // SelectInstitudeActivity receives codeEdu. Its reply comes back under request
                // code 2.
                String s = mYourEduTv.getText().toString();
                if (TextUtils.isEmpty(s) || "".equals(s)) {
                    mToastUtil.ToastFalse(this, "请先选择学历");
                } else {
                    Intent data = new Intent(this, SelectInstitudeActivity.class);
                    data.putExtra("codeEdu", codeEdu);
                    startActivityForResult(data, 2);
                }
                break;
            case R.id.your_edu_tv:
                break;
            case R.id.ll_edu_name:
                onEduNamePicker();
                break;
            case R.id.school_name_tv:
                break;
            case R.id.ll_university:
                // Request code 1 is matched in onActivityResult to read the university name and
                // UUID.
                Intent intent = new Intent(this, SelectCollegeActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.all_read: //删除
                // Delete needs a record identifier; in add mode the label is invisible and
                // mEduUUID is null.
                if (TextUtils.isEmpty(mEduUUID)) {
                    return;
                }
                mHttpApi.delEducation(mEduUUID).enqueue(new Callback<AgreeOrRefuseModel>() {
                    @Override
                    public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                        if (response.isSuccessful()) {
                            AgreeOrRefuseModel body = response.body();
                            boolean success = body.isSuccess();
                            // Both success and server-reported failure close the screen; a non-2xx
                            // reply or a network failure leaves it open with no message.
                            if (success) {
                                mToastUtil.ToastTrue(AddEduExperienceActivity.this, "删除成功");
                                finish();
                            } else {
                                mToastUtil.ToastFalse(AddEduExperienceActivity.this, "删除失败");
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {

                    }
                });
                break;
            case R.id.actionbar_arrow:
                finish();
                break;
        }
    }

    public void onEduNamePicker() {
        // Guards against an uninitialised dictionary; initDic puts one entry, so the size is
        // normally 1.
        if (mEduMap.size() == 0) {
            return;
        }
        //把domain中的数据取出来，作为选项
        final List<DictBean> dictTypes = new ArrayList<DictBean>();
        List<String> stringList = new ArrayList<String>();
        // Keys are looked up as the strings "0" to size-1, which matches initDic's single "0" key.
        // dictTypes and stringList are filled in step, so a picker index maps straight back to its
        // DictBean.
        for (int i = 0; i < mEduMap.size(); i++) {
            List<DictBean> list = mEduMap.get(i + "");
            for (DictBean bean : list) {
                dictTypes.add(bean);
                stringList.add(bean.getName());
            }
        }

        SinglePicker<String> picker = new SinglePicker<>(this, stringList);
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
        // Pre-selects the first education level each time the picker opens.
        picker.setSelectedIndex(0);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mYourEduTv.setText(item);
                // The major is cleared because majors are chosen per education code, so an earlier
                // major may not fit the new level.
                mTvMajorTv.setText("");
                // Dictionary codes must be numeric strings, since Integer.parseInt throws on
                // anything else.
                codeEdu = Integer.parseInt(dictTypes.get(index).getCode());
                System.out.println("codeEdu-------------->" + codeEdu);
            }
        });
        picker.show();
    }

    /**
     * A type of 1 writes the enrolment date; any other value writes the graduation date.
     */
    public void onDeadLinePicker(final int type) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR); //获取年
        // Calendar.MONTH is zero-based, so 1 is added to get 1–12 for the picker.
        int month = cal.get(Calendar.MONTH) + 1;   //获取月

        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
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
        // The selectable range runs from January of fifty years before the current year to
        // December of fifty years after it. If the current year is Y, the choices go from Y-50/1
        // to Y+50/12.
        picker.setDateRangeStart(year - 50, 1);
        picker.setDateRangeEnd(year + 50, 12);
        // Opens on the current year and month.
        picker.setSelectedItem(year, month);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Both dates are stored as year + "-" + month exactly as the picker hands them
                // over, and that text is what save compares and sends.
                if (type == 1) {
                    //入学时间
                    mEnterTime = year + "-" + month;
                    mEnterTimeTv.setText(year + "-" + month);
                } else {
                    //毕业时间
                    mOutTime = year + "-" + month;
                    mOutTimeTv.setText(year + "-" + month);
                }

            }
        });
        // While the wheels move, the title shows the year-month currently under the wheels,
        // combining the wheel that moved with the picker's other selected value.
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
     * 保存修改信息
     */
    private void SaveBasicMsgData(String uuid, String schoolName, String majorName, String enterTime, String outTime) {
        // Create call: uuid is the resume UUID here, and the trailing argument is always sent as
        // 0.
        if (mFlag == 1) {
            mHttpApi.saveEducation(uuid, enterTime, outTime, mSchoolUUID, schoolName, codeEdu, majorName, 0)
                    .enqueue(new Callback<SaveResumeEduExperienceModel>() {
                        @Override
                        public void onResponse(Call<SaveResumeEduExperienceModel> call, Response<SaveResumeEduExperienceModel> response) {
                            if (response.isSuccessful()) {
                                SaveResumeEduExperienceModel body = response.body();
                                boolean success = body.isSuccess();
                                // isFirst is set only on success, which blocks a resend if
                                // finishing is delayed.
                                if (success) {
                                    isFirst = true;
                                    mToastUtil.ToastTrue(AddEduExperienceActivity.this, "保存成功");
                                    finish();
                                } else {
                                    mToastUtil.ToastFalse(AddEduExperienceActivity.this, "保存失败");
                                    finish();
                                }
                            } else {
                                mToastUtil.ToastFalse(AddEduExperienceActivity.this, "保存失败");
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<SaveResumeEduExperienceModel> call, Throwable t) {
                            // Only a network failure keeps the screen open, so this is the one
                            // path that re-enables the save row for a retry.
                            mLlSave.setEnabled(true);
                            mToastUtil.ToastFalse(AddEduExperienceActivity.this, "保存失败");
                        }
                    });
        } else if (mFlag == 2) {
            // Modify call: uuid is the education record's UUID. isFirst is not set here, so only
            // the disabled save row prevents a second request.
            mHttpApi.modifyEducation(uuid, enterTime, outTime, mSchoolUUID, schoolName, codeEdu, majorName, 0)
                    .enqueue(new Callback<SaveResumeEduExperienceModel>() {
                        @Override
                        public void onResponse(Call<SaveResumeEduExperienceModel> call, Response<SaveResumeEduExperienceModel> response) {
                            if (response.isSuccessful()) {
                                SaveResumeEduExperienceModel body = response.body();
                                boolean success = body.isSuccess();
                                if (success) {
                                    mToastUtil.ToastTrue(AddEduExperienceActivity.this, "修改成功");
                                    finish();
                                } else {
                                    mToastUtil.ToastFalse(AddEduExperienceActivity.this, "修改失败");
                                    finish();
                                }
                            } else {
                                mToastUtil.ToastFalse(AddEduExperienceActivity.this, "修改失败");
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<SaveResumeEduExperienceModel> call, Throwable t) {
                            mLlSave.setEnabled(true);
                            mToastUtil.ToastFalse(AddEduExperienceActivity.this, "修改失败");
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match the startActivityForResult calls: 1 for the school selector and 2
        // for the major selector.
        switch (requestCode) {
            case 1:
                // mSchoolUUID is overwritten even when the returned name
                // is empty, while the shown name is kept.
                if (resultCode == RESULT_OK) {//返回学校名称
                    String schoolName = data.getStringExtra("university_name");
                    mSchoolUUID = data.getStringExtra("university_uuid");
                    if (!TextUtils.isEmpty(schoolName)) {
                        mSchoolNameTv.setText(schoolName);
                    }
                }
                break;
            case 2:
                // The major selector reports success with result code 50 rather than RESULT_OK; an
                // empty name keeps the current major.
                if (resultCode == 50) {
                    String major_name = data.getStringExtra("major_name");
                    if (!TextUtils.isEmpty(major_name)) {
                        mTvMajorTv.setText(major_name);
                    }
                }
                break;
            default:
                break;
        }
        // Passed on to BaseActivity after local handling, so any fragments or base logic still see
        // the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the window's alpha to bgAlpha, where 1 is opaque and lower values fade, adds the
     * dim-behind flag, and writes the attributes back so they take effect.
     */
    private void backgroundAlpha(FragmentActivity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
