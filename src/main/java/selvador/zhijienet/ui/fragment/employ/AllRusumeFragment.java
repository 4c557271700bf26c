/*
 * Shows a list of resume-status records fetched from the HTTP API in a pull-to-refresh
 * RecyclerView, and switches to an empty-state panel when the server returns none. Every reload
 * goes through initData. It runs when the page becomes visible, on onResume, on a
 * COMMENT_REFRESH_DATA event, and on pull or load-more gestures. Each result replaces the contents
 * of the shared mRemStaListBeen that the adapter reads. The context saved in onAttach and the
 * views bound in onCreateView must exist before onViewCreated builds the adapter. Tapping a row
 * opens DeliverRecordActivity with that record's fields as extras.
 */
package selvador.zhijienet.ui.fragment.employ;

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

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllRusumeFragment extends Fragment {

    /**
     * Empty-state text view. showhide writes the no-data message into it.
     */
    TextView mWushujuTv;
    TextView mNoPositionTv;
    RecyclerView mRecyclerView;
    /**
     * Panel shown in place of the pull-to-refresh frame when there is no data. showhide and
     * showlist always toggle the two as a pair.
     */
    RelativeLayout mRlBg;
    /**
     * Wraps the RecyclerView. Its refresh and load-more callbacks both lead to initData, and the
     * response callbacks call refreshComplete on it.
     */
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    private View mView;
    /**
     * Wrapper around adapter, and the one actually set on the RecyclerView. initData notifies the
     * inner adapter, not this wrapper.
     */
    RecyclerAdapterWithHF mAdapter;
    /**
     * Created once per fragment instance and reused for every reload.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();

    /**
     * Passed to RusumeAdapter in initView and indexed by the click handler with the adapter's
     * position. initData clears and refills this same list instead of assigning a new one, so the
     * reference handed to the adapter stays valid.
     */
    private List<ResumeStatusModel.RemStaListBean> mRemStaListBeen = new ArrayList<>();

    LinearLayoutManager linearLayoutManager;
    RusumeAdapter adapter;
    Context context;
    @Override
    public void onAttach(Context context) {
        // Saved before super.onAttach so that initView, which runs later from onViewCreated, can
        // build the layout manager and adapter with it.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.allresume_holder, container, false);
        // Fills the view fields from mView. initView dereferences them, so this must happen before
        // onViewCreated.
        ButterKnife.bind(this, mView);

        // The check prevents a second registration of the same subscriber, which EventBus rejects.
        // onDestroyView undoes this registration, so events arrive only while a view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);// 注册EventBus
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("ResumeByLookFragment   isVisibleToUser------------------->" + isVisibleToUser);
        // Reloads each time the page becomes visible to the user, in addition to the reload in
        // onResume.
        if (isVisibleToUser) {

            initData();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after the view is created.
        initData();
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        int code = event.getCode();
        switch (code) {
            case MessageEvent.COMMENT_REFRESH_DATA:
                initData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering is tied to the view rather than the fragment, which matches the register
        // call in onCreateView. A recreated view therefore registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);// 反注册EventBus
        }

    }

    /**
     * Fetches the full list in one request. A response that is not successful leaves the current
     * list untouched, and onFailure only ends the refresh.
     */
    private void initData() {
        mHttpApi.getResumeStaList().enqueue(new Callback<ResumeStatusModel>() {
            @Override
            public void onResponse(Call<ResumeStatusModel> call, Response<ResumeStatusModel> response) {
                if (response.isSuccessful()) {
                    ResumeStatusModel body = response.body();
                    // A null body, a null list and an empty list all take the empty-state path.
                    // Rows loaded earlier stay in mRemStaListBeen, but they are hidden because the
                    // whole frame is set to GONE.
                    if (body == null || body.getRemStaList() == null || body.getRemStaList().size() == 0) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // Calling clear and then addAll replaces the rows instead of appending them. A
                    // pull, a load-more and an event reload therefore all end with the same full
                    // list.
                    mRemStaListBeen.clear();
                    mRemStaListBeen.addAll(body.getRemStaList());

                    // Runs after the list is refilled, so the adapter reads the new item count.
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    showlist();
                    // Load-more is switched off after every result, here and in the empty path,
                    // because initData takes no page argument and there is no next page to
                    // request.
                    mPtrClassicFrameLayout.setLoadMoreEnable(false);
                }
            }

            @Override
            public void onFailure(Call<ResumeStatusModel> call, Throwable t) {
                // Only ends the spinner. The list and the visibility of the panels stay as they
                // were.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * Empty state: hides the list frame and shows the background panel with the no-data text.
     * mNoPositionTv is set to INVISIBLE, so it still keeps its layout space.
     */
    private void showhide() {
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mWushujuTv.setText("还没有数据哦");
        mNoPositionTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses the visibility changes of showhide. It leaves mWushujuTv's text and mNoPositionTv
     * as showhide set them.
     */
    private void showlist() {
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        mRlBg.setVisibility(View.GONE);
    }


    /**
     * Uses the Looper of the thread that constructs the fragment. The delayed reload runnables
     * from the pull and load-more listeners run there.
     */
    Handler handler = new Handler();


    /**
     * Builds a vertical list on the saved context, wraps RusumeAdapter, and attaches the click,
     * refresh and load-more handlers. It needs the fields bound in onCreateView and the context
     * from onAttach.
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RusumeAdapter(context, mRemStaListBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new RusumeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes mRemStaListBeen directly.
                String uuid = mRemStaListBeen.get(position).getUuid();
                int apply_status = mRemStaListBeen.get(position).getApplyStatus();
                // Every branch opens DeliverRecordActivity with the uuid, apply_status, file path
                // and config, company name, post name, salary, city and handle time. Only status 3
                // and the final else also add judge_status from getEvalStatus. For example,
                // apply_status 5 falls to the else branch and gets judge_status, while status 8
                // does not.
                if (apply_status == 1) {
                    System.out.println("111111111111111111");
                    Intent intent = new Intent(getContext(), DeliverRecordActivity.class);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("apply_status", apply_status);
                    intent.putExtra("file_path", mRemStaListBeen.get(position).getFilePath());
                    intent.putExtra("file_config", mRemStaListBeen.get(position).getFileConfig());
                    intent.putExtra("company_name", mRemStaListBeen.get(position).getName());
                    intent.putExtra("post_name", mRemStaListBeen.get(position).getPostName());
                    intent.putExtra("salary", mRemStaListBeen.get(position).getSalary());
                    intent.putExtra("company_city", mRemStaListBeen.get(position).getHostCity());
                    intent.putExtra("publish_time", mRemStaListBeen.get(position).getHandleTime());
                    startActivity(intent);
                } else if (apply_status == 2) {
                    System.out.println("222222222222222222222");
                    Intent intent = new Intent(getContext(), DeliverRecordActivity.class);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("apply_status", apply_status);
                    intent.putExtra("file_path", mRemStaListBeen.get(position).getFilePath());
                    intent.putExtra("file_config", mRemStaListBeen.get(position).getFileConfig());
                    intent.putExtra("company_name", mRemStaListBeen.get(position).getName());
                    intent.putExtra("post_name", mRemStaListBeen.get(position).getPostName());
                    intent.putExtra("salary", mRemStaListBeen.get(position).getSalary());
                    intent.putExtra("company_city", mRemStaListBeen.get(position).getHostCity());
                    intent.putExtra("publish_time", mRemStaListBeen.get(position).getHandleTime());
                    startActivity(intent);
                } else if (apply_status == 3) {
                    System.out.println("3333333333333333333");
                    Intent intent = new Intent(getContext(), DeliverRecordActivity.class);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("apply_status", apply_status);
                    intent.putExtra("judge_status", mRemStaListBeen.get(position).getEvalStatus());
                    intent.putExtra("file_path", mRemStaListBeen.get(position).getFilePath());
                    intent.putExtra("file_config", mRemStaListBeen.get(position).getFileConfig());
                    intent.putExtra("company_name", mRemStaListBeen.get(position).getName());
                    intent.putExtra("post_name", mRemStaListBeen.get(position).getPostName());
                    intent.putExtra("salary", mRemStaListBeen.get(position).getSalary());
                    intent.putExtra("company_city", mRemStaListBeen.get(position).getHostCity());
                    intent.putExtra("publish_time", mRemStaListBeen.get(position).getHandleTime());
                    startActivity(intent);
                } else if (apply_status == 8) {
                    System.out.println("8888888888888888");
                    Intent intent = new Intent(getContext(), DeliverRecordActivity.class);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("apply_status", apply_status);
                    intent.putExtra("file_path", mRemStaListBeen.get(position).getFilePath());
                    intent.putExtra("file_config", mRemStaListBeen.get(position).getFileConfig());
                    intent.putExtra("company_name", mRemStaListBeen.get(position).getName());
                    intent.putExtra("post_name", mRemStaListBeen.get(position).getPostName());
                    intent.putExtra("salary", mRemStaListBeen.get(position).getSalary());
                    intent.putExtra("company_city", mRemStaListBeen.get(position).getHostCity());
                    intent.putExtra("publish_time", mRemStaListBeen.get(position).getHandleTime());
                    startActivity(intent);
                } else {
                    System.out.println("xxxxxxxxxxxxxxxxxxxxxxxxxx");
                    Intent intent = new Intent(getContext(), DeliverRecordActivity.class);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("apply_status", apply_status);
                    intent.putExtra("judge_status", mRemStaListBeen.get(position).getEvalStatus());
                    intent.putExtra("file_path", mRemStaListBeen.get(position).getFilePath());
                    intent.putExtra("file_config", mRemStaListBeen.get(position).getFileConfig());
                    intent.putExtra("company_name", mRemStaListBeen.get(position).getName());
                    intent.putExtra("post_name", mRemStaListBeen.get(position).getPostName());
                    intent.putExtra("salary", mRemStaListBeen.get(position).getSalary());
                    intent.putExtra("company_city", mRemStaListBeen.get(position).getHostCity());
                    intent.putExtra("publish_time", mRemStaListBeen.get(position).getHandleTime());
                    startActivity(intent);
                }
            }
        });
        // Starts a refresh as soon as the list is set up. The reload handler is attached on the
        // next statement.
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 500 ms, then reloads. refreshComplete is called from the successful-response
                // and failure paths of initData.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });

        // Load-more runs the same full reload as a pull, after the same 500 ms delay. initData
        // disables load-more again after each result.
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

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
