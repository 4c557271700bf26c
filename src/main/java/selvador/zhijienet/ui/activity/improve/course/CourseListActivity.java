/*
 * Shows one scrolling list that combines recommended, hot and paged course lists, with
 * pull-to-refresh and load-more. onCreate binds views, then initView creates the HTTP API, the
 * three lists, the shared RecimmendCourseListModel and the refresh and load-more handlers, and
 * initData starts the recommended, hot and first paged requests together. The paged response
 * builds the adapter the first time and puts all three lists into the model; the recommended and
 * hot callbacks only refill their own lists in place and notify the adapter if it already exists.
 * Pull-to-refresh resets morePage to 1 and reruns initData, while load-more increments morePage
 * and fetches only the next page.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.RecommendCourseAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.HotCourseListModel;
import selvador.zhijienet.model.QueryMoreCourseListModel;
import selvador.zhijienet.model.RecimmendCourseListModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * CourseListActivity "热门课程，推荐课程，课程列表"页面
 */
public class CourseListActivity extends BaseActivity {
    ImageView mActionbarArrowWhite;
    TextView mActionbarTitleWhite;
    ImageView mActionbarSearch;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Same object as this activity, kept for the toast and for building the adapter inside
     * callbacks.
     */
    Context context;

    //http
    private HttpApi mHttpApi;
    //热门课程数据集合
    private List<HotCourseListModel.HotCurListBean> mHotCurListBeen;
    //推荐课程数据集合
    private List<RecimmendCourseListModel.RecomCurListBean> mRecomCurListBeen;
    //分页下拉课程数据集合
    private List<QueryMoreCourseListModel.MoreCurListBean> mMoreCurListBeen;

    /**
     * Page sizes for each request. moresize also decides the end of paging: a page of 10 items
     * keeps load-more on, a page of 7 turns it off. Recsize and Hotsize are passed with the paged
     * request as well.
     */
    private int Recsize = 5;
    private int Recpage = 1;
    private int Hotsize = 5;
    private int moresize = 10;
    /**
     * One-based page of the paged list; raised before each load-more and reset to 1 on refresh.
     */
    private int morePage = 1;

    /**
     * Runs the delayed refresh and load-more work on the thread that created it, the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0;  //退出程序

    private RecommendCourseAdapter mCourseAdapter;
    RecyclerAdapterWithHF mAdapter;
    LinearLayout mLayNodata;

    /**
     * Single model read by the adapter; it carries all three lists so one adapter can render them
     * together.
     */
    private RecimmendCourseListModel mRecimmendCourseListModel;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.course_list_frag);
        ButterKnife.bind(this);
        context = this;
        mActionbarArrowWhite.setVisibility(View.INVISIBLE);
        initView();
        initData();
    }

    /**
     * The empty view and the refresh container are shown one at a time; nodata and showdata each
     * flip both.
     */
    private void nodata() {
        mLayNodata.setVisibility(View.VISIBLE);
        mPtrClassicFrameLayout.setVisibility(View.GONE);
    }

    private void showdata() {
        mLayNodata.setVisibility(View.GONE);
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads page morePage with moresize items. A null list or an empty list stops loading more; a
     * null list, or an empty first page, shows the empty view.
     */
    private void initMoreData() {
        mHttpApi.getMoreCurList(moresize, morePage, Recsize, Hotsize).enqueue(new Callback<QueryMoreCourseListModel>() {
            @Override
            public void onResponse(Call<QueryMoreCourseListModel> call, Response<QueryMoreCourseListModel> response) {
                if (response.isSuccessful()) {
                    QueryMoreCourseListModel body = response.body();
                    if (body.getMoreCurList() == null) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        nodata();
                        return;
                    }
                    if (body.getMoreCurList().size() == 0) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        if (morePage == 1) {
                            nodata();
                        }
                        return;
                    } else {
                        // Page 1 means a refresh, so the old items are dropped and the new page
                        // replaces them rather than being appended.
                        if (morePage == 1) {
                            mMoreCurListBeen.clear();
                        }
                    }
                    showdata();
                    mPtrClassicFrameLayout.refreshComplete();
                    // A short page is taken as the last one. With moresize 10, a page of 10 leaves
                    // load-more on and reports it finished; a page of 4 turns it off.
                    if (body.getMoreCurList().size() < moresize) {
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                    mMoreCurListBeen.addAll(body.getMoreCurList());
                    // The three requests run without any order between them. The recommended and
                    // hot lists hold whatever has arrived; their own answers tell the adapter later.
                    mRecimmendCourseListModel.setMoreCurList(mMoreCurListBeen);
                    mRecimmendCourseListModel.setRecomCurList(mRecomCurListBeen);
                    mRecimmendCourseListModel.setHotCurList(mHotCurListBeen);
                    // The adapter is built on the first response and then wrapped in the
                    // header/footer adapter, which becomes the one shown.
                    if (mCourseAdapter == null) {
                        mCourseAdapter = new RecommendCourseAdapter(context, mRecimmendCourseListModel);
                        mRecyclerView.setAdapter(mCourseAdapter);
                        mAdapter = new RecyclerAdapterWithHF(mCourseAdapter);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    // Notifies the inner adapter, which is the one holding the combined model.
                    mCourseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<QueryMoreCourseListModel> call, Throwable t) {
                // Stops the refresh spinner whether a refresh or a load-more failed.
                mPtrClassicFrameLayout.refreshComplete();
                // Undoes the increment from load-more so the same page is asked for again. If page
                // 3 fails, morePage returns to 2 and the next load-more requests 3 again. A failed
                // first page stays at 1.
                if (morePage > 1) {
                    morePage--;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within 2000 ms to exit. First press at 10000 with exitTime 0:
        // 10000 > 2000, so the toast shows and exitTime becomes 10000. Second press at 11500: 1500
        // is not > 2000, so the activity finishes and the process exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(context, "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Back presses are consumed so the default back handling never runs; other keys return
            // false and are left unhandled here.
            return true;
        }
        return false;
    }

    /**
     * Starts three independent requests with no order between them; whichever answers first
     * updates its own list.
     */
    private void initData() {
        //推荐课程
        mHttpApi.getRecomCurList(Recsize, Recpage).enqueue(new Callback<RecimmendCourseListModel>() {
            @Override
            public void onResponse(Call<RecimmendCourseListModel> call, Response<RecimmendCourseListModel> response) {
                if (response.isSuccessful()) {
                    RecimmendCourseListModel body = response.body();
                    if (body.getRecomCurList() == null) {
                        return;
                    } else {
                        // Clear then addAll keeps the same list object, which the model received
                        // from the paged response.
                        mRecomCurListBeen.clear();
                        mRecomCurListBeen.addAll(body.getRecomCurList());
                        if (mCourseAdapter != null) {
                            mCourseAdapter.notifyDataSetChanged();
                        }
                        System.out.println("mRecomCurListBeen=========" + mRecomCurListBeen.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<RecimmendCourseListModel> call, Throwable t) {

            }
        });
        //热门课程
        mHttpApi.getHotCurList(1, Hotsize).enqueue(new Callback<HotCourseListModel>() {
            @Override
            public void onResponse(Call<HotCourseListModel> call, Response<HotCourseListModel> response) {
                if (response.isSuccessful()) {
                    HotCourseListModel body = response.body();
                    if (body.getHotCurList() == null) {
                        return;
                    } else {
                        mHotCurListBeen.clear();
                        mHotCurListBeen.addAll(body.getHotCurList());
                        if (mCourseAdapter != null) {
                            mCourseAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HotCourseListModel> call, Throwable t) {

            }
        });
        initMoreData();
    }

    /**
     * Must run before initData, since it creates mHttpApi and the lists that the callbacks fill.
     */
    private void initView() {
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mRecomCurListBeen = new ArrayList<>();
        mHotCurListBeen = new ArrayList<>();
        mMoreCurListBeen = new ArrayList<>();
        mRecimmendCourseListModel = new RecimmendCourseListModel();

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //延迟500ms执行刷新
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //如果你想在这里修改UI，直接修改即可。
                        morePage=1;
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
                        // Incremented before the request; onFailure decrements it again so a
                        // failed page can be retried.
                        morePage++;
                        initMoreData();
                    }
                }, 500);
            }
        });
        mActionbarArrowWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitleWhite.setText("培训");
        mActionbarSearch.setVisibility(View.INVISIBLE);
    }

    /**
     * True when the visible part reaches the end of the content. With range 2000, extent 800 and
     * offset 1200, 800 + 1200 >= 2000 gives true; offset 1100 gives false. A null view gives
     * false.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }
}
