/*
 * Shows the resume status entries returned by getResumeStaList(8) in a pull-to-refresh
 * RecyclerView, switching to an empty-state panel when the reply has no entries. onCreateView
 * inflates and binds the views, and onViewCreated builds the adapters and the refresh and
 * load-more listeners. initData runs from onResume, whenever the page becomes visible, and 500 ms
 * after either gesture. Each successful non-empty reply refills the shared mRemStaListBeen, which
 * the adapter shows and item clicks read. Tapping a row opens DeliverRecordActivity with that
 * entry's details, and a network failure shows a toast.
 */
package selvador.zhijienet.ui.fragment.employ;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.RusumeAdapter;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.ResumeStatusModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.employ.deliverrecord.DeliverRecordActivity;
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

public class ResumeByLookFragment extends Fragment {

    /**
     * One API instance per fragment; every initData call enqueues a new request on it.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private View mView;
    /**
     * Passed to RusumeAdapter in initView and cleared and refilled in place by initData before
     * notifyDataSetChanged; click handling indexes into it too.
     */
    private List<ResumeStatusModel.RemStaListBean> mRemStaListBeen = new ArrayList<>();

    @BindView(R.id.pull_RecyclerView_allresume)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.ptr_scrollView)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Saved in onAttach; initView uses it for the layout manager and adapter, and onFailure uses
     * it for the toast.
     */
    Context context;
    LinearLayoutManager linearLayoutManager;
    RusumeAdapter adapter;
    RecyclerAdapterWithHF mAdapter;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.allresume_holder, container, false);
        // Fills the @BindView fields from mView, which initView reads once onViewCreated runs.
        ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views exist when adapters and listeners are
        // attached.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("ResumeByLookFragment   isVisibleToUser------------------->" + isVisibleToUser);
        // Each time the page is shown the list is fetched again, in addition to the fetch from
        // onResume.
        if (isVisibleToUser) {
            initData();
        }
    }

    /**
     * Requests the list with argument 3's counterpart here, 8, and handles the reply in a callback
     * that Retrofit on Android delivers on the main thread. Several calls can overlap, and each
     * successful non-empty reply that arrives replaces the whole list.
     */
    private void initData() {
        mHttpApi.getResumeStaList(8).enqueue(new Callback<ResumeStatusModel>() {
            @Override
            public void onResponse(Call<ResumeStatusModel> call, Response<ResumeStatusModel> response) {
                if (response.isSuccessful()) {
                    ResumeStatusModel body = response.body();
                    // A null body, a null list or a size of zero all count as empty and show the
                    // empty panel; a body with 6 entries replaces the shown entries with those 6.
                    if (body != null && body.getRemStaList() != null && body.getRemStaList().size() != 0) {
                        mRemStaListBeen.clear();
                        mRemStaListBeen.addAll(body.getRemStaList());
                        // Called after the refill so the adapter redraws from the updated shared
                        // list.
                        adapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
                        showlist();
                        // Load more is turned off after each reply, since the load-more gesture
                        // reloads the full list rather than fetching a next page.
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResumeStatusModel> call, Throwable t) {
                mPtrClassicFrameLayout.refreshComplete();
                // Besides closing the refresh header, a failure tells the user with a short toast;
                // the list or panel keeps its previous state.
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the refresh layout that holds the list and shows the empty-state panel with its
     * message, leaving the second text view invisible but still taking up space.
     */
    private void showhide() {
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mWushujuTv.setText("还没有数据哦");
        mNoPositionTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes showhide, so a later non-empty reply brings the list back after an empty one.
     */
    private void showlist() {
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        mRlBg.setVisibility(View.GONE);
    }

    /**
     * Created with the fragment, so it posts to the Looper of the thread that built the fragment.
     */
    Handler handler = new Handler();

    private void initView() {

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The item adapter is wrapped in RecyclerAdapterWithHF, and the wrapper is what the
        // RecyclerView receives.
        adapter = new RusumeAdapter(context, mRemStaListBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);

        adapter.setOnItemClickLitener(new RusumeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mRemStaListBeen directly, so it must match that list's order at
                // click time.
                String uuid = mRemStaListBeen.get(position).getUuid();
                Intent intent = new Intent(getContext(), DeliverRecordActivity.class);
                // Only the uuid and the file and job details are passed here; no apply or
                // evaluation status extras are added.
                intent.putExtra("uuid", uuid);
                intent.putExtra("file_path", mRemStaListBeen.get(position).getFilePath());
                intent.putExtra("file_config",mRemStaListBeen.get(position).getFileConfig());
                intent.putExtra("company_name",mRemStaListBeen.get(position).getName());
                intent.putExtra("post_name",mRemStaListBeen.get(position).getPostName());
                intent.putExtra("salary",mRemStaListBeen.get(position).getSalary());
                intent.putExtra("company_city",mRemStaListBeen.get(position).getHostCity());
                intent.putExtra("publish_time",mRemStaListBeen.get(position).getHandleTime());
                startActivity(intent);
            }
        });

        //刷新

        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // initData runs on the Handler after 500 ms; the header stays open until the
                // response callback calls refreshComplete.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });

        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load more calls the same initData, so it reloads the full list instead of
                // appending a page.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });

    }


}
