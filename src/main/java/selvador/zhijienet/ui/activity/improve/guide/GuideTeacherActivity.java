/*
 * Screen where a user rates a guide teacher with four star bars, up to three tag views, a
 * free-text box capped at 200 characters and an anonymity toggle, then sends one evaluation
 * through the Retrofit API. onCreate binds the views, shows the teacher's picture, name and type
 * from the intent, reads a uuid from shared preferences, and wires keyboard hiding, the character
 * counter and the rating listeners. The rating listeners store each score as a string. The title
 * arrow, the back key and the confirm dialog each fill missing scores with "5", join them in a
 * fixed order and call publishJudge. After a failed publish, a flag makes the next back press or
 * arrow tap just close the screen.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import selvador.zhijienet.model.PublishJudgeModel;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MyRatingBar;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuideTeacherActivity extends BaseActivity {

    @Bind(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @Bind(R.id.actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.teacher_name_tv)
    TextView mTeacherNameTv;
    @Bind(R.id.teacher_type_tv)
    TextView mTeacherTypeTv;
    @Bind(R.id.guide_judge_et)
    EditText mGuideJudgeEt;
    @Bind(R.id.interview_judge_number_tv)
    TextView mInterviewJudgeNumberTv;
    @Bind(R.id.anonymous_judge)
    TextView mAnonymousJudge;
    @Bind(R.id.anonymous_img)
    ImageView mAnonymousImg;
    @Bind(R.id.high_communication_tv)
    TextView mHighCommunicationTv;
    @Bind(R.id.knowledge_comprehensive_tv)
    TextView mKnowledgeComprehensiveTv;
    @Bind(R.id.a_little_slow_tv)
    TextView mALittleSlowTv;
    @Bind(R.id.good_interactive_tv)
    TextView mGoodInteractiveTv;
    @Bind(R.id.guide_character_tv)
    TextView mGuideCharacterTv;
    @Bind(R.id.personality_mengmeng_tv)
    TextView mPersonalityMengmengTv;
    @Bind(R.id.tea_exper_a_bit_worse_tv)
    TextView mTeaExperABitWorseTv;
    @Bind(R.id.high_affinity_tv)
    TextView mHighAffinityTv;
    @Bind(R.id.experienced_tv)
    TextView mExperiencedTv;
    @Bind(R.id.love_teacher_tv)
    TextView mLoveTeacherTv;
    @Bind(R.id.at_once_judge)
    TextView mAtOnceJudge;
    @Bind(R.id.ll_atonce_judge)
    LinearLayout mLlAtonceJudge;
    @Bind(R.id.guide_content_rb)
    MyRatingBar mGuideContentRb;
    @Bind(R.id.teacher_attitude_rb)
    MyRatingBar mTeacherAttitudeRb;
    @Bind(R.id.teachering_quality_rb)
    MyRatingBar mTeacheringQualityRb;
    @Bind(R.id.language_clear_rb)
    MyRatingBar mLanguageClearRb;
    @Bind(R.id.teacher_logo_img)
    CircleImageView mTeacherLogoImg;
    @Bind(R.id.activity_guide_teacher)
    LinearLayout mActivityGuideTeacher;
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;
    /**
     * Each of these four stays null until its bar reports a change, then holds String.valueOf of
     * the float, e.g. 4.0f gives "4.0"; the submit paths replace null or empty with "5".
     */
    private String mLanguageRb;
    private String mQulityRb;
    private String mAttitudeRb;
    private String mContentRb;
    /**
     * Selected tag views in the order they were picked, never more than 3; index 0 is the oldest
     * and is evicted first. Created in initTitle, so onClick relies on onCreate having run.
     */
    private List<TextView> mSelectedTagViews;


    /**
     * Either 0 or 1, flipped by the anonymous_judge view and sent unchanged as the anonymity
     * argument of every publish.
     */
    private int ANONYMOUS = 0;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private ToastUtil mToastUtil;
    /**
     * Read from shared preferences under "guide_teacher_uuid", not from the intent, and passed to
     * every publish call.
     */
    private String mUuid;
    /**
     * Set to true by both failure branches of publishJudge, and nothing in this class resets it.
     * Once true, the arrow and back key close the screen instead of publishing again.
     */
    private boolean mPublishFailed;
    /**
     * Sent unchanged with every request. JUDGE_CODE holds four comma-separated codes, the same
     * count as the four scores and four names sent alongside it.
     */
    private String JUDGE_TYPE = "ZDPJ";
    private String JUDGE_CODE = "ZDPJ1,ZDPJ2,ZDPJ3,ZDPJ4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_guide_teacher);
        // Binding must come after setContentView and before the init methods below, because all of
        // them touch bound views.
        ButterKnife.bind(this);

        //获取intent
        initIntent();
        //初始化标题
        initTitle();
        //设置触摸和输入监听
        initUI();

        initView();
    }

    /**
     * Each listener overwrites its field with the latest rating, so only the final value of each
     * bar reaches a submit.
     */
    private void initView() {
        //选择语言清晰
        mLanguageClearRb.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mLanguageRb = String.valueOf(ratingCount);
            }
        });
        //教学质量
        mTeacheringQualityRb.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mQulityRb = String.valueOf(ratingCount);
            }
        });
        //老师态度
        mTeacherAttitudeRb.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mAttitudeRb = String.valueOf(ratingCount);
            }
        });
        //指导内容
        mGuideContentRb.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mContentRb = String.valueOf(ratingCount);
            }
        });
    }

    private void initUI() {
        //输入面评框的设置
        mLlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mGuideJudgeEt.getWindowToken(), 0);
                return true;
            }
        });

        // Keeps the comment at 200 characters or fewer and updates the character counter on every
        // edit, including pastes that overshoot the limit.
        mGuideJudgeEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            int num = 200;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the text after each change; afterTextChanged compares its length with num
                // to decide whether trimming is needed.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // This shows the untrimmed length first. The trim below re-enters the watcher,
                // which then writes the final count.
                mInterviewJudgeNumberTv.setText("" + number);
                selectionStart = mGuideJudgeEt.getSelectionStart();
                selectionEnd = mGuideJudgeEt.getSelectionEnd();
                // Over 200 characters, the excess characters just before the cursor are removed.
                // setText runs this watcher again, which resets the counter to the trimmed length,
                // and the cursor is put where the removed characters were.
                if (temp.length() > num) {
                    // Example: a paste brings the text to 205 characters with the cursor at 120,
                    // so excess is 5 and end is 120. Characters 115 to 120 are deleted and the
                    // cursor goes to 115.
                    int excess = s.length() - num;
                    // Math.max keeps the deleted range from starting below zero. With the cursor
                    // at 2 and excess 5, end becomes 5, so characters 0 to 5 go and the cursor
                    // lands at 0.
                    int end = Math.max(selectionEnd, excess);
                    s.delete(end - excess, end);
                    int tempSelection = end - excess;
                    mGuideJudgeEt.setText(s);
                    mGuideJudgeEt.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Besides the title, this creates the tag list and toast helper, so it must run before any
     * click or publish.
     */
    private void initTitle() {
        mActionbarTitle.setText("面试评价");
        mSelectedTagViews = new ArrayList<>();
        mToastUtil = new ToastUtil();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The uuid is read only when an intent is present; otherwise mUuid stays null and is
            // sent as such.
            mUuid = SPUtil.getString(this, "guide_teacher_uuid");
            //得到老师的头像、姓名和类型
            String path = intent.getStringExtra("guide_teacher_head_path");
            String name = intent.getStringExtra("guide_teacher_name");
            String type = intent.getStringExtra("guide_teacher_type");

            // Name and type replace the layout's text only when non-empty. Glide loads the picture
            // path and shows the morentu drawable if loading fails.
            if (!TextUtils.isEmpty(name)) {
                mTeacherNameTv.setText(name);
            }
            Glide.with(this).load(path).error(R.drawable.morentu).into(mTeacherLogoImg);
            if (!TextUtils.isEmpty(type)) {
                mTeacherTypeTv.setText(type);
            }
        }
    }

    /**
     * Dispatches on the clicked view's id: the title arrow, the anonymity toggle, the submit
     * button and ten tag views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                // After a failed publish the arrow only closes the screen. Otherwise it submits
                // without confirmation, and the screen closes only if the response reports
                // success.
                if (mPublishFailed) {
                    finish();
                    break;
                }
                String judgeContent = mGuideJudgeEt.getText().toString();
                // The arrow path sends an empty tag string even when tags are selected; only the
                // at_once_judge path sends tags.
                String judgeTag = "";
                if (TextUtils.isEmpty(mLanguageRb)) {
                    mLanguageRb = "5";
                }
                if (TextUtils.isEmpty(mQulityRb)) {
                    mQulityRb = "5";
                }
                if (TextUtils.isEmpty(mAttitudeRb)) {
                    mAttitudeRb = "5";
                }
                if (TextUtils.isEmpty(mContentRb)) {
                    mContentRb = "5";
                }
                // Scores are joined in the same order as the names in the last argument: content,
                // attitude, quality, language. With only attitude set to 4 this gives "5,4.0,5,5".
                String newScore = mContentRb + "," + mAttitudeRb + "," + mQulityRb + "," + mLanguageRb;
                publishJudge(judgeContent, judgeTag, newScore, "指导内容,老师态度,教学质量,语言清晰");

                break;
            case R.id.anonymous_judge:
                // The image's selected state mirrors ANONYMOUS, so the icon always matches the
                // value that will be sent.
                if (ANONYMOUS == 0) {
                    ANONYMOUS = 1;
                    mAnonymousImg.setSelected(true);
                } else {
                    ANONYMOUS = 0;
                    mAnonymousImg.setSelected(false);
                }

                break;
            case R.id.at_once_judge:
                final String content = mGuideJudgeEt.getText().toString();
                String tagcontent = "";
                // Tags are joined in selection order, each followed by a comma, e.g. two tags give
                // "A,B,", which the trim below cuts to "A,B". With no tags the string stays empty
                // and is sent as such.
                for (int i = 0; i < mSelectedTagViews.size(); i++) {
                    tagcontent = tagcontent + mSelectedTagViews.get(i).getText().toString() + ",";
                }
                if (!"".equals(tagcontent)) {
                    int index = tagcontent.lastIndexOf(",");
                    tagcontent = tagcontent.substring(0, index);
                    LogUtil.d("tag", tagcontent);
                }

                if (TextUtils.isEmpty(mLanguageRb)) {
                    mLanguageRb = "5";
                }
                if (TextUtils.isEmpty(mQulityRb)) {
                    mQulityRb = "5";
                }
                if (TextUtils.isEmpty(mAttitudeRb)) {
                    mAttitudeRb = "5";
                }
                if (TextUtils.isEmpty(mContentRb)) {
                    mContentRb = "5";
                }
                // Content, tags and scores are fixed here, before the dialog opens, and copied
                // into final locals so the dialog's listener can read them.
                final String evalScore = mContentRb + "," + mAttitudeRb + "," + mQulityRb + "," + mLanguageRb;
                final String finalTagcontent = tagcontent;
                final TrueDialog.Builder builder = new TrueDialog.Builder(GuideTeacherActivity.this);
                builder
                        .setMessage("确定发表评价吗")
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The positive button dismisses the dialog before publishing; the
                                // negative button only dismisses, so nothing is sent.
                                publishJudge(content, finalTagcontent, evalScore, "指导内容,老师态度,教学质量,语言清晰");

                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();              //显示
                break;
            // Every tag case below follows this pattern. A selected tag is cleared and removed.
            // Otherwise, when 3 tags are already picked, the oldest is cleared and dropped before
            // this one is added. Example: with A, B and C picked, tapping D leaves B, C and D.
            case R.id.high_communication_tv:
                //高沟通性状态变化
                if (mHighCommunicationTv.isSelected()) {
                    mHighCommunicationTv.setSelected(false);
                    mSelectedTagViews.remove(mHighCommunicationTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        // The evicted view's selected state is cleared as well, so a view is in
                        // the list exactly when it shows as selected. This is also why it is never
                        // added twice.
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mHighCommunicationTv.setSelected(true);
                    mSelectedTagViews.add(mHighCommunicationTv);
                }
                break;
            case R.id.knowledge_comprehensive_tv:
                if (mKnowledgeComprehensiveTv.isSelected()) {
                    mKnowledgeComprehensiveTv.setSelected(false);
                    mSelectedTagViews.remove(mKnowledgeComprehensiveTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mKnowledgeComprehensiveTv.setSelected(true);
                    mSelectedTagViews.add(mKnowledgeComprehensiveTv);

                }
                break;
            case R.id.a_little_slow_tv:
                if (mALittleSlowTv.isSelected()) {
                    mALittleSlowTv.setSelected(false);
                    mSelectedTagViews.remove(mALittleSlowTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mALittleSlowTv.setSelected(true);
                    mSelectedTagViews.add(mALittleSlowTv);
                }
                break;
            case R.id.good_interactive_tv:
                if (mGoodInteractiveTv.isSelected()) {
                    mGoodInteractiveTv.setSelected(false);
                    mSelectedTagViews.remove(mGoodInteractiveTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mGoodInteractiveTv.setSelected(true);
                    mSelectedTagViews.add(mGoodInteractiveTv);
                }
                break;
            case R.id.guide_character_tv:
                if (mGuideCharacterTv.isSelected()) {
                    mGuideCharacterTv.setSelected(false);
                    mSelectedTagViews.remove(mGuideCharacterTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mGuideCharacterTv.setSelected(true);
                    mSelectedTagViews.add(mGuideCharacterTv);
                }
                break;
            case R.id.personality_mengmeng_tv:
                if (mPersonalityMengmengTv.isSelected()) {
                    mPersonalityMengmengTv.setSelected(false);
                    mSelectedTagViews.remove(mPersonalityMengmengTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mPersonalityMengmengTv.setSelected(true);
                    mSelectedTagViews.add(mPersonalityMengmengTv);
                }
                break;

            case R.id.tea_exper_a_bit_worse_tv:
                if (mTeaExperABitWorseTv.isSelected()) {
                    mTeaExperABitWorseTv.setSelected(false);
                    mSelectedTagViews.remove(mTeaExperABitWorseTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mTeaExperABitWorseTv.setSelected(true);
                    mSelectedTagViews.add(mTeaExperABitWorseTv);
                }
                break;
            case R.id.high_affinity_tv:
                if (mHighAffinityTv.isSelected()) {
                    mHighAffinityTv.setSelected(false);
                    mSelectedTagViews.remove(mHighAffinityTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mHighAffinityTv.setSelected(true);
                    mSelectedTagViews.add(mHighAffinityTv);
                }
                break;
            case R.id.experienced_tv:
                if (mExperiencedTv.isSelected()) {
                    mExperiencedTv.setSelected(false);
                    mSelectedTagViews.remove(mExperiencedTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mExperiencedTv.setSelected(true);
                    mSelectedTagViews.add(mExperiencedTv);
                }
                break;
            case R.id.love_teacher_tv:
                if (mLoveTeacherTv.isSelected()) {
                    mLoveTeacherTv.setSelected(false);
                    mSelectedTagViews.remove(mLoveTeacherTv);
                } else {
                    if (mSelectedTagViews.size() >= 3) {
                        mSelectedTagViews.get(0).setSelected(false);
                        mSelectedTagViews.remove(mSelectedTagViews.get(0));
                    }
                    mLoveTeacherTv.setSelected(true);
                    mSelectedTagViews.add(mLoveTeacherTv);
                }
                break;
        }
    }

    /**
     * Sends one evaluation with the fixed type and code strings, the constant 1, the current
     * ANONYMOUS value and mUuid. Retrofit's enqueue runs the call off the main thread and, on
     * Android, delivers the callbacks on the main thread, so the toasts and finish here touch the
     * UI directly.
     */
    private void publishJudge(String content, String tag, String evalScore, String evalName) {
        mHttpApi.appUserEvaluate(JUDGE_TYPE, 1, ANONYMOUS, mUuid, content, tag, evalScore, evalName,JUDGE_CODE)
                .enqueue(new Callback<PublishJudgeModel>() {
                    @Override
                    public void onResponse(Call<PublishJudgeModel> call, Response<PublishJudgeModel> response) {
                        // The screen closes only when both the HTTP status and the body's own
                        // success flag are positive. Otherwise, and on network failure, it stays
                        // open with a message, and the next back key press or arrow tap leaves.
                        if (response.isSuccessful()) {
                            PublishJudgeModel body = response.body();
                            if (body.isSuccess()) {
                                mToastUtil.ToastTrue(GuideTeacherActivity.this, "评价成功");
                                finish();
                                return;
                            }
                        }
                        // A non-2xx status or a body reporting failure ends up here, exactly like
                        // a network failure.
                        mPublishFailed = true;
                        Toast.makeText(GuideTeacherActivity.this, "评价失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<PublishJudgeModel> call, Throwable t) {
                        mPublishFailed = true;
                        Toast.makeText(GuideTeacherActivity.this, "评价失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !mPublishFailed) {
            String judgeContent = mGuideJudgeEt.getText().toString();
            String judgeTag = "";
            if (TextUtils.isEmpty(mLanguageRb)) {
                mLanguageRb = "5";
            }
            if (TextUtils.isEmpty(mQulityRb)) {
                mQulityRb = "5";
            }
            if (TextUtils.isEmpty(mAttitudeRb)) {
                mAttitudeRb = "5";
            }
            if (TextUtils.isEmpty(mContentRb)) {
                mContentRb = "5";
            }
            String newScore = mContentRb + "," + mAttitudeRb + "," + mQulityRb + "," + mLanguageRb;
            publishJudge(judgeContent, judgeTag, newScore, "指导内容,老师态度,教学质量,语言清晰");
            return true;
        }
        // Repeats of a held key, other keys, and any back press after a failed publish go to the
        // default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
