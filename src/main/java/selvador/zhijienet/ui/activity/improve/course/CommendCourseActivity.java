/*
 * Shows recommended courses in a two-column grid, one page of results at a time, with
 * pull-to-refresh, load-more and a tap that opens a course's detail screen. onCreate binds the
 * views, then initView wires the adapter and listeners, then initData fetches the first page. The
 * page counter and the course list are shared by all the listeners and the network callback.
 * Refresh resets the page to 1 and load-more advances it, each after a 500 ms delay, and then both
 * call initData. The callback then replaces or extends the list and turns load-more on or off.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.CourseAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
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
import retrofit2.Response;

public class CommendCourseActivity extends BaseActivity {
    ImageView mActionbarArrowWhite;
    TextView mActionbarTitleWhite;
    ImageView mActionbarSearch;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    Context context;
    CourseAdapter adapter;
    RecyclerAdapterWithHF mAdapter;

    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Page size sent with each request. It is also the threshold for the last page: a reply with
     * fewer than 10 items disables load-more.
     */
    private int size = 10;
    /**
     * One-based page number. Load-more advances it before the request, and a failed request rolls
     * it back.
     */
    private int page = 1;
    /**
     * Backing list handed to CourseAdapter. The click handler indexes into it by adapter position,
     * so its order must match what the grid shows. initData mutates it in place and then notifies
     * the adapter.
     */
    private List<RecimmendCourseListModel.RecomCurListBean> mRecomCurListBeen = new ArrayList<>();
    /**
     * Posts the refresh and load-more work 500 ms later.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_course);
        // Must run before any view field is touched, because those fields stay null until the
        // generated binding assigns them.
        ButterKnife.bind(this);
        context = this;
        mActionbarTitleWhite.setText("精品课程");
        mActionbarSearch.setVisibility(View.INVISIBLE);

        // initView runs first so the adapter exists before the response callback calls
        // notifyDataSetChanged on it.
        initView();
        initData();
    }

    private void initView() {
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        adapter = new CourseAdapter(context, mRecomCurListBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);

        adapter.setOnItemClickLitener(new CourseAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into the backing list.
                RecimmendCourseListModel.RecomCurListBean item = mRecomCurListBeen.get(position);
                //点击事件具体实现
                Intent intent = new Intent(CommendCourseActivity.this, CourseDetailOnlineActivity.class);
                // The detail screen receives the course only as its uuid under the key
                // "course_uuid".
                intent.putExtra("course_uuid", item.getUuid());
                startActivity(intent);
            }
        });

        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes the callback clear the list instead of
                        // appending to it.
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
                        // If this request fails, onFailure steps the page back. For example, a
                        // failed page 3 returns the counter to 2, so the next load-more asks for
                        // page 3 again.
                        page++;
                        initData();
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
    }

    private void initData() {
        // size and page are read when the call is built, so the value the listener just set is
        // what gets requested.
        Call<RecimmendCourseListModel> call = mHttpApi.getRecomCurList(size, page);
        call.enqueue(new retrofit2.Callback<RecimmendCourseListModel>() {
            @Override
            public void onResponse(Call<RecimmendCourseListModel> call, Response<RecimmendCourseListModel> response) {
                // Unsuccessful replies leave the list and the refresh indicator as they are.
                if (response.isSuccessful()) {
                    RecimmendCourseListModel model = response.body();
                    // A null or empty page stops the spinner and disables load-more. The list is
                    // not cleared here, so on a refresh the old items stay on screen.
                    if (model.getRecomCurList() == null || model.getRecomCurList().size() == 0) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        if (page == 1) {
                            mRecomCurListBeen.clear();
                        }
                        mRecomCurListBeen.addAll(model.getRecomCurList());
                        adapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
                        // With size 10, a reply of 7 items marks the last page. A reply of exactly
                        // 10 keeps load-more on, and if the next page then comes back empty, the
                        // branch above switches it off.
                        if (model.getRecomCurList().size() < size) {
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        } else {
                            mPtrClassicFrameLayout.setLoadMoreEnable(true);
                            mPtrClassicFrameLayout.loadMoreComplete(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RecimmendCourseListModel> call, Throwable t) {
                // Only load-more failures roll the page back. A failed refresh keeps page 1, and
                // the spinner is stopped in both cases.
                if (page > 1) {
                    page--;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
    }
}
