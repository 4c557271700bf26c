/*
 * Shows the user's score messages as a paged list with pull-to-refresh and load-more. Refresh sets
 * page to 1 and load-more adds one, each after a 500 ms delay, before asking mHttpApi.getScores
 * for that page of size items. A response for the current page replaces the list when page is 1
 * and appends to it otherwise; mScoresBeen is the list handed to MyScoreAdapter. On a failure,
 * page steps back, so the next load-more asks for the same page again.
 */
package selvador.zhijienet.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.MyScoreAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.GetScoreListModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：积分消息页面
 */
public class MineScoreNewsActivity extends BaseActivity {
    Context context;
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    /**
     * Despite its id, this view shows the score count passed in by the previous screen.
     */
    @BindView(R.id.all_read)
    TextView mScoresTv;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptrframelayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private List<GetScoreListModel.ScoresBean> mScoresBeen = new ArrayList<>();
    MyScoreAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    RecyclerAdapterWithHF mAdapter;
    /**
     * page is 1-based and names the page the latest request asked for; size is both the request
     * size and the threshold for whether more pages exist.
     */
    private int page = 1;
    private int size = 10;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_score_news_frag);
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());
        context = this;
        initView();
        initGetData();
        initData();

    }

    /**
     * 获取前一页传的值
     */
    private void initGetData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without a "scores_number" extra, the default -1 is shown as the text "-1".
            int scores = intent.getIntExtra("scores_number", -1);
            mScoresTv.setText(scores+"");
        }
    }

    private void initData() {

        //  获取积分消息列表
        final int requestPage = page;
        // The page number is captured at call time, and both callbacks drop their result if page
        // has changed since, for example when a refresh has set page to 1 while a page 3 request
        // was still running.
        mHttpApi.getScores(requestPage, size).enqueue(new Callback<GetScoreListModel>() {
            @Override
            public void onResponse(Call<GetScoreListModel> call, Response<GetScoreListModel> response) {
                if (requestPage != page) {
                    return;
                }
                if (response.isSuccessful()) {
                    GetScoreListModel body = response.body();
                    List<GetScoreListModel.ScoresBean> scores = body.getScores();
                    // A null or empty list ends the refresh indicator and turns load-more off;
                    // page keeps its value.
                    if (scores == null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // 如果集合里没数据，就停止刷新和加载显示
                    if (scores.size() == 0) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // Page 1 replaces the old items and later pages append: 10 items on page 1 and
                    // then 4 on page 2 leave 14.
                    if (page == 1) {
                        mScoresBeen.clear();
                    }
                    mScoresBeen.addAll(body.getScores());
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    // Fewer than size items marks the last page. A last page of exactly 10 leaves
                    // load-more on, so one more request follows, and its empty list takes the
                    // branch above.
                    if (body.getScores().size() < size) {
                        // 如果集合大小小于10，代表到底了，设置不能加载更多
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);

                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                } else {
                    // A non-2xx reply is handled the same way as a network failure.
                    onLoadFailed();
                }

            }

            @Override
            public void onFailure(Call<GetScoreListModel> call, Throwable t) {
                if (requestPage != page) {
                    return;
                }
                onLoadFailed();
            }
        });


    }

    /**
     * Ends both indicators and undoes load-more's increment: after page 3 fails, page is 2 again
     * and the next load-more asks for 3. Page 1 is never lowered.
     */
    private void onLoadFailed() {
        mPtrClassicFrameLayout.refreshComplete();
        mPtrClassicFrameLayout.loadMoreComplete(true);
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops refresh or load-more tasks still waiting out their 500 ms, so they do not run
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {

        //设置RecyclerView对齐方式
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);



        //设置adapter
        adapter = new MyScoreAdapter(context, mScoresBeen);
        mAdapter=new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);



        //下拉刷新
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is reset only when this delayed task runs, so a load-more response
                        // that arrives within those 500 ms still matches page and is applied.
                        page = 1;
                        initData();
                    }
                }, 500);
            }


        });
        //上拉加载更多
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; onLoadFailed undoes it if the request
                        // fails.
                        page++;
                        initData();
                    }
                }, 500);

            }
        });
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActionbarTitle.setText("积分消息");
    }
}
