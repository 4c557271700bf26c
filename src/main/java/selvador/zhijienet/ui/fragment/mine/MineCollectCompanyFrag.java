/*
 * Shows the user's collected companies as a pull-to-refresh list that loads ten items per page and
 * can load more. initData requests the current page; the reply either shows the empty panel,
 * replaces the list (page 1) or appends to it, and turns load-more on only when a full page
 * arrived. Pull-to-refresh resets page to 1 and load-more increments it, both after a 500 ms
 * delay; a failed request undoes that increment. An EventBus event and onStart, when more than one
 * page is loaded and isPost is false, reload from page 1. Tapping a row opens the company page
 * with request code 1, and its result can set isPost.
 */
package selvador.zhijienet.ui.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.MyCollectCompAdapter;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.QueryMineCollectComModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.employ.CompanyHomeActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineCollectCompanyFrag extends Fragment {
    Context context;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    ImageView mResumeWushuju;
    TextView mWushujuTv;
    TextView mNoPositionTv;
    LinearLayout mRlBg;
    private int type = 2;
    private List<QueryMineCollectComModel.MyCollectBean> mMyCollectCompanyBeen = new ArrayList<>();
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * One-based number of the page being requested; load-more raises it before the request and
     * onFailure lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a reply shorter than this is taken to mean there are no
     * further pages.
     */
    private int size = 10;
    MyCollectCompAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    RecyclerAdapterWithHF mAdapter;
    /**
     * Always true here; it is sent to the company screen and required by onStart for the reload.
     */
    private boolean isCollect = true;
    /**
     * False until a result with code 60 sets it from the returned isCollect extra; while true,
     * onStart skips its reload.
     */
    private boolean isPost = false;

    public MineCollectCompanyFrag() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_collect_all_frag, null);
        ButterKnife.bind(this, view);
        // The check avoids registering twice when the view is recreated while this instance is
        // still registered, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching the fragment while it has no views to
        // update.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Event code 40 reloads from the first page.
        if (MessageEvent.UPDATE_COLLECT_REFRESH_PAGE == event.getCode()) {
            // With page reset to 1, the reply clears the list before adding items.
            page = 1;
            initData();
        }
    }

    private void initData() {
        mHttpApi.getMyCollectionCom(type, page, size).enqueue(new Callback<QueryMineCollectComModel>() {
            @Override
            public void onResponse(Call<QueryMineCollectComModel> call, Response<QueryMineCollectComModel> response) {
                if (response.isSuccessful()) {
                    QueryMineCollectComModel collectAllModel = response.body();
                    // A null list and an empty first page are handled the same way: the list is
                    // hidden, the empty panel is shown, the refresh ends and load-more is switched
                    // off.
                    if (collectAllModel.getMyCollect() == null) {
                        mPtrClassicFrameLayout.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("还没有数据哦");
                        mNoPositionTv.setVisibility(View.INVISIBLE);
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        // An empty reply on a later page skips this branch: the list is kept, and
                        // since 0 is less than size, load-more is switched off below.
                        if (page == 1 && collectAllModel.getMyCollect().size() == 0) {
                            mPtrClassicFrameLayout.setVisibility(View.GONE);
                            mRlBg.setVisibility(View.VISIBLE);
                            mWushujuTv.setText("还没有数据哦");
                            mNoPositionTv.setVisibility(View.INVISIBLE);
                            mPtrClassicFrameLayout.refreshComplete();
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        } else {
                            mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                            mRlBg.setVisibility(View.GONE);
                            // Page 1 replaces the list; later pages are appended to it.
                            if (page == 1) {
                                mMyCollectCompanyBeen.clear();
                            }
                            mMyCollectCompanyBeen.addAll(collectAllModel.getMyCollect());
                            adapter.notifyDataSetChanged();
                            mPtrClassicFrameLayout.refreshComplete();
                            // With size 10, a reply of 7 items switches load-more off, while a
                            // reply of exactly 10 keeps it on and ends the current load as
                            // finished.
                            if (collectAllModel.getMyCollect().size() < size) {
                                mPtrClassicFrameLayout.setLoadMoreEnable(false);
                            } else {
                                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                                mPtrClassicFrameLayout.loadMoreComplete(true);
                            }
                        }
                    }

                } else {
                    // An error reply ends the refresh or load as a failed request does.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<QueryMineCollectComModel> call, Throwable t) {
                mPtrClassicFrameLayout.refreshComplete();
                // Load-more raised page before sending, so a failure on page 3 goes back to 2 and
                // the next load-more asks for 3 again; a page 1 failure only ends the refresh.
                if (page > 1) {
                    page--;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from the first page on return only when later pages had been loaded, so the list
        // is back to its first ten items.
        if (isCollect && !isPost) {
            if (page > 1) {
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 are handled alike; the row click in this class starts with code 1.
        switch (requestCode){
            case 1:
                if(resultCode==60){
                    isPost = data.getBooleanExtra("isCollect",false);
                }
                break;
            case 2:
                if(resultCode==60){
                    isPost = data.getBooleanExtra("isCollect",false);
                }
                break;
        }
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyCollectCompAdapter(context, mMyCollectCompanyBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);

        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The 500 ms delay lets the refresh header show before page resets and the reload
                // starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initData();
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
                        // page is raised before the request; onFailure lowers it if the request
                        // fails.
                        page++;
                        initData();
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickLitener(new MyCollectCompAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getContext(), CompanyHomeActivity.class);
                        // The position indexes mMyCollectCompanyBeen directly, the same list the
                        // inner adapter displays.
                        intent.putExtra("company_uuid", mMyCollectCompanyBeen.get(position).getUuid());
                        intent.putExtra("company_flag", 0);
                intent.putExtra("isCollect",isCollect);
                // Request code 1 sends the result to the first case of onActivityResult, which
                // reads isCollect back into isPost.
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * Created with the fragment, so the delayed refresh and load-more runnables run on the thread
     * that constructed it.
     */
    Handler handler = new Handler();
}
