/*
 * Shows a paged list of questions (WendaBean.GuideQuesBean rows) that can be pulled to refresh,
 * extended by load-more, opened into a detail screen and deleted from a swipe menu. onCreateView
 * binds the views, registers with EventBus, builds the adapter chain in init and then fetches page
 * 1. Every later reload goes through getData, whether it comes from a pull, a load-more, a
 * matching EventBus message or a successful delete. The fields list, page and size are shared by
 * all these paths: page is the page the next request asks for, size is the page length, and list
 * is the one backing list the adapter was built with.
 */
package selvador.zhijienet.ui.fragment.improve;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.FrMyAskAdapter;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.WendaBean;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.swipe.SwipeMenuRecyclerView;
import selvador.zhijienet.ui.activity.improve.guide.QuestionDetailActivity;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAskFragment extends Fragment {
    View v;
    // views are bound by MyAskFragment_ViewBinding
    TextView mTvWu;
    LinearLayout mRlWu;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    SwipeMenuRecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    Context mContext;
    EventBus mEventBus;
    /**
     * Backing rows for the adapter. The same object is handed to FrMyAskAdapter in init, so
     * getData clears and refills it in place and then calls notifyDataSetChanged, and the click
     * handlers index into it by position.
     */
    List<WendaBean.GuideQuesBean> list = new ArrayList<>();
    FrMyAskAdapter adapter;
    RecyclerAdapterWithHF mAdapter;
    Handler handler = new Handler();

    /**
     * Rows asked for per page; a response shorter than this is taken as the last page. page is
     * 1-based and names the page that the next getData call requests.
     */
    int size = 10;
    int page = 1;
    ToastUtil mToastUtil = new ToastUtil();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_my_ask_layout, null);
        ButterKnife.bind(this, v);
        // Application context, used below for the layout manager, the adapter, toasts and intents.
        mContext = getActivity().getApplicationContext();
        mEventBus = EventBus.getDefault();
        // Registered on the first view creation and removed only in onDestroy.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        // init must run before the first getData, because the response handler uses the adapter
        // and the refresh layout that init sets up.
        init();
        page = 1;
        getData();
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the fragment stops receiving events once
        // it is destroyed.
        mEventBus.unregister(this);
    }

    /**
     * Any posted MessageEvent with code UPDATE_TIWEN_REFRESH_DATA reloads from page 1, which
     * replaces the list; events with other codes are ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        if(MessageEvent.UPDATE_TIWEN_REFRESH_DATA==messageEvent.getCode()){
            page = 1;
            getData();
        }
    }

    /**
     * Empty state: hides the refresh layout, and the list inside it, and shows the placeholder
     * panel with its no-data text.
     */
    private void showhide() {
        mRlWu.setVisibility(View.VISIBLE);
        mPtrClassicFrameLayout.setVisibility(View.GONE);
        mTvWu.setText("暂无数据~");
    }

    /**
     * Reverse of showhide, called whenever a response brings rows.
     */
    private void showlist() {
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        mRlWu.setVisibility(View.GONE);
    }

    private void getData() {
        // Snapshot of the page this request asks for. The callbacks decide clearing and rollback
        // by it, not by the field, which a later pull or load-more may have changed.
        final int requestPage = page;
        RetrofitUtil.createHttpApiInstance()
                .getGuideQuestions(2, page, size, "").enqueue(new Callback<WendaBean>() {
            @Override
            public void onResponse(Call<WendaBean> call, Response<WendaBean> response) {
                if (response.isSuccessful()) {
                    // A page-1 response replaces the list; any later page appends to it.
                    if (requestPage == 1) {
                        list.clear();
                    }
                    WendaBean wendaBean = response.body();
                    // An empty later page, with rows already listed, keeps the existing rows and
                    // ends paging.
                    if (wendaBean.getGuideQues() == null || wendaBean.getGuideQues().size() == 0) {
                        // Only an empty result with nothing listed shows the empty state. For
                        // example, page 1 returning no rows clears the list here and then shows
                        // the placeholder.
                        if (list.size() == 0) {
                            showhide();
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        return;
                    }
                    list.addAll(wendaBean.getGuideQues());
                    showlist();
                    adapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                    // With size 10, a page of 10 rows keeps load-more on for the next page, while
                    // 7 rows marks the end and turns it off.
                    if (wendaBean.getGuideQues().size() < size) {
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    } else {
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<WendaBean> call, Throwable t) {
                mToastUtil.ToastFalse(mContext, "加载失败");
                mPtrClassicFrameLayout.refreshComplete();
                // A failed load-more rolls page back so the next attempt asks for the same page
                // again. For example, a request for page 3 fails while page is still 3, page drops
                // to 2, and the next load-more increments it back to 3. If a refresh has reset
                // page to 1 meanwhile, page no longer equals requestPage and is left alone.
                if (requestPage > 1) {
                    if (page == requestPage) {
                        page--;
                    }
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
            }
        });
    }

    private void init() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new FrMyAskAdapter(mContext, list);
        // The RecyclerView gets the header/footer wrapper, while the listener below is set on the
        // inner adapter and its positions are used directly as indexes into list.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemTouchListener(new FrMyAskAdapter.ItemTouchListener() {
            @Override
            public void onItemClick(View view, int position) {
                WendaBean.GuideQuesBean guideQuesBean = list.get(position);
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                // The detail screen receives the tapped question's UUID under the key quesUUID.
                intent.putExtra("quesUUID", guideQuesBean.getUUID());
                startActivity(intent);
            }

            @Override
            public void onRightMenuClick(int position) {
                WendaBean.GuideQuesBean guideQuesBean = list.get(position);
                // The row is deleted on the server only. It leaves the list when the success
                // branch reloads page 1. A non-2xx reply, success false or a network error each
                // show the delete-failed toast and leave the list unchanged.
                RetrofitUtil.createHttpApiInstance()
                        .delGuideQuestion(guideQuesBean.getUUID(), "", "").enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.isSuccessful()){
                            JsonObject body = response.body();
                            if(body.get("success").getAsBoolean()){
                                mToastUtil.ToastFalse(mContext,"删除成功");
                                page = 1;
                                getData();
                            }else{
                                mToastUtil.ToastFalse(mContext,"删除失败");
                            }
                        }else{
                            mToastUtil.ToastFalse(mContext,"删除失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mToastUtil.ToastFalse(mContext,"删除失败");
                    }
                });
            }
        });
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload runs 500 ms after the pull starts, posted to handler, and resets to
                // page 1 so the response replaces the list.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData();
                    }
                }, 500);
            }
        });
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more also waits 500 ms. page is advanced just before getData so that the
                // request asks for the next page.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The response uses the page this request was sent with, so a refresh that
                        // resets page to 1 meanwhile does not make it replace the list.
                        page++;
                        getData();
                    }
                }, 500);
            }
        });
    }

    /**
     * Builds a right-side swipe menu holding one delete item: red background, white text of size
     * 16, width 200 and full row height. Nothing is added to the left menu.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(Color.parseColor("#EF472C")).setText("删除")
                    .setTextColor(Color.WHITE).setTextSize(16).setWidth(200).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };
}
