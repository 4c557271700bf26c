/*
 * Runs a three-step onboarding sequence that asks for gender, birth year and enrolment year,
 * showing one page at a time in a ViewSwitcher. Pressing next checks the current page, posts that
 * single value through updateData and moves on. The skip layout moves on the same way but posts
 * nothing. The index field is the step counter that both click paths read, and after the third
 * step the screen opens TagActivity and finishes. A ViewSwitcher holds only two children, so the
 * enrolment page is swapped in by removing the gender page before it is shown.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import selvador.zhijienet.R;
import selvador.zhijienet.database.DBService;
import selvador.zhijienet.ui.view.RulerView;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaijiActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * These four package-visible view fields are filled by ButterKnife.bind through
     * CaijiActivity_ViewBinding, so they stay null until onCreate has bound the layout.
     */
    RelativeLayout mLayTiaoguo;
    private CaijiActivity mActivity;
    private View view1;
    private TextView mTvSex;
    private TextView mBoyTv;
    private TextView mGirlTv;
    private View view2;
    private RulerView mRulerView;
    private View view3;
    private RulerView mEnrolRulerView;
    private ToastUtil mToastUtil;
    LinearLayout mLay1;
    ImageView mImNext;
    ViewSwitcher mViewSwitcher;
    private boolean GIRL = true;
    /**
     * GENDER stays 0 until a gender text is tapped, then holds 1 for boy or 2 for girl; GIRL only
     * flips on each tap and does not decide which value is stored or selected.
     */
    private int GENDER = 0;
    /**
     * Both years start at 1991 and change only in the rulers' onEndResult, so a user who never
     * drags a ruler submits 1991.
     */
    private int mYear = 1991;
    private int mEnrolYear = 1991;
    /**
     * Step shared by the next and skip handlers: 0 is gender, 1 is birth year, 2 is enrolment
     * year.
     */
    private int index = 0;
    private int position=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_caiji_sex);
        // Binding must come before init, which registers listeners on the bound mLayTiaoguo and
        // mImNext and adds pages to mViewSwitcher.
        ButterKnife.bind(this);
        mActivity = this;
        mToastUtil = new ToastUtil();

        init();
    }

    private void init() {

        //采集完用户的性别、生日、入学时间；每次采集初始化标签库
        DBService.deleteAllTags(this);

        mLayTiaoguo.setOnClickListener(this);
        mImNext.setOnClickListener(this);


        // Pages are inflated without a parent because the ViewSwitcher adopts them later through
        // addView; both gender texts start unselected so the next step can tell that no choice was
        // made.
        view1 = LayoutInflater.from(this).inflate(R.layout.view_age, null);
        mTvSex = view1.findViewById(R.id.tv_sex);
        mBoyTv = view1.findViewById(R.id.boy_tv);
        mGirlTv = view1.findViewById(R.id.girl_tv);
        mBoyTv.setOnClickListener(this);
        mGirlTv.setOnClickListener(this);
        mBoyTv.setSelected(false);
        mGirlTv.setSelected(false);


        view2 = LayoutInflater.from(this).inflate(R.layout.view_shengri, null);
        mRulerView = view2.findViewById(R.id.rulerView);
        // The current calendar year becomes the upper end of both rulers, so neither can scroll
        // past it.
        int year = Integer.parseInt(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        mRulerView.setMaxScale(year);
        mRulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String result) {
                // The ruler reports a decimal string and everything before the last '.' is parsed,
                // so "1995.0" gives 1995; a result with no dot makes substring throw.
                mYear = Integer.parseInt(result.substring(0, result.lastIndexOf(".")));
                System.out.println("mYear------------" + mYear);
            }

            @Override
            public void onScrollResult(String result) {

            }
        });


        view3 = LayoutInflater.from(this).inflate(R.layout.view_ruxue, null);
        mEnrolRulerView = view3.findViewById(R.id.rulerView);

        mEnrolRulerView.setMaxScale(year);
        mEnrolRulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String result) {
                // Same parsing as the birth-year ruler, but stored separately for the enrolment
                // step.
                mEnrolYear = Integer.parseInt(result.substring(0, result.lastIndexOf(".")));
                System.out.println("mYear2------------" + mEnrolYear);
            }

            @Override
            public void onScrollResult(String result) {

            }
        });
        // Only the first two pages are added here because ViewSwitcher rejects a third child;
        // view3 is added later, once view1 has been removed.
        mViewSwitcher.addView(view1);
        mViewSwitcher.addView(view2);
    }

    /**
     * The type says which field is being saved (1 = sex, 2 = birth year, 3 = enrolment year). The unused fields go out
     * as empty strings.
     */
    private void updateData(int type, String sex, String birthYear, String enrolDate, String wishBigTrade, String wishPost) {
        // The request is asynchronous and the caller advances without waiting for it. A 2xx body
        // with success false shows the server's msg; non-2xx replies and network failures show
        // nothing.
        RetrofitUtil.createHttpApiInstance().saveAppUserInfo(type, sex, birthYear, enrolDate, wishBigTrade, wishPost)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            JsonObject jsonObject = response.body();
                            boolean success = jsonObject.get("success").getAsBoolean();
                            if (!success) {
                                mToastUtil.ToastFalse(mActivity, jsonObject.get("msg").getAsString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.boy_tv:
                if (GIRL) {
                    GENDER = 1;
                    mBoyTv.setSelected(true);
                    mGirlTv.setSelected(false);
                    GIRL = false;
                } else {
                    GENDER = 1;
                    mBoyTv.setSelected(true);
                    mGirlTv.setSelected(false);
                    GIRL = true;
                }
                break;
            case R.id.girl_tv:
                if (GIRL) {
                    GENDER = 2;
                    mGirlTv.setSelected(true);
                    mBoyTv.setSelected(false);
                    GIRL = false;
                } else {
                    GENDER = 2;
                    mGirlTv.setSelected(true);
                    mBoyTv.setSelected(false);
                    GIRL = true;
                }
                break;


            case R.id.im_next:
                // Clamping sends any click that arrives after the last step into the final branch
                // again instead of matching no branch.
                if (index > 2) {
                    index = 2;
                }
                if (index == 0) {
                    // The selection state of the two texts, not GENDER, decides whether a gender
                    // was chosen; returning here skips index++, so the same page stays active.
                    if (!mGirlTv.isSelected() && !mBoyTv.isSelected()) {
                        mToastUtil.ToastFalse(mActivity, "请先选择您的性别");
                        return;
                    }
                    updateData(1, GENDER + "", "", "", "", "");
                    mViewSwitcher.showNext();
                } else if (index == 1) {
                    if (mYear == 0) {
                        mToastUtil.ToastFalse(mActivity, "请选择你的出生年");
                        return;
                    }
                    updateData(2, "", mYear + "", "", "", "");
                    // With view1 removed, view2 sits at position 0 and the newly added view3 at
                    // position 1, so showNext moves from the birth-year page to the enrolment
                    // page.
                    mViewSwitcher.removeViewAt(0);
                    mViewSwitcher.addView(view3);
                    mViewSwitcher.showNext();
                } else if (index == 2) {
                    if (mEnrolYear == 0) {
                        mToastUtil.ToastFalse(mActivity, "请选择入学年");
                        return;
                    }
                    updateData(3, "", "", mEnrolYear + "", "", "");
                    // The enrolment value is posted just before leaving, so its callback may
                    // arrive after finish.
                    Intent intent = new Intent(mActivity, TagActivity.class);
                    startActivity(intent);
                    finish();
                }
                index++;
                break;
            case R.id.lay_tiaoguo:
                if (index > 2) {
                    index = 2;
                }
                // Skip mirrors next page for page, including the view3 swap, but never calls
                // updateData, so skipped fields are not sent.
                if (index == 0) {
                    mViewSwitcher.showNext();
                } else if (index == 1) {
                    mViewSwitcher.removeViewAt(0);
                    mViewSwitcher.addView(view3);
                    mViewSwitcher.showNext();
                } else if (index == 2) {
                    Intent intent = new Intent(mActivity, TagActivity.class);
                    startActivity(intent);
                    finish();
                }
                index++;
                break;
        }
    }
}
