/*
 * Shows the user's saved job postings in a pull-to-refresh list that pages through a server query
 * ten items at a time. The page field is shared state: pull-to-refresh resets it to 1, load-more
 * increments it, and each then calls initData, whose Retrofit callback replaces the list on page
 * 1, appends on later pages, or shows an empty-state panel. Loads also start when the view is
 * created, when a collect-refresh event arrives on the event bus, and in onStart when paging has
 * advanced and isPost is false. Tapping a row opens one of two detail screens, and
 * onActivityResult stores the flag they return.
 */
package selvador.zhijienet.ui.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.MyCollectAdapter;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.QueryMineCollectPostModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.employ.PositionDetailActivity;
import selvador.zhijienet.ui.activity.employ.PositionDetailFulltimeActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineCollectPositonFrag extends Fragment {


    /**
     * Set in onAttach and used by initView for the layout manager and adapter; onViewCreated runs
     * after attachment, so it is set by then.
     */
    Context context;

    /**
     * Sent as the first argument of every collection query; the row click handler declares a local
     * type that shadows this field.
     */
    private int type = 1;

    /**
     * The single list object handed to MyCollectAdapter; initData changes it in place with clear
     * and addAll and then notifies the adapter, so assigning a new list here would leave the
     * adapter on the old one.
     */
    private List<QueryMineCollectPostModel.MyCollectBean> mMyCollectPositionBeen = new ArrayList<>();

    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * 1-based number of the page last requested; onFailure steps it back after a failed later
     * page, so it stays advanced only when that load succeeds.
     */
    private int page = 1;
    /**
     * Page size, and the test for the last page: with 10, a reply of 7 items turns load-more off,
     * while a reply of 10 keeps it on.
     */
    private int size = 10;
    /**
     * isCollect goes to the detail screens as an extra and gates the reload in onStart; isPost
     * holds the isCollect extra a detail screen hands back.
     */
    private boolean isCollect = true;
    private boolean isPost = false;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;


    LinearLayoutManager linearLayoutManager;
    RecyclerAdapterWithHF mAdapter;
    MyCollectAdapter adapter;

    /**
     * Posts the refresh and load-more work 500 ms later, before page is changed and the query
     * sent.
     */
    Handler handler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_collect_all_frag, null);
        ButterKnife.bind(this, view);
        // The guard skips a second registration when the view is recreated, which EventBus would
        // reject; onDestroyView unregisters so events stop once the views are gone.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Reloads whatever page is current, not page 1; only when page is 1 does the reply replace the
     * list instead of appending to it.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        if (MessageEvent.UPDATE_COLLECT_REFRESH_PAGE == event.getCode()) {
            initData();
        }
    }


    private void initData() {
        // The reply arrives in the callback; every branch calls refreshComplete so the pull header
        // closes whether the load succeeds, is empty or fails.
        mHttpApi.getMyCollectionPost(type, page, size).enqueue(new Callback<QueryMineCollectPostModel>() {
            @Override
            public void onResponse(Call<QueryMineCollectPostModel> call, Response<QueryMineCollectPostModel> response) {
                if (response.isSuccessful()) {
                    QueryMineCollectPostModel body = response.body();
                    // A null list is handled like an empty first page. The early return keeps the
                    // size() call below from running on null.
                    if (body.getMyCollect() == null) {
                        mPtrClassicFrameLayout.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("还没有数据哦");
                        mNoPositionTv.setVisibility(View.INVISIBLE);
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // An empty first page swaps the list for the empty-state panel and turns
                    // load-more off; an empty later page takes the else branch, appends nothing
                    // and, being shorter than size, also turns load-more off.
                    if (page == 1 && body.getMyCollect().size() == 0) {
                        mPtrClassicFrameLayout.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("还没有数据哦");
                        mNoPositionTv.setVisibility(View.INVISIBLE);
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                        mRlBg.setVisibility(View.GONE);
                        // Page 1 means a fresh load, so old rows are dropped before the new ones
                        // are added; later pages only append.
                        if (page == 1) {
                            mMyCollectPositionBeen.clear();
                        }
                        mMyCollectPositionBeen.addAll(body.getMyCollect());
                        adapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
                        if (body.getMyCollect().size() < size) {
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        } else {
                            // A full page means more may follow, so load-more is switched on and
                            // its footer reset for the next request.
                            mPtrClassicFrameLayout.setLoadMoreEnable(true);
                            mPtrClassicFrameLayout.loadMoreComplete(true);
                        }
                    }
                } else {
                    // An error reply ends the refresh or load as a failed request does.
                    onFailure(call, null);
                }
            }

            // A failed request ends the refresh, and a failed load-more steps the page back.
            @Override
            public void onFailure(Call<QueryMineCollectPostModel> call, Throwable t) {
                mPtrClassicFrameLayout.refreshComplete();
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
        // Restarts from page 1 only when paging has gone past the first page and no detail screen
        // has set isPost; a list still on page 1 is left untouched.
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
        // Codes 1 and 2 are the request codes the row click handler uses for the two detail
        // screens; both read the same extra, and only when the result code is 60.
        switch (requestCode) {
            case 1:
                if (60 == resultCode) {
                    isPost = data.getBooleanExtra("isCollect", false);
                }
                break;
            case 2:
                if (60 == resultCode) {
                    isPost = data.getBooleanExtra("isCollect", false);
                }
                break;
        }
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The RecyclerView receives the RecyclerAdapterWithHF wrapper, while initData notifies the
        // inner MyCollectAdapter that shares mMyCollectPositionBeen.
        adapter = new MyCollectAdapter(context, mMyCollectPositionBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After the delay page goes back to 1, so initData clears the list and reloads
                // from the start.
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
                        // Incremented before the request; if it fails, onFailure steps it back so
                        // the next load-more asks for the same page again.
                        page++;
                        initData();
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickLitener(new MyCollectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's type picks the screen: 1 opens PositionDetailActivity with
                // position_uuid and request code 1, any other value opens
                // PositionDetailFulltimeActivity with fulltime_position_uuid and request code 2.
                int type = mMyCollectPositionBeen.get(position).getType();
                String uuid = mMyCollectPositionBeen.get(position).getUuid();
                if (1 == type) {
                    Intent intent = new Intent(getContext(), PositionDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("position_uuid", uuid);
                    intent.putExtra("isCollect", isCollect);
                    intent.putExtra("position_flag", 0);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(getContext(), PositionDetailFulltimeActivity.class);
                    intent.putExtra("fulltime_position_uuid", uuid);
                    intent.putExtra("type", type);
                    intent.putExtra("isCollect", isCollect);
                    intent.putExtra("position_flag", 0);
                    startActivityForResult(intent, 2);
                }
            }
        });

    }

}
