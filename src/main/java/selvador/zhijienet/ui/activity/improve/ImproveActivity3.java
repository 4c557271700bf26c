/*
 * Shows a dashboard screen: a pull-to-refresh vertical list of information items whose header
 * holds a score gauge, a flipping strip of task titles, five dimension tiles, shortcut icons and a
 * horizontal list of matches. onCreate binds views, builds the header and adapters in init, then
 * starts independent asynchronous requests whose callbacks fill the shared lists and header
 * widgets. The lists list and inforList are owned by the activity and handed to adapters, so
 * callbacks change them in place and then notify. Pull-to-refresh and EventBus messages re-run the
 * same requests, and taps on header views go through onClick, which opens other screens by view
 * id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ImproveBufuAdapter;
import selvador.zhijienet.adapter.ZixunAllAdapter;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.EvalDimensionEntity;
import selvador.zhijienet.model.EvalTask;
import selvador.zhijienet.model.GameListBean;
import selvador.zhijienet.model.QueryInfoTypeListModel;
import selvador.zhijienet.model.UserScore;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BufuSaishiListActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BufusaishiDetailActivity;
import selvador.zhijienet.ui.activity.improve.theme.MyThemeActivity;
import selvador.zhijienet.ui.activity.information.FindInformationActivity;
import selvador.zhijienet.ui.activity.information.InformationDetailActivity;
import selvador.zhijienet.ui.activity.playcard.PlayCardActivity;
import selvador.zhijienet.ui.view.HorizontalRecyclerView;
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

public class ImproveActivity3 extends AppCompatActivity implements View.OnClickListener {

    private Context context;
    private ImproveActivity3 activity;
    /**
     * Wraps adapter2 so the inflated header layout can sit above the information items.
     */
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Package-visible because the generated binding class assigns this and mPtrFrameLayout
     * directly.
     */
    RecyclerView mRecyclerview2;
    PtrClassicFrameLayout mPtrFrameLayout;
    private LinearLayoutManager linearLayoutManager2;
    private ZixunAllAdapter adapter2;
    private LinearLayoutManager linearLayoutManager1;
    private ImproveBufuAdapter adapter1;
    /**
     * Created on the main thread, so the delayed refresh runnable posted through it runs there
     * too.
     */
    private Handler handler = new Handler();
    private HorizontalRecyclerView mRecyclerview1;
    /**
     * Backs adapter1 by reference; getData changes it in place, so it must not be reassigned.
     */
    private List<GameListBean.MatchsBean> list = new ArrayList<>();
    /**
     * Every caller sets this to 1 before getData, so the match list is always replaced rather than
     * appended.
     */
    private int page1 = 1;
    /**
     * Page size for matches, also sent as the item count for the information list.
     */
    private int size1 = 5;
    private String mCurrentLat;
    private String mCurrentLon;
    private LinearLayout mLayBufuAll;
    private LinearLayout mLayZixunAll;
    /**
     * Backs adapter2 by reference and is replaced wholesale on each successful response.
     */
    private List<QueryInfoTypeListModel.InforListBean> inforList = new ArrayList<>();
    private String mREGISTRATION_id;
    private TextView tv_progress;
    private ViewFlipper flipper;
    private LinearLayout add;
    private View lay1;
    private View lay2;
    private View lay3;
    private View lay4;
    private View lay5;
    private PanelView yibiaopan;
    private ToastUtil mToastUtil;
    /**
     * Latest task response; the flipper click handlers read this field at click time, so a later
     * refresh changes what they pass.
     */
    private EvalTask body;
    private ArrayList<EvalTask.TasksBean> taskList = new ArrayList<>();
    private ImageView mImproveDati;
    private ImageView mImproveDaka;
    private ImageView chengzhangguiji;
    /**
     * Filled by getEvalDimension; onClick reads only its size.
     */
    private ArrayList<EvalDimensionEntity.EvalDimsOneBean> evalDimsOneBeans = new ArrayList<>();
    private LinearLayout lay_lunbo;
    private TextView mTvWusaishi;
    private LinearLayout mRlWusaishi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_improve3);
        // Must run before init, which uses mRecyclerview2 and mPtrFrameLayout assigned by the
        // binding.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
        context = this;
        activity = this;
        mToastUtil = new ToastUtil();
        // Location and registration id come from shared preferences and are sent by getData, so
        // they must be read before it runs.
        mCurrentLat = SPUtil.getString(this, "mCurrentLat");
        mCurrentLon = SPUtil.getString(context, "mCurrentLon");
        mREGISTRATION_id = SPUtil.getString(activity, "REGISTRATION_ID");

        // init must come first: every request callback writes to header views and adapters that
        // init creates.
        init();
        initData();
        getData();
        getEvalTasks();
        getUserScore();
        getEvalDimension();// 获取系统维度大类接口
    }


    /**
     * Replaces the dimension list on success; a failure leaves earlier contents in place.
     */
    private void getEvalDimension() {
        RetrofitUtil.createHttpApiInstance().getEvalDimension().enqueue(new Callback<EvalDimensionEntity>() {
            @Override
            public void onResponse(Call<EvalDimensionEntity> call, Response<EvalDimensionEntity> response) {
                if (response.isSuccessful()) {
                    EvalDimensionEntity body = response.body();
                    System.out.println("系统维度大类===========" + body.toString());
                    // Clearing before adding keeps repeated refreshes from duplicating entries.
                    evalDimsOneBeans.clear();
                    evalDimsOneBeans.addAll(body.getEvalDimsOne());
                }
            }

            @Override
            public void onFailure(Call<EvalDimensionEntity> call, Throwable t) {
                System.out.println("onFailure=============" + t);
            }
        });
    }


    private void getUserScore() {
        RetrofitUtil.createHttpApiInstance().getUserScore("").enqueue(new Callback<UserScore>() {
            @Override
            public void onResponse(Call<UserScore> call, Response<UserScore> response) {
                if (response.isSuccessful()) {
                    UserScore body = response.body();
                    System.out.println("指针分数未转化==============" + body.getScoreNum());
                    // Maps a score on a 0 to 350 scale onto the gauge's 0 to 100 range, e.g. 175
                    // becomes 175 × 100 / 350 = 50.
                    yibiaopan.setZhizhenValue(body.getScoreNum() * (100F / 350F));
                }
            }

            @Override
            public void onFailure(Call<UserScore> call, Throwable t) {

            }
        });
    }

    /**
     * 成长加码任务列表接口
     */
    private void getEvalTasks() {
        // Rebuilds the flipper from scratch on each successful response and updates the progress
        // text.
        RetrofitUtil.createHttpApiInstance().getEvalTasks().enqueue(new Callback<EvalTask>() {
            @Override
            public void onResponse(Call<EvalTask> call, Response<EvalTask> response) {
                if (response.isSuccessful()) {
                    body = response.body();
                    if (body == null) {
                        return;
                    }
                    // Progress reads done/total, e.g. "3/10"; with a total of zero the previous
                    // text is left unchanged.
                    if (body.getTotalNum() != 0) {
                        tv_progress.setText(body.getTaskNum() + "/" + body.getTotalNum());
                    }
                    taskList.clear();
                    // Old flipper pages are removed first so each refresh shows only the current
                    // tasks.
                    flipper.removeAllViews();
                    taskList.addAll(body.getTasks());
                    if (taskList.size() > 0) {
                        for (int i = 0; i < taskList.size(); i++) {
                            EvalTask.TasksBean bean = taskList.get(i);
                            View guanggao = LayoutInflater.from(context).inflate(R.layout.improve_guanggao_item, null);
                            TextView name = (TextView) guanggao.findViewById(R.id.name);

                            // Titles over 8 characters are cut to their first 7 plus "... ", e.g.
                            // a 10-character title shows characters 1 to 7 then the dots.
                            if (bean.getQuesTItle().length() > 8) {// 判断是否超8个字
                                name.setText(bean.getQuesTItle().substring(0, 7) + "... ");
                            } else {
                                name.setText(bean.getQuesTItle());
                            }
                            flipper.addView(guanggao);

                            // Slide animations and the 3000 ms interval are set only when there is
                            // more than one task to rotate through.
                            if (taskList.size() > 1) {
                                flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
                                flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
                                flipper.setFlipInterval(3000);
                            }
                            // Every task page opens the same task list screen, passing the whole
                            // response rather than the tapped task.
                            guanggao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, ImproveTaskListActivity.class);
                                    // The response object goes into the intent as an extra, so
                                    // EvalTask has to be Serializable or Parcelable.
                                    intent.putExtra("bean", body);
                                    intent.putExtra("comResource", 2);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // With no tasks, a single placeholder page is shown instead.
                        View guanggao = LayoutInflater.from(context).inflate(R.layout.improve_guanggao_item, null);
                        TextView name = (TextView) guanggao.findViewById(R.id.name);
                        name.setText("暂无数据");
                        flipper.addView(guanggao);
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
        // Must match the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shown when the match response is empty; the old items stay in list but the horizontal list
     * is hidden.
     */
    private void showhide() {
        mRlWusaishi.setVisibility(View.VISIBLE);
        mRecyclerview1.setVisibility(View.GONE);
        mTvWusaishi.setText("暂无数据~");
    }

    private void showlist() {
        mRecyclerview1.setVisibility(View.VISIBLE);
        mRlWusaishi.setVisibility(View.GONE);
    }

    //顶部网络请求
    private void getData() {
        //提交地理位置获取比赛列表
        RetrofitUtil.createHttpApiInstance().getMatchs(mCurrentLon, mCurrentLat, page1, size1, "")
                .enqueue(new Callback<GameListBean>() {
                    @Override
                    public void onResponse(Call<GameListBean> call, Response<GameListBean> response) {
                        // Each path below calls refreshComplete, so the pull-to-refresh indicator
                        // stops however the request ends; both requests in this method do this.
                        if (response.isSuccessful()) {
                            GameListBean body = response.body();
                            // A missing or empty match list returns early, leaving list as it was.
                            if (body.getMatchs() == null || body.getMatchs().size() == 0) {
                                showhide();
                                mPtrFrameLayout.refreshComplete();
                                return;
                            }
                            // With page1 at 1 the list is cleared, so the adapter shows only this
                            // response.
                            if (page1 == 1) {
                                list.clear();
                            }
                            list.addAll(body.getMatchs());
                            adapter1.notifyDataSetChanged();
                            mPtrFrameLayout.refreshComplete();
                            showlist();
                        } else {
                            mPtrFrameLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<GameListBean> call, Throwable t) {
                        mPtrFrameLayout.refreshComplete();
                    }
                });

        //获取信息列表
        RetrofitUtil.createHttpApiInstance().getOfferInforList(size1, mREGISTRATION_id).enqueue(new Callback<QueryInfoTypeListModel>() {
            @Override
            public void onResponse(Call<QueryInfoTypeListModel> call, Response<QueryInfoTypeListModel> response) {
                if (response.isSuccessful()) {
                    QueryInfoTypeListModel body = response.body();
                    // A null information list keeps the previous items and only stops the refresh.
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

    //EventBus刷新
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Match-related codes reload the match and information lists from page 1; answer and share
        // codes reload tasks, score and dimensions.
        if (MessageEvent.CREATE_SAISHI_REFRESH_DATA == event.getCode() || MessageEvent.UPDATE_SAISHI_REFRESH_DATA == event.getCode()
                || MessageEvent.SAICHENGSHEZHI_REFRESH_DATA == event.getCode() || MessageEvent.GONGBU_RESULT_REFRESH_DATA == event.getCode()
                || MessageEvent.BIFENTIANBAO_REFRESH_DATA == event.getCode()) {
            page1 = 1;
            getData();
        } else if (MessageEvent.UPDATE_DATI_REFRESH_DATA == event.getCode() || MessageEvent.SHARE_REFRESH_DATA == event.getCode()) {
            getEvalTasks();// 刷新成长加码数据
            getUserScore();
            getEvalDimension();// 刷新系统维度大类接口
        }
    }


    private void initData() {
        SPUtil.getInfo(activity, "answer_classification");

        // Fetches a JSON array of objects with name and code and stores it as a list of one-entry
        // maps keyed by code, e.g. [{"name":"A","code":"1"}] becomes [{1=A}].
        OKhttpManager.getAsync("http://api.app.example/sysCode/getDataDict?code=DTFL", new OKhttpManager.DataCallBack() {
            @Override
            public void requestFailure(okhttp3.Call request, IOException e) {
            }

            @Override
            public void requestSuccess(String result) {
                List<Map<String, String>> mapArrayList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject o = (JSONObject) jsonArray.get(i);
                        // getString throws JSONException when a key is missing, which skips the
                        // save below entirely.
                        String name = o.getString("name");
                        String code = o.getString("code");
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put(code, name);
                        mapArrayList.add(hashMap);
                    }
                    // Saved only after every element parses; a network failure does nothing.
                    SPUtil.saveInfo(context, "answer_classification", mapArrayList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void init() {
        //咨询列表
        linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview2.setLayoutManager(linearLayoutManager2);
        adapter2 = new ZixunAllAdapter(context, inforList);
        mAdapter = new RecyclerAdapterWithHF(adapter2);
        mRecyclerview2.setAdapter(mAdapter);

        adapter2.setOnItemClickLitener(new ZixunAllAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes inforList directly, and a null item opens nothing.
                QueryInfoTypeListModel.InforListBean item = inforList.get(position);
                Intent intent = new Intent(activity, InformationDetailActivity.class);
                if (item == null) {
                    return;
                }
                intent.putExtra("infor_tag", item.getTag());
                intent.putExtra("infor_uuid", item.getUuid());
                intent.putExtra("infor_type", item.getInfoType());
                startActivity(intent);
            }
        });

        //列表头部布局
        View v = LayoutInflater.from(context).inflate(R.layout.improve_header, null);
        // The header belongs to the wrapper adapter, so its widgets are looked up through v rather
        // than the activity.
        mAdapter.addHeader(v);
        flipper = (ViewFlipper) v.findViewById(R.id.flipper);
        add = (LinearLayout) v.findViewById(R.id.add);
        lay_lunbo = (LinearLayout) v.findViewById(R.id.lay_lunbo);
        tv_progress = (TextView) v.findViewById(R.id.tv_progress);

        lay1 = (View) v.findViewById(R.id.lay1);
        lay2 = (View) v.findViewById(R.id.lay2);
        lay3 = (View) v.findViewById(R.id.lay3);
        lay4 = (View) v.findViewById(R.id.lay4);
        lay5 = (View) v.findViewById(R.id.lay5);
        lay1.setOnClickListener(this);
        lay2.setOnClickListener(this);
        lay3.setOnClickListener(this);
        lay4.setOnClickListener(this);
        lay5.setOnClickListener(this);

        yibiaopan = ((PanelView) v.findViewById(R.id.yibiaopan));
        // The gauge starts at zero until getUserScore returns.
        yibiaopan.setZhizhenValue(0);

        mImproveDati = (ImageView) v.findViewById(R.id.improve_dati);
        mImproveDaka = (ImageView) v.findViewById(R.id.improve_daka);
        chengzhangguiji = (ImageView) v.findViewById(R.id.iv_czgj);
        //期赛列表显示
        mLayBufuAll = (LinearLayout) v.findViewById(R.id.lay_bufu_all);
        mRecyclerview1 = (HorizontalRecyclerView) v.findViewById(R.id.recyclerview1);
        mLayZixunAll = (LinearLayout) v.findViewById(R.id.lay_zixun_all);
        mTvWusaishi = (TextView) v.findViewById(R.id.tv_wusaishi);
        mRlWusaishi = (LinearLayout) v.findViewById(R.id.rl_wusaishi);
        mLayBufuAll.setOnClickListener(this);
        mLayZixunAll.setOnClickListener(this);
        mImproveDati.setOnClickListener(this);
        mImproveDaka.setOnClickListener(this);
        chengzhangguiji.setOnClickListener(this);

        //期赛列表显示
        linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview1.setLayoutManager(linearLayoutManager1);
        adapter1 = new ImproveBufuAdapter(context, list);
        mRecyclerview1.setAdapter(adapter1);
        adapter1.setOnItemClickLitener(new ImproveBufuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the match detail screen with the uuid of the tapped match.
                GameListBean.MatchsBean item = list.get(position);
                Intent intent = new Intent(activity, BufusaishiDetailActivity.class);
                intent.putExtra("matchUUID", item.getUuid());
                startActivity(intent);
            }
        });

        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a 500 ms delay, refresh reloads tasks, score, dimensions and the first
                // page of matches and information.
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
        // Only pull-down refresh is used; nothing loads further pages.
        mPtrFrameLayout.setLoadMoreEnable(false);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; every listener set in init points here.
        switch (view.getId()) {
            case R.id.iv_czgj:
                Intent intent = new Intent(this, ImproveGuijiActivity.class);
                startActivity(intent);
                break;

            case R.id.improve_daka:
                Intent intent2 = new Intent(activity, PlayCardActivity.class);
                startActivity(intent2);
                break;

            case R.id.improve_dati:
                Intent intent1 = new Intent(activity, MyThemeActivity.class);
                startActivity(intent1);
                break;
            case R.id.lay_zixun_all:
                Intent intent4 = new Intent(activity, FindInformationActivity.class);
                intent4.putExtra("hometozixun", 1);
                startActivity(intent4);
                break;
            // The five tiles differ only in the icon, title and index 0 to 4 they pass to
            // ImproveWuweiActivity.
            case R.id.lay1:
                if (evalDimsOneBeans.size() >= 0) {
                    Intent intent3 = new Intent(activity, ImproveWuweiActivity.class);
                    intent3.putExtra("img", R.drawable.improve_icon_zwgl1);
                    intent3.putExtra("title", "自我管理");
                    intent3.putExtra("index", 0);
                    startActivity(intent3);
                } else {
                    mToastUtil.ToastFalse(activity, "暂无数据");
                }

                break;

            case R.id.lay2:
                if (evalDimsOneBeans.size() >= 0) {
                    Intent intent3 = new Intent(activity, ImproveWuweiActivity.class);
                    intent3.putExtra("img", R.drawable.improve_icon_jcsz1);
                    intent3.putExtra("title", "基础素质");
                    intent3.putExtra("index", 1);
                    startActivity(intent3);
                } else {
                    mToastUtil.ToastFalse(activity, "暂无数据");
                }

                break;

            case R.id.lay3:
                if (evalDimsOneBeans.size() >= 0) {
                    Intent intent3 = new Intent(activity, ImproveWuweiActivity.class);
                    intent3.putExtra("img", R.drawable.improve_icon_gznl1);
                    intent3.putExtra("title", "工作能力");
                    intent3.putExtra("index", 2);
                    startActivity(intent3);
                } else {
                    mToastUtil.ToastFalse(activity, "暂无数据");
                }

                break;

            case R.id.lay4:
                if (evalDimsOneBeans.size() >= 0) {
                    Intent intent3 = new Intent(activity, ImproveWuweiActivity.class);
                    intent3.putExtra("img", R.drawable.improve_icon_whsy1);
                    intent3.putExtra("title", "文化素养");
                    intent3.putExtra("index", 3);
                    startActivity(intent3);
                } else {
                    mToastUtil.ToastFalse(activity, "暂无数据");
                }
                break;

            case R.id.lay5:
                if (evalDimsOneBeans.size() >= 0) {
                    Intent intent3 = new Intent(activity, ImproveWuweiActivity.class);
                    intent3.putExtra("img", R.drawable.improve_icon_zysy1);
                    intent3.putExtra("title", "职业素养");
                    intent3.putExtra("index", 4);
                    startActivity(intent3);
                } else {
                    mToastUtil.ToastFalse(activity, "暂无数据");
                }

                break;

            //期赛列表
            case R.id.lay_bufu_all:
                Intent intent5 = new Intent(activity, BufuSaishiListActivity.class);
                startActivity(intent5);
                break;
        }

    }


}
