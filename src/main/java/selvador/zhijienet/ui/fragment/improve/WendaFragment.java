/*
 * Shows a paged list of questions (WendaBean.GuideQuesBean rows) with pull-to-refresh and
 * load-more, where tapping a row opens the question detail screen. onCreateView binds the views,
 * builds the adapter chain in init and loads page 1. Pulls and load-mores then call getData after
 * a 500 ms delay on handler. page, size and list are shared by these paths much as in
 * MyAskFragment, but the first getGuideQuestions argument is 1 instead of 2, and there is no
 * EventBus reload and no delete.
 */
package selvador.zhijienet.ui.fragment.improve;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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
import selvador.zhijienet.adapter.FrWendaAdapter;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.WendaBean;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.improve.guide.QuestionDetailActivity;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WendaFragment extends Fragment {
    View v;
    // views are bound by WendaFragment_ViewBinding
    ImageView mIvWu;
    TextView mTvWu;
    LinearLayout mRlWu;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    RecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    Context mContext;
    /**
     * Backing rows handed to FrWendaAdapter in init; they are cleared and refilled in place before
     * each notifyDataSetChanged.
     */
    List<WendaBean.GuideQuesBean> list = new ArrayList<>();
    FrWendaAdapter adapter;
    RecyclerAdapterWithHF mAdapter;
    Handler handler = new Handler();

    /**
     * Page length and the 1-based page the next request asks for; a page shorter than size ends
     * load-more.
     */
    int size = 10;
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_wenda_layout, null);
        ButterKnife.bind(this, v);
        mContext = getActivity().getApplicationContext();
        init();
        page = 1;
        getData();
        return v;
    }

    private void showhide() {
        mRlWu.setVisibility(View.VISIBLE);
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mTvWu.setText("暂无数据~");
    }

    private void showlist() {
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        mRlWu.setVisibility(View.GONE);
    }

    /**
     * The response and failure paths read the page field as it stands when the callback runs.
     */
    private void getData() {
        RetrofitUtil.createHttpApiInstance()
                .getGuideQuestions(1, page, size, "").enqueue(new Callback<WendaBean>() {
            @Override
            public void onResponse(Call<WendaBean> call, Response<WendaBean> response) {
                if (response.isSuccessful()) {
                    WendaBean wendaBean = response.body();
                    // The empty state is shown only when the response has no rows and nothing is
                    // listed yet. An empty later page falls through, adds nothing, and has
                    // load-more turned off below, since a null or zero-length list counts as under
                    // size.
                    if ((wendaBean.getGuideQues() == null || wendaBean.getGuideQues().size() == 0) && list.size() == 0) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // Page 1 replaces the list; later pages append.
                    if (page == 1) {
                        list.clear();
                    }
                    if (wendaBean.getGuideQues() != null) {
                        list.addAll(wendaBean.getGuideQues());
                    }
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    showlist();
                    // With size 10, a full page of 10 rows enables load-more for the next page.
                    // For example, 4 rows or a null row list disables it.
                    if (wendaBean.getGuideQues() == null || wendaBean.getGuideQues().size() < size) {
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                } else {
                    // A non-2xx reply is handled the same way as a network failure.
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<WendaBean> call, Throwable t) {
                onLoadFailed();
            }
        });
    }

    /**
     * Shared rollback for failed loads. A failed load-more of page 3 sets page back to 2, so the
     * next load-more asks for page 3 again. A failed page-1 load keeps the current rows and only
     * stops the refresh indicator.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page--;
            mPtrClassicFrameLayout.loadMoreComplete(true);
        }
        mPtrClassicFrameLayout.refreshComplete();
    }

    private void init() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new FrWendaAdapter(mContext, list);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new FrWendaAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                WendaBean.GuideQuesBean guideQuesBean = list.get(position);
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                // Passes the tapped row's UUID to the detail screen under the key quesUUID.
                intent.putExtra("quesUUID", guideQuesBean.getUUID());
                startActivity(intent);
            }
        });
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh resets to page 1 after 500 ms so the response replaces
                        // the list.
                        page = 1;
                        getData();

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
                        // Advanced before the request so getData asks for the next page;
                        // onLoadFailed undoes this if the load fails.
                        page++;
                        getData();
                    }
                }, 500);
            }
        });
    }
}
