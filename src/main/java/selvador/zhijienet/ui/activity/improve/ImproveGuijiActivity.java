/*
 * Shows a growth-record screen: it fetches a GrowthProcess from the HTTP API, turns its nine
 * counts into caption strings, then builds two linked vertical carousels and slides them in. The
 * left carousel holds category names and the right one holds images with captions. Selection flows
 * both ways: a page change on the right scrolls the left list and updates the highlight in both
 * adapters, and a tap on either side scrolls the right carousel by its layout manager's offset to
 * that position. The names list, the tips list and the imgs array are read by the same position,
 * so they must keep the same order. The back key or the arrow plays a slide-out animation and
 * finishes the activity, while OK opens ImproveHestoryActivity.
 */
package selvador.zhijienet.ui.activity.improve;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ImproveGuijiLeftAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.layoutManager.CarouselLayoutManager;
import selvador.zhijienet.layoutManager.CenterSnapHelper;
import selvador.zhijienet.layoutManager.ViewPagerLayoutManager;
import selvador.zhijienet.model.GrowthProcess;
import selvador.zhijienet.util.Density;
import selvador.zhijienet.util.DensityUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 成长轨迹
 */
public class ImproveGuijiActivity extends BaseActivity {
    /**
     * The view fields below are filled by ImproveGuijiActivity_ViewBinding during ButterKnife.bind
     * in onCreate.
     */
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    /**
     * Slide distances set in init as two fifths and three fifths of the screen width; a 1080 px
     * screen gives 1080/5=216, so width1=432 and width2=648. Until init runs both are 0.
     */
    int width1, width2;
    Context mContext;
    RecyclerView mRecyclerViewLeft;
    RecyclerView mRecyclerViewRight;
    ImproveGuijiLeftAdapter mLeftAdapter;
    TextView mOk;
    LinearLayout mBottom;
    /**
     * Adapter for the right carousel; created in init.
     */
    private MyAdapter adapter;

    /**
     * Created in onCreate before the request is sent, because init attaches it to the right
     * RecyclerView.
     */
    CenterSnapHelper centerSnapHelper;
    // 动画集合体 包含ObjectAnimator
    AnimatorSet animatorSet;

    /**
     * One drawable per right-carousel item; its length (9) fixes that adapter's item count, and
     * its order must match the names added in init and the tips added in onResponse.
     */
    int [] imgs = {
            R.drawable.improve_guji_jiuye,
            R.drawable.improve_guji_mianshi,
            R.drawable.improve_guji_dati,
            R.drawable.improve_guji_daka,
            R.drawable.improve_guji_renwu,
            R.drawable.improve_guji_zhidao,
            R.drawable.improve_guji_qiandao,
            R.drawable.improve_guji_fenxiang,
            R.drawable.improve_guji_bufu
    };

    /**
     * ButterKnife.bind must run before the title is set, since it fills mActionbarTitle; the
     * carousels are not built here but only after the request succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_improve_guiji);
        ButterKnife.bind(this);
        mActionbarTitle.setText("成长轨迹");
        mContext = this;
        centerSnapHelper = new CenterSnapHelper();
        // Asynchronous: the lists stay empty and no adapters are attached until onResponse calls
        // init.
        getData();
    }

    /**
     * names is filled in init and tips in onResponse; both are read by position by the two
     * adapters.
     */
    private List<String> names = new ArrayList<String>();
    private List<String> tips = new ArrayList<String>();
    /**
     * Sends the growth-process request and, on a successful response, builds captions from the
     * counts, then the UI; any failure only shows a toast, so the carousels are never set up.
     */
    private void getData() {
        Call<GrowthProcess> request = RetrofitUtil.createHttpApiInstance().getGrowthProcess();
        request.enqueue(new Callback<GrowthProcess>() {
            @Override
            public void onResponse(Call<GrowthProcess> call, Response<GrowthProcess> response) {
                System.out.println("getGrowthProcess==========response=========" + response.toString());
                System.out.println("getGrowthProcess=========call==========" + call.toString());
                if (response.isSuccessful()) {
                    GrowthProcess growthProcess = response.body();
                    // Appended in the same order as imgs, because MyAdapter pairs imgs[position]
                    // with tips.get(position).
                    tips.add("投递" + growthProcess.getEmploymentNum() + "次简历");
                    tips.add("收到" + growthProcess.getInterviewNum() + "次面试");
                    tips.add("完成" + growthProcess.getAnswerNum() + "道答题");
                    tips.add("完成" + growthProcess.getSignNum() + "次打卡");
                    tips.add("完成" + growthProcess.getTaskNum() + "个任务");
                    tips.add("参加" + growthProcess.getGuidanceNum() + "次指导");
                    tips.add("完成" + growthProcess.getRegisterNum() + "次连续签到");
                    tips.add("完成" + growthProcess.getShareNum() + "次分享");
                    tips.add("参加" + growthProcess.getDisobeyNum() + "次不服来战");

                    // Called only after all nine tips exist, since binding the right carousel
                    // reads tips by position.
                    init();
                } else {
                    Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<GrowthProcess> call, Throwable t) {
                System.out.println("onFailure============" + t.toString());
                Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives clicks from the debounced listeners set in the view binding; the arrow closes with
     * the animation, and OK opens the history screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                doCloseAnim();
                break;
            case R.id.ok:
                Intent intent = new Intent(this, ImproveHestoryActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * A back-key press is consumed and routed to the close animation instead of the default
     * finish; any other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            doCloseAnim();
            return true;
        }
        return false;
    }

    /**
     * The animatorSet field doubles as a guard: once set, further back presses or arrow clicks
     * return at once, so the close animation and finish run only once.
     */
    private void doCloseAnim(){
        if (null != animatorSet){
            return;
        }
        //设置属性改变
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRecyclerViewLeft,"translationX",0,-width1);
        objectAnimator.start();
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mRecyclerViewRight,"translationX",0,width2);
        objectAnimator2.start();
        // Both moves play together for 500 ms; the listener finishes the activity on end or on
        // cancel.
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(objectAnimator,objectAnimator2);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }
            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
            }
            @Override
            public void onAnimationCancel(Animator animator) {
                finish();
            }
            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Builds both carousels, links their selection, attaches the snap helper and plays the
     * entrance slide; it relies on tips already being filled.
     */
    private void init() {
        // Integer division runs before the multiply, so the widths round down to a multiple of one
        // fifth of the screen.
        width1 = Density.getSceenWidth(this) / 5 * 2;
        width2 = Density.getSceenWidth(this) / 5 * 3;
        // Same order as imgs and tips, so a position means the same category in both carousels.
        names.add("就业");
        names.add("面试");
        names.add("答题");
        names.add("打卡");
        names.add("任务");
        names.add("指导");
        names.add("签到");
        names.add("分享");
        names.add("不服");
        mLeftAdapter = new ImproveGuijiLeftAdapter(mContext, names);

        // Left items are spaced 80 dp apart with min scale 1.0; user scrolling is turned off, so
        // this list moves only when the code scrolls it.
        CarouselLayoutManager leftLayoutManager = new CarouselLayoutManager(this, DensityUtils.dp2px(this,80));
        leftLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        leftLayoutManager.setMinScale(1.0f);
        // Allows all nine names to be laid out.
        leftLayoutManager.setMaxVisibleItemCount(names.size());
        leftLayoutManager.setScrollEnabled(false);
        mRecyclerViewLeft.scrollToPosition(0);
        mRecyclerViewLeft.setNestedScrollingEnabled(false);
        leftLayoutManager.setInfinite(true);
        mRecyclerViewLeft.setLayoutManager(leftLayoutManager);
        mRecyclerViewLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.notifyDataSetChanged();
        // A tap on a left item scrolls the left list to it, then asks the right layout manager for
        // the scroll distance to the same position and smooth-scrolls along its orientation. An
        // offset of 0 means the item is already current, so no scroll is started.
        mLeftAdapter.setOnItemClickLitener(new ImproveGuijiLeftAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                System.out.println("position================" + position);
                mRecyclerViewLeft.scrollToPosition(position);
                mLeftAdapter.notifyDataSetChanged();

                ViewPagerLayoutManager manager = (ViewPagerLayoutManager) mRecyclerViewRight.getLayoutManager();
                int i = manager.getOffsetToPosition(position);
                if (i != 0) {
                    if (manager.getOrientation() == ViewPagerLayoutManager.VERTICAL) {
                        mRecyclerViewRight.smoothScrollBy(0, i);
                    } else {
                        mRecyclerViewRight.smoothScrollBy(i, 0);
                    }
                }
            }
        });

        adapter = new MyAdapter(this);
        // Right items are spaced 160 dp apart, vertically, with min scale 0.7 against 1.0 on the
        // left.
        CarouselLayoutManager rightLayoutManager = new CarouselLayoutManager(this, DensityUtils.dp2px(this,160),
                ViewPagerLayoutManager.VERTICAL);
        rightLayoutManager.setMinScale(0.7f);
        rightLayoutManager.setMaxVisibleItemCount(imgs.length);
        mRecyclerViewRight.scrollToPosition(0);
        rightLayoutManager.setInfinite(true);

        // Keeps both sides in step: each page selected on the right scrolls the left list and
        // passes the position to both adapters, and the redraw makes onBindViewHolder reapply the
        // highlight.
        rightLayoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mRecyclerViewLeft.scrollToPosition(position);
                mLeftAdapter.setPosit(position);
                mLeftAdapter.notifyDataSetChanged();

                adapter.setSelectPos(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mRecyclerViewRight.setLayoutManager(rightLayoutManager);
        mRecyclerViewRight.setAdapter(adapter);
        // Attached after the layout manager and adapter are set on the same RecyclerView.
        centerSnapHelper.attachToRecyclerView(mRecyclerViewRight);

        //设置属性改变
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRecyclerViewLeft,"translationX",-width1,0);
        objectAnimator.start();
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mRecyclerViewRight,"translationX",width2,0);
        objectAnimator2.start();

        // This local set shadows the field, so the field stays null and does not block
        // doCloseAnim.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(objectAnimator,objectAnimator2);
        animatorSet.start();
    }

    /**
     * Inner class so it can read imgs, tips and both RecyclerViews of the activity.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private Context context;
        private List<String> urls;
        /**
         * Defaults to 0, so the first item starts without the dimming overlay.
         */
        private int selectPos;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void setUrl(List<String> url) {
            this.urls = url;
            notifyDataSetChanged();
        }

        public int getSelectPos() {
            return selectPos;
        }

        public void setSelectPos(int selectPos) {
            this.selectPos = selectPos;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.test_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        /**
         * The selected position gets overlay alpha 0 and every other item gets 0.5; with selectPos
         * 2, item 2 is clear and the other eight are dimmed.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.imageView.setImageResource(imgs[position]);
            if (getSelectPos() == position) {
                if (holder.view_alpha.getAlpha() != 0) {
                    holder.view_alpha.setAlpha(0);
                }
            } else {
                holder.view_alpha.setAlpha(0.5f);
            }
            // tips must hold at least imgs.length entries, or this get fails for the higher
            // positions.
            holder.tv.setText(tips.get(position));

            // The click captures the bound position and scrolls the right carousel by its offset,
            // like a tap on the left list.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPagerLayoutManager manager = (ViewPagerLayoutManager) mRecyclerViewRight.getLayoutManager();
                    int i = manager.getOffsetToPosition(position);
                    if (i != 0) {
                        if (manager.getOrientation() == ViewPagerLayoutManager.VERTICAL) {
                            mRecyclerViewRight.smoothScrollBy(0, i);
                        } else {
                            mRecyclerViewRight.smoothScrollBy(i, 0);
                        }
                    }
                    mRecyclerViewLeft.scrollToPosition(position);
                }
            });

        }

        /**
         * Fixed at imgs.length (9), whatever the size of tips.
         */
        @Override
        public int getItemCount() {
            return imgs.length;
        }

        /**
         * Looks up the image, the caption and the overlay once per created view.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private TextView tv;
            private View view_alpha;

            public MyViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.iv);
                tv = (TextView) itemView.findViewById(R.id.tv);
                view_alpha = itemView.findViewById(R.id.view_alpha);
            }
        }
    }

}
