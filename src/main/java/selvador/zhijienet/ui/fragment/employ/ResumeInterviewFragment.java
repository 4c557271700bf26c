/*
 * Shows a pull-to-refresh list of resume-status records fetched with a fixed request argument of
 * 88, and opens DeliverRecordActivity for a tapped entry whose apply status is 2 or 4. initView,
 * run from onViewCreated, wires up the layout manager, the item adapter wrapped in
 * RecyclerAdapterWithHF, the click handler, and the refresh and load-more handlers. initData then
 * fetches the records and replaces the contents of mRemStaListBeen, the list that the adapter
 * reads. A fetch starts on every resume, whenever the page becomes visible, and 500 ms after each
 * pull-down or load-more gesture, so one visit can send several identical requests. A null or
 * empty result swaps the list for a placeholder panel.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeInterviewFragment extends Fragment {

    RecyclerView mRecyclerView;
    private View mView;
    RelativeLayout mRlBg;
    TextView mWushujuTv;
    TextView mNoPositionTv;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();//获取网络数据的接口
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter built in initView always reads the current rows.
     */
    private List<ResumeStatusModel.RemStaListBean> mRemStaListBeen = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private Context context;
    /**
     * Created on the thread that constructs the fragment. It only delays refresh and load-more
     * fetches by 500 ms.
     */
    private Handler handler = new Handler();
    private RusumeAdapter adapter;
    private RecyclerAdapterWithHF mAdapter;

    @Override
    public void onAttach(Context context) {
        // Kept so that initView can build the layout manager and adapter. It is set before any
        // view is created.
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.allresume_holder, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("ResumeInterviewFragment   isVisibleToUser------------------->" + isVisibleToUser);
        // Fetches each time this page becomes the visible one in its pager, in addition to the
        // fetch in onResume. Swiping back to this tab therefore reloads the list.
        if (isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Sends the request asynchronously. Retrofit on Android delivers callbacks on the main thread,
     * so the views are touched directly. A success replaces the whole list rather than appending
     * to it, and load-more is switched off after every non-empty or empty result.
     */
    private void initData() {
        mHttpApi.getResumeStaList(88).enqueue(new Callback<ResumeStatusModel>() {
            @Override
            public void onResponse(Call<ResumeStatusModel> call, Response<ResumeStatusModel> response) {
                if (response.isSuccessful()) {
                    ResumeStatusModel body = response.body();
                    // A null body, a null list and a zero-length list all count as empty. The
                    // placeholder is shown, the spinner is stopped and load-more is disabled. Rows
                    // from an earlier fetch stay in mRemStaListBeen, hidden along with the refresh
                    // layout.
                    if (body== null ||body.getRemStaList() == null || body.getRemStaList().size() == 0) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // Clearing and refilling keeps the same list object that the adapter holds.
                    // notifyDataSetChanged must follow so that the RecyclerView redraws with the
                    // new rows.
                    mRemStaListBeen.clear();
                    mRemStaListBeen.addAll(body.getRemStaList());
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    showlist();
                    mPtrClassicFrameLayout.setLoadMoreEnable(false);
                }
            }

            @Override
            public void onFailure(Call<ResumeStatusModel> call, Throwable t) {
                // A network failure only stops the spinner. The current list or placeholder stays
                // as it was.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * Empty state. It hides the whole refresh layout, and with it the list, then shows the
     * background panel with a "no data yet" message. The secondary text is made INVISIBLE, so it
     * keeps its space.
     */
    private void showhide() {
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mWushujuTv.setText("还没有数据哦");
        mNoPositionTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses showhide. Once an empty result has made the refresh layout GONE, it can no longer
     * be pulled, so only a fetch from onResume or a visibility change can bring the list back.
     */
    private void showlist() {
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        mRlBg.setVisibility(View.GONE);
    }

    private void initView() {
        //设置列表项布局
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The item adapter receives the shared list. The RecyclerView holds the
        // RecyclerAdapterWithHF wrapper, while data changes are notified on the inner adapter.
        adapter = new RusumeAdapter(context, mRemStaListBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new RusumeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Status 2 and status 4 both open DeliverRecordActivity with the same extras, and
                // status 4 adds apply_status and judge_status. Every other status ignores the tap.
                // position indexes mRemStaListBeen directly.
                int applyStatus = mRemStaListBeen.get(position).getApplyStatus();
                if(applyStatus == 2){
                    String uuid = mRemStaListBeen.get(position).getUuid();
                    Intent intent = new Intent(getContext(), DeliverRecordActivity.class);
                    intent.putExtra("uuid",uuid);
                    intent.putExtra("file_path", mRemStaListBeen.get(position).getFilePath());
                    intent.putExtra("file_config", mRemStaListBeen.get(position).getFileConfig());
                    intent.putExtra("company_name", mRemStaListBeen.get(position).getName());
                    intent.putExtra("post_name", mRemStaListBeen.get(position).getPostName());
                    intent.putExtra("salary", mRemStaListBeen.get(position).getSalary());
                    intent.putExtra("company_city", mRemStaListBeen.get(position).getHostCity());
                    intent.putExtra("publish_time", mRemStaListBeen.get(position).getHandleTime());
                    startActivity(intent);
                }else if(applyStatus == 4){
                    String uuid = mRemStaListBeen.get(position).getUuid();
                    Intent intent = new Intent(getContext(), DeliverRecordActivity.class);
                    intent.putExtra("uuid",uuid);
                    intent.putExtra("apply_status", applyStatus);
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

        //下拉刷新
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Each pull-down posts its own delayed fetch, so repeated gestures within 500 ms
                // queue repeated fetches.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);

            }
        });
        //上拉加载
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more does the same full reload as pull-down, not a fetch of a next page.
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
