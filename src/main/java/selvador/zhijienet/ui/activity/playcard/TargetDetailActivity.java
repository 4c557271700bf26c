/*
 * Shows a swipeable pager of target detail entries loaded from the server for an id passed in the
 * launching intent, with a "current/total" page indicator. onCreate reads the intent extras and
 * creates the API client and list, binds an adapter over that shared list, starts the fetch, then
 * sets up the pager's look and listeners. When the fetch returns, setData refills the list in
 * place and re-selects the remembered page. An ADD_TARGET event sends a save request, and a
 * successful save fetches the details again, keeping the page the user was on.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.TargetDetailAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.GetTargetDetailModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.DensityUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TargetTransformer;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description : 目标详情
 */
public class TargetDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ImageView mActionbarArrowWhite;
    TextView mActionbarTitleWhite;
    ViewPager mViewpager;
    TextView mIndexTv;
    TextView mNumberTv;
    RelativeLayout mActivityTargetDetail;
    //居中的item
    private int mItem;
    //标记是否已经被收藏
    private int addFlag = 1;
    private String mUuid;
    private String mTitle;
    /**
     * Shared with the adapter by reference, so it is only ever cleared and refilled, never
     * reassigned after initAdapter.
     */
    private List<GetTargetDetailModel.TargetInfoBean> mTargetInfoBeen;
    private TargetDetailAdapter mDetailAdapter;
    private HttpApi mHttpApi;
    private ToastUtil mToastUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters: initStatus must create the list and API client
        // before initAdapter hands the list to the adapter and initData uses the client, and
        // ButterKnife.bind must fill the view fields before any of them touch the pager or text
        // views.
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_target_detail);
        ButterKnife.bind(this);
        initStatus();  // 状态数据初始化
        initAdapter(); //初始化adapter
        initData();    //初始化数据
        initView();
    }

    //将item添加到收藏列表的事件
    @Override
    public void onEvent(MessageEvent event) {
        // Only ADD_TARGET is handled; events with any other code are ignored.
        if (event.getCode() == MessageEvent.ADD_TARGET) {
            String msg = event.getMsg();
            mHttpApi.saveTarget(msg).enqueue(new Callback<AgreeOrRefuseModel>() {
                @Override
                public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                    // A non-successful HTTP status shows no toast at all; only a failed body or a
                    // network failure reports "添加失败".
                    if (response.isSuccessful()) {
                        AgreeOrRefuseModel body = response.body();
                        if (body != null && body.isSuccess()) {
                            mToastUtil.ToastTrue(TargetDetailActivity.this, "添加成功");
                            // After a successful save the details are fetched again, so the pages
                            // reflect the new state. Network failures show a failure toast.
                            addFlag = 2;
                            initData();
                        } else {
                            mToastUtil.ToastFalse(TargetDetailActivity.this, "添加失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
                    mToastUtil.ToastFalse(TargetDetailActivity.this, "添加失败");
                }
            });
        }
    }

    private void initView() {
        // Keeps two pages on each side alive, so neighbouring pages that peek in beside the centre
        // item are already built.
        mViewpager.setOffscreenPageLimit(2);
        // A negative page margin pulls neighbouring pages toward the centre, so they overlap and
        // show at the edges of the current one.
        int px = DensityUtils.dp2px(this, -90);
        mViewpager.setPageMargin(px);//设置page间间距
        // true makes the pager draw pages in reverse order, so the transformer can layer the
        // overlapping pages.
        mViewpager.setPageTransformer(true, new TargetTransformer());
        mViewpager.addOnPageChangeListener(this);
        mActionbarArrowWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitleWhite.setText(mTitle);
    }

    private void initData() {
        // Asynchronous; it runs once at startup and again after each successful save, and each
        // response replaces the whole list.
        mHttpApi.getTargetInfo(mUuid).enqueue(new Callback<GetTargetDetailModel>() {
            @Override
            public void onResponse(Call<GetTargetDetailModel> call, Response<GetTargetDetailModel> response) {
                if (response.isSuccessful()) {
                    GetTargetDetailModel body = response.body();
                    // A successful response with an empty body is ignored, leaving the current
                    // pages as they are.
                    if (body != null) {
                        setData(body);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTargetDetailModel> call, Throwable t) {
                mToastUtil.ToastFalse(TargetDetailActivity.this, "加载失败");
            }
        });
    }

    //设置数据
    private void setData(GetTargetDetailModel body) {
        // Clearing and refilling the same list, rather than assigning a new one, keeps the
        // adapter's reference valid before notifyDataSetChanged.
        if (mTargetInfoBeen != null && mTargetInfoBeen.size() > 0) {
            mTargetInfoBeen.clear();
        }
        mTargetInfoBeen.addAll(body.getTargetInfo());
        mDetailAdapter.notifyDataSetChanged();
        // Restores the page from the intent or from the last onPageSelected; for example mItem 2
        // with 5 entries selects the third page and shows "3" and "/5".
        mViewpager.setCurrentItem(mItem);
        mIndexTv.setText((mItem + 1) + "");
        mNumberTv.setText("/" + body.getTargetInfo().size());
    }

    //初始化adapter
    private void initAdapter() {
        mDetailAdapter = new TargetDetailAdapter(this, mTargetInfoBeen);
        mViewpager.setAdapter(mDetailAdapter);
    }

    //状态数据初始化,从intent中获取数据
    private void initStatus() {
        Intent intent = getIntent();
        if (intent != null) {
            mUuid = intent.getStringExtra("target_uuid");
            mTitle = intent.getStringExtra("target_title");
            // Defaults to -1 when the launcher passes no position.
            mItem = intent.getIntExtra("target_item", -1);
        }
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mTargetInfoBeen = new ArrayList<>();
        mToastUtil = new ToastUtil();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Remembered so that a reload after a save returns to this page.
        mItem = position;
        mIndexTv.setText((position + 1) + "");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
