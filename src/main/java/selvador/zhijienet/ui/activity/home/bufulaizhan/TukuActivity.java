/*
 * Shows a three-column grid of gallery images of a given type and lets the user pick one to return
 * to the caller. onCreate reads type from the Intent, sets up the grid and requests page 1 with 10
 * items. The reply is appended to list, and every new item gets click status 1. Tapping an item
 * sets every status to 0, sets the tapped one to 1 and stores it in item. The confirm button
 * returns item as the extra "item" with RESULT_OK. Pull-to-refresh and load-more only close their
 * indicators after 500 ms and send no request.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GameTukuAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.GameTuku;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TukuActivity extends BaseActivity {
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mTvOk;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    TukuActivity activity;
    Context context;
    GameTukuAdapter adapter;
    RecyclerAdapterWithHF mAdapter;
    Handler handler = new Handler();
    List<GameTuku.GallerysBean> list = new ArrayList<>();
    /**
     * Set to 1 and 10 in onCreate and not changed in this class, so only the first page is
     * requested.
     */
    int page;
    int size;
    String type;
    /**
     * The picked image; it stays null until an item is tapped, and the confirm button returns
     * whatever it holds.
     */
    GameTuku.GallerysBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_tuku);
        ButterKnife.bind(this);
        context = this;
        activity = this;
        page = 1;
        size = 10;
        type = getIntent().getStringExtra("type");

        init();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that a late network callback sees null and cancels
        // instead of updating the grid.
        activity = null;
        super.onDestroy();
    }

    private void getData() {
        // The loading dialog is shown here and dismissed in both callbacks, before the activity
        // check.
        showLoadingdialog();
        RetrofitUtil.createHttpApiInstance().getGallerys(size, page, type).enqueue(new Callback<GameTuku>() {
            @Override
            public void onResponse(Call<GameTuku> call, Response<GameTuku> response) {
                dismissLoadingdialog();
                if (activity != null) {
                    if (response.isSuccessful()) {
                        GameTuku bean = response.body();
                        // Items are appended rather than replacing the list; every item from this
                        // reply is given click status 1 before the grid is redrawn.
                        list.addAll(bean.getGallerys());
                        for (GameTuku.GallerysBean galleryBean : bean.getGallerys()) {
                            galleryBean.setClickStatus(1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<GameTuku> call, Throwable t) {
                dismissLoadingdialog();
            }
        });
    }

    private void init() {
        mActionbarTitle.setText("图库");
        // The grid adapter is wrapped in RecyclerAdapterWithHF, and the RecyclerView is given the
        // wrapper.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new GameTukuAdapter(context, list);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);

        adapter.setOnItemClickLitener(new GameTukuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: for example, tapping position 2 sets every item to 0, then item 2
                // to 1, and one notifyDataSetChanged redraws the whole grid.
                item = list.get(position);
                for (GameTuku.GallerysBean galleryBean : list) {
                    galleryBean.setClickStatus(0);
                }
                item.setClickStatus(1);
                adapter.notifyDataSetChanged();
            }
        });

        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only ends the refresh and re-enables load-more after 500 ms; the list is
                        // not reloaded.
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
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
                        // The same 500 ms close-out as refresh; no further page is fetched.
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(true);
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                }, 500);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.tv_ok:
                Intent mIntent = new Intent();
                // Returns the picked image to the caller, which reads it from the result Intent
                // under "item".
                mIntent.putExtra("item", item);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
        }
    }
}
