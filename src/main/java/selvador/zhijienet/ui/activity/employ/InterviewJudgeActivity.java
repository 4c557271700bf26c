/*
 * Shows the details of one job position passed in by Intent and lets the user write an interview
 * evaluation, which it then posts to the server. onCreate binds the views and runs initIntent,
 * initActionBar, initUI and initView in that order: they fill the header, wire the back arrow, cap
 * the text box at 200 characters and record rating-bar values. Tag clicks, the anonymous toggle
 * and the ratings each build up in fields that the submit click reads, and after a confirm dialog
 * publishJudge sends them through Retrofit. When the server reports success, the submit button is
 * locked, an EventBus refresh event is posted and the screen closes after one second.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.PublishJudgeModel;
import selvador.zhijienet.ui.view.MyRatingBar;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterviewJudgeActivity extends BaseActivity {

    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.position_name_tv)
    TextView mPositionNameTv;
    @BindView(R.id.company_logo_img)
    ImageView mCompanyLogoImg;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.all_city)
    TextView mAllCity;
    @BindView(R.id.all_salary)
    TextView mAllSalary;
    @BindView(R.id.all_date)
    TextView mAllDate;
    @BindView(R.id.notify_interview_tv)
    TextView mNotifyInterviewTv;
    @BindView(R.id.interview_judge_et)
    EditText mInterviewJudgeEt;
    @BindView(R.id.interview_judge_number_tv)
    TextView mInterviewJudgeNumberTv;
    @BindView(R.id.benifits_bad)
    TextView mBenifitsBad;
    @BindView(R.id.benifits_good)
    TextView mBenifitsGood;
    @BindView(R.id.environment_bad)
    TextView mEnvironmentBad;
    @BindView(R.id.environment_good)
    TextView mEnvironmentGood;
    @BindView(R.id.interviewer_bad)
    TextView mInterviewerBad;
    @BindView(R.id.interviewer_good)
    TextView mInterviewerGood;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.interview_efficient)
    TextView mInterviewEfficient;
    @BindView(R.id.low_efficiency)
    TextView mLowEfficiency;
    @BindView(R.id.interview_technology_bad)
    TextView mInterviewTechnologyBad;
    @BindView(R.id.interview_technology_good)
    TextView mInterviewTechnologyGood;
    @BindView(R.id.self_expression)
    MyRatingBar mSelfExpressionRb;
    @BindView(R.id.describle)
    MyRatingBar mDescribleRb;
    @BindView(R.id.performance)
    MyRatingBar mPerformanceRb;
    @BindView(R.id.environment)
    MyRatingBar mEnvironmentRb;
    @BindView(R.id.anonymous_judge)
    TextView mAnonymousJudge;
    @BindView(R.id.anonymous_img)
    ImageView mAnonymousImg;
    @BindView(R.id.at_once_judge)
    TextView mAtOnceJudge;
    @BindView(R.id.ll_atonce_judge)
    LinearLayout mLlAtonceJudge;
    /**
     * Created in initActionBar and used only in the publish success path, so it exists before any
     * request can finish.
     */
    private ToastUtil mToastUtil;
    /**
     * Built in the constructor, so it is ready before onCreate runs.
     */
    private HttpApi mHttpApi;
    private HashMap<String, String> mTagMap;
    /**
     * Read from the "position_uuid" extra in initIntent and sent unchanged with the evaluation, so
     * it is null if the extra is missing.
     */
    private String mUuid;
    /**
     * Holds the selected tag views in the order they were picked; the submit click joins their
     * texts into the tag string.
     */
    private List<TextView> mSelectedTagViews;
    /**
     * Each of these four holds the latest value from one rating bar as text, for example "3.5".
     * Each stays null until its bar reports a change, and the submit click then replaces it with
     * "5".
     */
    private String mSelfRb;
    private String mDescRb;
    private String mPerformRb;
    private String mEnviroRb;
    /**
     * Anonymity flag, always 0 or 1. Both the anonymous image and its label toggle it, and
     * publishJudge sends it as an int.
     */
    private int ANONYMOUS = 0;
    private String JUDGE_TYPE = "ZWPJ";
    /**
     * Four comma-separated entries, the same count as the scores and names built at submit, sent
     * as-is with each request.
     */
    private String JUDGE_CODE = "ZWPJ1,ZWPJ2,ZWPJ3,ZWPJ4";

    /**
     * Runs before onCreate, so it may only set up non-view state: the HTTP client and the empty
     * tag list.
     */
    public InterviewJudgeActivity() {
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mSelectedTagViews = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styles the window's status bar before the layout is set.
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_interview_judge);
        // Must come after setContentView, because binding looks the ids up in the inflated layout;
        // init relies on the bound fields.
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        // initIntent writes into bound views, so it runs after binding. initActionBar must also
        // run before any submit, because it creates mToastUtil.
        initIntent();
        initActionBar();
        initUI();
        initView();
    }

    private void initView() {

        // Each listener only stores the bar's float as a string, such as 4.0f becoming "4.0".
        // Nothing is sent until the submit click.
        mSelfExpressionRb.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mSelfRb = String.valueOf(ratingCount);
            }
        });

        mDescribleRb.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mDescRb = String.valueOf(ratingCount);
            }
        });

        mPerformanceRb.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mPerformRb = String.valueOf(ratingCount);
            }
        });

        mEnvironmentRb.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mEnviroRb = String.valueOf(ratingCount);
            }
        });

    }

    private void initIntent() {
        // The activity shows nothing meaningful without its extras. Every extra has a fallback: -1
        // for ints and null for strings.
        Intent intent = getIntent();
        if (intent != null) {
            int status = intent.getIntExtra("apply_status", -1);
            String postName = intent.getStringExtra("post_name");
            String companyName = intent.getStringExtra("company_name");
            String filePath = intent.getStringExtra("file_path");
            String fileConfig = intent.getStringExtra("file_config");
            int salary = intent.getIntExtra("salary", -1);
            String publishTime = intent.getStringExtra("publish_time");
            String city = intent.getStringExtra("company_city");
            mUuid = intent.getStringExtra("position_uuid");
            String judgeStatus = intent.getStringExtra("judge_status");

            // The three header texts are set together or not at all, so if any one of them is
            // empty the layout's defaults stay for all three.
            if (!TextUtils.isEmpty(postName) && !TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(publishTime)) {
                mPositionNameTv.setText(postName);
                mCompanyNameTv.setText(companyName);
                mAllDate.setText(publishTime);
            }

            if (!TextUtils.isEmpty(city)) {
                mAllCity.setText(city);
            }

            // Puts the submit area into the same locked state that publishJudge applies after a
            // successful post, so a position judged earlier cannot be judged again from here.
            if (!TextUtils.isEmpty(judgeStatus) && "已评价".equals(judgeStatus)) {
                mLlAtonceJudge.setEnabled(false);
                mAtOnceJudge.setEnabled(false);
                mAnonymousImg.setVisibility(View.GONE);
                mAnonymousJudge.setVisibility(View.GONE);
                mAtOnceJudge.setText("已评价");
                mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
            }

            // Only statuses 3 to 6 have their own label, so any other value, including the -1 used
            // when the extra is missing, falls through to the last label.
            if (status == 3) {
                mNotifyInterviewTv.setText("不合适");
            } else if (status == 4) {
                mNotifyInterviewTv.setText("面试通过");
            } else if (status == 5) {
                mNotifyInterviewTv.setText("收到offer");
            } else if (status == 6) {
                mNotifyInterviewTv.setText("未入职");
            } else {
                mNotifyInterviewTv.setText("已入职");
            }

            // Loads the cached salary lookup maps. A salary code of 0 shows the negotiable string
            // instead.
            List<Map<String, String>> info = SPUtil.getInfo(InterviewJudgeActivity.this, "salary");
            if (salary == 0) {
                mAllSalary.setText(R.string.discuss_personally);
            } else {
                // Looks up the salary code as a string key in every map. If several maps hold it,
                // the last non-empty match wins; if none does, the text keeps its layout value.
                // For example, salary 3 is looked up as key "3".
                for (int i = 0; i < info.size(); i++) {
                    String s = info.get(i).get("" + salary);
                    if (!TextUtils.isEmpty(s)) {
                        mAllSalary.setText(s);
                    }
                }
            }

            //加载图片
            Glide.with(this).load(filePath).error(R.drawable.morentu).into(mCompanyLogoImg);
        }
    }

    private void initUI() {
        // Any touch on the main layout hides the soft keyboard opened for the text box. Returning
        // true consumes the event.
        mLlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mInterviewJudgeEt.getWindowToken(), 0);
                return true;
            }
        });

        //评价输入框的字数限制
        mInterviewJudgeEt.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged, which runs before afterTextChanged, so it is never null when
            // afterTextChanged reads it.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            // Maximum number of characters kept in the evaluation text.
            int num = 200;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // Shows the length before trimming. The re-entered pass caused by setText then
                // shows the trimmed length.
                mInterviewJudgeNumberTv.setText("" + number);
                selectionStart = mInterviewJudgeEt.getSelectionStart();
                selectionEnd = mInterviewJudgeEt.getSelectionEnd();
                // Over the limit, the excess characters just before the cursor are removed and
                // the cursor is put back. setText re-enters this watcher, which stops once the
                // length is within the limit.
                if (temp.length() > num) {
                    int excess = s.length() - num;
                    // Example: pasting that brings the text to 205 characters with the cursor at
                    // 205 gives excess 5 and end 205, so characters 200 to 205 are deleted and the
                    // cursor lands on 200. With the cursor at 3, end becomes 5, so the first five
                    // characters go; this keeps the deleted range from starting below 0.
                    int end = Math.max(selectionEnd, excess);
                    s.delete(end - excess, end);
                    int tempSelection = end - excess;
                    mInterviewJudgeEt.setText(s);
                    mInterviewJudgeEt.setSelection(tempSelection);
                }
            }
        });

    }

    private void initActionBar() {
        // mToastUtil is created here rather than in the constructor, so the success toast depends
        // on this method having run.
        mActionbarTitle.setText("面试评价");
        mToastUtil = new ToastUtil();
        // 返回按钮被点击时,执行下面代码用于关闭当前activity,实现返回上一Activity界面效果
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterviewJudgeActivity.this.finish();
            }
        });
    }

    /**
     * The ten tag views share one rule. mSelectedTagViews keeps the selected tags in the order they were
     * picked, and never holds more than three. Picking a fourth deselects and drops the oldest,
     * index 0. Example: pick A, B, C, then D, and the list becomes B, C, D with A unselected.
     */
    @OnClick({R.id.benifits_bad, R.id.benifits_good, R.id.environment_bad, R.id.environment_good, R.id.interviewer_bad,
            R.id.interviewer_good, R.id.interview_efficient, R.id.low_efficiency,
            R.id.interview_technology_bad, R.id.interview_technology_good, R.id.anonymous_img, R.id.anonymous_judge, R.id.at_once_judge})
    public void onClick(View view) {
        // The ten tag cases apply the same steps to their own view. Clicking a selected tag clears
        // it and drops it from the list. Clicking an unselected tag selects it, appends it unless
        // already present, then trims the list to three.
        switch (view.getId()) {
            case R.id.benifits_bad:
                if (mBenifitsBad.isSelected()) {
                    mBenifitsBad.setSelected(false);
                    mSelectedTagViews.remove(mBenifitsBad);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mBenifitsBad.setSelected(true);
                    // The contains check keeps a view from being listed twice if its selected
                    // state and the list ever disagree.
                    if (!mSelectedTagViews.contains(mBenifitsBad)) {
                        mSelectedTagViews.add(mBenifitsBad);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;
            case R.id.benifits_good:
                if (mBenifitsGood.isSelected()) {
                    mBenifitsGood.setSelected(false);
                    mSelectedTagViews.remove(mBenifitsGood);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mBenifitsGood.setSelected(true);
                    if (!mSelectedTagViews.contains(mBenifitsGood)) {
                        mSelectedTagViews.add(mBenifitsGood);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;

            // Same selection steps as above, applied to this case's own tag view.
            case R.id.environment_bad:
                if (mEnvironmentBad.isSelected()) {
                    mEnvironmentBad.setSelected(false);
                    mSelectedTagViews.remove(mEnvironmentBad);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mEnvironmentBad.setSelected(true);
                    if (!mSelectedTagViews.contains(mEnvironmentBad)) {
                        mSelectedTagViews.add(mEnvironmentBad);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;

            case R.id.environment_good:
                if (mEnvironmentGood.isSelected()) {
                    mEnvironmentGood.setSelected(false);
                    mSelectedTagViews.remove(mEnvironmentGood);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mEnvironmentGood.setSelected(true);
                    if (!mSelectedTagViews.contains(mEnvironmentGood)) {
                        mSelectedTagViews.add(mEnvironmentGood);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;
            // Same steps again. The list trimming is shared across all tag groups, so the
            // three-tag cap counts tags from every group together.
            case R.id.interviewer_bad:
                if (mInterviewerBad.isSelected()) {
                    mInterviewerBad.setSelected(false);
                    mSelectedTagViews.remove(mInterviewerBad);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mInterviewerBad.setSelected(true);
                    if (!mSelectedTagViews.contains(mInterviewerBad)) {
                        mSelectedTagViews.add(mInterviewerBad);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;

            case R.id.interviewer_good:
                if (mInterviewerGood.isSelected()) {
                    mInterviewerGood.setSelected(false);
                    mSelectedTagViews.remove(mInterviewerGood);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mInterviewerGood.setSelected(true);
                    if (!mSelectedTagViews.contains(mInterviewerGood)) {
                        mSelectedTagViews.add(mInterviewerGood);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;

            // Same steps as the earlier tag cases, applied to this view.
            case R.id.interview_efficient:
                if (mInterviewEfficient.isSelected()) {
                    mInterviewEfficient.setSelected(false);
                    mSelectedTagViews.remove(mInterviewEfficient);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mInterviewEfficient.setSelected(true);
                    if (!mSelectedTagViews.contains(mInterviewEfficient)) {
                        mSelectedTagViews.add(mInterviewEfficient);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;

            case R.id.low_efficiency:
                if (mLowEfficiency.isSelected()) {
                    mLowEfficiency.setSelected(false);
                    mSelectedTagViews.remove(mLowEfficiency);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mLowEfficiency.setSelected(true);
                    if (!mSelectedTagViews.contains(mLowEfficiency)) {
                        mSelectedTagViews.add(mLowEfficiency);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;

            // Same steps as the earlier tag cases, applied to this view.
            case R.id.interview_technology_bad:
                if (mInterviewTechnologyBad.isSelected()) {
                    mInterviewTechnologyBad.setSelected(false);
                    mSelectedTagViews.remove(mInterviewTechnologyBad);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mInterviewTechnologyBad.setSelected(true);
                    if (!mSelectedTagViews.contains(mInterviewTechnologyBad)) {
                        mSelectedTagViews.add(mInterviewTechnologyBad);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;

            case R.id.interview_technology_good:
                if (mInterviewTechnologyGood.isSelected()) {
                    mInterviewTechnologyGood.setSelected(false);
                    mSelectedTagViews.remove(mInterviewTechnologyGood);
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                } else {
                    mInterviewTechnologyGood.setSelected(true);
                    if (!mSelectedTagViews.contains(mInterviewTechnologyGood)) {
                        mSelectedTagViews.add(mInterviewTechnologyGood);
                    }
                    if (mSelectedTagViews.size() > 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                }
                break;


            // The image and the label below both flip the same flag, so tapping either one changes
            // anonymity. Only the image shows the selected state.
            case R.id.anonymous_img:
                if (ANONYMOUS == 0) {
                    ANONYMOUS = 1;
                    mAnonymousImg.setSelected(true);
                } else {
                    ANONYMOUS = 0;
                    mAnonymousImg.setSelected(false);
                }
                break;

            case R.id.anonymous_judge:
                if (ANONYMOUS == 0) {
                    ANONYMOUS = 1;
                    mAnonymousImg.setSelected(true);
                } else {
                    ANONYMOUS = 0;
                    mAnonymousImg.setSelected(false);
                }
                break;

            // Submit: gathers the text, tags and scores into final locals so the dialog's listener
            // can pass them on to publishJudge.
            case R.id.at_once_judge:
                final String anonymous = String.valueOf(ANONYMOUS);
                final String content = mInterviewJudgeEt.getText().toString();
                String tagcontent = "";
                // Joins the tag texts in pick order with a trailing comma, which the next step
                // strips. For example, picks A then B give "A,B," and then "A,B". With no tags
                // picked, the result stays "".
                for (int i = 0; i < mSelectedTagViews.size(); i++) {
                    tagcontent += mSelectedTagViews.get(i).getText().toString() + ",";
                }
                if (!"".equals(tagcontent)) {
                    int index = tagcontent.lastIndexOf(",");
                    tagcontent = tagcontent.substring(0, index);
                }
                final String tag = tagcontent;

                // A bar the user never touched still holds null, so it is sent as "5". Once set
                // here, the default stays in the field for later submits.
                if (TextUtils.isEmpty(mSelfRb)) {
                    mSelfRb = "5";
                }
                if (TextUtils.isEmpty(mDescRb)) {
                    mDescRb = "5";
                }
                if (TextUtils.isEmpty(mPerformRb)) {
                    mPerformRb = "5";
                }
                if (TextUtils.isEmpty(mEnviroRb)) {
                    mEnviroRb = "5";
                }

                // Scores follow the order environment, description, performance, self-expression,
                // matching evalName entry by entry. For example, only the environment bar set to 3
                // gives "3.0,5,5,5".
                final String evalScore = mEnviroRb + "," + mDescRb + "," + mPerformRb + "," + mSelfRb;
                final String evalName = "公司环境,描述符合,面试官,自我表现";

                // The request is sent only from the confirm button. Cancel just dismisses, and all
                // fields keep their values for another try.
                TrueDialog.Builder builder = new TrueDialog.Builder(this);
                builder.setMessage("确定发表评价吗")
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Starts the asynchronous request and then closes the dialog at
                                // once, without waiting for the response.
                                publishJudge(content, tag, evalScore, evalName);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();


                break;
        }
    }

    private void publishJudge(String content, String tag, String evalScore, String evalName) {
        // Sends the fixed type, the literal 1, the current anonymity flag, the position id and the
        // four assembled strings. enqueue runs the call off the main thread, and Retrofit on
        // Android delivers the callbacks on the main thread, so the views below can be changed
        // directly.
        mHttpApi.appUserEvaluate(JUDGE_TYPE, 1, ANONYMOUS, mUuid, content, tag, evalScore,
                evalName, JUDGE_CODE).enqueue(new Callback<PublishJudgeModel>() {
            @Override
            public void onResponse(Call<PublishJudgeModel> call, Response<PublishJudgeModel> response) {
                // Both the HTTP status and the body's own success flag must pass. Otherwise
                // nothing is shown to the user and the button stays enabled.
                if (response.isSuccessful()) {
                    PublishJudgeModel body = response.body();
                    if (body.isSuccess()) {
                        mToastUtil.ToastTrue(InterviewJudgeActivity.this, "评价成功");
                        // Locks the submit area exactly as initIntent does for an already-judged
                        // position, so the same evaluation cannot be sent twice.
                        mLlAtonceJudge.setEnabled(false);
                        mAtOnceJudge.setEnabled(false);
                        mAnonymousImg.setVisibility(View.GONE);
                        mAnonymousJudge.setVisibility(View.GONE);
                        mAtOnceJudge.setText("已评价");
                        mAtOnceJudge.setTextColor(Color.parseColor("#999999"));
                        mAtOnceJudge.setBackgroundResource(R.drawable.button_yitoudi);
                        // Broadcasts a refresh event with an empty payload, so subscribers
                        // elsewhere can reload the evaluation data.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.COMMENT_REFRESH_DATA, ""));
                        // The Handler is created on the main thread. The activity finishes 1000 ms
                        // later, which leaves the toast and the locked button on screen for that
                        // second.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InterviewJudgeActivity.this.finish();
                            }
                        },1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<PublishJudgeModel> call, Throwable t) {
                // Called for network or conversion errors; a response with a bad status arrives in
                // onResponse instead. The button stays enabled, so the user can retry.
                Toast.makeText(InterviewJudgeActivity.this, "评价失败,请检查网络", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
