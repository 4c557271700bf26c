/*
 * Shows a paged, pull-to-refresh RecyclerView of information posts and opens a detail screen for
 * the tapped one. initView builds the adapter over mQueryInfoTypeListModels, wraps it in
 * RecyclerAdapterWithHF for the RecyclerView, and installs refresh and load-more handlers. Those
 * handlers, after 500 ms, either reset page to 1 or advance it by one, then call initData.
 * initData fetches page `page` of `size` items and then does one of three things: replaces the
 * list on page 1, appends on later pages, or shows an empty placeholder. It also decides whether
 * load-more stays enabled. onDestroyView drops pending delays and cancels the in-flight call.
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

public class FindAllFragment extends Fragment {
    /**
     * Set in onAttach and used by initView for the layout manager and the adapter.
     */
    Context context;
    LinearLayoutManager linearLayoutManager;
    ZixunAllAdapter adapter;
    RecyclerAdapterWithHF mAdapter;
    /**
     * Created on the thread that constructs the fragment. All delayed refresh and load-more runs
     * are posted here, so onDestroyView can drop them in one call.
     */
    Handler handler = new Handler();
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mNoPositionTv)
    TextView mNoPositionTv;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private View mView;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private List<QueryInfoTypeListModel.InforListBean> mQueryInfoTypeListModels = new ArrayList<>();
    /**
     * Page size and the current 1-based page. initData checks page to tell a first load from an
     * appended one.
     */
    private int size = 10;
    private int page = 1;
    /**
     * The latest request, kept so onDestroyView can cancel it. Each initData call overwrites it.
     */
    private Call<QueryInfoTypeListModel> mCall;


    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mView = View.inflate(getContext(), R.layout.find_in_all, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView must run first because initData's callback calls adapter.notifyDataSetChanged,
        // and adapter is created in initView.
        initView();
        initData();
    }

    /**
     * Hides the list and shows the empty-state layout with its message. The second text view
     * becomes INVISIBLE, so it still takes up its space.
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
        // page and size are read when the call is built, so later changes to page do not affect
        // this request.
        mCall = mHttpApi.getInforList(page, size);
        mCall.enqueue(new Callback<QueryInfoTypeListModel>() {
            @Override
            public void onResponse(Call<QueryInfoTypeListModel> call, Response<QueryInfoTypeListModel> response) {
                if (response.isSuccessful()) {
                    QueryInfoTypeListModel queryInfoTypeListModel = response.body();

                    // A null or empty page turns off load-more. Only the first page shows the
                    // empty placeholder, so items already loaded stay visible.
                    if (queryInfoTypeListModel.getInforList() == null) {
                        if (page == 1) {
                            showhide();
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    if (queryInfoTypeListModel.getInforList().size() == 0) {
                        if (page == 1) {
                            showhide();
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // Page 1 replaces the old items, for example after a pull refresh, while later
                    // pages append.
                    if (page == 1) {
                        mQueryInfoTypeListModels.clear();
                    }
                    mQueryInfoTypeListModels.addAll(queryInfoTypeListModel.getInforList());
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    showlist();
                    // A short page marks the end. With size 10, a page of 7 turns load-more off,
                    // while a full page of 10 keeps it on and loadMoreComplete(true) reports that
                    // more may follow.
                    if (queryInfoTypeListModel.getInforList().size() < size) {
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);

                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }

                }
            }

            @Override
            public void onFailure(Call<QueryInfoTypeListModel> call, Throwable t) {
                // A call canceled in onDestroyView returns here without touching any view.
                if (call.isCanceled()) {
                    return;
                }
                mPtrClassicFrameLayout.refreshComplete();
                // Undoes the advance made by loadMore, so the next load-more asks for the same
                // page again. For example, a failed page 3 leaves page at 2.
                if (page > 1) {
                    page = page - 1;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
            }
        });
    }


    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shares mQueryInfoTypeListModels, so initData only changes that list and
        // calls notifyDataSetChanged.
        adapter = new ZixunAllAdapter(context, mQueryInfoTypeListModels);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new ZixunAllAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the shared list directly, and a null entry returns before any
                // extras are read.
                QueryInfoTypeListModel.InforListBean inforListBean = mQueryInfoTypeListModels.get(position);
                Intent intent = new Intent(getContext(), InformationDetailActivity.class);
                if (inforListBean == null) {
                    return;
                }
                intent.putExtra("infor_tag", inforListBean.getTag());
                intent.putExtra("infor_uuid", inforListBean.getUuid());
                intent.putExtra("infor_type", inforListBean.getInfoType());  //帖子的类型
                startActivity(intent);
            }
        });
        mPtrClassicFrameLayout.autoRefresh(false);

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page to 1 makes initData replace the list instead of appending to it.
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
                // page advances before the request, and onFailure undoes the advance if the
                // request fails.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        initData();

                    }
                }, 500);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message on this handler, so no delayed
        // runnable calls initData after the view is gone.
        handler.removeCallbacksAndMessages(null);
        if (mCall != null) {
            // Canceling makes onFailure run with isCanceled() true, and that path returns early.
            mCall.cancel();
        }
        // Resets paging so a recreated view starts again from page 1.
        if (page > 1) {
            page = 1;
        }
    }
}
