/*
 * Shows a paged, grouped history list in which each group is a GrowingsBean and that group's score
 * records are its child rows. onCreate binds the views, enqueues the first request through
 * iniData, and then builds the list in init. Pull-to-refresh sets page to 1 and load-more
 * increments it, and both call iniData after a 500 ms delay. The response handler fills the shared
 * groups list, hands it to the group adapter, and switches between the list and the no-data panel,
 * while loadFailed rolls back a failed page step.
 */
package selvador.zhijienet.ui.activity.improve;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GroupRecyclerAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.holder.ImproveHestoryChildHolder;
import selvador.zhijienet.holder.ImproveHestoryGroupHolder;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.ImproveHestoryGroup;
import selvador.zhijienet.model.ImproveHestoryGroup.GrowingsBean;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImproveHestoryActivity extends BaseActivity {

    /**
     * Main-thread handler used only to delay the refresh and load-more requests by 500 ms.
     */
    Handler handler = new Handler();
    // 带头尾的包装适配器
    RecyclerAdapterWithHF mAdapter;
    // 分组适配器
    GroupRecyclerAdapter<GrowingsBean, ImproveHestoryGroupHolder, ImproveHestoryChildHolder> recyclerAdapter;
    /**
     * Backing list shared by the group adapter, which receives it in its constructor and through
     * setData, and by every response; page 1 replaces its contents and later pages append to it.
     */
    List<GrowingsBean> groups = new ArrayList<>();
    /**
     * One-based page number sent with each request; refresh sets it to 1, load-more increments it
     * before the request, and loadFailed decrements it again on failure.
     */
    int page = 1;
    /**
     * Page size sent with each request; a response with fewer items than this ends paging.
     */
    int size = 5;
    LayoutInflater layoutInflater;
    Context context;
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    ImageView mIvWusaishi;
    TextView mTvWusaishi;
    LinearLayout mRlWusaishi;
    RecyclerView mRecyclerView;
    FrameLayout mShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_improve_hestory);
        ButterKnife.bind(this);
        context = this;
        // The request is only enqueued here, and its response handler uses recyclerAdapter, so
        // init must have built the adapter before any response is handled.
        iniData();
        init();
    }

    /**
     * Switches to the no-data panel with its text and hides the list container.
     */
    private void showhide() {
        mRlWusaishi.setVisibility(View.VISIBLE);
        mShow.setVisibility(View.GONE);
        mTvWusaishi.setText("暂无数据~");
    }

    private void showlist() {
        mShow.setVisibility(View.VISIBLE);
        mRlWusaishi.setVisibility(View.GONE);
    }

    /**
     * Undoes the increment of a failed load-more so the same page is requested again; for example,
     * if loading page 3 fails, page goes back to 2 and the next load-more asks for 3 again. A
     * failed first page only ends the refresh indicator.
     */
    private void loadFailed() {
        if (page > 1) {
            page--;
            mPtrClassicFrameLayout.loadMoreComplete(true);
        } else {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }
    private void iniData() {
        RetrofitUtil.createHttpApiInstance().growingCours(page, size).enqueue(new Callback<ImproveHestoryGroup>() {
            @Override
            public void onResponse(Call<ImproveHestoryGroup> call, Response<ImproveHestoryGroup> response) {
                if (response.isSuccessful()) {
                    ImproveHestoryGroup body = response.body();
                    // A missing body is treated like an empty result: the empty panel is shown,
                    // refresh is ended and load-more is turned off.
                    if (body == null) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // Clearing on page 1 lets a pull-to-refresh replace the list instead of
                    // appending duplicate groups.
                    if (page == 1) {
                        groups.clear();
                    }
                    groups.addAll(body.getGrowings());
                    // Checks the accumulated list rather than this page, so an empty later page
                    // keeps the groups already shown.
                    if (groups.size() == 0) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    mPtrClassicFrameLayout.refreshComplete();
                    recyclerAdapter.setData(groups);
                    showlist();
                    // With size 5, a page of 3 groups means there are no further pages, so
                    // load-more is turned off; a full page of 5 keeps it on and ends the current
                    // load-more.
                    if (body.getGrowings().size() < size) {
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                } else {
                    loadFailed();
                }
            }

            @Override
            public void onFailure(Call<ImproveHestoryGroup> call, Throwable t) {
                loadFailed();
            }
        });
    }

    private void init() {
        layoutInflater = LayoutInflater.from(this);
        mActionbarTitle.setText("成长历程");
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts from the first page, and the response handler then
                        // clears groups before appending.
                        page = 1;
                        iniData();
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
                        // The page is advanced before the request, and loadFailed reverts it if
                        // the request fails.
                        page++;
                        iniData();
                    }
                }, 500);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over the same groups list; each group row binds one GrowingsBean,
        // and its child rows are that bean's score records.
        recyclerAdapter = new GroupRecyclerAdapter<GrowingsBean, ImproveHestoryGroupHolder, ImproveHestoryChildHolder>(groups) {
            @Override
            protected ImproveHestoryGroupHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new ImproveHestoryGroupHolder(layoutInflater.inflate(R.layout.improve_hestory_group, parent, false));
            }

            @Override
            protected ImproveHestoryChildHolder onCreateChildViewHolder(ViewGroup parent) {
                return new ImproveHestoryChildHolder(layoutInflater.inflate(R.layout.improve_hestory_child, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(ImproveHestoryGroupHolder holder, int groupPosition) {
                // Holders receive their position and the total group count along with the data.
                holder.update(getGroup(groupPosition), groupPosition, groups.size());
            }

            @Override
            protected void onBindChildViewHolder(ImproveHestoryChildHolder holder, int groupPosition, int childPosition) {
                holder.update(getGroup(groupPosition).getScoreRecords().get(childPosition), groupPosition, groups.size());
            }

            @Override
            protected int getChildCount(GrowingsBean group) {
                // The child count is the size of the group's score records, so that list must not
                // be null.
                return group.getScoreRecords().size();
            }
        };
        mAdapter = new RecyclerAdapterWithHF(recyclerAdapter);
        mRecyclerView.setAdapter(mAdapter);
        // Group and child clicks only print the clicked item to standard output.
        recyclerAdapter.setOnGroupClickListener(new GroupRecyclerAdapter.OnGroupClickListener() {
            @Override
            public void onGroupItemClick(View itemView, int groupPosition) {
                System.out.println("onGroupItemClick=========" + recyclerAdapter.getGroup(groupPosition).gainDate);
            }
        });
        recyclerAdapter.setOnChildClickListener(new GroupRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View itemView, int groupPosition, int childPosition) {
                GrowingsBean group = recyclerAdapter.getGroup(groupPosition);
                System.out.println("scoreContent=========" + group.scoreRecords.get(childPosition).scoreContent);
            }
        });
    }

    /**
     * The view binding class wires this to the action bar back arrow, and it closes the screen.
     */
    public void onClick() {
        finish();
    }
}
