/*
 * Shows a paged list of information items of one type in a pull-to-refresh layout, and loads the
 * first page as soon as the view is set up. A refresh or a load-more waits 500 ms, sets page to 1
 * or one higher, and then calls initData. initData fetches size items of the configured type and
 * replaces or extends the list behind the adapter. Each request in flight stays in mCalls from
 * enqueue until its callback, so onDestroyView can cancel all of them along with pending delays. A
 * failed load-more rolls page back for a retry, and an empty first page replaces the layout with a
 * no-data panel.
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
 * Paged information list of one type (the type field). Pull-to-refresh reloads page 1, and load-more
 * appends the next page of size items.
 */
public class FindInforHotFragment extends Fragment {

    /**
     * Set in onAttach and used by initView for the layout manager and the adapter.
     */
    Context context;

    @BindView(R.id.pulllist1)
    RecyclerView mRecyclerView;
    @BindView(R.id.on_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.mPtrFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.RLBG)
    LinearLayout mRlBg;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    Handler handler = new Handler();
    RecyclerAdapterWithHF mAdapter;
    private View mView;
    private HttpApi mHttpApi;
    /**
     * Backing list given to ZixunAllAdapter. Page 1 replaces its content, later pages append to
     * it, and item clicks index into it.
     */
    private List<QueryInfoTypeListModel.InforListBean> mQueryInfoTypeListModels = new ArrayList<>();
    /**
     * Page length, and also the threshold below which a response counts as the last page.
     */
    private int size = 10;
    private int page = 1;
    /**
     * Sent as the first argument of getInforList for every request.
     */
    private int type = 1;
    /**
     * Requests that are queued and not yet answered. Each is added before enqueue, removed first
     * thing in either callback, and cancelled together with the rest in onDestroyView.
     */
    private final List<Call<QueryInfoTypeListModel>> mCalls = new ArrayList<>();
    ZixunAllAdapter allAdapter;
    LinearLayoutManager linearLayoutManager;

    public FindInforHotFragment() {
        mHttpApi = RetrofitUtil.createHttpApiInstance();
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.find_in_all, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView();
        // The first page is requested at once, without the 500 ms delay that refresh and load-more
        // use.
        initData();
    }

    /**
     * Hides the whole refresh layout and shows the no-data panel and text. showlist is the only
     * way back.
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

    /**
     * A failed first page only ends the refresh indicator. For a later page, page is lowered if it
     * still equals reqPage, so the next load-more asks for that page again: page 4 fails, page
     * goes to 3, and the next load-more requests 4. A page value that a refresh has reset in the
     * meantime is left untouched.
     */
    private void onLoadFailed(int reqPage) {
        mPtrClassicFrameLayout.refreshComplete();
        if (reqPage > 1) {
            if (page == reqPage) {
                page--;
            }
            mPtrClassicFrameLayout.loadMoreComplete(true);
        }
    }


    private void initData() {
        // The page this request asks for. Unlike the page field, it cannot change while the
        // request is in flight, and every page test in the callbacks uses it.
        final int reqPage = page;
        Call<QueryInfoTypeListModel> request = mHttpApi.getInforList(type, page, size);
        mCalls.add(request);
        request.enqueue(new Callback<QueryInfoTypeListModel>() {
            @Override
            public void onResponse(Call<QueryInfoTypeListModel> call, Response<QueryInfoTypeListModel> response) {
                // Removed before anything else, so a finished call is never cancelled later.
                mCalls.remove(call);
                if (response.isSuccessful()) {
                    QueryInfoTypeListModel body = response.body();
                    // A null list and an empty list give the same result. On page 1 the refresh
                    // layout is hidden and the no-data text is shown; load-more is turned off.
                    if (body.getInforList() == null) {
                        if (reqPage == 1) showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    if (body.getInforList().size() == 0) {
                        if (reqPage == 1) showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // Page 1 replaces the list, so a refresh does not duplicate items.
                    if (reqPage == 1) {
                        mQueryInfoTypeListModels.clear();
                    }
                    mQueryInfoTypeListModels.addAll(body.getInforList());
                    allAdapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    // Brings the layout back if an earlier empty first page hid it.
                    showlist();
                    // With size 10, a response of 4 items ends paging by disabling load-more. 10
                    // items keep load-more on and close the current load-more.
                    if (body.getInforList().size() < size) {
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                } else {
                    // A non-2xx response goes through the same path as a network failure.
                    onLoadFailed(reqPage);
                }
            }

            @Override
            public void onFailure(Call<QueryInfoTypeListModel> call, Throwable t) {
                mCalls.remove(call);
                // Cancelled calls come only from onDestroyView and must not touch the views, so
                // the callback stops after dropping the call from mCalls.
                if (call.isCanceled()) return;
                onLoadFailed(reqPage);
            }
        });
    }


    private void initView() {

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        allAdapter = new ZixunAllAdapter(context, mQueryInfoTypeListModels);

        //包装成带有头尾布局的Adapter
        mAdapter = new RecyclerAdapterWithHF(allAdapter);
        mRecyclerView.setAdapter(mAdapter);
        allAdapter.setOnItemClickLitener(new ZixunAllAdapter.OnItemClickLitener() {

            public void onItemClick(View view, int position) {
                // Read before the null check, and a null item opens nothing.
                QueryInfoTypeListModel.InforListBean inforListBean = mQueryInfoTypeListModels.get(position);
                Intent intent = new Intent(getContext(), InformationDetailActivity.class);
                if (inforListBean == null) return;
                intent.putExtra("infor_tag", inforListBean.getTag());
                intent.putExtra("infor_uuid", inforListBean.getUuid());
                intent.putExtra("infor_type", inforListBean.getInfoType());
                startActivity(intent);
            }
        });
        mPtrClassicFrameLayout.autoRefresh(false);
        //设置下拉刷新状态的监听
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh restarts at page 1, so initData replaces the list.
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
                        // Raised before the call; onLoadFailed undoes it if this page fails.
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
        // Drops the delayed refresh and load-more runnables, so none of them starts a request
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
        // Iterates over a copy, so callbacks removing calls from mCalls cannot disturb the loop.
        for (Call<QueryInfoTypeListModel> call : new ArrayList<>(mCalls)) {
            call.cancel();
        }
        mCalls.clear();
        // Paging restarts at 1 for the next view, while the list keeps what was loaded.
        if (page > 1) {
            page = 1;
        }
    }


}
