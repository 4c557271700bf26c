/*
 * Shows a paged list of information items of one type in a pull-to-refresh layout, and loads the
 * first page as soon as the view exists. A refresh or a load-more waits 500 ms, sets page to 1 or
 * one higher, and then calls initData. initData fetches size items of the configured type and
 * either replaces or extends the list held by the adapter. A failed load-more rolls page back so
 * it can be retried, and an empty result turns load-more off or, on the first page, swaps the
 * whole layout for a no-data panel. onDestroyView drops pending delays, cancels the last request
 * and resets paging.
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
 * Paged information list for one type, selected by type and passed to getInforList. Pull-to-refresh
 * reloads page 1, and load-more appends the next page.
 */
public class FindInforEntertainmentFragment extends Fragment {


    /**
     * Set in onAttach, before any view is built, and used by initView for the layout manager and
     * the adapter.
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
     * Backing list handed to ZixunAllAdapter. initData clears it for page 1 and appends for later
     * pages, and item clicks index into it.
     */
    private List<QueryInfoTypeListModel.InforListBean> mQueryInfoTypeListModels = new ArrayList<>();
    /**
     * Page length. A response shorter than this is treated as the last page.
     */
    private int size = 10;
    private int page = 1;
    /**
     * Sent as the first argument of getInforList with every request from this fragment.
     */
    private int type = 4;
    /**
     * Holds only the most recent request. Each initData call replaces it, and onDestroyView
     * cancels it.
     */
    private Call<QueryInfoTypeListModel> mCall;
    ZixunAllAdapter allAdapter;
    LinearLayoutManager linearLayoutManager;

    public FindInforEntertainmentFragment() {
        mHttpApi = RetrofitUtil.createHttpApiInstance();
    }

    @Override
    public void onAttach(Context context) {
        // Kept before the view exists so initView can use it.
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
        // The first page is requested right after setup, without the 500 ms delay that the refresh
        // handler adds.
        initData();
    }


    /**
     * Hides the whole refresh layout, not only the list, and shows the no-data panel and text.
     * Only showlist brings the layout back.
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


    private void initData() {
        // Captures the page this request asks for, since page may change before the response
        // arrives. finishFailed uses it to decide whether to roll back.
        final int requestPage = page;
        mCall = mHttpApi.getInforList(type, page, size);
        mCall.enqueue(new Callback<QueryInfoTypeListModel>() {
            @Override
            public void onResponse(Call<QueryInfoTypeListModel> call, Response<QueryInfoTypeListModel> response) {
                if (response.isSuccessful()) {
                    QueryInfoTypeListModel body = response.body();
                    // For a null list or an empty page, load-more is switched off and no further
                    // page is requested; on the first page the whole refresh layout is hidden.
                    if (body.getInforList() == null) {
                        // This tests the page field as it is when the response arrives, not
                        // requestPage.
                        if (page == 1) {
                            showhide();
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    if (body.getInforList().size() == 0) {
                        if (page == 1) {
                            showhide();
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // Page 1 replaces the list, so a refresh does not duplicate items.
                    if (page == 1) {
                        mQueryInfoTypeListModels.clear();
                    }
                    mQueryInfoTypeListModels.addAll(body.getInforList());
                    allAdapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    // Called after the data is in place, so a layout hidden by an earlier empty
                    // first page is shown again.
                    showlist();
                    // With size 10, 6 items mean the last page and load-more is disabled. 10 items
                    // keep load-more enabled and end the current load-more.
                    if (body.getInforList().size() < size) {
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                } else {
                    // A non-2xx response is handled the same way as a network failure.
                    finishFailed(requestPage);
                }
            }

            @Override
            public void onFailure(Call<QueryInfoTypeListModel> call, Throwable t) {
                // Cancelled calls come from onDestroyView. Returning here keeps the callback from
                // touching the views of a destroyed layout.
                if (call.isCanceled()) return;
                finishFailed(requestPage);
            }
        });
    }

    /**
     * Rolls a failed load-more back one page, so the next load-more asks for the same page again.
     * If page 3 fails while page is still 3, page becomes 2 and the next load-more raises it to 3.
     * If a refresh has since reset page, it no longer equals requestPage and is left alone.
     */
    private void finishFailed(int requestPage) {
        if (requestPage > 1 && page == requestPage) {
            page--;
        }
        mPtrClassicFrameLayout.refreshComplete();
        // Both indicators are ended for any failed request, whether it was a refresh or a
        // load-more.
        mPtrClassicFrameLayout.loadMoreComplete(true);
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
                // The item is read before the null check, and a null item opens nothing.
                QueryInfoTypeListModel.InforListBean inforListBean = mQueryInfoTypeListModels.get(position);
                Intent intent = new Intent(getContext(), InformationDetailActivity.class);
                if (inforListBean == null) return;
                intent.putExtra("infor_tag", inforListBean.getTag());
                intent.putExtra("infor_uuid", inforListBean.getUuid());
                intent.putExtra("infor_type", inforListBean.getInfoType());
                startActivity(intent);
            }
        });
        // Starts the layout's automatic refresh during setup.
        mPtrClassicFrameLayout.autoRefresh(false);
        //设置下拉刷新状态的监听
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts at page 1, which makes initData replace the
                        // list.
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
                        // Raised before the call so initData requests the next page; finishFailed
                        // lowers it again if that page fails.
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
        // Removes pending delayed refresh and load-more runnables so no request starts after the
        // view is gone, then cancels the last request.
        handler.removeCallbacksAndMessages(null);
        if (mCall != null) {
            mCall.cancel();
        }
        // Paging restarts at 1 for the next view, while the loaded list itself is kept.
        if (page > 1) {
            page = 1;
        }
    }
}
