/*
 * Lists the orders returned for status 2 in a pull-to-refresh RecyclerView and falls back to a
 * no-data panel when the server sends none. The context comes from onAttach, the views are bound
 * in onCreateView, and onViewCreated wires the list and listeners before fetching. Pull-down
 * refresh, load-more and a cancel-order event all lead back to initData, the first two after a 500
 * ms delay. The fetched orders go into mMyOrderList, the list object given to the adapter.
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
 * ******************************************
 * Description:已付款,待点评（请求状态2）
 * ******************************************
 */

public class OrderPendingJudgeFragment extends BaseFrag {
    /**
     * Stored in onAttach; initView builds the layout manager and adapter from it, so it must be
     * set before onViewCreated runs.
     */
    Context context;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Handler handler = new Handler();
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    LinearLayoutManager linearLayoutManager;
    OrderAllAdapter adapter;
    /**
     * Shared with OrderAllAdapter from initView onward; initData keeps this object and only
     * changes its contents.
     */
    private List<QueryOrderListModel.MyOrderListBean> mMyOrderList = new ArrayList<>();
    /**
     * The header/footer wrapper the RecyclerView is given; notifyDataSetChanged in initData is
     * called on adapter, the wrapped one.
     */
    RecyclerAdapterWithHF mAdapter;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.all_order_frag, null);
        // The bound views are first used in onViewCreated, so binding has to be done here before
        // the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: adapter must exist before initData's callback calls notifyDataSetChanged
        // on it.
        initView();
        initData();
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Reloads only for CANCEL_OREDER; other event codes do nothing here.
        if (event.getCode()==MessageEvent.CANCEL_OREDER){
            initData();
        }
    }

    /**
     * Swaps to the empty panel: the refresh layout and its list are hidden, mRlBg is shown with a
     * message, and mNoPositionTv is hidden without giving up its space.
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

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderAllAdapter(context, mMyOrderList);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);

        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload runs 500 ms later on handler; refreshComplete in either callback is
                // what ends the pull-down state.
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
                // Load-more triggers the same whole-list request as refresh, so the result
                // replaces the items rather than appending.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });
    }

    private void initData() {
        // Requests orders with status 2 and replaces the whole list. Only a successful HTTP
        // response changes the list views; other responses and failures only end the refresh.
        RetrofitUtil.createHttpApiInstance().getMyOrderList(2).enqueue(new Callback<QueryOrderListModel>() {
            @Override
            public void onResponse(Call<QueryOrderListModel> call, Response<QueryOrderListModel> response) {
                if (response.isSuccessful()) {
                    QueryOrderListModel body = response.body();
                    // Both a null list and a list of size 0 show the placeholder, end the refresh
                    // and disable load-more, without clearing mMyOrderList.
                    if (body.getMyOrderList() == null) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    if (body.getMyOrderList().size() == 0) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // With two orders in the body, for instance, the old items are dropped, those
                    // two are added, the adapter is told, and showlist makes the list visible.
                    mMyOrderList.clear();
                    mMyOrderList.addAll(body.getMyOrderList());
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    // Load-more is disabled after each successful response; nothing in this class
                    // enables it.
                    mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    showlist();
                } else {
                    // A response outside 2xx only stops the refresh; the current items and the
                    // visible panel stay as they were.
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
            @Override
            public void onFailure(Call<QueryOrderListModel> call, Throwable t) {
                // Failures are logged and only the refresh indicator is ended.
                t.printStackTrace();
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
    }
}
