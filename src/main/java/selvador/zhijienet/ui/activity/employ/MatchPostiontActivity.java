/*
 * Shows a paged list of positions from getPostsByCondition(1, page, size). Pull-to-refresh reloads
 * page 1, and load-more asks for the next page. onCreate binds the views, builds the list and its
 * handlers in initView, then sends the first request through initData. Both handlers wait 500 ms
 * and then change page before calling initData. mPostsBeen and page are shared by the adapter, the
 * handlers and the network callbacks. An answer is used only if page has not moved since its
 * request was sent. Tapping an item opens a detail screen chosen by the item's type.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.MatchPostionAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.QueryPositionListModel;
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

public class MatchPostiontActivity extends BaseActivity {

    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    LinearLayout mRlBg;
    ImageView mResumeWushuju;
    TextView mWushujuTv;
    TextView mNoPositionTv;
    Context context;
    /**
     * The Handler is created with the activity, on the main thread. The delayed runnables
     * therefore change page and call initData on the same thread that Retrofit on Android uses for
     * its callbacks.
     */
    Handler handler = new Handler();
    /**
     * The adapter gets this same list instance. It is cleared and refilled in place and never
     * replaced, so the adapter always reads the current contents.
     */
    private List<QueryPositionListModel.PostsBean> mPostsBeen = new ArrayList<>();
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Page numbers start at 1. page is reset to 1 on refresh, increased on load-more and decreased
     * again when a load-more request fails.
     */
    private int page = 1;
    /**
     * size is both the requested page size and the end-of-data test: a page with fewer than 10
     * posts ends loading more.
     */
    private int size = 10;
    MatchPostionAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    RecyclerAdapterWithHF mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_match_postiont);
        // bind fills the view fields that initView reads, so it must run before initView.
        ButterKnife.bind(this);
        // context must be set before initView, which builds the layout manager and the adapter
        // with it.
        context = this;
        initView();
        initData();
    }

    private void initData() {
        // requestPage records which page this call asked for, so both callbacks can compare it
        // with page when the answer arrives.
        final int requestPage = page;
        mHttpApi.getPostsByCondition(1,page,size).enqueue(new Callback<QueryPositionListModel>() {
            @Override
            public void onResponse(Call<QueryPositionListModel> call, Response<QueryPositionListModel> response) {
                // A late answer for a page that a refresh or a later load-more has replaced is dropped.
                if (requestPage != page) {
                    return;
                }
                // Only a successful response changes the list, the empty view or the loading
                // state.
                if (response.isSuccessful()){
                    QueryPositionListModel queryPositionListModel = response.body();
                    // This branch handles a later page that comes back empty or null. The shown
                    // list is kept and loading more stops. For example, with 20 posts in total,
                    // page 2 returns 10 and page 3 returns none, so this branch runs.
                    if (page > 1 && (queryPositionListModel.getPosts() == null || queryPositionListModel.getPosts().size() == 0)) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else if (queryPositionListModel.getPosts() == null) {
                        mPtrClassicFrameLayout.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("还没有数据哦");
                        mNoPositionTv.setVisibility(View.INVISIBLE);
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else if (queryPositionListModel.getPosts().size() == 0) {
                        mPtrClassicFrameLayout.setVisibility(View.GONE);
                        mRlBg.setVisibility(View.VISIBLE);
                        mWushujuTv.setText("还没有数据哦");
                        mNoPositionTv.setVisibility(View.INVISIBLE);
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                        mRlBg.setVisibility(View.GONE);
                        // Page 1 replaces the list so a refresh does not duplicate items. Later
                        // pages are appended.
                        if (page == 1){
                            mPostsBeen.clear();
                        }
                        mPostsBeen.addAll(queryPositionListModel.getPosts());
                        adapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
                        // For example, page 1 returns 10 posts (10 < 10 is false), so load-more
                        // stays enabled. Page 2 then returns 4 posts (4 < 10), so load-more is
                        // turned off.
                        if (queryPositionListModel.getPosts().size() < size) {
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        } else {
                            mPtrClassicFrameLayout.setLoadMoreEnable(true);
                            mPtrClassicFrameLayout.loadMoreComplete(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryPositionListModel> call, Throwable t) {
                if (requestPage != page) {
                    return;
                }
                mPtrClassicFrameLayout.refreshComplete();
                // A failed load-more rolls page back, so the next load-more asks for the same page
                // again. If page 3 fails, page returns to 2, and the next load-more requests 3
                // again. A failed page 1 only ends the refresh indicator.
                if (page > 1) {
                    page--;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
            }
        });

    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MatchPostionAdapter(context,mPostsBeen);
        // The RecyclerView is given the wrapper. Data changes are announced on the inner adapter
        // in the response handler.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // page is reset inside the delayed runnable, so initData captures the new value as
                // requestPage when it actually sends the request.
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
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is increased before the call, so the request asks for the next
                        // page. Any late answer for the previous page then fails the requestPage
                        // check and is dropped.
                        page++;
                        initData();
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickLitener(new MatchPostionAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is used directly as an index into mPostsBeen, the list the
                // adapter was built with.
                QueryPositionListModel.PostsBean postsBean = mPostsBeen.get(position);
                String type = postsBean.getType();
                String uuid = postsBean.getUuid();
                // Type "2" opens PositionDetailFulltimeActivity with the key
                // fulltime_position_uuid. Any other type opens PositionDetailActivity with
                // position_uuid. Both pass the type as an int under "type".
                if ("2".equals(type)){
                    // In this branch t is always 2.
                    int t = Integer.parseInt(type);
                    Intent intent = new Intent(MatchPostiontActivity.this, PositionDetailFulltimeActivity.class);
                    intent.putExtra("type",t);
                    intent.putExtra("fulltime_position_uuid",uuid);
                    startActivity(intent);
                }else {
                    // parseInt throws NumberFormatException if type is null or not numeric.
                    int t = Integer.parseInt(type);
                    Intent intent = new Intent(MatchPostiontActivity.this, PositionDetailActivity.class);
                    intent.putExtra("position_uuid",uuid);
                    intent.putExtra("type",t);
                    startActivity(intent);
                }

            }
        });

        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActionbarTitle.setText("匹配的岗位");
    }
}
