/*
 * Shows the user's schedule screen with two radio tabs, interviews and offline courses. On
 * creation it binds the views, wires the back arrow and the calendar labels, builds the interview
 * list and requests the interview schedule. The response refills mInterviewBean, refreshes the
 * list, and passes upcoming dates to MonthDateView through setDate as a map from month to day
 * strings. Tapping a row opens DeliverRecordActivity with that row's fields as extras. Switching
 * to the interview tab requests the schedule again, while the offline tab only shows the no-data
 * placeholder and sends no request.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.MyInterviewAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.QueryInterviewSchModel;
import selvador.zhijienet.ui.activity.employ.deliverrecord.DeliverRecordActivity;
import selvador.zhijienet.ui.fragment.employ.InterviewFragment;
import selvador.zhijienet.ui.fragment.employ.OffLineFragment;
import selvador.zhijienet.ui.view.AutoForEmployListView;
import selvador.zhijienet.ui.view.FullyLinearLayoutManager2;
import selvador.zhijienet.ui.view.MonthDateView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的日程界面
 */
public class MyScheduleActivity extends BaseActivity {
    @BindView(R.id.activity_my_schedule)
    LinearLayout mActivityMySchedule;  //主窗体
    @BindView(R.id.actionbar_arrow_white)
    ImageView mActionbarArrowWhite;    //返回
    @BindView(R.id.actionbar_title_white)
    TextView mActionbarTitleWhite;     //标题
    @BindView(R.id.date_text_month)
    TextView mDateTextMonth;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.date_operator_ll)
    LinearLayout mDateOperatorLl;
    @BindView(R.id.monthDateView)
    MonthDateView mMonthDateView;
    @BindView(R.id.week_text)
    TextView mWeekText;
    @BindView(R.id.rg_tabs)
    RadioGroup mRgTabs;   //标签切换
    @BindView(R.id.navigation_bar_left_img)
    ImageView mNavigationBarLeftImg;
    @BindView(R.id.navigation_bar_right_img)
    ImageView mNavigationBarRightImg;
    @BindView(R.id.ll_interview_schedule)
    LinearLayout mLlInterviewSchedule;  //面试安排
    @BindView(R.id.Auto_Lv_offline_course)
    AutoForEmployListView mAutoLvOfflineCourse;
    @BindView(R.id.ll_offline_course)
    LinearLayout mLlOfflineCourse;     //线下课程
    @BindView(R.id.interview_rb)
    RadioButton mInterviewRb;         //面试
    @BindView(R.id.offline_course_rb)
    RadioButton mOfflineCourseRb;    //线下课程
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;    //显示面试日程地列表

    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();  //获取接口
    /**
     * Rows shown by the interview list; the click listener indexes it by adapter position, and
     * initData clears and refills this same object in place instead of replacing it, so the
     * reference handed to MyInterviewAdapter in initview remains this list.
     */
    private List<QueryInterviewSchModel.RemStaListBean> mInterviewBean = new ArrayList<>();
    MyInterviewAdapter adapter;
    Context context;
    private InterviewFragment mInterviewFragment;
    private OffLineFragment mOffLineFragment;

    /**
     * Static, so one value is shared by every instance of this activity and outlives any of them;
     * the tab listener is the only code here that writes it.
     */
    private static int STATUS=0;  //标签切换状态， 0 是面试     1是线下

    Handler handler=new Handler();
    RecyclerAdapterWithHF mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 设置状态栏透明
         */
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_my_schedule);
        // Must run before the init methods, because every @BindView field stays null until bind
        // injects it from the inflated layout.
        ButterKnife.bind(this);
        context=this;
        initTitle();
        // initview has to come before initData: the response callback calls
        // adapter.notifyDataSetChanged, and adapter is only created in initview.
        initview();
        initUI();
        initData();
    }

    /**
     * 适配器设置
     */
    private void initview() {
        // The right arrow starts hidden to match the interview tab, the same state the tab
        // listener restores when interviews are selected again.
        mNavigationBarRightImg.setVisibility(View.INVISIBLE);
        // The RecyclerView holds the RecyclerAdapterWithHF wrapper, while refreshes elsewhere are
        // signalled on the inner MyInterviewAdapter.
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager2(context,LinearLayoutManager.VERTICAL,false) );
        adapter=new MyInterviewAdapter(context,mInterviewBean);//适配器
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter=new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new MyInterviewAdapter.OnItemClickLitener(){
            @Override
            public void onItemClick(View view, int position)
            {
                /**
                 *  点击跳转详情页面
                 */
                int applyStatus = mInterviewBean.get(position).getApplyStatus();
                String uuid = mInterviewBean.get(position).getUuid();

                if (applyStatus==1)
                {
                    Intent intent = new Intent(MyScheduleActivity.this, DeliverRecordActivity.class);
                    intent.putExtra("uuid",uuid);
                    intent.putExtra("apply_status",applyStatus);
                    // getFilePath's result is cast to String before putExtra; a value of any other
                    // class throws ClassCastException at this point.
                    intent.putExtra("file_path",(String) mInterviewBean.get(position).getFilePath());
                    intent.putExtra("file_config",mInterviewBean.get(position).getFileConfig());
                    intent.putExtra("company_name",mInterviewBean.get(position).getName());
                    intent.putExtra("post_name",mInterviewBean.get(position).getPostName());
                    intent.putExtra("salary",mInterviewBean.get(position).getSalary());
                    intent.putExtra("company_city",mInterviewBean.get(position).getHostCity());
                    intent.putExtra("publish_time",mInterviewBean.get(position).getHandleTime());
                    startActivity(intent);
                }
                else if (applyStatus==2) {

                    Intent intent = new Intent(MyScheduleActivity.this, DeliverRecordActivity.class);
                    intent.putExtra("uuid",uuid);
                    intent.putExtra("apply_status",applyStatus);

                    intent.putExtra("file_path",(String) mInterviewBean.get(position).getFilePath());
                    intent.putExtra("file_config",mInterviewBean.get(position).getFileConfig());
                    intent.putExtra("company_name",mInterviewBean.get(position).getName());
                    intent.putExtra("post_name",mInterviewBean.get(position).getPostName());
                    intent.putExtra("salary",mInterviewBean.get(position).getSalary());
                    intent.putExtra("company_city",mInterviewBean.get(position).getHostCity());
                    intent.putExtra("publish_time",mInterviewBean.get(position).getHandleTime());
                    startActivity(intent);
                }
                else if(applyStatus==3) {

                    Intent intent = new Intent(MyScheduleActivity.this, DeliverRecordActivity.class);
                    intent.putExtra("uuid",uuid);
                    intent.putExtra("apply_status",applyStatus);
                    intent.putExtra("file_path",(String) mInterviewBean.get(position).getFilePath());
                    intent.putExtra("file_config",mInterviewBean.get(position).getFileConfig());
                    intent.putExtra("company_name",mInterviewBean.get(position).getName());
                    intent.putExtra("post_name",mInterviewBean.get(position).getPostName());
                    intent.putExtra("salary",mInterviewBean.get(position).getSalary());
                    intent.putExtra("company_city",mInterviewBean.get(position).getHostCity());
                    intent.putExtra("publish_time",mInterviewBean.get(position).getHandleTime());
                    startActivity(intent);
                }else if (applyStatus==8){
                    Intent intent = new Intent(MyScheduleActivity.this, DeliverRecordActivity.class);
                    intent.putExtra("uuid",uuid);
                    intent.putExtra("apply_status",applyStatus);
                    intent.putExtra("file_path",(String) mInterviewBean.get(position).getFilePath());
                    intent.putExtra("file_config",mInterviewBean.get(position).getFileConfig());
                    intent.putExtra("company_name",mInterviewBean.get(position).getName());
                    intent.putExtra("post_name",mInterviewBean.get(position).getPostName());
                    intent.putExtra("salary",mInterviewBean.get(position).getSalary());
                    intent.putExtra("company_city",mInterviewBean.get(position).getHostCity());
                    intent.putExtra("publish_time",mInterviewBean.get(position).getHandleTime());
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(MyScheduleActivity.this, DeliverRecordActivity.class);
                    intent.putExtra("uuid",uuid);
                    intent.putExtra("apply_status",applyStatus);
                    intent.putExtra("judge_status",mInterviewBean.get(position).getEvalStatus());
                    intent.putExtra("file_path",(String) mInterviewBean.get(position).getFilePath());
                    intent.putExtra("file_config",mInterviewBean.get(position).getFileConfig());
                    intent.putExtra("company_name",mInterviewBean.get(position).getName());
                    intent.putExtra("post_name",mInterviewBean.get(position).getPostName());
                    intent.putExtra("salary",mInterviewBean.get(position).getSalary());
                    intent.putExtra("company_city",mInterviewBean.get(position).getHostCity());
                    intent.putExtra("publish_time",mInterviewBean.get(position).getHandleTime());
                    startActivity(intent);
                }


            }
        });
    }

    /**
     * Installs the tab listener, which fires only when the checked button changes, so the state
     * set up in onCreate shows until the user switches tabs.
     */
    private void initUI() {
        //标签切换
        mRgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.interview_rb:  //点击面试
                        STATUS=0;
                        mNavigationBarRightImg.setVisibility(View.INVISIBLE);
                        mNavigationBarLeftImg.setVisibility(View.VISIBLE);
                        mLlInterviewSchedule.setVisibility(View.VISIBLE);
                        mLlOfflineCourse.setVisibility(View.INVISIBLE);
                        // Each return to the interview tab fetches the schedule again, which also
                        // rebuilds the calendar marks from the fresh response.
                        initData();
                        break;
                    case R.id.offline_course_rb:      //点击线下
                        STATUS=1;
                        mNavigationBarLeftImg.setVisibility(View.INVISIBLE);
                        mNavigationBarRightImg.setVisibility(View.VISIBLE);
                        mLlOfflineCourse.setVisibility(View.VISIBLE);
                        mLlInterviewSchedule.setVisibility(View.INVISIBLE);
                        // No request is made for offline courses; initOfflineData then sets both
                        // content panels to GONE, overriding the INVISIBLE set just above, and
                        // shows the placeholder.
                        initOfflineData();
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * Shows the no-data placeholder and its text and hides the secondary line, leaving
     * mInterviewBean and the calendar marks untouched.
     */
    private void initOfflineData() {

        mLlOfflineCourse.setVisibility(View.GONE);
        mLlInterviewSchedule.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mWushujuTv.setText("还没有数据哦");
        mNoPositionTv.setVisibility(View.INVISIBLE);
    }

    /**
     * 拿到我的接口数据
     */
    private void initData() {

        // The request is asynchronous, so the list is filled only later in onResponse; Retrofit
        // delivers Android callbacks on the main thread, which is what lets them update views
        // directly.
        mHttpApi.QueryInterviewSchList(2).enqueue(new Callback<QueryInterviewSchModel>() {
            @Override
            public void onResponse(Call<QueryInterviewSchModel> call, Response<QueryInterviewSchModel> response) {
                // Only a 2xx response is handled; other status codes leave the list and the views
                // as they were.
                if (response.isSuccessful())
                {
                    QueryInterviewSchModel body = response.body();
                    // A null list and an empty list both show the placeholder and return after
                    // mInterviewBean and the calendar marks have been cleared.
                    mInterviewBean.clear();
                    adapter.notifyDataSetChanged();
                    setDate(mInterviewBean);
                    if (body.getRemStaList()==null){
                        mLlInterviewSchedule.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("还没有数据哦");
                        mNoPositionTv.setVisibility(View.INVISIBLE);
                        return;
                    }
                    if (body.getRemStaList().size()==0){
                        mLlInterviewSchedule.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("还没有数据哦");
                        mNoPositionTv.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // There is data, so the schedule panel is shown and the placeholder hidden
                    // before the list is refilled.
                    mLlInterviewSchedule.setVisibility(View.VISIBLE);
                    mRlBg.setVisibility(View.GONE);
                    mInterviewBean.clear();
                    mInterviewBean.addAll(body.getRemStaList());
                    adapter.notifyDataSetChanged();
                    // setDate receives the whole list and marks only dates from today up to five
                    // months ahead.
                    setDate(mInterviewBean);
                    mMonthDateView.setFocusable(true);
                    mMonthDateView.setFocusableInTouchMode(true);
                    mMonthDateView.requestFocus();
                }
            }

            @Override
            public void onFailure(Call<QueryInterviewSchModel> call, Throwable t) {

            }
        });
    }
    /**
     * Maps months 1 to 12 to the day strings that have an upcoming schedule item. setDate creates
     * it on first use and hands the same object to MonthDateView on every call.
     */
    private HashMap<Integer, List<String>> dayHasThingMap ;

    /**
     * 添加面试日程的日期
     */
    private void setDate(List<QueryInterviewSchModel.RemStaListBean> remStaList) {
        if (dayHasThingMap==null){
            dayHasThingMap=new HashMap<>();
        }
        //key 是月份，value 是该月有日程的日期
        for (int i = 1; i <13 ; i++) {
            // Every call replaces all twelve month lists with new empty ones, so marks from an
            // earlier response are dropped, not merged.
            List<String> dayList=new ArrayList<>();
            dayHasThingMap.put(i,dayList);
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, with January as 0, hence the thisMonth + 1 below when
        // comparing against the 1-based month parsed from msTime.
        int thisMonth = calendar.get(Calendar.MONTH);
        int today = calendar.get(Calendar.DAY_OF_MONTH);


        for (int i = 0; i <remStaList.size() ; i++) {

            // msTime must begin with the month digits followed by 月 and then the day digits
            // followed by 日; for example "3月12日" gives monthNumber 3 and dayNumber "12". Without
            // those characters indexOf returns -1, and substring or parseInt throws.
            String msTime = remStaList.get(i).getMsTime();
            int monthMark = msTime.indexOf("月");
            int dayMark = msTime.indexOf("日");
            int monthNumber = Integer.parseInt(msTime.substring(0, monthMark));
            // dayNumber stays a String, so the duplicate check below compares text: "5" and "05"
            // count as different days.
            String dayNumber = msTime.substring(monthMark + 1, dayMark);
            //只标记今天及以后的日期; msTime has no year, so a month up to five ahead (across the new year) counts as coming.
            int ahead = (monthNumber - (thisMonth + 1) + 12) % 12;
            // Worked example with today 20 March, so thisMonth is 2. "3月25日" gives ahead 0 and 25
            // ≥ 20, so it is marked. "3月10日" also gives ahead 0, but 10 < 20, so it is skipped.
            // "1月4日" gives (1−3+12)%12 = 10 and is skipped. "8月1日" gives 5 and is marked.
            if ((ahead == 0 && Integer.parseInt(dayNumber) >= today) || (ahead > 0 && ahead < 6)){
                List<String> days = dayHasThingMap.get(monthNumber);
                // A day is added only once, so several interviews on the same day produce a single
                // mark.
                if (!days.contains(dayNumber)){
                    days.add(dayNumber);
                }
                dayHasThingMap.put(monthNumber,days);
            }
        }
        // The view is given the same map object on every call, now holding this response's marks.
        mMonthDateView.setDaysHasThingMap(dayHasThingMap);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 标题
     */
    private void initTitle() {
        mActionbarTitleWhite.setText("我的日程");
        mActionbarArrowWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hands the calendar its month, date and week labels, which it fills itself; this depends
        // on ButterKnife.bind having already injected those TextViews.
        mMonthDateView.setTextView(mDateText, mWeekText, mDateTextMonth);
    }
}
