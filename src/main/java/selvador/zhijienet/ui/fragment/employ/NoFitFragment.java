/*
 * Shows one filtered list of resume status entries, fetched with getResumeStaList(3), in a
 * pull-to-refresh RecyclerView that switches to an empty-state panel when the reply has no
 * entries. onCreateView inflates the layout, fills the @BindView fields and registers with
 * EventBus. onViewCreated then builds the adapters and refresh listeners that initData relies on.
 * initData runs from onResume, whenever the page becomes visible, on a refresh event, and 500 ms
 * after a pull-to-refresh or load-more gesture. Each non-empty successful reply refills the shared
 * mRemStaListBeen, and tapping a row opens DeliverRecordActivity with that entry's details.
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

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.RusumeAdapter;
import selvador.zhijienet.bean.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoFitFragment extends Fragment {

    /**
     * One API instance per fragment; every initData call enqueues a new request on it.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private View mView;
    /**
     * Passed to RusumeAdapter in initView and refilled in place by initData, which then calls
     * notifyDataSetChanged; item clicks also index into it.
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
     * Saved in onAttach so initView can build the layout manager and adapter with it.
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
        // Fills the @BindView fields from mView; initView, run later from onViewCreated, depends
        // on them being set.
        ButterKnife.bind(this, mView);
        // The check keeps the same subscriber from being registered twice; onDestroyView
        // unregisters it, so events arrive only while the view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("ResumeInterviewFragment   isVisibleToUser------------------->" + isVisibleToUser);
        // Each time the page is shown the list is fetched again, in addition to the fetch from
        // onResume.
        if (isVisibleToUser) {
            initData();
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Only the refresh-data code reloads the list; a MessageEvent with any other code is
        // ignored.
        if (MessageEvent.COMMENT_REFRESH_DATA == event.getCode()) {
            initData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views exist when the adapters and listeners are
        // attached.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Requests the list with argument 3 and updates the list or the empty panel in the callback,
     * which Retrofit on Android delivers on the main thread. Several calls can be in flight at
     * once, and each successful non-empty reply that arrives replaces the whole list.
     */
    private void initData() {
        mHttpApi.getResumeStaList(3).enqueue(new Callback<ResumeStatusModel>() {
            @Override
            public void onResponse(Call<ResumeStatusModel> call, Response<ResumeStatusModel> response) {
                // Only a successful response changes the list or panel. Other statuses only close
                // the refresh header and leave the current list or panel as it is.
                if (response.isSuccessful()) {
                    ResumeStatusModel body = response.body();
                    // A null body, a null list or a size of zero all count as empty and show the
                    // empty panel instead; a body with 4 entries replaces whatever was shown with
                    // those 4.
                    if (body != null && body.getRemStaList() != null && body.getRemStaList().size() != 0) {
                        mRemStaListBeen.clear();
                        mRemStaListBeen.addAll(body.getRemStaList());
                        // Called after the refill so the adapter redraws from the updated shared
                        // list.
                        adapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
                        showlist();
                        // Load more is switched off after each reply, since the load-more gesture
                        // reloads the same full list instead of fetching a next page.
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    }
                } else {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<ResumeStatusModel> call, Throwable t) {
                // On a network failure only the refresh header closes; the current list or panel
                // stays as it was.
                mPtrClassicFrameLayout.refreshComplete();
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
     * Created along with the fragment, so it posts to the Looper of the thread that built the
     * fragment.
     */
    Handler handler = new Handler();

    private void initView() {

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The item adapter is wrapped in RecyclerAdapterWithHF, and the wrapper is what the
        // RecyclerView gets.
        adapter = new RusumeAdapter(context, mRemStaListBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);

        adapter.setOnItemClickLitener(new RusumeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into mRemStaListBeen, so it must match
                // that list's order at click time.
                String uuid = mRemStaListBeen.get(position).getUuid();
                int applyStatus = mRemStaListBeen.get(position).getApplyStatus();
                Intent intent = new Intent(getContext(), DeliverRecordActivity.class);
                intent.putExtra("uuid", uuid);
                intent.putExtra("apply_status", applyStatus);
                intent.putExtra("judge_status", mRemStaListBeen.get(position).getEvalStatus());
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
                // initData runs on the Handler after 500 ms; the refresh header stays open until
                // the response callback calls refreshComplete.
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
                // Load more calls the same initData, so it reloads the whole list rather than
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
