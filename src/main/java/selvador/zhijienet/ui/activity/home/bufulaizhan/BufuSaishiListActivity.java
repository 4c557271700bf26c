/*
 * Shows a paged list of matches for the stored location. Pull-to-refresh reloads page 1, and
 * load-more fetches the next page of five. getdata is the single loader: it reads the page field
 * at call time, clears the list only for page 1, and turns load-more on or off from how many items
 * the page returned. Refresh events posted by other screens, including publishing a result, reset
 * to page 1 and reload. Tapping a row opens its detail screen, and the actionbar opens search or
 * match creation.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.BufuAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.BufuEntity;
import selvador.zhijienet.model.GameListBean;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 不服来战赛事列表----创建比赛列表页
 */
public class BufuSaishiListActivity extends BaseActivity {
    @Bind(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @Bind(R.id.actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.actionbar_search)
    ImageView mActionbarSearch;
    @Bind(R.id.actionbar_publish)
    ImageView mActionbarPublish;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_wusaishi)
    ImageView mIvWusaishi;
    @Bind(R.id.tv_wusaishi)
    TextView mTvWusaishi;
    @Bind(R.id.rl_wusaishi)
    LinearLayout mRlWusaishi;
    @Bind(R.id.show)
    FrameLayout mShow;

    LinearLayoutManager linearLayoutManager;
    BufuAdapter adapter;

    BufuSaishiListActivity activity;
    Context context;

    /**
     * Read once in onCreate through SPUtil and sent with every page request.
     */
    String mCurrentLat;//纬度
    String mCurrentLon;//经度

    BufuEntity item;

    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    Handler handler = new Handler();
    List<GameListBean.MatchsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_bufulaizhan);
        ButterKnife.bind(this);
        context = this;
        activity = this;
        //获取经纬度
        mCurrentLat = SPUtil.getString(this, "mCurrentLat");
        mCurrentLon = SPUtil.getString(context, "mCurrentLon");
        init();
        getdata();
    }

    /**
     * Any of the five listed event codes resets to the first page and reloads, so changes made on
     * other screens show up here.
     */
    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        if (MessageEvent.CREATE_SAISHI_REFRESH_DATA == messageEvent.getCode() || MessageEvent.SAICHENGSHEZHI_REFRESH_DATA == messageEvent.getCode() || MessageEvent.GONGBU_RESULT_REFRESH_DATA == messageEvent.getCode() || MessageEvent.BIFENTIANBAO_REFRESH_DATA == messageEvent.getCode() || MessageEvent.UPDATE_SAISHI_REFRESH_DATA == messageEvent.getCode()) {
            page = 1;
            getdata();
        }
    }

    /**
     * Empty state: shows the placeholder and hides the list container.
     */
    private void showhide() {
        mRlWusaishi.setVisibility(View.VISIBLE);
        mShow.setVisibility(View.GONE);
        mTvWusaishi.setText("暂无数据~");
    }

    private void showlist() {
        mShow.setVisibility(View.VISIBLE);
        mRlWusaishi.setVisibility(View.GONE);
    }

    private void getdata() {
        showLoadingdialog();
        // Captured so the callbacks judge this request rather than a page changed later by a
        // refresh or load-more.
        final int requestPage = page;
        Call<GameListBean> call = RetrofitUtil.createHttpApiInstance().getMatchs(mCurrentLon, mCurrentLat, page, size, "");
        call.enqueue(new retrofit2.Callback<GameListBean>() {
            @Override
            public void onResponse(Call<GameListBean> call, Response<GameListBean> response) {
                dismissLoadingdialog();
                if (null != activity) {
                    if (response.isSuccessful()) {
                        GameListBean body = response.body();
                        // A null list, or an empty first page, shows the empty state and stops
                        // load-more. An empty later page falls through, appends nothing and
                        // disables load-more because 0 is less than size.
                        if (body.getMatchs() == null || (body.getMatchs().size() == 0 && requestPage == 1)) {
                            showhide();
                            mPtrClassicFrameLayout.refreshComplete();
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                            return;
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if (requestPage == 1) {
                            list.clear();
                        }
                        list.addAll(body.getMatchs());
                        adapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
                        showlist();
                        // A short page means there is no more data. With size 5, a page of 3
                        // disables load-more and a page of 5 keeps it on.
                        if (body.getMatchs().size() < size) {
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        } else {
                            mPtrClassicFrameLayout.setLoadMoreEnable(true);
                            mPtrClassicFrameLayout.loadMoreComplete(true);
                        }
                    }
                } else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<GameListBean> call, Throwable t) {
                dismissLoadingdialog();
                // Undoes the increment from a failed load-more so the next attempt asks for the
                // same page. This is skipped for page 1, or if page has changed since the request
                // started.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                mPtrClassicFrameLayout.refreshComplete();
                mPtrClassicFrameLayout.loadMoreComplete(true);
            }
        });
    }

    /**
     * Wraps adapter and is the adapter the RecyclerView uses; data changes are announced on the
     * inner adapter.
     */
    RecyclerAdapterWithHF mAdapter;
    int page = 1;
    /**
     * Page size for every request, also used as the full-page test in getdata.
     */
    int size = 5;

    private void init() {
        mActionbarTitle.setText("不服来战");
        //进行一些基本的设定
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BufuAdapter(context, list);
        mAdapter = new RecyclerAdapterWithHF(adapter);

        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new BufuAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // position indexes list directly, so the rows must mirror list.
                GameListBean.MatchsBean item2 = list.get(position);
                Intent intent = new Intent(activity, BufusaishiDetailActivity.class);
                intent.putExtra("matchUUID", item2.getUuid());
                startActivity(intent);
            }

        });
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 500 ms, then resets to page 1 and loads.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getdata();
                    }
                }, 500);
            }
        });
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is incremented before loading; onFailure undoes this if the
                        // request fails.
                        page++;
                        getdata();
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.actionbar_arrow, R.id.actionbar_search, R.id.actionbar_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.actionbar_search:
                Utils.startActivity(activity, SearchSaishiActivity.class);
                break;
            case R.id.actionbar_publish:
                Utils.startActivity(activity, CreateLiansaiActivity.class);
                break;
        }
    }
}
