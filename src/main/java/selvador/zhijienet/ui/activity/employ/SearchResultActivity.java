/*
 * Shows paged job-search results for the filters passed in the launching intent. onCreate reads
 * the extras, wires the toolbar, sets up the list and its pull-to-refresh and load-more handlers,
 * then fetches page 1. getdata sends the current page to getPostsByCondition, and its callback
 * either replaces (page 1) or appends to the shared list the adapter renders. The page field is
 * shared state: refresh resets it to 1, load-more increments it and loadFailed steps it back,
 * while each callback drops its result when page has moved since its request. Tapping a row opens
 * a full-time or part-time detail screen chosen by the post's type.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.SearchPositionAdapter;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.activity_search)
    LinearLayout mActivitySearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.show)
    FrameLayout mShow;
    @BindView(R.id.iv_wusaishi)
    ImageView mIvWusaishi;
    @BindView(R.id.tv_wusaishi)
    TextView mTvWusaishi;
    @BindView(R.id.rl_wusaishi)
    LinearLayout mRlWusaishi;
    private LinearLayoutManager linearLayoutManager;
    private SearchPositionAdapter adapter;
    /**
     * Backing list handed to the adapter; getdata mutates it in place, so rows change on screen
     * only after notifyDataSetChanged.
     */
    private List<QueryPositionListModel.PostsBean> list = new ArrayList<>();
    /**
     * One-based index of the page most recently requested; refresh, load-more, the back arrow and
     * loadFailed all change it.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also the test for more data: a page shorter than this
     * disables load-more.
     */
    private int size = 10;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Created during construction of the activity, so the delayed runnables below run on the
     * looper of that thread, normally the UI thread.
     */
    private Handler handler = new Handler();
    private RecyclerAdapterWithHF mAdapter;
    /**
     * These four filters come straight from the intent extras, may be null, and are passed
     * unchanged to every request.
     */
    private String mContent;
    private String mAddress;
    private String mPostType;
    private String mSalary;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_search);
        // Binding must come before initUI and initView, which both use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        initIntent();
        initUI();
        initView();
        getdata();
    }


    private void initView() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SearchPositionAdapter(mContext, list);
        // The wrapper is what the RecyclerView displays, while data changes are signalled on the
        // inner adapter in getdata.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new SearchPositionAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes list directly, so it must match the adapter's rows.
                String p_type = list.get(position).getType();
                String post_uuid = list.get(position).getUuid();
                // Type "2" opens the full-time screen under the fulltime_position_uuid key; any
                // other value goes to the part-time screen under position_uuid, and both pass the
                // type parsed to int, so it must be numeric text.
                if ("2".equals(p_type)) {    //全职
                    int i = Integer.parseInt(p_type);
                    Intent intent = new Intent(SearchResultActivity.this, PositionDetailFulltimeActivity.class);
                    intent.putExtra("type", i);
                    intent.putExtra("fulltime_position_uuid", post_uuid);
                    startActivity(intent);
                } else {   //兼职
                    int i = Integer.parseInt(p_type);
                    Intent intent = new Intent(SearchResultActivity.this, PositionDetailActivity.class);
                    intent.putExtra("position_uuid", post_uuid);
                    intent.putExtra("type", i);
                    startActivity(intent);
                }


            }
        });
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getdata();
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
                        // The page advances before the request; on failure loadFailed rolls it
                        // back, e.g. 2 to 3 and back to 2.
                        page++;
                        getdata();
                    }
                }, 500);
            }
        });
    }

    /**
     * Empty state: shows the no-data panel and hides the list container; showlist reverses this.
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

    private void getdata() {
        // The page this request was for is captured so its callbacks can spot staleness, e.g.
        // load-more sets page 3, a refresh then sets 1, and the late page-3 response sees 3 != 1
        // and is discarded.
        final int requestPage = page;
        mHttpApi.getPostsByCondition(mContent,mPostType,mAddress,mSalary, page, size)
                .enqueue(new Callback<QueryPositionListModel>() {
                    @Override
                    public void onResponse(Call<QueryPositionListModel> call, Response<QueryPositionListModel> response) {
                        if (requestPage != page) {
                            return;
                        }
                        // Results are used only when a search_content extra was given; otherwise
                        // the call is cancelled.
                        if (mContent!=null) {
                            if (response.isSuccessful()) {
                                QueryPositionListModel body = response.body();
                                // A first-page response replaces the list, and an empty one
                                // switches to the no-data panel.
                                if (page == 1) {
                                    list.clear();
                                    if (body.getPosts() == null || body.getPosts().size() == 0) {
                                        showhide();
                                    }
                                }
                                // An empty page, first or later, ends the refresh and turns off
                                // load-more; on later pages the rows already loaded stay.
                                if (body.getPosts() == null || body.getPosts().size() == 0) {
                                    mPtrClassicFrameLayout.refreshComplete();
                                    mPtrClassicFrameLayout.setLoadMoreEnable(false);
                                    return;
                                }
                                list.addAll(body.getPosts());
                                adapter.notifyDataSetChanged();
                                mPtrClassicFrameLayout.refreshComplete();
                                showlist();
                                // For example 7 of 10 posts marks the last page; exactly 10 keeps
                                // load-more on, and if nothing follows the next request returns
                                // empty and is handled above.
                                if (body.getPosts().size() < size) {
                                    mPtrClassicFrameLayout.setLoadMoreEnable(false);
                                } else {
                                    mPtrClassicFrameLayout.setLoadMoreEnable(true);
                                    mPtrClassicFrameLayout.loadMoreComplete(true);
                                }
                            } else {
                                loadFailed(requestPage);
                            }
                        }else{
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryPositionListModel> call, Throwable t) {
                        loadFailed(requestPage);
                    }
                });
    }

    /**
     * Stale failures are ignored; otherwise a failed load-more rolls page back so a retry
     * refetches the same page, while a failed first page only stops the refresh indicator.
     */
    private void loadFailed(int requestPage) {
        if (requestPage != page) {
            return;
        }
        if (page > 1) {
            page--;
            mPtrClassicFrameLayout.loadMoreComplete(true);
        } else {
            mPtrClassicFrameLayout.refreshComplete();
        }
        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
    }


    private void initUI() {
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The page resets before the activity finishes.
                page = 1;
                finish();
            }
        });
        mActionbarTitle.setText("搜索职位");
        Utils.initBlackStatusBar(getWindow());
    }

    /**
     * This must run before initView and getdata, since these fields feed the first request.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mContent = intent.getStringExtra("search_content");
            mAddress = intent.getStringExtra("work_address");
            mPostType = intent.getStringExtra("position_type_name");
            mSalary = intent.getStringExtra("salary");
        }
    }

}
