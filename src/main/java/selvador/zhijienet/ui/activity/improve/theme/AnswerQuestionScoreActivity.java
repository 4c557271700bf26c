/*
 * Shows a user's answer results for one question category, with a score summary, a status banner
 * and a list of wrongly answered questions. onCreate reads the category codes and title from the
 * Intent, builds the list adapter, starts the requests and sets fixed header state. The two
 * requests are chained: the dictionary callback fills a code-to-name map and only then sends the
 * score request. As a result, a failed or unparsable dictionary response leaves the score views
 * unfilled. The score response drives both the summary views and the rows appended to the
 * adapter's list.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.AnswerScoreFalseAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.HandleExamModel;
import selvador.zhijienet.ui.view.AnswerRoundProgressBar;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AnswerQuestionScoreActivity extends BaseActivity {

    /**
     * Created when the field is initialised, before onCreate, so it is ready for getListData.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.true_rate_tv)
    TextView mTrueRateTv;
    @BindView(R.id.accuracy_number)
    LinearLayout mAccuracyNumber;
    @BindView(R.id.correct_number)
    TextView mCorrectNumber;
    @BindView(R.id.true_number_tv)
    TextView mTrueNumberTv;
    @BindView(R.id.total_number)
    TextView mTotalNumber;
    @BindView(R.id.true_number_progressbar)
    ProgressBar mTrueNumberProgressbar;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.progress_progressbar)
    ProgressBar mProgressProgressbar;
    @BindView(R.id.ll_score_top)
    LinearLayout mLlScoreTop;
    @BindView(R.id.top_people_ranking)
    ImageView mTopPeopleRanking;
    @BindView(R.id.listview)
    ListViewForScrollview mListview;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.roundbar)
    AnswerRoundProgressBar mRoundbar;
    @BindView(R.id.scrollView)
    DailScrollview mScrollView;

    private AnswerScoreFalseAdapter mScoreFalseAdapter;
    private String mOneType;
    private String mTwoType;
    /**
     * Passed to the adapter in initAdapter; rows are only ever appended here, never removed.
     */
    private List<HandleExamModel.FalselistBean> mFalselistBeen = new ArrayList<>();
    /**
     * Maps a code to its display name, filled from the dictionary response and handed to the
     * adapter.
     */
    private HashMap<String, String> mCodeMap = new HashMap<>();
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_answer_question_score);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra leaves its field null, and string concatenation then sends the literal
        // text "null" as the code.
        if (intent != null) {
            mOneType = intent.getStringExtra("one_type");
            mTwoType = intent.getStringExtra("two_type");
            mTitle = intent.getStringExtra("scan_ques_title");
        }
        // The adapter must exist before either request can complete, because setFalseListData
        // calls notifyDataSetChanged on it.
        initAdapter();
        initData();
        initUI();

    }

    private void initData() {
        // Loads the dictionary for the first-level type; only its success path goes on to request
        // the score.
        OKhttpManager.getAsync("http://appclient.example/sysCode/getDataDict?code=" + mOneType, new OKhttpManager.DataCallBack() {
            @Override
            public void requestFailure(Call request, IOException e) {
                // Only a toast is shown: there is no retry and getListData is never called, so the
                // score stays empty.
                Toast.makeText(AnswerQuestionScoreActivity.this, "网络连接失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestSuccess(String result) {
                try {
                    // Expects a top-level array of objects, each with "name" and "code"; a missing
                    // key throws JSONException, which abandons the rest of the parse and the score
                    // request too.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        String name = jsonObject1.getString("name");
                        String code = jsonObject1.getString("code");
                        System.out.println("name-------------->" + name);
                        System.out.println("code-------------->" + code);
                        // A duplicate code overwrites the earlier name, so the last entry wins.
                        mCodeMap.put(code, name);
                    }
                    // Called after the loop so the map is complete before any wrong-answer rows
                    // reach the adapter.
                    getListData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    private void getListData() {
        retrofit2.Call<HandleExamModel> call = mHttpApi.handInQuesOptions(mOneType, mTwoType);
        call.enqueue(new retrofit2.Callback<HandleExamModel>() {
            @Override
            public void onResponse(retrofit2.Call<HandleExamModel> call, Response<HandleExamModel> response) {
                // A non-2xx response is silently ignored, leaving the screen unchanged.
                if (response.isSuccessful()) {
                    HandleExamModel model = response.body();
                    List<HandleExamModel.CountListBean> countListBeen = model.getCountList();
                    if (countListBeen!=null && !countListBeen.isEmpty()){
                        // Only the first entry decides the empty state: a completion rate of 0
                        // shows the "no answers yet" banner instead of the score values.
                        int completeRate = countListBeen.get(0).getCompleteRate();//完成率
                        if (completeRate==0){
                            setNoData();
                        }else {
                            setData(countListBeen);
                        }
                    }else {
                        setNoData();
                    }

                    // Handled independently of the count list, so wrong answers are listed even
                    // when the no-data banner is shown.
                    List<HandleExamModel.FalselistBean> falselistBeen = model.getFalselist();
                    if (falselistBeen!=null){
                        setFalseListData(falselistBeen);
                    }


                }
            }

            @Override
            public void onFailure(retrofit2.Call<HandleExamModel> call, Throwable t) {
                Toast.makeText(AnswerQuestionScoreActivity.this, "网络连接失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setFalseListData(List<HandleExamModel.FalselistBean> falseListBeen) {
        int size = falseListBeen.size();
        // An empty list changes nothing and skips the adapter refresh.
        if (size>0){
            // Appends rather than replaces, so a second response would duplicate rows.
            mFalselistBeen.addAll(falseListBeen);
            mScoreFalseAdapter.notifyDataSetChanged();
        }

    }


    private void setNoData() {
        mRlBg.setVisibility(View.VISIBLE);
        mResumeWushuju.setImageResource(R.drawable.answer_score_img);
        mWushujuTv.setText("你还没有作答题目哦");
        mNoPositionTv.setText("快去作答题目吧!");
    }

    /**
     * Every entry writes to the same views, so with several entries only the last one's values
     * stay visible.
     */
    private void setData(List<HandleExamModel.CountListBean> countListBeen) {
        int size = countListBeen.size();
        if (size>0){
            for (HandleExamModel.CountListBean countListBean : countListBeen) {
                int rightCount = countListBean.getRightCount();//正确量
                int sumCount = countListBean.getSumCount();//总数
                int completeRate = countListBean.getCompleteRate();//完成率
                int rightRate = countListBean.getRightRate();//正确率
                mTrueNumberTv.setText(String.valueOf(rightCount));
                mTotalNumber.setText(String.valueOf(sumCount));
                mProgressProgressbar.setProgress(completeRate);
                mTrueRateTv.setText(String.valueOf(rightRate));
                mProgressTv.setText(completeRate+"");
                mRoundbar.setProgress(rightRate);
                mTrueNumberProgressbar.setProgress(rightRate);

                // For example, completeRate 100 with rightRate 100 gives the all-correct banner,
                // and completeRate 60 with rightRate 100 gives the partly-answered banner. Any
                // rightRate below 100 sets no banner here.
                if (completeRate==100){
                    if (rightRate==100){
                        setAllTruePage();//全部正确
                    }

                }else {
                    if (rightRate==100){//部分回答且正确
                        setPartTruePage();
                    }
                }
            }

        }

    }

    /**
     * Same banner as setNoData and setAllTruePage, differing only in its two texts.
     */
    private void setPartTruePage() {
        mRlBg.setVisibility(View.VISIBLE);
        mResumeWushuju.setImageResource(R.drawable.answer_score_img);
        mWushujuTv.setText("作答过的题目完全正确");
        mNoPositionTv.setText("再接再厉哦!");
    }

    private void setAllTruePage() {
        mRlBg.setVisibility(View.VISIBLE);
        mResumeWushuju.setImageResource(R.drawable.answer_score_img);
        mWushujuTv.setText("你好厉害,题目完全作答正确");
        mNoPositionTv.setText("快去排行榜页面分享一下告诉好友吧!");
    }

    private void initAdapter() {
        mScoreFalseAdapter = new AnswerScoreFalseAdapter(this, mFalselistBeen,mCodeMap);
        mListview.setAdapter(mScoreFalseAdapter);//作答错误
    }

    private void initUI() {
        mActionbarTitle.setText("答题成绩");
        // Drawable alpha runs from 0 to 255, so 151 draws the header background at about 59%
        // opacity.
        mLlScoreTop.getBackground().setAlpha(151);
        // Keeps the page opened at the top; the list inside the scroll view could otherwise move
        // the initial position.
        mScrollView.scrollTo(0, 0);
    }

    /**
     * Not registered here: the view binding attaches this to the back arrow and the ranking icon.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.top_people_ranking:
                Intent intent = new Intent(this, HumanKnowledgeRankingActivity.class);
                // Only the first-level type and the title are forwarded; the second-level type is
                // not passed on.
                intent.putExtra("one_type", mOneType);
                intent.putExtra("scan_ques_title", mTitle);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
