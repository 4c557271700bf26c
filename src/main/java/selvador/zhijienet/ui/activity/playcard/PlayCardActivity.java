/*
 * Shows the user's targets as a paged list in a pull-to-refresh RecyclerView and switches the rows
 * between an edit mode and a done mode. initData asks HttpApi for page `page` of `size` items, and
 * its callback refills or extends mTargetListBeen and turns load-more on or off. Pull-to-refresh,
 * onRestart and a successful delete reset `page` to 1 before calling initData, while load-more
 * increments it. The list header doubles as the empty state, which setNoData and showData show and
 * hide. `flag` is shared with PlayCardAdapter through setFlag and flipped by tapping the title.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.PlayCardAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.GetTargetListModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 是我的目标页面：对应的是编辑目标和完成目标共用的一个界面
 */
public class PlayCardActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate and null until that call, so initView must run
     * after binding.
     */
    @BindView(R.id.actionbar_arrow_white)
    ImageView mActionbarArrowWhite;
    @BindView(R.id.actionbar_title_white)
    TextView mActionbarTitleWhite;
    @BindView(R.id.ll_actionbar_title)
    RelativeLayout mLlActionbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.activity_play_card)
    RelativeLayout mActivityPlayCard;



    /**
     * Wraps `adapter` so a header view can sit above the rows; mode toggles notify this wrapper,
     * while data loads notify the inner adapter.
     */
    private RecyclerAdapterWithHF mAdapter;
    /**
     * The same list instance is given to PlayCardAdapter, so it is only cleared and appended in
     * place and never replaced.
     */
    private List<GetTargetListModel.TargetListBean> mTargetListBeen;
    private PlayCardAdapter adapter;
    private Context context;
    /**
     * Pages are 1-based, and a page shorter than `size` (10) is treated as the last one.
     */
    private int page = 1;
    private int size = 10;
    private PlayCardActivity activity;
    private HttpApi mHttpApi;
    /**
     * Pushed into the adapter with setFlag whenever it changes, so rows render for the current
     * mode.
     */
    private int  flag = 1;//1代表编辑，2 代表完成
    private ToastUtil mToastUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.play_card_frag);
        ButterKnife.bind(this);
        context = this;
        activity = this;
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        // Created before initView because the adapter is constructed with this list.
        mTargetListBeen = new ArrayList<>();
        mToastUtil = new ToastUtil();
        initView();
        initData();
    }

    /**
     * Header views found in initView; onRestart touches mRlBg, so it depends on initView having
     * run first.
     */
    private ImageView mNoDataAdd;
    private ImageView mResumeWushuju;
    private TextView mWushujuTv;
    private TextView mNoPositionTv;
    private LinearLayout mRlBg;

    private void initView() {

        mActionbarTitleWhite.setText("编辑");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//线性显示：纵向或横向
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new PlayCardAdapter(context, mTargetListBeen);
        adapter.setFlag(flag);
        mAdapter = new RecyclerAdapterWithHF(adapter);

        View headerView = LayoutInflater.from(context).inflate(R.layout.play_card_header, null);
        mNoDataAdd = (ImageView) headerView.findViewById(R.id.no_data_add);

        mResumeWushuju = (ImageView) headerView.findViewById(R.id.resume_wushuju);
        mWushujuTv = (TextView) headerView.findViewById(R.id.wushuju_tv);
        mNoPositionTv = (TextView) headerView.findViewById(R.id.no_position_tv);
        mRlBg = (LinearLayout) headerView.findViewById(R.id.rl_bg);

        // The add button is only clickable while the empty state is shown (setNoData sets it,
        // showData clears it).
        mNoDataAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(activity, AddTargetActivity.class);
            }
        });

        mAdapter.addHeader(headerView);
        mRecyclerView.setAdapter(mAdapter);


        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 500 ms, then reloads from page 1 on the main thread through `handler`.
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
                        // The page is advanced before the request; onFailure steps it back so the
                        // same page is retried next time.
                        page++;
                        initData();
                    }
                }, 500);
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so the refresh and load-more
     * runnables run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from AddTargetActivity, reloads from the first
        // page and hides the empty background until the result arrives.
        page = 1;
        mRlBg.setVisibility(View.GONE);
        initData();
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Only delete events are handled; the event message is sent to delTarget as the target to
        // remove.
        if (event.getCode() == MessageEvent.DELETE_TARGET) {//删除目标
            deleteTarget(event.getMsg());
        }
    }

    /**
     * On success the list reloads from page 1. A non-2xx HTTP response shows no toast, and only a
     * network failure or a false isSuccess reports failure.
     */
    private void deleteTarget(String msg) {
        mHttpApi.delTarget(msg).enqueue(new Callback<AgreeOrRefuseModel>() {
            @Override
            public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                if (response.isSuccessful()) {
                    AgreeOrRefuseModel body = response.body();
                    if (body.isSuccess()) {
                        mToastUtil.ToastTrue(PlayCardActivity.this, "删除成功");
                        page = 1;
                        initData();
                    } else {
                        mToastUtil.ToastFalse(PlayCardActivity.this,"删除失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
                mToastUtil.ToastFalse(PlayCardActivity.this,"删除失败");
            }
        });
    }

    /**
     * 获取目标
     */
    private void initData() {
        mHttpApi.getTargetList(page, size).enqueue(new Callback<GetTargetListModel>() {
            @Override
            public void onResponse(Call<GetTargetListModel> call, Response<GetTargetListModel> response) {
                if (response.isSuccessful()) {

                    GetTargetListModel body = response.body();
                    // Page 1 clears the list first, so a refresh replaces the rows instead of
                    // appending; an empty first page switches to the empty state.
                    if (page == 1) {
                        mTargetListBeen.clear();
                        if (body.getTargetList() == null || body.getTargetList().size() == 0) {
                            //这里是显示没有目标
                            setNoData();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // An empty page stops the spinner and disables load-more; for example, after
                    // two full pages of 10, an empty page 3 ends paging.
                    if (body.getTargetList() == null || body.getTargetList().size() == 0) {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }

                    showData();
                    mTargetListBeen.addAll(body.getTargetList());

                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    // Example: 7 items on a page (fewer than 10) means no more pages, while
                    // exactly 10 keeps load-more enabled.
                    if (body.getTargetList().size() < size) {//最后一页
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }

                }
            }

            @Override
            public void onFailure(Call<GetTargetListModel> call, Throwable t) {
                mPtrClassicFrameLayout.refreshComplete();
                // A failed load-more rolls the page back; for example, page 3 failing returns
                // `page` to 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
                mToastUtil.ToastFalse(PlayCardActivity.this, "加载失败");
            }
        });

    }

    /**
     * Hides the empty-state header and shows the edit/done title, which is hidden while the list
     * is empty.
     */
    private void showData() {
        mNoDataAdd.setVisibility(View.GONE);
        mNoDataAdd.setClickable(false);
        mRlBg.setVisibility(View.GONE);
        mActionbarTitleWhite.setVisibility(View.VISIBLE);
    }

    private void setNoData() {
        mNoDataAdd.setVisibility(View.VISIBLE);
        mNoDataAdd.setClickable(true);
        mRlBg.setVisibility(View.VISIBLE);
        mResumeWushuju.setImageResource(R.drawable.picture_meiyoudaka);
        mWushujuTv.setText("快来添加你的第一个目标");
        mNoPositionTv.setText("跟我一起享受目标完成的成就感吧");
        mActionbarTitleWhite.setVisibility(View.INVISIBLE);
    }

    /**
     * The back arrow closes the screen. The title flips `flag` between 1 and 2 and its text
     * between the two labels; from mode 2, it switches back only when the title reads the done
     * label. Notifying the wrapper rebinds every row for the new mode.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow_white:
                finish();
                break;
            case R.id.actionbar_title_white:
                if (flag == 2) {
                    if ("完成".equals(mActionbarTitleWhite.getText())) {
                        flag = 1;
                        adapter.setFlag(flag);
                        mAdapter.notifyDataSetChanged();
                        mActionbarTitleWhite.setText("编辑");
                    }
                } else if (flag == 1) {
                    flag = 2;
                    adapter.setFlag(flag);
                    mAdapter.notifyDataSetChanged();
                    mActionbarTitleWhite.setText("完成");
                }
                break;
        }
    }
}
