/*
 * Shows hot courses in a two-column grid, fetched page by page from the HTTP API, with
 * pull-to-refresh and load-more handled by the PtrClassicFrameLayout. onCreate binds the views and
 * sets the action bar, initView wires the adapter, click and paging handlers, and then initData
 * requests the first page. Refresh and load-more both change the shared page counter after a 500
 * ms delay and call initData again. initData clears mHotCurListBeen when page is 1, appends the
 * new items, and turns load-more on or off depending on whether a full page of size items came
 * back. A failed load-more moves page back so the same page is requested next time.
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
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.HotCourseAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.HotCourseListModel;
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

public class HotCourseActivity extends BaseActivity {



    ImageView mActionbarArrowWhite;
    TextView mActionbarTitleWhite;
    ImageView mActionbarSearch;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private   HttpApi mHttpApi  =RetrofitUtil.createHttpApiInstance();

    /**
     * Page size sent with every request; a reply with fewer items than this is treated as the last
     * page.
     */
    private int size = 10;
    /**
     * One-based page index shared by refresh (reset to 1) and load-more (incremented); initData
     * reads it to build the request and to decide whether to clear the list.
     */
    private int page = 1;

    /**
     * The adapter holds this same list, so it is changed in place and the adapter is notified
     * rather than the list being replaced.
     */
    private List<HotCourseListModel.HotCurListBean> mHotCurListBeen = new ArrayList<>();
    HotCourseAdapter adapter;
    /**
     * Wraps adapter and is the adapter the RecyclerView actually displays; item clicks are
     * registered on the inner adapter.
     */
    RecyclerAdapterWithHF mAdapter;

    Context context;
    /**
     * Created while the activity is constructed on the main thread, so the delayed runnables below
     * run on the UI thread and may touch views.
     */
    Handler  handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_course);
        // The view fields are null until binding, so every step below must come after it.
        ButterKnife.bind(this);
        context = this;
        mActionbarTitleWhite.setText("热门课程");
        mActionbarSearch.setVisibility(View.INVISIBLE);
        initView();

        initData();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(HotCourseActivity.this, 2);
        mRecyclerView.setLayoutManager(manager);

        adapter = new HotCourseAdapter(context, mHotCurListBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new HotCourseAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
               // position is used directly as an index into the list the adapter shows.
               HotCourseListModel.HotCurListBean hotCurListBean=mHotCurListBeen.get(position);
                Intent intent=new Intent(HotCourseActivity.this,CourseDetailOnlineActivity.class);
                intent.putExtra("course_uuid",hotCurListBean.getUuid());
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
                        // Resetting to 1 makes initData clear the old items before adding the
                        // fresh first page.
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
                        // page is advanced before the request; onFailure takes it back, so a
                        // failed load of page 3 leaves page at 2.
                        page = page + 1;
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
       mHttpApi.getHotCurList(page, size).enqueue(new Callback<HotCourseListModel>() {
           @Override
           public void onResponse(Call<HotCourseListModel> call, Response<HotCourseListModel> response) {
               if (response.isSuccessful()) {
                   HotCourseListModel hotCourseListModel = response.body();
                   // A null or empty list ends paging: the spinner stops and load-more is turned
                   // off, and the items already shown stay as they are, even on page 1.
                   if (hotCourseListModel.getHotCurList()==null
                           ||hotCourseListModel.getHotCurList().size()==0){
                       mPtrClassicFrameLayout.refreshComplete();
                       mPtrClassicFrameLayout.setLoadMoreEnable(false);
                       return;
                   }
                   if (page == 1) {
                       mHotCurListBeen.clear();
                   }
                   mHotCurListBeen.addAll(hotCourseListModel.getHotCurList());
                   adapter.notifyDataSetChanged();
                   mPtrClassicFrameLayout.refreshComplete();
                   // With size 10, a page of 7 items disables load-more; exactly 10 keeps it on,
                   // and if the next page is empty, the check above turns it off.
                   if (hotCourseListModel.getHotCurList().size() < size) {
                       mPtrClassicFrameLayout.setLoadMoreEnable(false);
                   } else {
                       mPtrClassicFrameLayout.setLoadMoreEnable(true);
                       mPtrClassicFrameLayout.loadMoreComplete(true);
                   }
               }
           }

           @Override
           public void onFailure(Call<HotCourseListModel> call, Throwable t) {
               mPtrClassicFrameLayout.refreshComplete();
               // Only load-more failures are rolled back; a failed refresh leaves page at 1.
               if (page > 1) {
                   page = page - 1;
                   mPtrClassicFrameLayout.loadMoreComplete(true);
               }
               Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
           }
       });
    }

}
