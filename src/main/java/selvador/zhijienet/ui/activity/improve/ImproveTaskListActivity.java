/*
 * Shows a list of evaluation questions or daily tasks, chosen by the integer comResource extra. A
 * value of 1 loads the questions for one dimension passed in as bean, and any other value loads
 * the daily task list. onCreate reads the extras and init wires up the views, adapter and
 * listeners. A Retrofit call then fills lists that the adapter was built on, clearing and
 * refilling those same list objects before calling notifyDataSetChanged. A MessageEvent with
 * UPDATE_DATI_REFRESH_DATA repeats the fetch, and tapping a row opens ImproveTaskDetailActivity
 * with a shared-element transition.
 */
package selvador.zhijienet.ui.activity.improve;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ImproveTaskListAdpter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.EvalChildDimension;
import selvador.zhijienet.model.EvalQuestions;
import selvador.zhijienet.model.EvalTask;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.view.LineView;
import selvador.zhijienet.util.DensityUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：考评任务列表
 */
public class ImproveTaskListActivity extends BaseActivity {

    private Context context;
    private ImproveTaskListActivity activity;
    /**
     * 跳转方式，1：考评维度，2：每日任务
     */
    private int comResource;
    /**
     * Set only when comResource is 1, and it must then be non-null, since its image, name and code
     * are dereferenced without checks.
     */
    private EvalChildDimension.EvalDimsTowBean bean1;
    /**
     * Read from the intent only when comResource is 2, and replaced by each successful daily-task
     * response body.
     */
    private EvalTask bean2;

    private LinearLayoutManager linearLayoutManager;
    private ImproveTaskListAdpter adapter;
    private RecyclerAdapterWithHF mAdapter;
    private View lay_back;

    private FrameLayout mLayBg;
    private LineView mLineView;
    private TextView mTvPreNum;
    private TextView mTvTotalCount;
    private LinearLayout mLayCount;
    private TextView mTvCount;
    private LinearLayout lay_score;
    private TextView mTitle;
    private ImageView mIvBg;
    private LinearLayout lay_line;

    /**
     * Created while the activity is constructed on the main thread, so the delayed
     * refresh-complete runnables run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Only the first entry is read, for the progress bar and the counts.
     */
    private List<EvalQuestions.ScheduleBean> scheduleList = new ArrayList<>();//当前考评进度
    /**
     * The same instance is handed to the adapter in init, so it must be refilled in place, never
     * reassigned; it is used when comResource is 1.
     */
    private List<EvalQuestions.EvalQuestionsBean> questionsList1 = new ArrayList<>();//考评问题数据1
    /**
     * Shared with the adapter like questionsList1, and used for every comResource other than 1.
     */
    private List<EvalTask.TasksBean> questionsList2 = new ArrayList<>();//考评问题数据2

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(this.getWindow());
        setContentView(R.layout.activity_improve_task_list);
        // Binding must follow setContentView, because it looks up mRecyclerView,
        // mPtrClassicFrameLayout, mShow and the other package-private view fields in the inflated
        // layout.
        ButterKnife.bind(this);
        this.context = this;
        activity = this;
        // Defaults to 0 when the extra is absent, which falls into the daily-task branches because
        // they test only for 1.
        comResource = getIntent().getIntExtra("comResource", 0);
        if (comResource == 1) {
            bean1 = (EvalChildDimension.EvalDimsTowBean) getIntent().getSerializableExtra("bean");
        } else if (comResource == 2) {
            bean2 = (EvalTask) getIntent().getSerializableExtra("bean");
        }

        // init must run before the branch below, because it assigns mLayBg, lay_score, mTitle and
        // the other views that the branch touches.
        init();
        if (comResource == 1) {//表示是考评维度
            ViewGroup.LayoutParams layoutParams = mLayBg.getLayoutParams();
            // The dimension header is 130dp tall and shows the score block, while the daily-task
            // header below is 120dp and hides it.
            layoutParams.height = DensityUtils.dp2px(context, 130);
            mLayBg.setLayoutParams(layoutParams);
            lay_score.setVisibility(View.VISIBLE);
            mLayBg.setBackgroundResource(bean1.getImg());
            mTitle.setText(bean1.getDimName());
            getData1();

        } else {//表示每日任务
            ViewGroup.LayoutParams layoutParams = mLayBg.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(context, 120);
            mLayBg.setLayoutParams(layoutParams);
            lay_score.setVisibility(View.GONE);
            mLayBg.setBackgroundResource(R.drawable.improve_task_bg);
            getData2();
        }

    }

    //消息处理
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int eventCode = event.getCode();
        // Any other event code gets only the base class handling.
        if (MessageEvent.UPDATE_DATI_REFRESH_DATA == eventCode) {
            if (comResource == 1) {//表示是考评维度
                getData1();
            } else {
                getData2();//刷新数据
            }
        }
    }

    //每日任务数据
    private void getData2() {
        Call<EvalTask> task = RetrofitUtil.createHttpApiInstance().getEvalTasks();
        task.enqueue(new Callback<EvalTask>() {
            @Override
            public void onResponse(Call<EvalTask> call, Response<EvalTask> response) {
                // Non-2xx responses are dropped without feedback, and only transport failures
                // reach onFailure.
                if (response.isSuccessful()) {
                    //设置数据
                    questionsList2.clear();
                    bean2 = response.body();
                    // Percent done, by integer division: 3 tasks of 8 gives 300 / 8 = 37. A total
                    // of 0 shows 0 instead of dividing by zero.
                    mLineView.setProgressValue(bean2.getTotalNum() == 0 ? 0 : bean2.getTaskNum() * 100 / bean2.getTotalNum());
                    mTvPreNum.setText(bean2.getTaskNum() + "");
                    mTvTotalCount.setText(bean2.getTotalNum() + "");
                    questionsList2.addAll(bean2.getTasks());
                    // An empty list swaps the list container mShow for the mRlWusaishi
                    // placeholder, and the adapter is notified only when there are rows.
                    if (questionsList2.size() == 0) {//没有数据显示默认图片
                        mShow.setVisibility(View.GONE);
                        mRlWusaishi.setVisibility(View.VISIBLE);
                    } else {
                        mShow.setVisibility(View.VISIBLE);
                        mRlWusaishi.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<EvalTask> call, Throwable t) {
                Toast.makeText(context, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    //考评维度数据
    private void getData1() {
        // Requests the questions of the dimension whose code arrived in the intent bean.
        Call<EvalQuestions> task = RetrofitUtil.createHttpApiInstance().getEvalQuestions(bean1.getDimCode());
        task.enqueue(new Callback<EvalQuestions>() {
            @Override
            public void onResponse(Call<EvalQuestions> call, Response<EvalQuestions> response) {
                if (response.isSuccessful()) {
                    EvalQuestions bean = response.body();
                    //设置数据
                    scheduleList.clear();
                    questionsList1.clear();
                    // A null or empty part of the body leaves the matching list empty instead of
                    // throwing.
                    if(bean.getSchedule()!=null&&bean.getSchedule().size()>0) {
                        scheduleList.addAll(bean.getSchedule());//当前进度信息
                    }
                    if(bean.getEvalQuestions()!=null&&bean.getEvalQuestions().size()>0) {
                        questionsList1.addAll(bean.getEvalQuestions());//考评问题
                    }
                    if (questionsList1.size() == 0) {//没有数据显示默认图片
                        mShow.setVisibility(View.GONE);
                        mRlWusaishi.setVisibility(View.VISIBLE);
                    } else {
                        mShow.setVisibility(View.VISIBLE);
                        mRlWusaishi.setVisibility(View.GONE);
                        // A missing score shows 0; otherwise its text form is passed through
                        // Utils.replaceXiaoshu before display.
                        if (bean.getCodeScore() == null) {
                            mTvCount.setText("0");
                        } else {
                            mTvCount.setText("" + Utils.replaceXiaoshu(bean.getCodeScore() + ""));
                        }
                        adapter.notifyDataSetChanged();
                        // Progress comes from the first schedule entry only, with the same integer
                        // percent and zero guard as the daily view. With no schedule, the bar and
                        // counts keep their previous values.
                        if (scheduleList.size() > 0) {
                            EvalQuestions.ScheduleBean schedule = scheduleList.get(0);
                            mLineView.setProgressValue(schedule.getTotalNum() == 0 ? 0 : schedule.getRecordNum() * 100 / schedule.getTotalNum());
                            mTvPreNum.setText(schedule.getRecordNum() + "");
                            mTvTotalCount.setText(schedule.getTotalNum() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EvalQuestions> call, Throwable t) {
                System.out.println("onFailure----------->" + t);
                Toast.makeText(context, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void init() {
        //线性管理
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps references to both lists plus comResource, which is why the fetches
        // refill the lists in place.
        adapter = new ImproveTaskListAdpter(context, comResource, questionsList1, questionsList2);
        // The wrapper, not the inner adapter, is what gets set on the RecyclerView, while item
        // clicks are registered on the inner adapter.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        lay_line = (LinearLayout) findViewById(R.id.lay_line);
        lay_score = (LinearLayout) findViewById(R.id.lay_score);
        lay_back = findViewById(R.id.actionbar_arrow);
        lay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Lollipop and later, finishAfterTransition plays the shared-element return
                // animation; older versions just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        mTitle = (TextView) findViewById(R.id.title);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        // The line block is shown only for daily tasks, whose title is fixed here, while dimension
        // titles are set later in onCreate from bean1.
        if (comResource == 1) {//表示是考评维度
            lay_line.setVisibility(View.GONE);
        } else {
            lay_line.setVisibility(View.VISIBLE);
            mTitle.setText("每日任务");
        }
        mLayBg = (FrameLayout) findViewById(R.id.lay_bg);
        mLineView = (LineView) findViewById(R.id.line_view);
        mTvPreNum = (TextView) findViewById(R.id.tv_pre_num);
        mTvTotalCount = (TextView) findViewById(R.id.tv_total_count);
        mLayCount = (LinearLayout) findViewById(R.id.lay_count);
        mIvBg = (ImageView) findViewById(R.id.iv_bg);
        // 动画
        mRecyclerView.setItemAnimator(new ScaleInBottomAnimator());
        // 头部，尾部
        mAdapter.setStartPosition(1);
        mAdapter.setStartAnim(true);

        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new ImproveTaskListAdpter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, ImproveTaskDetailActivity.class);
                if (comResource == 1) {//表示是考评维度
                    // position indexes the list that matches comResource, which is the list the
                    // adapter shows in that mode.
                    EvalQuestions.EvalQuestionsBean item = questionsList1.get(position);
                    intent.putExtra("item", item);
                } else {
                    EvalTask.TasksBean item = questionsList2.get(position);
                    intent.putExtra("item", item);
                }
                intent.putExtra("position", position);
                intent.putExtra("comResource", comResource);
                // The tapped row view is the shared element, matched to the detail screen by the
                // transition_news_img name.
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(
                                activity, view, getString(R.string.transition_news_img)
                        );
                ActivityCompat.startActivity(activity, intent, options.toBundle());
            }
        });

        mPtrClassicFrameLayout.autoRefresh(false);
        // Pull-to-refresh does not fetch anything. It only ends the refresh after 500ms and turns
        // load-more off, so reloads happen only in onCreate and onEvent.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    }
                }, 500);
            }
        });

        // Load-more behaves the same way, so the list is never paged.
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    }
                }, 500);
            }
        });
    }

    private void handleTitleBarColorEvaluate(float fraction) {
    }

    /**
     * These six package-private fields have no initializer. ImproveTaskListActivity_ViewBinding
     * assigns them, and they stay null until ButterKnife.bind runs.
     */
    ImageView mIvWusaishi;

    TextView mTvWusaishi;

    LinearLayout mRlWusaishi;

    PtrClassicFrameLayout mPtrClassicFrameLayout;

    FrameLayout mShow;

    RecyclerView mRecyclerView;

    //返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down with the same transition-aware finish as the arrow and is
        // consumed by returning true. Every other key returns false without reaching the base
        // class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }
}
