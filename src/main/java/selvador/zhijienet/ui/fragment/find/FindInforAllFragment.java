/*
 * Shows a paged list of information items in a pull-to-refresh layout. The first load is started
 * only by the automatic refresh that initView posts 300 ms after setup. A refresh resets page to 1
 * and a load-more raises it by one; each waits 500 ms and then calls getData. getData fetches size
 * items for that page and either replaces or extends the list the adapter reads. A short or empty
 * page turns load-more off, and tapping an item opens the detail activity with that item's
 * identifying extras.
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
import selvador.zhijienet.adapter.FindInfoAdapter;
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

public class FindInforAllFragment extends Fragment {


    @BindView(R.id.lv_infor)
    RecyclerView mRecyclerView;
    @BindView(R.id.on_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.RLBG)
    LinearLayout mRlBg;
    @BindView(R.id.mPtrFrameLayout)
    PtrClassicFrameLayout mMPtrFrameLayout;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    Handler handler = new Handler();
    RecyclerAdapterWithHF mAdapter;

    Context context;
    FindInfoAdapter adapter;

    /**
     * Backing list shared with FindInfoAdapter and read by the item click handler. getData clears
     * it for page 1 and appends for later pages, so adapter positions are indexes into this list.
     */
    private List<QueryInfoTypeListModel.InforListBean> list = new ArrayList();
    /**
     * Items requested per page. A response shorter than this is taken as the last page.
     */
    private int size = 10;
    /**
     * Page number, starting at 1. A refresh sets it to 1 and a load-more increments it before
     * calling getData.
     */
    private int page = 1;

    private View mView;
    private HttpApi mHttpApi;
    /**
     * Builds the API client once per fragment instance, so it exists before any fetch is queued.
     */
    public FindInforAllFragment() {
        mHttpApi = RetrofitUtil.createHttpApiInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.find_infor_all_frag,null);
        ButterKnife.bind(this, mView);
        // Stored here because initView uses it for the layout manager and the adapter, and
        // initView only runs from onViewCreated, after this method.
        context = this.getActivity();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView();
    }




    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new FindInfoAdapter(context, list);

        //包装成带有头尾布局的Adapter
        mAdapter = new RecyclerAdapterWithHF(adapter);
        // The RecyclerView holds the wrapper, while getData signals data changes on the inner
        // adapter.
        mRecyclerView.setAdapter(mAdapter);

        //设置下拉刷新的时间
        mMPtrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing else in setup calls getData, so the first page depends on this delayed
                // automatic refresh.
                mMPtrFrameLayout.autoRefresh(true);
            }
        }, 300);
        //设置下拉刷新状态的监听
        mMPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Every refresh restarts from page 1, which makes getData replace the list
                        // instead of appending to it.
                        page = 1;
                        getData(page, size);
                    }
                }, 500);
            }
        });
        mMPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the call, so getData asks for the page after the last
                        // one requested; after page 2 this requests page 3.
                        page++;
                        getData(page, size);
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickLitener(new FindInfoAdapter.OnItemClickLitener() {

            public void onItemClick(View view, int position) {
                Intent intent= new Intent(getContext(),InformationDetailActivity.class);
                // position indexes list directly. The item's tag, uuid and info type are the
                // extras the detail activity receives.
                intent.putExtra("infor_tag",list.get(position).getTag());
                intent.putExtra("infor_uuid",list.get(position).getUuid());
                intent.putExtra("infor_type",list.get(position).getInfoType());
                startActivity(intent);
            }
        });

    }

    /**
     * The page parameter hides the field, so every page test inside the callbacks uses the page
     * this request asked for.
     */
    private void getData(final int page, final int size) {
        mHttpApi.getInforList(page, size).enqueue(new Callback<QueryInfoTypeListModel>() {
            @Override
            public void onResponse(Call<QueryInfoTypeListModel> call, Response<QueryInfoTypeListModel> response) {
                // Only a successful HTTP response is handled; any other status leaves the views
                // and the indicators as they are.
                if (response.isSuccessful()) {
                    QueryInfoTypeListModel body = response.body();
                    // A missing or empty list hides the list and shows the no-data text only on
                    // the first page; on later pages the loaded items stay. Load-more is switched
                    // off so no later page is requested.
                    if (body.getInforList() == null || body.getInforList().size() == 0) {
                        mMPtrFrameLayout.refreshComplete();
                        mMPtrFrameLayout.setLoadMoreEnable(false);
                        if (page == 1) {
                            mRecyclerView.setVisibility(View.GONE);
                            mRlBg.setVisibility(View.VISIBLE);
                            mWushujuTv.setText("还没有数据哦");
                            mNoPositionTv.setVisibility(View.INVISIBLE);
                        }
                        return;
                    }
                    // Page 1 replaces the list, so a refresh does not duplicate items already
                    // shown.
                    if (page == 1) {
                        list.clear();
                    }
                    // A non-empty page undoes the no-data state that an earlier empty first page
                    // may have set.
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRlBg.setVisibility(View.GONE);
                    mWushujuTv.setText("");
                    mNoPositionTv.setVisibility(View.VISIBLE);
                    list.addAll(body.getInforList());
                    adapter.notifyDataSetChanged();
                    mMPtrFrameLayout.refreshComplete();
                    // With size 10, a page of 7 items is taken as the last and load-more is
                    // disabled. A full page of 10 keeps load-more enabled and ends the current
                    // load-more.
                    if (body.getInforList().size() < size) {
                        mMPtrFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mMPtrFrameLayout.setLoadMoreEnable(true);
                        mMPtrFrameLayout.loadMoreComplete(true);
                    }
                }

            }

            @Override
            public void onFailure(Call<QueryInfoTypeListModel> call, Throwable t) {
                // Ends the refresh and disables load-more; page keeps the value it was given for
                // this request.
                mMPtrFrameLayout.refreshComplete();
                mMPtrFrameLayout.setLoadMoreEnable(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts paging back at 1 when the view goes away, so a rebuilt view starts from the first
        // page; the list itself is not cleared here.
        if (page>1){
            page=1;
        }
    }
}
