/*
 * Shows one top-level evaluation dimension chosen by the "index" extra: its score and remark, a
 * radar chart built from every top-level dimension's score, and a two-column grid of its child
 * dimensions that opens a task list on tap. Each resume refetches the top-level dimensions. A
 * successful response fills the chart lists, selects the entry at index and calls init, which
 * fetches the children and wires the scroll-view callbacks. The scroll view's move callback
 * supplies an alpha that cross-fades between the score-and-grid state and the chart state. A
 * layout listener pins a wave image above the scroll view's stop position. initView runs in
 * onCreate before any fetch, so the adapter exists when child data arrives.
 */
package selvador.zhijienet.ui.activity.improve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ImproveWuweiAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.EvalChildDimension;
import selvador.zhijienet.model.EvalDimensionEntity;
import selvador.zhijienet.ui.view.LeidaView;
import selvador.zhijienet.ui.view.PullToZoomScrollView;
import selvador.zhijienet.util.DensityUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImproveWuweiActivity extends BaseActivity {

    RelativeLayout mLayBack;
    LinearLayout mLayScore;
    ImageView mIvBt;
    TextView mName;
    TextView mTvCount;
    TextView mTvUpTip;
    LinearLayout mLayTipUp;
    RelativeLayout mLayDrag;
    ImageView mIvWave;
    TextView mTitle;
    RecyclerView mRecyclerView;
    LinearLayout mLayTip;
    RelativeLayout mAdd;
    ImageView mActionbarArrow;
    PullToZoomScrollView mPullToZoomScrollView;
    LeidaView mLeida;
    TextView mTvRemark;
    /**
     * 信息提示工具
     */
    ToastUtil mToastUtil = new ToastUtil();

    /**
     * Measured size of the wave image, taken in init; the layout listener uses height to place the
     * wave's top edge.
     */
    int height, width;
    ImproveWuweiActivity activity;
    /**
     * Shared with the adapter; it is cleared and refilled in place so the adapter keeps reading
     * the same list instance.
     */
    List<EvalChildDimension.EvalDimsTowBean> evalDimsTowBeans = new ArrayList<>();
    /**
     * Nine icons, assigned by position to child dimensions, and only when there are at most nine
     * children.
     */
    int[] imgs = new int[]{R.drawable.imp_icon_1, R.drawable.imp_icon_2, R.drawable.imp_icon_3, R.drawable.imp_icon_4,
            R.drawable.imp_icon_5, R.drawable.imp_icon_6, R.drawable.imp_icon_7, R.drawable.imp_icon_8, R.drawable.imp_icon_9};
    /**
     * Position in evalDimsOneBeans of the dimension this screen shows; it defaults to -1 when the
     * extra is absent.
     */
    int index;
    ImproveWuweiAdapter mAdapter;
    GridLayoutManager gridLayoutManager;
    ArrayList<EvalDimensionEntity.EvalDimsOneBean> evalDimsOneBeans = new ArrayList<>();
    EvalDimensionEntity.EvalDimsOneBean bean;
    int mScreenWidth;
    /**
     * Set only when onWaveShow reports a stop position equal to the max height; the layout
     * listener places the wave relative to it.
     */
    int stopPosition;
    /**
     * Four parallel lists fed to the radar chart. Titles and scores keep response order, and max
     * and avg hold one identical value per dimension.
     */
    List<String> avg_point_list = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<String> max_list = new ArrayList<>();
    List<String> avg_list = new ArrayList<>();
    /**
     * Always two decimals with at least one integer digit, e.g. 11.25 gives "11.25" and 9.6 gives
     * "9.60".
     */
    DecimalFormat fnum = new DecimalFormat("##0.00");
    /**
     * Parsed scores, one per top-level dimension; sorted in place by BubbleSort1.
     */
    float arr[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_wuwei);
        ButterKnife.bind(this);
        activity = this;
        // Header icon comes from the "img" extra, with a fixed drawable as fallback.
        mIvBt.setImageResource(getIntent().getIntExtra("img", R.drawable.improve_icon_zwgl1));
        mName.setText(getIntent().getStringExtra("title"));
        index = getIntent().getIntExtra("index", -1);
        // Builds the grid and adapter here so they exist before onResume starts the first fetch.
        initView();
    }

    /**
     * 冒泡排序
     */
    public float[] BubbleSort1(float[] arr) {
        // Sorts ascending in place; each pass moves the smallest remaining value down to index i.
        // Example [3,1,2]: pass 0 gives [1,3,2], pass 1 gives [1,2,3].
        for (int i = 0; i < arr.length - 1; i++) {//外层循环控制排序趟数
            boolean flag = false;
            for (int j = arr.length - 1; j > i; j--) {//内层循环控制每一趟排序多少次
                if (arr[j] < arr[j - 1]) {
                    float temp = arr[j];
                    arr[j] = arr[j - 1];
                    arr[j - 1] = temp;
                    flag = true;
                }
            }

            //排序完一次之后判断是否还存在逆序,如果不存在逆序,则标识不需要排序,直接退出循环.
            if (!flag) {
                break;
            }
        }
        // Returns the same array it was given, so the caller's array is sorted too.
        return arr;
    }

    /**
     * 获取系统维度大类
     */
    private void getEvalDimension() {
        // Asynchronous request; on Android, Retrofit delivers these callbacks on the main thread,
        // so views are updated directly.
        RetrofitUtil
                .createHttpApiInstance()
                .getEvalDimension()
                .enqueue(new Callback<EvalDimensionEntity>() {
                    @Override
                    public void onResponse(Call<EvalDimensionEntity> call, Response<EvalDimensionEntity> response) {
                        if (response.isSuccessful()) {
                            EvalDimensionEntity body = response.body();
                            System.out.println("系统维度大类===========" + body);
                            // Unsuccessful responses and null bodies change nothing and show no
                            // message; only onFailure shows a toast.
                            if (body != null && body.getEvalDimsOne() != null) {
                                evalDimsOneBeans.clear();
                                evalDimsOneBeans.addAll(body.getEvalDimsOne());

                                titles.clear();
                                avg_point_list.clear();
                                avg_list.clear();
                                max_list.clear();
                                // Sized per response, so the chart data tracks the current number
                                // of dimensions.
                                arr = new float[evalDimsOneBeans.size()];
                                for (int i = 0; i < evalDimsOneBeans.size(); i++) {
                                    System.out.println("String.valueOf(Utils.replaceXiaoshu(evalDimsOneBeans.get(i).getDimScore().get(0)))------------>" + Utils.replaceXiaoshu(evalDimsOneBeans.get(i).getDimScore().get(0)));
                                    // Only the first entry of each dimension's score list is used,
                                    // parsed after Utils.replaceXiaoshu; Float.parseFloat throws
                                    // if the result is not numeric.
                                    arr[i] = Float.parseFloat(Utils.replaceXiaoshu(evalDimsOneBeans.get(i).getDimScore().get(0)));
                                    avg_point_list.add(String.valueOf(Utils.replaceXiaoshu(evalDimsOneBeans.get(i).getDimScore().get(0))));
                                    titles.add(evalDimsOneBeans.get(i).getDimName());
                                }
                                // points and arr are the same array, now ascending, so
                                // points[arr.length - 1] is the highest score. Titles and
                                // avg_point_list were filled before sorting, so they stay in
                                // response order.
                                float points[] = BubbleSort1(arr);
                                for (int i = 0; i < evalDimsOneBeans.size(); i++) {
                                    // Every dimension gets the same max and avg, 1.5 and 1.2 times
                                    // the highest score; e.g. highest 8 gives max "12.00" and avg
                                    // "9.60". With no dimensions the loop never runs, so no index
                                    // is read.
                                    max_list.add(fnum.format(points[arr.length - 1] * 1.5));
                                    avg_list.add(fnum.format(points[arr.length - 1] * 1.2));
                                }

                                // The chart receives this activity's list fields, which are
                                // cleared and refilled on each fetch.
                                mLeida.setAvg_list(avg_list);
                                mLeida.setTitles(titles);
                                mLeida.setAvg_point_list(avg_point_list);
                                mLeida.setMax_list(max_list);
                                // Picks the dimension this screen shows by the position passed in
                                // the intent.
                                bean = evalDimsOneBeans.get(index);
                                String score = bean.getDimScore().get(0);
                                mTvCount.setText(Utils.replaceXiaoshu(score));

                                // The remark is shown only when it is non-null and non-empty;
                                // otherwise its view takes no space.
                                if (bean.getRemark() != null && !"".equals(bean.getRemark())) {
                                    mTvRemark.setVisibility(View.VISIBLE);
                                    mTvRemark.setText(bean.getRemark());
                                } else {
                                    mTvRemark.setVisibility(View.GONE);
                                }

                                // Runs only after bean is assigned, because getData reads its dim
                                // code.
                                init();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<EvalDimensionEntity> call, Throwable t) {
                        mToastUtil.ToastFalse(activity, "暂无数据");
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so data reloads after returning from the task list.
        getEvalDimension();

    }

    /**
     * 初始化界面
     */
    private void initView() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Full screen width becomes the right edge of the wave image in the layout listener.
        mScreenWidth = metrics.widthPixels;
        gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ImproveWuweiAdapter(this, evalDimsTowBeans);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new ImproveWuweiAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, ImproveTaskListActivity.class);
                // The tapped child dimension is sent to the task list as an extra, which requires
                // it to be Serializable or Parcelable.
                EvalChildDimension.EvalDimsTowBean bean = evalDimsTowBeans.get(position);
                intent.putExtra("bean", bean);
                intent.putExtra("comResource", 1);
                // Scale-up transition starting from the tapped cell's centre, with a start size of
                // 1000 by 1000.
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 1000, 1000);
                ActivityCompat.startActivity(activity, intent, compat.toBundle());
            }
        });
    }

    private void init() {
        // Without a bean a toast shows and no children are fetched; the scroll callbacks are still
        // wired below.
        if (bean == null) {
            mToastUtil.ToastFalse(activity, "暂无数据");
        } else {
            getData();
        }
        // UNSPECIFIED specs let the image report its natural size before any layout, so height is
        // known when the listener first runs.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mIvWave.measure(w, h);
        height = mIvWave.getMeasuredHeight();
        width = mIvWave.getMeasuredWidth();
        // On each layout change of the wave image, the listener forces its bounds to the computed
        // position.
        mIvWave.addOnLayoutChangeListener(layoutChangeListener);

        mPullToZoomScrollView.setOnWaveShowLitener(new PullToZoomScrollView.OnWaveShowLitener() {
            @Override
            public void onWaveShow(float stopPosition, float maxHeight) {
                // The wave appears only when the stop position equals the max height, and
                // requestLayout triggers the listener to place it.
                if (stopPosition == maxHeight) {
                    activity.stopPosition = (int) stopPosition;
                    mIvWave.setVisibility(View.VISIBLE);
                    mIvWave.requestLayout();

                }
            }
        });
        WindowManager wm = (WindowManager)
                this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float mScreenHeight = metrics.heightPixels;
        float dp200Px = DensityUtils.dp2px(this, 200);
        float threeFifthsScreenHeight = mScreenHeight / 5 * 3;
        mPullToZoomScrollView.setOnMoveFinishListener(new PullToZoomScrollView.OnMoveFinishListener() {
            @Override
            public void onMoveFinish(float alpha, float y) {
                // Alpha is capped at 1 but not floored, so values below 0 pass through.
                if (alpha > 1) {
                    alpha = 1;
                }
                // The header moves at 80% of the reported offset, e.g. y = 100 shifts it 80 px.
                mLayDrag.setTranslationY((int) (y * 0.8));
                // The wave is only kept visible at full alpha.
                if (alpha != 1) {
                    mIvWave.setVisibility(View.GONE);
                }
                // The grid shows below 0.5, and the tip layout shows from 0.5 up.
                if (alpha < 0.5) {
                    mLayTipUp.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mLayTipUp.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                // Below 0.1 the score, tip and back arrow show and the chart hides. Example: at
                // 0.3 the chart is visible, scaled to 0.3 and at alpha 0.3, while the grid is
                // visible at alpha 0.7.
                if (alpha < 0.1) {
                    mActionbarArrow.setVisibility(View.VISIBLE);
                    mLayTip.setVisibility(View.VISIBLE);
                    mLayScore.setVisibility(View.VISIBLE);
                    mLeida.setVisibility(View.GONE);
                    mTitle.setVisibility(View.GONE);
                } else {
                    mActionbarArrow.setVisibility(View.GONE);
                    mLayTip.setVisibility(View.GONE);
                    mLayScore.setVisibility(View.GONE);
                    mLeida.setVisibility(View.VISIBLE);
                    mTitle.setVisibility(View.VISIBLE);
                }
                // Header and grid fade out as the chart and title fade and scale in, so the two
                // states cross-fade.
                mLayScore.setAlpha(1 - alpha);
                mLayTip.setAlpha(1 - alpha);
                mTitle.setAlpha(alpha);
                mRecyclerView.setAlpha(1 - alpha);
                mLeida.setAlpha(alpha);
                mLeida.setScaleX(alpha);
                mLeida.setScaleY(alpha);

            }
        });
    }

    View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Full-width bounds with the bottom edge 49 dp above stopPosition and the top edge the
            // image height above that. Example: stopPosition 1000, height 120, 49 dp = 147 px puts
            // it at top 733, bottom 853.
            mIvWave.layout(0, activity.stopPosition - height - DensityUtils.dp2px(activity, 49), mScreenWidth,
                    activity.stopPosition - DensityUtils.dp2px(activity, 49));
        }
    };

    /**
     * 获取子维度数据
     */
    private void getData() {
        // Requests the children of the selected dimension by its dim code.
        RetrofitUtil.createHttpApiInstance().getEvalChildDimension(bean.getDimCode()).enqueue(new Callback<EvalChildDimension>() {
            @Override
            public void onResponse(Call<EvalChildDimension> call, Response<EvalChildDimension> response) {
                if (response.isSuccessful()) {
                    EvalChildDimension body = response.body();
                    System.out.println("getEvalChildDimension-------->" + body);
                    if (body != null && body.getEvalDimsTow() != null) {
                        evalDimsTowBeans.clear();
                        evalDimsTowBeans.addAll(body.getEvalDimsTow());
                        // Icons are set only when every child can get one; with more than nine
                        // children none are set.
                        if (evalDimsTowBeans.size() <= imgs.length) {
                            for (int i = 0; i < evalDimsTowBeans.size(); i++) {
                                evalDimsTowBeans.get(i).setImg(imgs[i]);
                            }
                        }
                        // Redraws the grid from the list the adapter already holds.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Failures are ignored, so the grid keeps whatever it showed before.
            @Override
            public void onFailure(Call<EvalChildDimension> call, Throwable t) {
            }
        });
    }

    /**
     * The back layout and the actionbar arrow both close the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.actionbar_arrow:
                finish();
                break;
        }
    }
}
