/*
 * Collects a job seeker's desired job (category, city, salary, work type and arrival time) and
 * submits it over HTTP. The "will_job_flag" extra picks the mode: 2 pre-fills the form from extras
 * and submits through modifyJobwill with mWillUUID; any other value submits a new entry through
 * saveJobwill with mResumeUUID. Salary, work type and arrival time come from wheel popups built
 * from lists that initData reads through SPUtil. Category and city come from child activities
 * using request codes 30 and 20, and onActivityResult handles their replies. Each picker fills a
 * display text view and a submit field, and the save handler checks those fields, with -1 meaning
 * unset.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.SaveResumeApplyJobIntentionModel;
import selvador.zhijienet.ui.activity.employ.SelectPositionTypeActivity;
import selvador.zhijienet.ui.activity.home.GetLocationActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.WVPopWindows;
import selvador.zhijienet.widget.WheelViews;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 期望工作
 */

public class ResumeWillJobActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.all_read)
    TextView mAllRead;
    @BindView(R.id.position_name_tv)
    TextView mPositionNameTv;
    @BindView(R.id.ll_job_name)
    LinearLayout mLlJobName;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.ll_work_city)
    LinearLayout mLlWorkCity;
    @BindView(R.id.hope_salary_tv)
    TextView mHopeSalaryTv;
    @BindView(R.id.ll_hope_salary)
    LinearLayout mLlHopeSalary;
    @BindView(R.id.work_type_tv)
    TextView mWorkTypeTv;
    @BindView(R.id.ll_work_type)
    LinearLayout mLlWorkType;
    @BindView(R.id.arrive_time_tv)
    TextView mArriveTimeTv;
    @BindView(R.id.ll_arrive_time)
    LinearLayout mLlArriveTime;
    @BindView(R.id.ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    /**
     * Holds a single entry, under the key in `type`, that lists the work-type labels shown by the
     * work-type popup.
     */
    private HashMap<String, List<String>> mjobTypeMap;
    private HashMap<String, List<String>> mArriveMap;
    private Map<String, List<String>> mSalaryMap;
    /**
     * The single key under which each wheel data map is built and under which each popup's onSure
     * reads its result; the build key and the read key must stay the same.
     */
    private String type = "0";
    /**
     * mResumeUUID is required to create an entry and mWillUUID is required to edit one; the save
     * handler checks whichever one the mode needs.
     */
    private String mResumeUUID, mWillUUID;
    private ToastUtil mToastUtil;
    private HashMap<String, String> mPostionTypeMap;
    private HashMap<String, String> mPostionTypeTwoMap;
    /**
     * Category code sent as the trade parameter. It comes from the "position_trade_code" extra or
     * from SelectPositionTypeActivity's "WISH_POST_CODE_MULTI" result.
     */
    private String mTrade;
    /**
     * City code in the form "province,city" from the city picker, or the raw "work_address" extra
     * in edit mode; saving is refused while it is empty.
     */
    private String mCityCode;
    private HashMap<String, String> mPostionTypeThreeMap;
    /**
     * Work-type code sent to the server; -1 means nothing is chosen and saving is refused.
     * typeSalary and typeArrive below follow the same rule.
     */
    private int typeJob = -1;
    private int typeSalary = -1;
    private String mHopeSalary;
    private String mJobName;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private int typeArrive = -1;
    private String mArriveTime;
    private String mUuid;
    private String mWorkType;
    private String mCityAddress;
    /**
     * Mode read from the intent; 2 means edit an existing entry, and -1 (extra missing) or any
     * other value means create.
     */
    private int mFlag;

    /**
     * Set to true only after a successful modify. The create path sends its request only while
     * this is false.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.resume_will_job_frag);
        ButterKnife.bind(this);
        // initView must run before initGetData, because initGetData can show a toast through
        // mToastUtil, which initView creates.
        initView();

        initData();
        initGetData();
    }


    private void initGetData() {
        Intent arguments = getIntent();
        if (arguments != null) {
            // A missing flag defaults to -1, so the screen falls back to create mode.
            mFlag = arguments.getIntExtra("will_job_flag", -1);
            if (mFlag == 2) {
                mResumeUUID = arguments.getStringExtra("resumeUUID");
                mWillUUID = arguments.getStringExtra("will_job_uuid");

                String wishSalaryName = arguments.getStringExtra("wish_salary_name");
                String workAddress = arguments.getStringExtra("work_address");
                String positionName = arguments.getStringExtra("position_name");

                String location = arguments.getStringExtra("location");
                String positionTypeName = arguments.getStringExtra("position_type_name");
                String arriveTimeName = arguments.getStringExtra("arrive_time_name");

                String tradeCode = arguments.getStringExtra("position_trade_code");
                int arrive_time = arguments.getIntExtra("arrive_time", -1);
                int position_type = arguments.getIntExtra("position_type", -1);
                int wish_salary = arguments.getIntExtra("wish_salary", -1);

                //显示
                if (wishSalaryName != null && !"null".equals(wishSalaryName)) {
                    mHopeSalaryTv.setText(wishSalaryName);
                } else {
                    mHopeSalaryTv.setText("面议");
                }
                if (!TextUtils.isEmpty(location)) {
                    mCityTv.setText(location);
                }
                if (!TextUtils.isEmpty(positionName)) {
                    mPositionNameTv.setText(positionName);
                }
                if (!TextUtils.isEmpty(workAddress)) {
                    // The address code is stored for submission but not shown; the visible city
                    // text comes from the "location" extra instead.
                    mCityCode = workAddress;
                }
                if (!TextUtils.isEmpty(positionTypeName)) {
                    mWorkTypeTv.setText(positionTypeName);
                }
                if (!TextUtils.isEmpty(arriveTimeName)) {
                    mArriveTimeTv.setText(arriveTimeName);
                }
                //提交数据
                if (!TextUtils.isEmpty(tradeCode)) {
                    mTrade = tradeCode;
                }

                // Each code is copied only when its extra was present. A missing extra leaves the
                // field at -1, so the user must pick that value again before saving.
                if (arrive_time != -1) {
                    typeArrive = arrive_time;
                }
                if (wish_salary != -1) {
                    typeSalary = wish_salary;
                }
                if (position_type != -1) {
                    typeJob = position_type;
                }

            } else {
                mResumeUUID = arguments.getStringExtra("resumeUUID");
                // This only warns. Saving is still blocked later by the mResumeUUID check in the
                // save handler.
                if (TextUtils.isEmpty(mResumeUUID)) {
                    mToastUtil.ToastFalse(this, "请先完善简历基本信息");
                }
            }

        }
    }

    private void initData() {
        // The header's extra action text is hidden on this screen.
        mAllRead.setVisibility(View.INVISIBLE);
        //工作类型
        List<Map<String, String>> jobtype = SPUtil.getInfo(this, "job_type");
        mjobTypeMap = new HashMap<>();
        List<String> list = new ArrayList<>();
        // Flattens every value of every stored map into one list, in each map's entry-set order,
        // and ignores the keys. For example, [{k1:"X"},{k2:"Y"}] becomes ["X","Y"]. The
        // arrival-time and salary loops below work the same way.
        for (int i = 0, size = jobtype.size(); i < size; i++) {
            Map<String, String> map = jobtype.get(i);
            Set<Map.Entry<String, String>> set = map.entrySet();
            for (Iterator<Map.Entry<String, String>> it = set.iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String value = entry.getValue();
                list.add(value);
            }

        }
        // The list goes under the key `type`, and onSure reads the chosen item back under that
        // same key.
        mjobTypeMap.put(type, list);

        //到岗时间
        List<Map<String, String>> arrivetime = SPUtil.getInfo(this, "arrive_time");
        mArriveMap = new HashMap<>();
        List<String> strings = new ArrayList<>();
        for (int i = 0, size = arrivetime.size(); i < size; i++) {
            Map<String, String> map = arrivetime.get(i);
            Set<Map.Entry<String, String>> set = map.entrySet();
            for (Iterator<Map.Entry<String, String>> it = set.iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String value = entry.getValue();
                strings.add(value);
            }
        }
        mArriveMap.put(type, strings);

        //SALARY
        List<Map<String, String>> salaryMapList = SPUtil.getInfo(this, "salary");
        mSalaryMap = new HashMap<>();
        List<String> salaryList = new ArrayList<>();

        for (int i = 0, size = salaryMapList.size(); i < size; i++) {
            Map<String, String> map = salaryMapList.get(i);
            Set<Map.Entry<String, String>> set = map.entrySet();
            for (Iterator<Map.Entry<String, String>> it = set.iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String value = entry.getValue();

                salaryList.add(value);
            }
        }
        mSalaryMap.put(type, salaryList);
    }

    private void initView() {
        mActionbarTitle.setText("期望工作");

        mToastUtil = new ToastUtil();

    }


    @OnClick({R.id.actionbar_arrow, R.id.ll_job_name, R.id.ll_work_city, R.id.ll_hope_salary, R.id.ll_work_type, R.id.ll_arrive_time,
            R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            //到岗时间
            case R.id.ll_arrive_time:
                WVPopWindows.Build timeBuild = new WVPopWindows.Build();
                WVPopWindows timePop = timeBuild.create(this, mArriveMap, new WVPopWindows.OnChangeListener() {
                    @Override
                    public void onSure(Map<String, Map<String, Object>> resultMap) {
                        // The chosen text is both displayed and kept in mArriveTime, but only the
                        // numeric code typeArrive is submitted.
                        mArriveTimeTv.setText(resultMap.get(type).get(WheelViews.ITEM).toString());
                        mArriveTime = resultMap.get(type).get(WheelViews.ITEM).toString();
                        //获取选中项编号
                        Map<String, Object> stringObjectMap = resultMap.get(type);
                        Object index = stringObjectMap.get(WheelViews.SELECTEDINDEX);
                        if (index != null) {
                            String indexText = index.toString();
                            int i = Integer.parseInt(indexText);
                            // The code sent is the wheel's selected index minus one, so index 3
                            // gives typeArrive 2. When the popup reports no index, the code is set
                            // to 1.
                            typeArrive = i - 1;
                        } else {
                            typeArrive = 1;
                        }
                    }
                }, 0);

                timePop.setText("到岗时间", "确定");
                timePop.show(view);
                break;
            case R.id.ll_job_name:
                // Passes the current category text so the picker can show it. The reply arrives in
                // onActivityResult under request code 30 with result code 40 or 50.
                Intent intentPosition = new Intent(ResumeWillJobActivity.this, SelectPositionTypeActivity.class);
                intentPosition.putExtra("wish_post_multi", mPositionNameTv.getText().toString());
                startActivityForResult(intentPosition, 30);
                break;
            case R.id.ll_hope_salary:
                WVPopWindows.Build saraBuild = new WVPopWindows.Build();
                WVPopWindows Sarapop = saraBuild.create(this, mSalaryMap, new WVPopWindows.OnChangeListener() {
                    @Override
                    public void onSure(Map<String, Map<String, Object>> resultMap) {
                        //显示
                        mHopeSalaryTv.setText(resultMap.get(type).get(WheelViews.ITEM).toString());
                        mHopeSalary = resultMap.get(type).get(WheelViews.ITEM).toString();
                        //获取选中项编号
                        Map<String, Object> stringObjectMap = resultMap.get(type);
                        Object index = stringObjectMap.get(WheelViews.SELECTEDINDEX);

                        if (index != null) {
                            String indexText = index.toString();
                            int i = Integer.parseInt(indexText);
                            // The salary code is the selected index minus two, so index 2 gives 0
                            // and index 5 gives 3. When no index is reported, the code is 0. This
                            // offset differs from the other two pickers.
                            typeSalary = i - 2;

                        } else {
                            typeSalary = 0;
                        }


                    }
                }, 0);
                Sarapop.setText("期望薪资", "确定");
                Sarapop.show(view);
                break;
            case R.id.ll_work_type:
                WVPopWindows.Build jobTypeBuild = new WVPopWindows.Build();
                WVPopWindows jobtpye = jobTypeBuild.create(this, mjobTypeMap, new WVPopWindows.OnChangeListener() {
                    @Override
                    public void onSure(Map<String, Map<String, Object>> resultMap) {
                        mWorkTypeTv.setText(resultMap.get(type).get(WheelViews.ITEM).toString());
                        mWorkType = resultMap.get(type).get(WheelViews.ITEM).toString();
                        //获取选中项编号
                        Map<String, Object> stringObjectMap = resultMap.get(type);
                        Object index = stringObjectMap.get(WheelViews.SELECTEDINDEX);
                        if (index != null) {
                            String indexText = index.toString();
                            int i = Integer.parseInt(indexText);
                            // Same rule as arrival time: the selected index minus one, or 1 when
                            // no index is reported.
                            typeJob = i - 1;
                        } else {
                            typeJob = 1;
                        }
                    }
                }, 0);
                jobtpye.setText("工作类型", "确定");
                jobtpye.show(view);
                break;
            case R.id.ll_work_city:
                //选择工作地点
                String cityTv = mCityTv.getText().toString();
                // The city list is read only to decide whether the current city text can be passed
                // to the picker without its last character.
                String[] arrayCity = Utils.getStringArray(R.array.selcet_city);
                List<String> listCity = new ArrayList<>();
                for (int i = 0; i < arrayCity.length; i++) {
                    listCity.add(arrayCity[i]);
                }
                // When the text contains "市", the last character is dropped, but the shorter name
                // is used only if it appears exactly in the selcet_city array. Otherwise the full
                // text is sent unchanged.
                if (!TextUtils.isEmpty(cityTv) && cityTv.contains("市")) {
                    int size = cityTv.length() - 1;
                    String substring = cityTv.substring(0, size);
                    if (listCity.contains(substring)) {
                        cityTv = substring;
                    }
                }
                Intent intentCity = new Intent(this, GetLocationActivity.class);
                intentCity.putExtra("city_flag", 2);
                intentCity.putExtra("city_location", cityTv);
                // The picker's reply is handled under request code 20 and is accepted only with
                // result code 30.
                startActivityForResult(intentCity, 20);
                break;
            case R.id.ll_save:
                String jobName = mPositionNameTv.getText().toString();
                // Checks run in a fixed order and stop at the first failure with a toast. Category
                // text, city code, salary, arrival time and work type are checked before the
                // mode's UUID.
                if (mFlag == 2) {
                    if (TextUtils.isEmpty(jobName)) {
                        mToastUtil.ToastFalse(this, "请选择期望类别");
                        return;
                    } else if (TextUtils.isEmpty(mCityCode)) {
                        mToastUtil.ToastFalse(this, "请选择期望工作地点");
                        return;
                    } else if (typeSalary == -1) {
                        mToastUtil.ToastFalse(this, "请选择期望薪资");
                        return;
                    } else if (typeArrive == -1) {
                        mToastUtil.ToastFalse(this, "请选择到岗时间");
                        return;
                    } else if (typeJob == -1) {
                        mToastUtil.ToastFalse(this, "请选择工作类型");
                        return;
                    } else if (TextUtils.isEmpty(mWillUUID)) {
                        mToastUtil.ToastFalse(this, "请先编辑个人基本资料");
                        return;
                    } else {
                        modifyWillJobData(mCityCode, jobName);
                    }

                } else {
                    if (TextUtils.isEmpty(jobName)) {
                        mToastUtil.ToastFalse(this, "请选择期望工作");
                        return;
                    } else if (TextUtils.isEmpty(mCityCode)) {
                        mToastUtil.ToastFalse(this, "请选择期望工作地点");
                        return;
                    } else if (typeSalary == -1) {
                        mToastUtil.ToastFalse(this, "请选择期望薪资");
                        return;
                    } else if (typeArrive == -1) {
                        mToastUtil.ToastFalse(this, "请选择到岗时间");
                        return;
                    } else if (typeJob == -1) {
                        mToastUtil.ToastFalse(this, "请选择工作类型");
                        return;
                    } else if (TextUtils.isEmpty(mResumeUUID)) {
                        mToastUtil.ToastFalse(this, "请先编辑个人基本资料");
                        return;
                    } else {
                        // The save button is disabled before the request so repeated taps cannot
                        // send duplicates. The request callbacks re-enable it only on an HTTP
                        // error or a transport failure, because both server replies close the
                        // screen.
                        if (!isFirst) {
                            mLlSave.setEnabled(false);
                            saveWillJobData(mCityCode, jobName);
                        }
                    }
                }
                break;
        }
    }

    private void modifyWillJobData(String cityCode, String jobName) {
        // Sends the entry UUID, city code, trade code, category text and the three numeric codes
        // worked out by the pickers.
        Call<SaveResumeApplyJobIntentionModel> modifyCall = mHttpApi.modifyJobwill(mWillUUID, cityCode, mTrade, jobName, typeSalary, typeJob, typeArrive);
        modifyCall.enqueue(new Callback<SaveResumeApplyJobIntentionModel>() {
            @Override
            public void onResponse(Call<SaveResumeApplyJobIntentionModel> call, Response<SaveResumeApplyJobIntentionModel> response) {
                // A successful HTTP response closes the screen whether the server reports success
                // or not. A non-successful HTTP response does nothing here, so the user stays on
                // the form.
                if (response.isSuccessful()) {
                    SaveResumeApplyJobIntentionModel body = response.body();
                    boolean success = body.isSuccess();
                    if (success) {
                        isFirst = true;
                        mToastUtil.ToastTrue(ResumeWillJobActivity.this, "修改成功");
                        finish();
                    } else {
                        mToastUtil.ToastFalse(ResumeWillJobActivity.this, "修改失败");
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveResumeApplyJobIntentionModel> call, Throwable t) {
                // A transport failure only shows a toast and keeps the screen open, so the user
                // can tap save again.
                mToastUtil.ToastFalse(ResumeWillJobActivity.this, "修改失败");
            }
        });
    }

    private void saveWillJobData(String cityCode, String jobName) {

        // Same parameters as the modify call, except that the resume UUID replaces the entry UUID.
        Call<SaveResumeApplyJobIntentionModel> saveCall = mHttpApi.saveJobwill(mResumeUUID, cityCode, mTrade, jobName, typeSalary, typeJob, typeArrive);
        saveCall.enqueue(new Callback<SaveResumeApplyJobIntentionModel>() {
            @Override
            public void onResponse(Call<SaveResumeApplyJobIntentionModel> call, Response<SaveResumeApplyJobIntentionModel> response) {
                // Either server reply finishes the activity, so the disabled save button never
                // needs restoring on this branch.
                if (response.isSuccessful()) {
                    SaveResumeApplyJobIntentionModel body = response.body();
                    boolean success = body.isSuccess();
                    if (success) {
                        mToastUtil.ToastTrue(ResumeWillJobActivity.this, "保存成功");
                        finish();
                    } else {
                        mToastUtil.ToastFalse(ResumeWillJobActivity.this, "保存失败");
                        finish();
                    }

                } else {
                    // An HTTP error keeps the form open and turns the save button back on for a
                    // retry.
                    mToastUtil.ToastFalse(ResumeWillJobActivity.this, "保存失败");
                    mLlSave.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<SaveResumeApplyJobIntentionModel> call, Throwable t) {
                mToastUtil.ToastFalse(ResumeWillJobActivity.this, "保存失败");
                // Re-enabling the button on a transport failure undoes the disable done before the
                // request.
                mLlSave.setEnabled(true);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 20:
                //选择城市
                if (resultCode == 30) {
                    String location = data.getStringExtra("location");
                    String city_code = data.getStringExtra("city_code");
                    String provinceCode = data.getStringExtra("province_code");
                    // Joins the two codes with a comma. For example, province "P1" and city "C7"
                    // give "P1,C7", which is the value sent as the city code on save.
                    mCityCode = provinceCode + "," + city_code;
                    mCityTv.setText(location);
                }
                break;
            //选择工作类别
            case 30:
                // Result 40 carries the chosen category name and code. The name is displayed and
                // checked on save, and the code goes into mTrade.
                if (resultCode == 40) {
                    //职位名称
                    String positionTypeNameMulti = data.getStringExtra("position_type_name_multi");
                    //职位编码
                    String positionTypeCodeMulti = data.getStringExtra("WISH_POST_CODE_MULTI");
                    mPositionNameTv.setText(positionTypeNameMulti);
                    mTrade = positionTypeCodeMulti;
                } else if (resultCode == 50) {
                    // Only the displayed name is cleared and mTrade keeps its earlier value. The
                    // empty text then blocks saving until a category is picked again.
                    mPositionNameTv.setText("");
                }
        }
        // The base class is called after both request codes are handled, so it also sees every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
