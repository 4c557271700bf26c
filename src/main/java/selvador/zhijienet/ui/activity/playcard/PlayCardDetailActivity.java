/*
 * Shows the sign-in detail of one target for the current month. initStatus reads the target uuid
 * from the intent, builds the "year-MM" string sent to the server and creates the API, the list
 * and a month-to-days map. The asynchronous response keeps only signed entries: they go into the
 * list shown by the ListView, and their days go into the map given to the calendar view. onCreate
 * calls initData before initAdapter, but Retrofit delivers the callback on the main thread only
 * after onCreate returns, so the adapter exists when setData runs.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.PlayCardTimeAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.GetSignDetailModel;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MonthDatePlayCardView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提醒打卡明细页面
 */
public class PlayCardDetailActivity extends BaseActivity {


    @BindView(R.id.actionbar_arrow_white)
    ImageView mActionbarArrowWhite;
    @BindView(R.id.actionbar_title_white)
    TextView mActionbarTitleWhite;
    @BindView(R.id.date_text_month)
    TextView mDateTextMonth;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.date_operator_ll)
    LinearLayout mDateOperatorLl;
    @BindView(R.id.year)
    TextView mYear;
    @BindView(R.id.listview)
    ListViewForScrollview mListview;
    @BindView(R.id.monthDateView)
    MonthDatePlayCardView mMonthDateView;
    @BindView(R.id.week_text)
    TextView mWeekText;

    /**
     * Taken from the "target_uuid" extra and sent as-is to getSignDetail.
     */
    private String mUuid;

    /**
     * mMonth is Calendar.MONTH and so zero-based (0 is January), while `month` holds the 1-based
     * two-digit text.
     */
    private int mCurrentYear;
    private int mMonth;
    private String time;
    private String month;

    /**
     * 月--》日
     */
    private Map<Integer, List<String>> dayHasThingMap;
    /**
     * Shared with PlayCardTimeAdapter; setData appends to this same instance and then notifies.
     */
    private List<GetSignDetailModel.SignPageBean> mSignPageBeen;
    private PlayCardTimeAdapter mTimeAdapter;
    private HttpApi mHttpApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.play_card_detail_frag);
        ButterKnife.bind(this);
        initStatus();
        initData();
        initAdapter();
        initView();
    }

    private void initAdapter() {
        mTimeAdapter = new PlayCardTimeAdapter(this,mSignPageBeen);
        mListview.setAdapter(mTimeAdapter);
    }


    /**
     * 传参到服务器做处理
     */
    private void initData() {
        mHttpApi.getSignDetail(mUuid,time).enqueue(new Callback<GetSignDetailModel>() {
            @Override
            public void onResponse(Call<GetSignDetailModel> call, Response<GetSignDetailModel> response) {
                if (response.isSuccessful()){
                    GetSignDetailModel body = response.body();
                    if (body!=null) {
                        setData(body.getSignPage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSignDetailModel> call, Throwable t) {
                LogUtil.d("tag","getSignDetail failed: " + t);
                Toast.makeText(PlayCardDetailActivity.this, "获取打卡明细失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Keeps only entries whose isSign is 1. A null list changes nothing; otherwise the calendar
     * gets the updated map and the list is refreshed.
     */
    private void setData(List<GetSignDetailModel.SignPageBean> signPage) {
        if (signPage!=null){
            for (GetSignDetailModel.SignPageBean signPageBean : signPage) {
                if (1==signPageBean.getIsSign()){
                    mSignPageBeen.add(signPageBean);
                    setDate(signPageBean);
                }
            }
            mMonthDateView.setDaysHasThingMap(dayHasThingMap);
            mTimeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses "month-day" text. For example, "3-07" gives month 3 and day "7", because parseInt
     * drops the leading zero. Only months at or after the current one are kept: in March (mMonth
     * 2), month 3 passes 3 >= 3, and month 2 is skipped. A day already present is not added twice.
     */
    private void setDate(GetSignDetailModel.SignPageBean signPage) {
        String[] split = signPage.getMonthDay().split("-");

        if (split[0] != null) {
            int month = Integer.parseInt(split[0]);
            int dayi = Integer.parseInt(split[1]);

            String day = String.valueOf(dayi);
            LogUtil.d("tag","mMonthDateView = " + month + "<------>" + day);
            if (month>=(mMonth + 1)) {
                List<String> days = dayHasThingMap.get(month);
                if (!days.contains(day)) {
                    days.add(day);
                }
                dayHasThingMap.put(month, days);
            }
        }
    }

    private void initStatus() {
        Intent intent = getIntent();
        if (intent!=null){
            mUuid = intent.getStringExtra("target_uuid");
        }
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mSignPageBeen = new ArrayList<>();
        dayHasThingMap = new HashMap<>();
        Calendar instance = Calendar.getInstance();
        mCurrentYear = instance.get(Calendar.YEAR);
        mMonth = instance.get(Calendar.MONTH);
        // Zero-pads the 1-based month. mMonth 8 becomes "09" and mMonth 9 becomes "10", so `time`
        // reads like "Y-09".
        if (mMonth<9){
            month = "0" + (mMonth +1);
        }else{
            month = "" + (mMonth +1);
        }

        time = mCurrentYear + "-" + month;
        LogUtil.d("tag","year" + mCurrentYear + "-" + month );
        // Pre-fills keys 1 to 12 with empty lists so setDate can call get and add without a null
        // check.
        for (int i = 1 ; i < 13;i++){
            List<String> dayList = new ArrayList<>();
            dayHasThingMap.put(i,dayList);
        }
    }

    private void initView() {
        mActionbarArrowWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitleWhite.setText("打卡明细");
        // The year is shown in two views, and the month text is shown in mDateTextMonth.
        mDateText.setText("" + mCurrentYear);
        mDateTextMonth.setText(month);
        mYear.setText("" + mCurrentYear);
    }
}
