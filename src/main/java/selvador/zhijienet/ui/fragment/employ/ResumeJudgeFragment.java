/*
 * Lists resume-status records fetched with a fixed argument of 99 in a pull-to-refresh list, and
 * opens InterviewJudgeActivity for a tapped entry whose evaluation status is "未评价". initView wires
 * up the list, the adapter, the click handler and the gesture handlers, and initData replaces the
 * contents of the shared list mRemStaListBeen that the adapter reads. Fetches run on resume, on
 * becoming visible, and 500 ms after a pull-down or load-more gesture. The fragment is also
 * registered on the default EventBus from onCreateView until onDestroyView, and a MessageEvent
 * carrying COMMENT_REFRESH_DATA triggers a reload.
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
import selvador.zhijienet.adapter.ResumeJudgeAdapter;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.ResumeStatusModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.employ.InterviewJudgeActivity;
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

public class ResumeJudgeFragment extends Fragment {

    RecyclerView mRecyclerView;
    private View mView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    RelativeLayout mRlBg;
    TextView mWushujuTv;
    TextView mNoPositionTv;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();//获取网络数据的接口
    /**
     * Backing list shared with ResumeJudgeAdapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing the current data.
     */
    private List<ResumeStatusModel.RemStaListBean> mRemStaListBeen = new ArrayList<>();
    private Context context;
    private LinearLayoutManager linearLayoutManager;
    private ResumeJudgeAdapter adapter;
    private Handler handler = new Handler();
    private RecyclerAdapterWithHF mAdapter;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.allresume_holder, container, false);
        ButterKnife.bind(this, mView);
        // onCreateView runs again whenever the view is rebuilt, and EventBus throws if the same
        // subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event){
        // Only COMMENT_REFRESH_DATA reloads the list, and every other event code is ignored.
        // initData only enqueues a request, and its result arrives through the Retrofit callback.
        if (MessageEvent.COMMENT_REFRESH_DATA == event.getCode()) {
            initData();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. Events stop reaching the fragment while it
        // has no view, because the reload path uses the view fields.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

        @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads whenever the page becomes the visible tab, on top of the reload in onResume.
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
     * Replaces the whole list on success and turns load-more off afterwards, so every gesture
     * re-fetches the same full set.
     */
    private void initData() {

        mHttpApi.getResumeStaList(99).enqueue(new Callback<ResumeStatusModel>() {
            @Override
            public void onResponse(Call<ResumeStatusModel> call, Response<ResumeStatusModel> response) {
                if (response.isSuccessful()) {
                    ResumeStatusModel body = response.body();
                    // A null body, a null list or zero rows shows the placeholder, stops the
                    // spinner and disables load-more. Earlier rows stay in the list but hidden.
                    if (body== null || body.getRemStaList() == null || body.getRemStaList().size() == 0) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    // Refilling the same list object keeps the adapter's reference valid, and
                    // notifyDataSetChanged makes the RecyclerView redraw.
                    mRemStaListBeen.clear();
                    mRemStaListBeen.addAll(body.getRemStaList());
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    showlist();
                    mPtrClassicFrameLayout.setLoadMoreEnable(false);

                } else {
                    // An unsuccessful HTTP status only stops the spinner. The list and the
                    // placeholder keep their current visibility.
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<ResumeStatusModel> call, Throwable t) {
                // A network failure likewise just ends the refresh animation.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * Empty state. It hides the refresh layout and shows the background panel with a "no data yet"
     * message, and the secondary text keeps its space because it is INVISIBLE rather than GONE.
     */
    private void showhide() {
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mWushujuTv.setText("还没有数据哦");
        mNoPositionTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Brings the list back after an empty result. Until then the refresh layout is GONE and cannot
     * be pulled.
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

        // The RecyclerView holds the RecyclerAdapterWithHF wrapper, while change notifications go
        // to this inner adapter.
        adapter = new ResumeJudgeAdapter(context, mRemStaListBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        //item点击事件
        adapter.setOnItemClickLitener(new ResumeJudgeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows whose evaluation status equals "未评价" react to a tap. The judge screen
                // receives the post's UUID from getPostUUID, along with the apply and evaluation
                // statuses and the display fields.
                if(mRemStaListBeen.get(position).getEvalStatus().equals("未评价")){
                    Intent intent = new Intent(getContext(), InterviewJudgeActivity.class);
                    intent.putExtra("apply_status",mRemStaListBeen.get(position).getApplyStatus());
                    intent.putExtra("post_name",mRemStaListBeen.get(position).getPostName());
                    intent.putExtra("company_name",mRemStaListBeen.get(position).getName());
                    intent.putExtra("file_path",mRemStaListBeen.get(position).getFilePath());
                    intent.putExtra("file_config",mRemStaListBeen.get(position).getFileConfig());
                    intent.putExtra("salary",mRemStaListBeen.get(position).getSalary());
                    intent.putExtra("publish_time",mRemStaListBeen.get(position).getHandleTime());
                    intent.putExtra("company_city",mRemStaListBeen.get(position).getHostCity());
                    intent.putExtra("position_uuid",mRemStaListBeen.get(position).getPostUUID());
                    intent.putExtra("judge_status",mRemStaListBeen.get(position).getEvalStatus());
                    startActivity(intent);
                }
            }
        });


        //下拉刷新
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Each pull-down posts its own fetch after 500 ms, so quick repeated gestures
                // queue repeated requests.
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
                // Load-more runs the same full reload as pull-down rather than fetching a next
                // page.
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
