/*
 * Shows a paged, pull-to-refresh list of information items for category code 2, where tapping a
 * row opens a detail screen. After the view is bound, initView connects the list, adapter and
 * refresh handlers, and initData loads page 1. Refresh resets the shared page counter and
 * load-more advances it, each after a 500 ms delay, and both call initData again. Each request
 * remembers its own page, and its callbacks do nothing if page has moved on before the reply
 * arrives.
 */
package selvador.zhijienet.ui.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import selvador.zhijienet.adapter.ZixunAllAdapter;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.QueryInfoTypeListModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.information.InformationDetailActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发现--创业
 */

public class FindInForEntrepreneurshipFragment extends Fragment {
    private View mView;
    /**
     * Stored in onAttach; initView uses it to create the layout manager and the adapter.
     */
    Context context;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.tv_shuju)
    TextView mWushujuTv;
    @BindView(R.id.tv_no_position)
    TextView mNoPositionTv;
    @BindView(R.id.iv_resume_wushuju)
    ImageView mResumeWushuju;

    /**
     * Schedules the delayed refresh and load-more tasks that change page.
     */
    Handler handler = new Handler();
    LinearLayoutManager linearLayoutManager;
    RecyclerAdapterWithHF mAdapter;
    private HttpApi mHttpApi;
    /**
     * Shared by reference with the adapter: page 1 clears and refills it, later pages append, and
     * item clicks index into it.
     */
    private List<QueryInfoTypeListModel.InforListBean> mQueryInfoTypeListModels;
    ZixunAllAdapter adapter;
    /**
     * Requested page size; a reply smaller than this is taken as the last page.
     */
    private int size = 10;
    /**
     * 1-based number of the latest requested page; set to 1 on refresh, incremented on load-more,
     * decremented on a failed load-more, and reset in onDestroyView.
     */
    private int page = 1;

    /**
     * The client and the list are created once per fragment instance and survive view recreation.
     */
    public FindInForEntrepreneurshipFragment() {
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mQueryInfoTypeListModels = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife then fills the @BindView fields used everywhere
        // else.
        mView = View.inflate(getContext(), R.layout.find_in_all, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView runs first so that the adapter and the refresh handlers exist when initData's
        // callbacks fire.
        initView();
        initData();
    }

    /**
     * Shows the empty panel and its message in place of the refresh layout; the second label is
     * INVISIBLE, so it keeps its space.
     */
    private void showhide() {
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mWushujuTv.setText("还没有数据哦");
        mNoPositionTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the refresh layout again and hides the empty panel.
     */
    private void showlist() {
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        mRlBg.setVisibility(View.GONE);

    }

    private void initData() {
        // Captured page for this call; if a refresh or load-more changes page before the reply,
        // the reply is discarded.
        final int requestPage = page;
        // Requests category code 2 with the current page and size.
        mHttpApi.getInforList(2, page, size).enqueue(new Callback<QueryInfoTypeListModel>() {
            @Override
            public void onResponse(Call<QueryInfoTypeListModel> call, Response<QueryInfoTypeListModel> response) {
                if (requestPage != page) {
                    return;
                }
                // A non-success status does nothing further, so the list and the refresh state
                // stay as they were.
                if (response.isSuccessful()) {
                    QueryInfoTypeListModel model = response.body();
                    // A null or empty list stops load-more on any page; only on page 1 does it
                    // show the empty panel.
                    if (model.getInforList() == null) {
                        // After the staleness check, requestPage equals page, so this test behaves
                        // like page == 1.
                        if (requestPage == 1) {
                            showhide();
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    if (model.getInforList().size() == 0) {
                        if (requestPage == 1) {
                            showhide();
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // A first page replaces the existing rows, so repeated refreshes do not
                    // duplicate entries.
                    if (page == 1) {
                        mQueryInfoTypeListModels.clear();
                    }
                    mQueryInfoTypeListModels.addAll(model.getInforList());
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    showlist();
                    // With size 10, a reply of 3 items turns load-more off; a full 10 leaves it on
                    // and completes the pending load-more.
                    if (model.getInforList().size() < size) {
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryInfoTypeListModel> call, Throwable t) {
                if (requestPage != page) {
                    return;
                }
                mPtrClassicFrameLayout.refreshComplete();
                // Stepping page back means the next load-more requests the failed page again, for
                // example a failed page 2 sets page to 1, and the next attempt asks for page 2. A
                // first-page failure only ends the refresh.
                if (page > 1) {
                    page--;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
            }
        });
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the fragment's list object, so click positions index it directly; the
        // RecyclerAdapterWithHF wrapper is what the RecyclerView displays.
        adapter = new ZixunAllAdapter(context, mQueryInfoTypeListModels);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new ZixunAllAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Tag, uuid and info type of the tapped row become extras for the detail activity;
                // a null row is ignored.
                QueryInfoTypeListModel.InforListBean model = mQueryInfoTypeListModels.get(position);
                Intent intent = new Intent(getContext(), InformationDetailActivity.class);

                if (model == null) {
                    return;
                }
                intent.putExtra("infor_tag", model.getTag());
                intent.putExtra("infor_uuid", model.getUuid());
                intent.putExtra("infor_type", model.getInfoType());
                startActivity(intent);
            }

        });
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 500 ms, then restarts paging at page 1 and fetches it.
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
                // Waits 500 ms, then advances page and fetches it; onFailure reverts the step.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        initData();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paging restarts at 1 for a recreated view, while the existing rows remain until a
        // non-empty first page replaces them.
        if (page > 1) {
            page = 1;
        }
    }
}
