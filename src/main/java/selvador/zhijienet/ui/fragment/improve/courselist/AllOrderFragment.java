/*
 * Lists the user's orders in a pull-to-refresh RecyclerView. onViewCreated sets up the list and
 * the refresh frame, then fetches the orders. Pull-to-refresh, load-more and a cancel-order event
 * all repeat that same fetch. A successful non-empty reply replaces mMyOrderList and shows the
 * list, while a null or empty list shows the placeholder. Every reply and failure ends the refresh
 * indicator, and each successful reply disables load-more.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.OrderAllAdapter;
import selvador.zhijienet.base.BaseFrag;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.QueryOrderListModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllOrderFragment extends BaseFrag {

    Handler handler = new Handler();
    Context context;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    LinearLayoutManager linearLayoutManager;
    ImageView mResumeWushuju;
    TextView mWushujuTv;
    TextView mNoPositionTv;
    LinearLayout mRlBg;

    @Override
    public void onAttach(Context context) {
        // The context is stored before super.onAttach; initView later gives it to the layout
        // manager and the adapter.
        this.context = context;
        super.onAttach(context);
    }

    OrderAllAdapter adapter;
    RecyclerAdapterWithHF mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.all_order_frag, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must precede initData, since the response handler uses adapter and
        // mPtrClassicFrameLayout.
        initView();
        initData();
    }

    /**
     * Swaps the refresh frame for the placeholder and its no-data text; earlier orders stay in
     * mMyOrderList but are hidden.
     */
    private void showhide() {
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mWushujuTv.setText("还没有数据哦");
        mNoPositionTv.setVisibility(View.INVISIBLE);
    }

    private void showlist() {
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        mRlBg.setVisibility(View.GONE);
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Cancelling an order triggers a full reload without a manual pull.
        if (event.getCode() == MessageEvent.CANCEL_OREDER) {
            initData();
        }
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderAllAdapter(context, mMyOrderList);
        // The RecyclerView gets the wrapper, while initData notifies the inner OrderAllAdapter
        // after changing mMyOrderList.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The fetch runs on the fragment's Handler 500 ms after the pull starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more reruns the same full fetch rather than a next-page request, so it
                // replaces the list instead of appending.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });
    }

    /**
     * Backing list shared with OrderAllAdapter; initData clears and refills it so the adapter
     * keeps the same object.
     */
    private List<QueryOrderListModel.MyOrderListBean> mMyOrderList = new ArrayList<>();

    private void initData() {
        // A new HttpApi is created for each request instead of being kept in a field.
        HttpApi httpApi = RetrofitUtil.createHttpApiInstance();
        httpApi.getMyOrderList().enqueue(new Callback<QueryOrderListModel>() {
            @Override
            public void onResponse(Call<QueryOrderListModel> call, Response<QueryOrderListModel> response) {
                if (response.isSuccessful()) {
                    QueryOrderListModel orderListModel = response.body();
                    // Null and empty lists take the same path: placeholder shown, refresh ended,
                    // load-more disabled, existing rows kept.
                    if (orderListModel.getMyOrderList() == null) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    if (orderListModel.getMyOrderList().size() == 0) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }

                    // Clear then addAll rather than reassignment, because the adapter holds this
                    // same list.
                    mMyOrderList.clear();
                    mMyOrderList.addAll(orderListModel.getMyOrderList());
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    showlist();
                } else {
                    // An unsuccessful status only ends the refresh; the list and placeholder stay
                    // as they were.
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<QueryOrderListModel> call, Throwable t) {
                // Failures are only logged, and the refresh indicator is stopped so the pull does
                // not stay active.
                t.printStackTrace();
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
    }
}
