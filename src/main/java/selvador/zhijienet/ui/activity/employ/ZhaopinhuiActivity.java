/*
 * Lists the job posts of one recruitment session page by page, with a header image. onCreate reads
 * the session id and the image from the intent, init() wires up the list, the scroll-driven title
 * bar colour, item taps, pull-to-refresh and load-more, and getData() then loads page 1. The page
 * field is the shared cursor: refresh sets it to 1, load-more increases it, getData() sends it,
 * and onLoadFailed() steps it back after a failed later page. A response is used only if page
 * still equals the page it was requested for.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ZhaopinhuiListAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.ZhaopinhuiModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.ColorUtil;
import selvador.zhijienet.util.DensityUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhaopinhuiActivity extends BaseActivity {

    Context context;
    ZhaopinhuiActivity activity;

    /**
     * Created on the main thread, so the delayed refresh and load-more runnables also run there.
     */
    Handler handler = new Handler();
    /**
     * 返回
     */
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    /**
     * 标题
     */
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    /**
     * 展位列表
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * 下拉刷新
     */
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;
    ZhaopinhuiListAdapter adapter;
    RecyclerAdapterWithHF mAdapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.top_lay)
    LinearLayout mTopLay;
    /**
     * The same list object the adapter shows; getData() clears it on page 1 and appends later
     * pages.
     */
    private List<ZhaopinhuiModel.ExhPostsBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Page size sent with each request. A page with fewer posts than this ends paging.
     */
    private int size = 10;
    String exhUUID = "";
    String img = "";
    /**
     * Starts at 186 but is replaced by the header image's measured height on every scroll.
     */
    float adViewHeight = 186;
    ImageView imageView;
    String intentStr = "";
    /**
     * Set only when the exhUUID extra contains "_"; the header title uses its second part.
     */
    String[] strs;
    TextView title;
    float adViewTopSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_zhaopinhui);
        ButterKnife.bind(this);

        context = this;
        activity = this;
        //获取专场uuid
        intentStr = getIntent().getStringExtra("exhUUID");
        // The extra can carry "uuid_title". For example, "abc_Job Fair" gives exhUUID "abc" and
        // the header title "Job Fair". Without "_" the whole value is the uuid. With more
        // underscores, only the first two parts are used.
        if (intentStr.contains("_")) {
            strs = intentStr.split("_");
            exhUUID = strs[0];
        } else {
            exhUUID = getIntent().getStringExtra("exhUUID");
        }
        img = getIntent().getStringExtra("img");
        //初始化
        init();
        //获取数据
        getData();
    }

    private void getData() {
        HttpApi api = RetrofitUtil.createHttpApiInstance();
        // Captures the page this request is for, so the callbacks can compare it against page when
        // the answer arrives.
        final int requestPage = page;
        api.getPostsByExhUUID(exhUUID, page, size).enqueue(new Callback<ZhaopinhuiModel>() {
            @Override
            public void onResponse(Call<ZhaopinhuiModel> call, Response<ZhaopinhuiModel> response) {
                // A late answer for a page that a refresh or a later load-more has replaced is dropped.
                if (requestPage != page) {
                    return;
                }
                if (response.isSuccessful()) {
                    // A successful response with no body ends the refresh and turns load-more off.
                    if (response.body() == null) {
                        mPtrFrameLayout.refreshComplete();
                        mPtrFrameLayout.setLoadMoreEnable(false);
                        return;
                    } else {
                        // Page 1 is cleared before the posts are checked, so a refresh that
                        // returns null or no posts leaves the list empty.
                        if (page == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (response.body().getExhPosts() == null) {
                            mPtrFrameLayout.refreshComplete();
                            mPtrFrameLayout.setLoadMoreEnable(false);
                            return;
                        } else {
                            // An empty page ends paging: load-more is turned off and the list is
                            // left as it is, except that page 1 has already cleared it.
                            if (response.body().getExhPosts().size() == 0) {
                                mPtrFrameLayout.refreshComplete();
                                mPtrFrameLayout.setLoadMoreEnable(false);
                                return;
                            }
                            list.addAll(response.body().getExhPosts());
                            adapter.notifyDataSetChanged();
                            mPtrFrameLayout.refreshComplete();
                            // With size 10, a page of 7 posts turns load-more off, while a full
                            // page of 10 keeps it on and tells the footer this load is done.
                            if (response.body().getExhPosts().size() < size) {
                                mPtrFrameLayout.setLoadMoreEnable(false);
                            } else {
                                mPtrFrameLayout.setLoadMoreEnable(true);
                                mPtrFrameLayout.loadMoreComplete(true);
                            }
                        }

                    }
                } else {
                    // An HTTP error is treated like a network failure.
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<ZhaopinhuiModel> call, Throwable t) {
                if (requestPage == page) {
                    onLoadFailed();
                }
            }
        });
    }

    /**
     * Ends the refresh and, for a later page, steps the cursor back. For example, if page 3 fails,
     * page returns to 2 so the next load-more asks for 3 again. A failure on page 1 only ends the
     * refresh.
     */
    private void onLoadFailed() {
        mPtrFrameLayout.refreshComplete();
        if (page > 1) {
            page--;
            mPtrFrameLayout.loadMoreComplete(true);
        }
    }

    private void init() {
        mActionbarTitle.setText("专场招聘");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ZhaopinhuiListAdapter(context, list);
        // Wraps the list adapter so the image header can sit above the posts.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        View headView = LayoutInflater.from(context).inflate(R.layout.zhaopinhui_header, null);
        imageView = (ImageView) headView.findViewById(R.id.imageView);
        title = (TextView) headView.findViewById(R.id.title);
        // The header title is set only when the intent value was split on "_" into at least two
        // parts.
        if (strs != null && strs.length > 1) {
            title.setText(strs[1]);

        }

        // The same drawable is used while the image loads and if it fails to load.
        Glide.with(context).load(img).error(R.drawable.infor_morentu).placeholder(R.drawable.infor_morentu).into(imageView);
        mAdapter.addHeader(headView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int[] location = new int[2];
                // Re-measured on each scroll so the colour ratio follows the header image's actual
                // height.
                adViewHeight = Math.abs(imageView.getHeight());
                //location[1]是该view距离顶部的距离
                imageView.getLocationOnScreen(location);
                adViewTopSpace = Math.abs(DensityUtils.px2dp(context, location[1]));
                //列表已滚动的距离
                float totalY = recyclerView.computeVerticalScrollOffset();
                //滚动距离相对于头部图片高度的比例
                float fraction = Math.abs(totalY / (adViewHeight));
                // Example: with a 372 px image and 186 px scrolled, the fraction is 0.5, which
                // gives the title bar a colour halfway between the two.
                handleTitleBarColorEvaluate(fraction);
            }
        });
        adapter.setOnItemClickLitener(new ZhaopinhuiListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                int type = list.get(position).getType();
                // Type 1 opens PositionDetailActivity and type 2 opens
                // PositionDetailFulltimeActivity, each under its own uuid key and with
                // position_flag 1. Any other type does nothing.
                if (type == 1) {
                    Intent intent = new Intent(activity, PositionDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("position_flag", 1);
                    intent.putExtra("position_uuid", list.get(position).getUuid());
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(activity, PositionDetailFulltimeActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("position_flag", 1);
                    intent.putExtra("fulltime_position_uuid", list.get(position).getUuid());
                    startActivity(intent);
                }
            }
        });
        //下拉刷新、上拉加载
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After 500 ms the cursor is reset to 1 and reloaded; getData() then clears the
                // list when the response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData();
                    }
                }, 500);
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves the cursor forward before the request; onLoadFailed() undoes this
                        // if the request fails.
                        page++;
                        getData();
                    }
                }, 500);
            }
        });
    }

    /**
     * 运算色彩的 过渡色
     *
     * @param fraction
     */
    private void handleTitleBarColorEvaluate(float fraction) {
        // Clamps the fraction so the bar stays at the end colour once the scroll passes the image
        // height.
        if (fraction > 1) {
            fraction = 1;
        }
        // A fraction of 0 gives the transparent colour and 1 gives text_color4a, with values in
        // between blended by ColorUtil.
        mTopLay.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(context, fraction, R.color.transparent, R.color.text_color4a));
    }

}
