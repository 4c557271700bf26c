/*
 * Shows a home screen made of a pull-to-refresh list of information items under a header that
 * holds a rotating task ticker, a task progress counter, a score dial and five dimension tiles.
 * onCreate binds the views, builds the list and the header in init, and then starts asynchronous
 * loads whose callbacks write into the header views and the shared list fields, so init has to run
 * before any load. Pull-to-refresh reruns the task, score, dimension and list loads together,
 * while EventBus messages rerun either the list alone or the other three. How many dimension
 * groups evalDimsOneBeans holds decides which tiles open ImproveWuweiActivity.
 */
package selvador.zhijienet.ui.activity.improve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ZixunAllAdapter;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.EvalDimensionEntity;
import selvador.zhijienet.model.EvalTask;
import selvador.zhijienet.model.QueryInfoTypeListModel;
import selvador.zhijienet.model.UserScore;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.information.InformationDetailActivity;
import selvador.zhijienet.ui.view.dashboard.PanelView;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the five header tiles lay1 to lay5, which init registers.
 */
public class ImproveActivity4 extends AppCompatActivity implements View.OnClickListener{
    /**
     * Assigned by ImproveActivity4_ViewBinding during ButterKnife.bind, which is why this field
     * and mPtrFrameLayout are not private.
     */
    RecyclerView mRecyclerview2;
    PtrClassicFrameLayout mPtrFrameLayout;
    private Context context;
    private String mCurrentLon;
    private String mCurrentLat;
    private String mREGISTRATION_id;
    private ImproveActivity4 activity;

    private LinearLayoutManager linearLayoutManager2;
    private ZixunAllAdapter adapter2;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Created on the main thread with the activity, and used only to delay the pull-to-refresh
     * reload.
     */
    private Handler handler = new Handler();
    private int page1 = 1;
    /**
     * Page size sent with every list request, so the list shows at most what one request of 5
     * returns.
     */
    private int size1 = 5;
    /**
     * Backs adapter2, and item clicks index into it by position.
     */
    private List<QueryInfoTypeListModel.InforListBean> inforList = new ArrayList<>();
    private ViewFlipper flipper;
    private LinearLayout add;
    private LinearLayout lay_lunbo;
    private View lay1;
    private View lay2;
    private View lay3;
    private View lay4;
    private View lay5;

    private PanelView yibiaopan;
    private TextView tv_progress;
    /**
     * Latest task response. The ticker click listeners read this field when clicked, not when
     * built, so they always pass the most recent load.
     */
    private EvalTask body;
    private ArrayList<EvalTask.TasksBean> taskList = new ArrayList<>();

    /**
     * Dimension groups from the last successful getEvalDimension; onClick checks their count to
     * decide which tiles open.
     */
    private ArrayList<EvalDimensionEntity.EvalDimsOneBean> evalDimsOneBeans = new ArrayList<>();

    private ToastUtil mToastUtil = new ToastUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_improve4);
        // Fills mRecyclerview2 and mPtrFrameLayout; it must come before init, which uses both, and
        // it fails if either id is absent from the layout.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        context = this;
        activity = this;
        mCurrentLat = SPUtil.getString(this, "mCurrentLat");
        mCurrentLon = SPUtil.getString(context, "mCurrentLon");
        // The registration id is sent with each list request in getData.
        mREGISTRATION_id = SPUtil.getString(this, "REGISTRATION_ID");
        // init creates the header views and the adapter that the load callbacks below write to.
        init();
        initData();
        getData();
        getEvalTasks();
        getUserScore();
        getEvalDimension();
    }

    /**
     * Loads the dimension groups. onClick opens tile N only once at least N groups are held. Each
     * successful load replaces the groups held in evalDimsOneBeans.
     */
    private void getEvalDimension() {
        Call<EvalDimensionEntity> evalDimension = RetrofitUtil.createHttpApiInstance().getEvalDimension();
        evalDimension.enqueue(new Callback<EvalDimensionEntity>() {
            @Override
            public void onResponse(Call<EvalDimensionEntity> call, Response<EvalDimensionEntity> response) {
                // A failed or unsuccessful call keeps the groups from the previous load, so tiles
                // that already opened still open.
                if (response.isSuccessful()) {
                    EvalDimensionEntity body = response.body();
                    System.out.println("系统维度大类==========="+body.toString());
                    // Clearing first keeps repeated loads from pull-to-refresh or events from
                    // appending the same groups again.
                    evalDimsOneBeans.clear();
                    evalDimsOneBeans.addAll(body.getEvalDimsOne());

                }
            }

            @Override
            public void onFailure(Call<EvalDimensionEntity> call, Throwable t) {
                System.out.println("onFailure============="+t);
            }
        });
    }

    private void getUserScore() {
        Call<UserScore> userScore = RetrofitUtil.createHttpApiInstance().getUserScore("");
        userScore.enqueue(new Callback<UserScore>() {
            @Override
            public void onResponse(Call<UserScore> call, Response<UserScore> response) {
                if(response.isSuccessful()){
                    UserScore body = response.body();
                    System.out.println("指针分数未转化=============="+body.getScoreNum());
                    // The raw score is scaled before it reaches the dial; for example a score of
                    // 35 gives 35 × 0.2857143 ≈ 10.0.
                    yibiaopan.setZhizhenValue(body.getScoreNum()*(0.2857143f));

                }
            }
            @Override
            public void onFailure(Call<UserScore> call, Throwable t) {

            }
        });
    }


    private void getEvalTasks() {
        Call<EvalTask> evalTasks = RetrofitUtil.createHttpApiInstance().getEvalTasks();
        evalTasks.enqueue(new Callback<EvalTask>() {
            @Override
            public void onResponse(Call<EvalTask> call, Response<EvalTask> response) {
                if(response.isSuccessful()){
                    body = response.body();
                    // Shows done over total, for example taskNum 3 and totalNum 10 give "3/10";
                    // when the total is 0 the previous text stays.
                    if(body.getTotalNum()!=0)
                    tv_progress.setText(body.getTaskNum()+"/"+body.getTotalNum());

                    // Replaced wholesale so the ticker built below matches only this response.
                    taskList.clear();
                    taskList.addAll(body.getTasks());
                    // drop the entries of an earlier load before adding the new ones
                    flipper.removeAllViews();
                    if(taskList.size()>0){
                        for(int i = 0;i<taskList.size();i++) {
                            final EvalTask.TasksBean bean = taskList.get(i);
                            View view1 = LayoutInflater.from(context).inflate(R.layout.improve_guanggao_item, null);
                            TextView name = (TextView) view1.findViewById(R.id.name);
                            // Titles longer than 8 characters keep their first 7 plus "... ", so a
                            // 10-character title shows 7 characters; an 8-character title is shown
                            // whole.
                            if(bean.getQuesTItle().length()>8){
                                name.setText(bean.getQuesTItle().substring(0,7)+"... ");
                            }else {
                                name.setText(bean.getQuesTItle());
                            }
                            flipper.addView(view1);
                            // Slide animations and the 3000 ms interval are set only when there is
                            // more than one item to rotate. They are set again on each loop pass
                            // with the same values.
                            if (taskList.size() > 1) {
                                flipper.setInAnimation(AnimationUtils.loadAnimation(context,
                                        R.anim.push_up_in));
                                flipper.setOutAnimation(AnimationUtils.loadAnimation(context,
                                        R.anim.push_up_out));
                                flipper.setFlipInterval(3000);
                            }
                            // Every ticker item opens the same task list screen with the whole
                            // response in "bean", not just this item's task.
                            view1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(activity,ImproveTaskListActivity.class);
                                    intent.putExtra("bean",body);
                                    intent.putExtra("comResource",2);
                                    startActivity(intent);
                                }
                            });
                        }
                    }else {
                        // An empty task list still gets one placeholder item, so the ticker is
                        // never left without a child.
                        View view1 = LayoutInflater.from(context).inflate(R.layout.improve_guanggao_item, null);
                        TextView name = (TextView) view1.findViewById(R.id.name);
                        name.setText("暂无数据");
                        flipper.addView(view1);
                    }
                }
            }

            @Override
            public void onFailure(Call<EvalTask> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // The request sends size1 and the stored registration id; the response replaces the list
        // rather than adding to it.
        Call<QueryInfoTypeListModel> queryInformationByType = RetrofitUtil.createHttpApiInstance().getOfferInforList(size1, mREGISTRATION_id);
        queryInformationByType.enqueue(new Callback<QueryInfoTypeListModel>() {
            @Override
            public void onResponse(Call<QueryInfoTypeListModel> call, Response<QueryInfoTypeListModel> response) {
                // Every outcome (items, null list, unsuccessful response, failure) calls
                // refreshComplete, so a pull-down started by the user is always dismissed.
                if (response.isSuccessful()) {
                    QueryInfoTypeListModel body = response.body();
                    // A null list leaves the items already shown in place.
                    if (body.getInforList() == null) {
                        mPtrFrameLayout.refreshComplete();
                        return;
                    }
                    inforList.clear();
                    inforList.addAll(body.getInforList());

                    adapter2.notifyDataSetChanged();
                    mPtrFrameLayout.refreshComplete();
                } else {
                    mPtrFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<QueryInfoTypeListModel> call, Throwable t) {
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // These four event codes reload only the information list.
        if (MessageEvent.CREATE_SAISHI_REFRESH_DATA == event.getCode() || MessageEvent.SAICHENGSHEZHI_REFRESH_DATA == event.getCode() || MessageEvent.GONGBU_RESULT_REFRESH_DATA == event.getCode() || MessageEvent.BIFENTIANBAO_REFRESH_DATA == event.getCode()) {
            page1 = 1;
            getData();
        }
        // After this event the header's tasks, score and dimension groups are reloaded, but not
        // the list.
        if(MessageEvent.UPDATE_DATI_REFRESH_DATA == event.getCode()){
            getEvalTasks();
            getUserScore();
            getEvalDimension();
        }
    }

    private void initData() {
        // The dictionary is fetched only when nothing is cached under "answer_classification" or
        // the cached list is empty.
        List<Map<String,String>> info = SPUtil.getInfo(activity, "answer_classification");
        if (info == null || info.size() == 0) {
            //字典：DTFL
            OKhttpManager.getAsync("http://api.example/sysCode/getDataDict?code=DTFL", new OKhttpManager.DataCallBack() {
                @Override
                public void requestFailure(okhttp3.Call call, IOException e) {
                }

                @Override
                public void requestSuccess(String result) {
                    // One map collects every code→name pair from the response array and is saved
                    // as a one-element list. A repeated code keeps the name that comes last.
                    Map<String, String>map = new HashMap<>();
                    List<Map<String, String>> mapArrayList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            String name = jsonObject.getString("name");
                            String code = jsonObject.getString("code");
                            map.put(code, name);
                        }
                        mapArrayList.add(map);
                        SPUtil.saveInfo(context, "answer_classification", mapArrayList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void init() {
        linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview2.setLayoutManager(linearLayoutManager2);
        // adapter2 is wrapped in RecyclerAdapterWithHF so that a header view can sit above the
        // items.
        adapter2 = new ZixunAllAdapter(context, inforList);
        mAdapter = new RecyclerAdapterWithHF(adapter2);
        mRecyclerview2.setAdapter(mAdapter);
        adapter2.setOnItemClickLitener(new ZixunAllAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position reported by adapter2 is used directly as an index into inforList.
                QueryInfoTypeListModel.InforListBean inforListBean = inforList.get(position);
                Intent intent = new Intent(activity, InformationDetailActivity.class);
                if (inforListBean == null) {
                    return;
                }
                intent.putExtra("infor_tag", inforListBean.getTag());
                intent.putExtra("infor_uuid", inforListBean.getUuid());
                intent.putExtra("infor_type", inforListBean.getInfoType());
                startActivity(intent);
            }
        });

        // The header is inflated on its own and added to mAdapter. Its child views are looked up
        // in this header, not in the activity layout, which is why init has to finish before any
        // load callback uses them.
        View view = LayoutInflater.from(context).inflate(R.layout.improve_header4, null);
        mAdapter.addHeader(view);
        flipper = (ViewFlipper) view.findViewById(R.id.flipper);
        add = (LinearLayout) view.findViewById(R.id.add);
        lay_lunbo = (LinearLayout) view.findViewById(R.id.lay_lunbo);
        tv_progress = (TextView) view.findViewById(R.id.tv_progress);
        lay1 = view.findViewById(R.id.lay1);
        lay2 = view.findViewById(R.id.lay2);
        lay3 = view.findViewById(R.id.lay3);
        lay4 = view.findViewById(R.id.lay4);
        lay5 = view.findViewById(R.id.lay5);
        lay1.setOnClickListener(this);
        lay2.setOnClickListener(this);
        lay3.setOnClickListener(this);
        lay4.setOnClickListener(this);
        lay5.setOnClickListener(this);
        yibiaopan = (PanelView) view.findViewById(R.id.yibiaopan);
        // The dial reads zero until getUserScore returns a score.
        yibiaopan.setZhizhenValue(0);

        //下拉刷新
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {//第一步：写下拉的监听
                // After a 500 ms delay all four header and list loads run again, while initData
                // does not; only getData's callbacks end the refresh indicator.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getEvalTasks();
                        getUserScore();
                        getEvalDimension();
                        page1 = 1;
                        getData();
                    }
                }, 500);
            }
        });
        // Load-more is turned off, so the list holds only what one request returns.
        mPtrFrameLayout.setLoadMoreEnable(false);
    }

    @Override
    public void onClick(View view) {
        // Tile lay1 to lay5 passes index 0 to 4 along with its icon and title, and opens only if
        // that index exists in evalDimsOneBeans. For example, with 3 groups loaded lay1 to lay3
        // open and lay4 and lay5 show a toast. Only the index is passed, not the group data.
        switch (view.getId()) {
            case R.id.lay1:
                if(evalDimsOneBeans.size()>0){
                    Intent intent1 = new Intent(activity, ImproveWuweiActivity.class);
                    intent1.putExtra("img", R.drawable.improve_icon_zwgl1);
                    intent1.putExtra("title", "自我管理");
                    intent1.putExtra("index", 0);
                    startActivity(intent1);
                }else {
                    mToastUtil.ToastFalse(activity,"暂无数据");
                }
                break;
            case R.id.lay2:
                if(evalDimsOneBeans.size()>1){
                    Intent intent2 = new Intent(activity, ImproveWuweiActivity.class);
                    intent2.putExtra("img", R.drawable.improve_icon_jcsz1);
                    intent2.putExtra("title", "基础素质");
                    intent2.putExtra("index", 1);
                    startActivity(intent2);
                }else {
                    mToastUtil.ToastFalse(activity,"暂无数据");
                }
                break;
            case R.id.lay3:
                if(evalDimsOneBeans.size()>2){
                    Intent intent3 = new Intent(activity, ImproveWuweiActivity.class);
                    intent3.putExtra("img", R.drawable.improve_icon_gznl1);
                    intent3.putExtra("title", "工作能力");
                    intent3.putExtra("index", 2);
                    startActivity(intent3);
                }else {
                    mToastUtil.ToastFalse(activity,"暂无数据");
                }
                break;
            case R.id.lay4:
                if(evalDimsOneBeans.size()>3){
                    Intent intent4 = new Intent(activity, ImproveWuweiActivity.class);
                    intent4.putExtra("img", R.drawable.improve_icon_whsy1);
                    intent4.putExtra("title", "文化素养");
                    intent4.putExtra("index", 3);
                    startActivity(intent4);
                }else {
                    mToastUtil.ToastFalse(activity,"暂无数据");
                }
                break;
            case R.id.lay5:
                if(evalDimsOneBeans.size()>4){
                    Intent intent5 = new Intent(activity, ImproveWuweiActivity.class);
                    intent5.putExtra("img", R.drawable.improve_icon_zysy1);
                    intent5.putExtra("title", "职业素养");
                    intent5.putExtra("index", 4);
                    startActivity(intent5);
                }else {
                    mToastUtil.ToastFalse(activity,"暂无数据");
                }
                break;
        }
    }
}
