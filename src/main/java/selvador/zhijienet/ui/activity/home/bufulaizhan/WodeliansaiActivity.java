/*
 * Shows the user's leagues as a paged list with two tabs, filled by a remote call. onCreate reads
 * the stored location, sets up the list in initView and loads page 1 of tab 1. Tab changes, pull
 * to refresh, load more and two bus events all go through getdata, which fetches one page for a
 * tab number at the current page. flag, page and list are shared by every path: page is reset to 1
 * before a fresh load and raised for load more. A reply is discarded when its tab no longer
 * matches flag.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.WodeLiansaiAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.BufuEntity;
import selvador.zhijienet.model.BufuMyListItem;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WodeliansaiActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    RadioButton mInternRb;
    RadioButton mWorkRb;
    RadioGroup mRgTabs;
    ImageView mNavigationBarLeftImg;
    ImageView mNavigationBarRightImg;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    TextView mTvWusaishi;
    LinearLayout mRlWusaishi;
    FrameLayout mShow;

    WodeliansaiActivity activity;
    Handler handler = new Handler();

    LinearLayoutManager linearLayoutManager;
    WodeLiansaiAdapter adapter;
    List<BufuMyListItem.MatchsBean> list = new ArrayList<>();
    RecyclerAdapterWithHF mAdapter;
    BufuEntity item;
    /**
     * flag is the selected tab (1 or 2) and is sent as the tab number of the query. page starts at
     * 1. size is the page length and also decides whether more pages may exist.
     */
    public int flag, page = 1, size = 10;
    Context context;
    /**
     * Location strings are read from shared preferences in onCreate and sent with every request,
     * longitude first.
     */
    String mCurrentLat, mCurrentLon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_wodeliansai);
        ButterKnife.bind(this);
        context = this;
        activity = this;
        // flag is set before initView, so the adapter is built with tab 1.
        flag = 1;
        mCurrentLat = SPUtil.getString(this, "mCurrentLat");
        mCurrentLon = SPUtil.getString(context, "mCurrentLon");
        initView();
        getdata(flag);
        // check calls onCheckedChanged only when rb_1 is not already the checked button; in that
        // case the listener from initView loads page 1 of tab 1.
        mRgTabs.check(R.id.rb_1);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Both event codes restart the current tab from page 1, so list is cleared when the reply
        // arrives.
        if (MessageEvent.UPDATE_SAISHI_REFRESH_DATA == event.getCode()) {

            page = 1;
            getdata(flag);
        } else if (MessageEvent.DELETE_ZHANDUI_REFRESH_DATA == event.getCode()) {
            page = 1;
            getdata(flag);
        }
    }

    /**
     * Swaps the list container for the empty message.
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

    /**
     * num is the tab this request is for. It is kept so the reply can be checked against flag as
     * it is when the reply arrives, since the user may switch tabs in between. page and size are
     * read when the call is built.
     */
    public void getdata(final int num) {
        showLoadingdialog();
        RetrofitUtil.createHttpApiInstance().getMyMatchs(mCurrentLon, mCurrentLat, page, size, num, "").enqueue(new Callback<BufuMyListItem>() {
            @Override
            public void onResponse(Call<BufuMyListItem> call, Response<BufuMyListItem> response) {
                dismissLoadingdialog();
                if (null == activity) {
                    call.cancel();
                } else if (num != flag) {
                    // A reply for a tab that is no longer selected is dropped.
                } else if (response.isSuccessful()) {
                    // A page 1 reply replaces the list, and later pages are appended to it.
                    if (page == 1) {
                        list.clear();
                    }
                    BufuMyListItem body = response.body();
                    // A null list shows the empty view and turns load more off; on a later page this
                    // also hides the items already loaded. An empty list turns load more off and
                    // shows the empty view only when no items are loaded.
                    if (body.getMyMatchs() == null) {
                        showhide();
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        adapter.notifyDataSetChanged();
                    } else if (body.getMyMatchs().size() == 0) {
                        if (list.isEmpty()) {
                            showhide();
                        }
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(body.getMyMatchs());
                        adapter.notifyDataSetChanged();
                        mPtrClassicFrameLayout.refreshComplete();
                        showlist();
                        // With size 10, a full page of 10 items keeps load more on so the next
                        // scroll asks for page+1. A page of 7 items is taken as the last one and
                        // turns load more off.
                        if (body.getMyMatchs().size() < size) {
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        } else {
                            mPtrClassicFrameLayout.setLoadMoreEnable(true);
                            mPtrClassicFrameLayout.loadMoreComplete(true);
                        }
                    }
                } else {
                    finishFailedLoad();
                }
            }

            @Override
            public void onFailure(Call<BufuMyListItem> call, Throwable t) {
                // A failed request closes the loading dialog, ends the refresh or load more and
                // steps page back; the list is left as it is.
                dismissLoadingdialog();
                if (null != activity && num == flag) {
                    finishFailedLoad();
                }
            }
        });
    }

    /**
     * Undoes the page++ done by load more, so the next load more asks for the same page again. For
     * example, a failed page 3 leaves page at 2 and the next load more requests 3. A failed page 1
     * only ends the refresh.
     */
    private void finishFailedLoad() {
        if (page > 1) {
            page--;
            mPtrClassicFrameLayout.loadMoreComplete(true);
        }
        mPtrClassicFrameLayout.refreshComplete();
    }

    private void initView() {
        mRgTabs.setOnCheckedChangeListener(this);
        mActionbarTitle.setText("我的联赛");
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets flag's value as it is now, which onCreate has set to 1.
        adapter = new WodeLiansaiAdapter(activity, list,flag);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);

        adapter.setOnItemClickLitener(new WodeLiansaiAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is looked up in this activity's list, and the item's uuid goes to
                // the detail screen as matchUUID.
                BufuMyListItem.MatchsBean item = list.get(position);
                Intent intent = new Intent(activity, BufusaishiDetailActivity.class);
                intent.putExtra("matchUUID", item.getUuid());
                startActivity(intent);
            }
        });

        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both handlers wait 500 ms on handler before touching page, then fetch for
                // whichever tab flag names when the delay ends.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getdata(flag);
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
                        // page is raised before the request; finishFailedLoad lowers it again if
                        // that page fails.
                        page++;
                        getdata(flag);

                    }
                }, 500);
            }
        });
    }


    /**
     * Bound to the back arrow by the view binding; closes the screen.
     */
    public void onClick() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab shows its own navigation image, resets to page 1 and sets flag before calling
        // getdata, so replies still pending for the other tab fail the num check and are dropped.
        switch (checkedId) {
            case R.id.rb_1:
                mNavigationBarRightImg.setVisibility(View.INVISIBLE);
                mNavigationBarLeftImg.setVisibility(View.VISIBLE);
                page = 1;
                flag = 1;
                getdata(1);
                break;
            case R.id.rb_2:
                mNavigationBarLeftImg.setVisibility(View.INVISIBLE);
                mNavigationBarRightImg.setVisibility(View.VISIBLE);
                page = 1;
                flag = 2;
                getdata(2);
                break;
            default:
                break;
        }
    }
}
