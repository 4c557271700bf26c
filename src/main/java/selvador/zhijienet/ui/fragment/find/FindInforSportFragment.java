/*
 * Shows a paged, pull-to-refresh list of health-information items and opens
 * InformationDetailActivity when one is tapped. After the view is inflated and bound, initView
 * sets up the layout manager, the adapters, the item click and the refresh and load-more
 * listeners, and then initData requests the current page from getInforList. The page counter and
 * the item list are shared state. Refresh resets page to 1, load-more increments it, and a failed
 * load-more steps it back. Each reply replaces or extends the list that ZixunAllAdapter displays,
 * and then switches between the list and the empty placeholder.
 */
package selvador.zhijienet.ui.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * 发现--健康资讯--运动
 */

public class FindInforSportFragment extends Fragment {

    /**
     * Assigned in onAttach and used by the layout manager, the adapter and the failure toast, so
     * it stays null until the fragment is attached.
     */
    Context context;
    private View mView;
    /**
     * 数据请求接口
     */
    private HttpApi mHttpApi;

    /**
     * Refresh and load-more go through this handler with a 500 ms delay, so both the page change
     * and the request happen inside the posted runnable.
     */
    Handler handler = new Handler();

    LinearLayoutManager linearLayoutManager;
    /**
     * 绑定数据集合矩阵
     */
    private List<QueryInfoTypeListModel.InforListBean> mQueryInfoTypeListModels;
    /**
     * 健康资讯适配器
     */
    ZixunAllAdapter adapter;
    /**
     * 自带HF装饰着适配器
     */
    RecyclerAdapterWithHF mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;

    /**
     * 每页显示item的数量
     */
    private int size = 10;
    /**
     * 当前页数
     */
    private int page = 1;

    /**
     * The request interface and the item list are made once per fragment instance, so the list
     * outlives the view and is passed to each adapter that initView creates.
     */
    public FindInforSportFragment() {
        /**
         * 数据请求接口
         */
        mHttpApi = RetrofitUtil.createHttpApiInstance();

        /**
         * 绑定数据集合矩阵
         */
        mQueryInfoTypeListModels = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach so the field is ready for every later lifecycle callback.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife then binds the annotated view fields, which
        // initView and the callbacks depend on.
        mView = View.inflate(getContext(), R.layout.find_in_all, null);
        ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView runs first because the callbacks in initData use adapter and the refresh layout
        // that it prepares.
        initView();
        initData();
    }
    /**
     * 无数据时候
     */
    private void showhide(){
        // The whole refresh layout is hidden, not just the RecyclerView, so a pull-to-refresh
        // cannot start while the placeholder is visible.
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mWushujuTv.setText("还没有数据哦");
        mNoPositionTv.setVisibility(View.INVISIBLE);
    }

    /**
     * 有数据时候
     */
    private void showlist(){
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        mRlBg.setVisibility(View.GONE);
    }

    private void initData() {
        // Records which page this request belongs to. Both callbacks ignore the reply if page has
        // changed since: for example, a page-3 reply that lands after a refresh set page to 1 is
        // dropped.
        final int requestPage = page;
        // The first argument, 5, is passed to getInforList unchanged, together with the current
        // page and the page size of 10.
        mHttpApi.getInforList(5, page, size).enqueue(new Callback<QueryInfoTypeListModel>() {
            @Override
            public void onResponse(Call<QueryInfoTypeListModel> call, Response<QueryInfoTypeListModel> response) {
                if (requestPage != page) {
                    return;
                }
                // An unsuccessful HTTP status skips all UI updates, so the refresh indicator is
                // not completed on that path.
                if (response.isSuccessful()) {
                    QueryInfoTypeListModel queryInfoTypeListModel = response.body();
                    // A missing list and an empty list both end the refresh and switch off
                    // load-more; the placeholder is shown only on the first page.
                    if (queryInfoTypeListModel.getInforList() == null) {
                        if (page == 1) {
                            showhide();
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    }else {
                        if (queryInfoTypeListModel.getInforList().size()==0){
                            if (page == 1) {
                                showhide();
                            }
                            mPtrClassicFrameLayout.refreshComplete();
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        }else {
                            // Page 1 replaces the contents and later pages are appended. The
                            // adapter reads this same list, so notifyDataSetChanged shows the
                            // change.
                            if (page == 1) {
                                mQueryInfoTypeListModels.clear();
                            }
                            mQueryInfoTypeListModels.addAll(queryInfoTypeListModel.getInforList());
                            adapter.notifyDataSetChanged();
                            mPtrClassicFrameLayout.refreshComplete();
                            showlist();
                            // A page shorter than size is taken as the last one. Four items on
                            // page 2 disables load-more, while a full 10 keeps it enabled and ends
                            // the current load-more indicator.
                            if (queryInfoTypeListModel.getInforList().size() < size) {
                                mPtrClassicFrameLayout.setLoadMoreEnable(false);
                            } else {
                                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                                mPtrClassicFrameLayout.loadMoreComplete(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryInfoTypeListModel> call, Throwable t) {
                if (requestPage != page) {
                    return;
                }
                mPtrClassicFrameLayout.refreshComplete();
                // A failed load-more rolls page back so the next attempt requests the same page:
                // page 2 fails, page returns to 1, and the next loadMore asks for 2 again. A
                // page-1 failure leaves page unchanged.
                if (page > 1) {
                    page--;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        //创建线性布局管理器
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //为recyclerview设置布局管理器
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //创建适配器
        adapter = new ZixunAllAdapter(context, mQueryInfoTypeListModels);
        // The RecyclerView gets this header/footer wrapper, while notifications go to the inner
        // adapter that shares the item list.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        //给recyclerView对象设置适配器
        mRecyclerView.setAdapter(mAdapter);

        adapter.setOnItemClickLitener(new ZixunAllAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps straight into the backing list, so it has to match the inner
                // adapter's row order.
                QueryInfoTypeListModel.InforListBean infoDataBean = mQueryInfoTypeListModels.get(position);
                Intent intent = new Intent(getContext(), InformationDetailActivity.class);
                // A null entry ends the click without navigating, and the intent created above is
                // dropped.
                if (infoDataBean==null) {
                    return;
                }
                // InformationDetailActivity receives these three extras under the keys infor_tag,
                // infor_uuid and infor_type.
                intent.putExtra("infor_tag",infoDataBean.getTag());
                intent.putExtra("infor_uuid",infoDataBean.getUuid());
                intent.putExtra("infor_type",infoDataBean.getInfoType());
                startActivity(intent);
            }
        });

        //自动刷新
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting inside the delayed runnable means initData captures page 1,
                        // and any in-flight load-more reply for a later page is then ignored.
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
                        // Raised before the request. onFailure lowers it again if the request
                        // fails.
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
        // Resetting to page 1 makes a rebuilt view load from the first page. The retained list is
        // cleared by the next page-1 reply before it is refilled.
        if (page > 1) {
            page = 1;
        }
    }
}
