/*
 * Shows one category's questions as swipeable pages and lets the user mark questions as collected
 * and hand in the answers. On creation it reads the two type strings and the title from the
 * launching Intent, builds the pager adapter over a list, and requests the questions; the response
 * appends to that list and refreshes the adapter. Per-page collect state lives in mCollectMap,
 * which both the collect click and page changes write, and it takes precedence over each
 * question's own isCollect. Handing in asks the server for the result, then either warns about
 * unfinished questions or opens AnswerQuestionScoreActivity with the same extras.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.AnswerPageAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.HandleExamModel;
import selvador.zhijienet.model.QueryQuestionListModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CollectBeanUtils;
import selvador.zhijienet.util.DensityUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartAnswerActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    // 1.题目关闭
    ImageView mQuestuionClose;
    // 2.viewpager控件
    ViewPager mViewpager;
    // 3.根布局
    RelativeLayout mActivityStartAnswer;
    // 4.题目收藏
    ImageView mQuestionCollect;
    // 5.题目收藏点击
    LinearLayout mLlCollect;
    // 6.题目交卷点击
    LinearLayout mLlJiaojuan;

    private LayoutInflater mLayoutInflater;
    /**
     * Maps a pager position to the local collect state (1 collected, 0 not) once that page has
     * been visited or toggled; an entry here overrides the isCollect value that came with the
     * question.
     */
    private Map<Integer, Integer> mCollectMap;
    private AnswerPageAdapter mAnswerPageAdapter;
    /**
     * The list request asks for page 1 with up to 100 questions in a single call; no later page is
     * requested here.
     */
    private int page = 1;
    private int size = 100;
    private String mOneType;
    private String mTwoType;
    private List<QueryQuestionListModel.QuesListBean> mQuesListBeanList = new ArrayList<>();

    private HttpApi mHttpApi;
    private String mTitle;
    private View mView;
    /**
     * Position of the page last reported by onPageSelected, starting at 0; the collect click acts
     * on the question at this index.
     */
    public int mPageIndex;
    private int isCollect;
    private String mQuesUUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_start_answer);
        ButterKnife.bind(this);

        // initStatus must run first: it sets the type strings and mHttpApi that initDatas uses,
        // and it creates mCollectMap before the listeners set up in init can read it.
        initStatus();
        initAdapter();
        initDatas();
        init();
    }

    /**
     * Only the collect icon and mQuesUUID change for the listed codes. mCollectMap is left as is,
     * so the next onPageSelected for a visited page still reads its earlier map entry.
     */
    @Override
    public void onEvent(MessageEvent event) {
        if (MessageEvent.ANSWER_QUESTION_ALREADY_COLLECT == event.getCode()) {
            // 将当前的试题收藏状态改变
            mQuestionCollect.setSelected(true);
            // 记录当前试题的UUID
            mQuesUUID = event.getMsg();
        }else
        // 当前试题的在分值收藏点里面取消收藏时的处理
        if(event.getCode() == MessageEvent.ANSWER_QUESTION_NO_COLLECT){
            // 将当前的试题收藏状态改变
            mQuestionCollect.setSelected(false);
            // 记录当前试题的UUID
            mQuesUUID = event.getMsg();
        }else if(MessageEvent.FIRST_ANSWER_QUESTION_ISCOLLECTED == event.getCode()){
            // 将当前的试题收藏状态改变
            mQuestionCollect.setSelected(true);
        }
    }

    private void initAdapter() {
        mAnswerPageAdapter = new AnswerPageAdapter(this, mQuesListBeanList);
        mViewpager.setAdapter(mAnswerPageAdapter);
    }

    private void initDatas() {
        // The request runs asynchronously. A failure shows a toast, while an unsuccessful response
        // or a missing body or list leaves the pager empty with no message.
        mHttpApi.getQuestionsList(mOneType, mTwoType, page, size)
                .enqueue(new Callback<QueryQuestionListModel>() {
                    @Override
                    public void onResponse(Call<QueryQuestionListModel> call, Response<QueryQuestionListModel> response) {
                        if (response.isSuccessful()) {
                            QueryQuestionListModel body = response.body();
                            if (body != null && body.getQuesList() != null) {
                                setQuesData(body.getQuesList());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<QueryQuestionListModel> call, Throwable t) {
                        Toast.makeText(StartAnswerActivity.this, "网络连接失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setQuesData(List<QueryQuestionListModel.QuesListBean> quesList) {
        mQuesListBeanList.addAll(quesList);
        mAnswerPageAdapter.notifyDataSetChanged();
        // With more than three questions every page is kept alive off screen; for example, 10
        // questions give a limit of 9. The count used is that of this batch, not of the whole
        // list.
        if (quesList.size() > 3){
            mViewpager.setOffscreenPageLimit(quesList.size() - 1);
        }

        // Page 0 is shown without a page-selected callback, so its collect icon is set here from
        // the first question's isCollect, where 1 means collected.
        if (mQuesListBeanList.size() > 0) {
            if (mQuesListBeanList.get(0).getIsCollect() == 1) {
                mQuestionCollect.setSelected(true);
            }else {
                mQuestionCollect.setSelected(false);
            }
        }
    }

    private void initStatus() {
        Intent intent = getIntent();
        if (intent != null)
        {
            mOneType = intent.getStringExtra("one_type");
            mTwoType = intent.getStringExtra("two_type");
            mTitle = intent.getStringExtra("scan_ques_title");
        }
        if (mHttpApi == null) {
            mHttpApi = RetrofitUtil.createHttpApiInstance();
        }

        mLayoutInflater = LayoutInflater.from(this);
        mCollectMap = new HashMap<>();
    }

    private void init() {
        initUI();
        initView();
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = mViewpager.getLayoutParams();
        // The pager takes three quarters of the screen height. Multiplying before dividing keeps
        // integer precision: 1920 px gives 5760/4 = 1440 px.
        layoutParams.height = (DensityUtil.getSceenHeight(this))*3/4;
        mViewpager.setLayoutParams(layoutParams);

        mLlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Until the question list arrives the list is empty and mPageIndex is 0, so a
                // click returns here without acting.
                if (mPageIndex >= mQuesListBeanList.size()) {
                    return;
                }
                // 收藏状态
                if (mCollectMap.size() > 0 && mCollectMap.get(mPageIndex) != null) {
                    isCollect = mCollectMap.get(mPageIndex);
                }else {
                    isCollect = mQuesListBeanList.get(mPageIndex).getIsCollect();
                }
                // 获取当前试题的UUID
                String quesUUID = mQuesListBeanList.get(mPageIndex).getUuid();
                // Toggle example: on page 2 with no map entry and an isCollect of 1, the else
                // branch runs, the icon is cleared, CollectBeanUtils is called with code 2, and
                // map entry 2 becomes 0.
                if (isCollect == 0) {
                    // 将 isCollect 设置为1
                    isCollect = 1;
                    // 改变试题的的收藏状态
                    mQuestionCollect.setSelected(true);
                    // 收藏
                    CollectBeanUtils.getInstance().collected(4, quesUUID, 1);
                    System.out.println("11111111111111");
                }else{
                    // 将 isCollect 设置为0
                    isCollect = 0;
                    // 改变试题的的收藏状态
                    mQuestionCollect.setSelected(false);
                    // 取消收藏
                    CollectBeanUtils.getInstance().collected(4, quesUUID, 2);
                    System.out.println("222222222222222");
                }

                // Recording the new state lets onPageSelected restore the icon when the user
                // swipes back to this page.
                mCollectMap.put(mPageIndex, isCollect);

            }


        });

        mViewpager.addOnPageChangeListener(this);
    }

    private void initUI() {
        // 1.题目关闭
        mQuestuionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 2.题目交卷
        mLlJiaojuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaojuan();
            }
        });
    }

    private void jiaojuan() {

        // Only the two type strings are sent with the hand-in request.
        mHttpApi.handInQuesOptions(mOneType, mTwoType)
                .enqueue(new Callback<HandleExamModel>() {
                    @Override
                    public void onResponse(Call<HandleExamModel> call, Response<HandleExamModel> response) {
                        if (response.isSuccessful()) {
                            HandleExamModel body = response.body();
                            if (body != null && body.getCountList() != null && body.getFalselist() != null) {
                                setJiaoJuanData(body.getCountList(), body.getFalselist());
                                // This event is posted only when the body and both lists are
                                // present, after setJiaoJuanData has already shown the dialog or
                                // started the score screen.
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.DATIWANCHENG_FALG,""));
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<HandleExamModel> call, Throwable t) {
                        Toast.makeText(StartAnswerActivity.this, "网络连接失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setJiaoJuanData(List<HandleExamModel.CountListBean> countList, List<HandleExamModel.FalselistBean> falselist) {
        // Only the first count entry's completion rate decides. Any value other than 100 opens the
        // reminder dialog, while exactly 100 closes this screen and opens the score screen.
        if (countList.get(0).getCompleteRate() != 100) {
            popDialog();
        }
        else {
            // finish only schedules this activity's teardown, so launchIntent still runs and
            // starts the score screen.
            finish();
            launchIntent();
        }
    }

    /**
     * Passes on the same extra keys that initStatus reads, so the score screen gets the same
     * categories and title.
     */
    private void launchIntent() {
        Intent intent = new Intent(this, AnswerQuestionScoreActivity.class);
        intent.putExtra("one_type", mOneType);
        intent.putExtra("two_type", mTwoType);
        intent.putExtra("scan_ques_title", mTitle);
        startActivity(intent);
    }

    /**
     * The dialog can be dismissed by back or by an outside touch. Its do_question button just
     * returns to answering, while the jiaojuan button opens the score screen and leaves this
     * activity open beneath it.
     */
    private void popDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.jiaojuan_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(view);
        dialog.show();

        dialog.setCanceledOnTouchOutside(true);

        //获得dialog的window窗口
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        //设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //将属性设置给窗口
        window.setAttributes(lp);

        TextView do_question = (TextView) view.findViewById(R.id.do_question);
        TextView jiaojuan = (TextView) view.findViewById(R.id.jiaojuan);
        do_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        jiaojuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchIntent();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the map entry if this position was seen or toggled before, otherwise the question's
        // own isCollect. It then stores the value so the entry exists for later clicks on this
        // page.
        QueryQuestionListModel.QuesListBean quesListBean = mQuesListBeanList.get(position);
        int isCollect;
        if (mCollectMap.size() > 0 && mCollectMap.get(position) != null) {
            isCollect = mCollectMap.get(position);
        }else {
            isCollect = quesListBean.getIsCollect();
        }

        mCollectMap.put(position, isCollect);
        mPageIndex = position;
        System.out.println("mPageIndex-------------------->" + mPageIndex);

        if (isCollect == 0) {
            mQuestionCollect.setSelected(false);
        }else {
            mQuestionCollect.setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
