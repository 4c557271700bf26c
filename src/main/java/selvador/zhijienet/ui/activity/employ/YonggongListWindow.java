/*
 * Shows a company's job posts in a full-screen popup. The caller builds it with an Activity, sets
 * the company uuid and name, and calls init() to size the window to the display. It then calls
 * showMoreWindow(v), which inflates the layout, starts a scale-and-fade entrance, shows the window
 * centered, builds the adapter and fetches the posts. The posts fill the one list the adapter
 * reads. Tapping a post opens one of two detail screens according to its type, and the close
 * button or the root view plays the reverse animation and then dismisses the window.
 */
package selvador.zhijienet.ui.activity.employ;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ZiseMatchListWindowAdapter;
import selvador.zhijienet.model.QuereyCompanyRecruitModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.widget.FixPopWindow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YonggongListWindow extends FixPopWindow {


    /**
     * 弹框内容布局
     */
    private ViewGroup layout;
    private Bitmap mBitmap = null;
    /**
     * 职位列表
     */
    private List<QuereyCompanyRecruitModel.PostListBean> list = new ArrayList<>();
    /**
     * 页码
     */
    private int page = 1;
    /**
     * 每页大小
     */
    private int size = 10;
    /**
     * 上下文
     */
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    /**
     * Display width and height in pixels, set by init() and used as the popup size.
     */
    private int mWidth;
    private int mHeight;
    /**
     * 网络请求接口引用
     */
    private HttpApi mHttpApi;
    /**
     * 公司uuid
     */
    private String mCompany_uuid;
    /**
     * 标记
     */
    private String code = "";
    /**
     * Created in initView(); it lays the posts out vertically.
     */
    private LinearLayoutManager linearLayoutManager;
    private ZiseMatchListWindowAdapter adapter;
    private View empty;
    private String mCompanyName = "";
    /**
     * Holds the parsed type of the most recently tapped post; it is reset to 0 on each tap.
     */
    private int type = 0;

    /**
     * Only stores the activity and creates the HTTP client; no views exist until showMoreWindow()
     * inflates them.
     */
    public YonggongListWindow(Activity activity) {
        mActivity = activity;
        mHttpApi = RetrofitUtil.createHttpApiInstance();
    }

    /**
     * Must be called before showMoreWindow(), because initView() hands the name to the adapter
     * only once, when it creates it.
     */
    public void setCompanyName(String companyName){
        mCompanyName = companyName;
    }
    /**
     * Must be set before showMoreWindow(), since initData() sends this value as it stands when the
     * request is made.
     */
    public void setCompanyUuid(String company_uuid) {
        this.mCompany_uuid = company_uuid;
    }

    /**
     * 初始化
     */
    public void init() {
//        获取屏幕、窗口、视图的宽高
        Rect frame = new Rect();
        mActivity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        WindowManager wm = (WindowManager) mActivity
                .getSystemService(mActivity.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        mHeight = wm.getDefaultDisplay().getHeight();
//        PopupWindow 设置宽高
        setWidth(mWidth);
        setHeight(mHeight);

    }

    /**
     * 显示弹框window
     *
     * @param v 弹框依附的view
     */
    public void showMoreWindow(View v) {
        // A fresh view tree is inflated on every call, so each show rebuilds the list and fetches
        // the posts again.
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.yonggong_list_window_layout, null);
        setContentView(contentView);
        layout = (ViewGroup) contentView;
        TextView tv_top_title = (TextView) layout.findViewById(R.id.tv_top_title);
        empty = layout.findViewById(R.id.empty);
        tv_top_title.setText("所有职位");
        View root = layout.findViewById(R.id.root);
        //关闭按钮
        View im_close = layout.findViewById(R.id.im_close);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation();
            }
        });
        // A tap on the root view closes the window the same way as the close button.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation();
            }
        });
        mRecyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
//        设置背景色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
//        popwindow 动画
        showAnimation();

        setOutsideTouchable(true);
        setFocusable(false);
        setClippingEnabled(true);
        // Centered in the window that holds v, with no x or y offset.
        showAtLocation(v, Gravity.CENTER, 0, 0);

        // initView() must run before initData(), because the response handler calls
        // notifyDataSetChanged() on the adapter it creates.
        initView();
        initData();
    }

    /**
     * 获取职位列表数据
     */
    private void initData() {
        // Asynchronous request for the company's posts; code is sent as the second argument and
        // stays "" because nothing here changes it.
        mHttpApi.getPostListByUUID(mCompany_uuid, code).enqueue(new Callback<QuereyCompanyRecruitModel>() {
            @Override
            public void onResponse(Call<QuereyCompanyRecruitModel> call, Response<QuereyCompanyRecruitModel> response) {
                // A response that is not successful changes nothing, so the views stay as they
                // were inflated.
                if (response.isSuccessful()) {
                    QuereyCompanyRecruitModel recruitModel = response.body();
                    if (recruitModel.getPostList() != null) {
                        // The contents are replaced, not appended, because this same list object
                        // is the adapter's data.
                        list.clear();
                        list.addAll(recruitModel.getPostList());
                        // Zero posts shows the empty view instead of the list, e.g. a company with
                        // no openings.
                        if (list.size() == 0) {
                            empty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            empty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QuereyCompanyRecruitModel> call, Throwable t) {
                // A network failure is shown the same way as an empty result.
                empty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置RecyclerView的设配器
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds this list instance, so the clear and addAll in initData reach it once
        // the adapter is notified.
        adapter = new ZiseMatchListWindowAdapter(mActivity, list);
        adapter.setCompanyName(mCompanyName);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new ZiseMatchListWindowAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                System.out.println("PostName============="+list.get(position).getPostName());
                // An empty type counts as 0. A
                // non-numeric type makes parseInt throw NumberFormatException.
                type = 0;
                if (!TextUtils.isEmpty(list.get(position).getType())) {
                    type = Integer.parseInt(list.get(position).getType());
                }
                String uuid=list.get(position).getUuid();
                // Type 1 opens PositionDetailActivity under the "position_uuid" key. Any other
                // value, including 0 from an empty type, opens PositionDetailFulltimeActivity
                // under "fulltime_position_uuid". For example, "2" takes the second branch.
                if (1==type){
                    Intent detail = new Intent(mActivity, PositionDetailActivity.class);
                    detail.putExtra("position_uuid", uuid);
                    detail.putExtra("type", type);
                    mActivity.startActivity(detail);
                }else {
                    Intent detail = new Intent(mActivity, PositionDetailFulltimeActivity.class);
                    detail.putExtra("fulltime_position_uuid", uuid);
                    detail.putExtra("type", type);
                    mActivity.startActivity(detail);
                }

            }
        });
    }
    /**
     * Kept so that showAnimation() can skip starting a new entrance while the previous one is
     * still running.
     */
    AnimatorSet animatorSet;
    /**
     * 弹框的动画
     */
    private void showAnimation() {
        if (null != animatorSet) {
            if (animatorSet.isRunning()) {
                return;
            }
        }
        animatorSet = new AnimatorSet();
        // Scale on both axes and alpha go from 0 to 1 together over 500 ms. The interpolator first
        // pulls slightly below the start and then overshoots past 1 before it settles.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout, "scaleX", 0, 1);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(layout, "scaleY", 0, 1);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(layout, "alpha", 0, 1);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.play(objectAnimator).with(objectAnimator1).with(objectAnimator2);
        animatorSet.start();
    }
    /**
     * A message with what == 1 runs the close animation; any other what is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    closeAnimation();
                    break;
            }
        }
    };

    /**
     * Plays the entrance in reverse (scale and alpha from 1 to 0) and dismisses the popup only
     * after it ends.
     */
    public void closeAnimation() {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout, "scaleX", 1, 0);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(layout, "scaleY", 1, 0);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(layout, "alpha", 1, 0);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.play(objectAnimator).with(objectAnimator1).with(objectAnimator2);
        animatorSet.start();
        // Adding the listener after start() still catches the end, because the end comes later on
        // the animation clock.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the layout before dismiss() keeps the shrunken content from showing again
                // as the window goes away.
                layout.setVisibility(View.GONE);
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
