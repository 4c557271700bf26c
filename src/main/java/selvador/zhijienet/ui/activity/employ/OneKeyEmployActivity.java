/*
 * Drives the one-key job matching screen: on creation it fetches summary figures, shows the resume
 * avatar over a pulsing radar and shakes the start button. The first tap requests matched posts; a
 * successful reply fills mTargetList with one avatar view per company, and TimerRunnable posts a
 * message each second so the handler flies the next avatar along an arch into mAdd. After the last
 * launch the counters show the total and the timer stops; when that flight ends, up to eight
 * avatars go to mMenulayout. Later taps open the match list, and an empty or rejected result shows
 * a dialog offering the resume editor.
 */
package selvador.zhijienet.ui.activity.employ;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.PathInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.CircleImageTarget;
import selvador.zhijienet.model.MatchPostModel;
import selvador.zhijienet.ui.activity.mine.mine_resume.OnlineResumeActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.CircleMenuLayout;
import selvador.zhijienet.ui.view.RadarLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.DensityUtil;
import selvador.zhijienet.util.DensityUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.AnimatorPath;
import selvador.zhijienet.widget.FalseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneKeyEmployActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.lookup_info_tv)
    TextView mLookupInfoTv;
    @BindView(R.id.position_number_tv)
    TextView mPositionNumberTv;
    @BindView(R.id.post_tv)
    TextView mPostTv;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.system_match_tv)
    TextView mSystemMatchTv;
    @BindView(R.id.perfect_degree_tv)
    TextView mPerfectDegreeTv;
    @BindView(R.id.match_number_tv)
    TextView mMatchNumberTv;
    @BindView(R.id.start_match_img)
    ImageView mStartMatchImg;
    @BindView(R.id.activity_one_key_employ)
    LinearLayout mActivityOneKeyEmploy;
    @BindView(R.id.start_show_img)
    CircleImageView mStartShowImg;
    @BindView(R.id.radar)
    RadarLayout mRadar;
    @BindView(R.id.rl_head_img)
    RelativeLayout mRlHeadImg;
    @BindView(R.id.ll_resume)
    LinearLayout mLlResume;
    @BindView(R.id.add)
    RelativeLayout mAdd;
    @BindView(R.id.menulayout)
    CircleMenuLayout mMenulayout;
    private OneKeyEmployActivity activity;

    /**
     * Total post count from the match reply. It is set only when that count is positive, so it
     * stays 0 after an empty reply and a later tap shows the dialog instead of navigating.
     */
    private int mPostNum;
    private int mWidthPixels;
    private int mHeightPixels;
    private AnimatorSet animatorSet;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Accumulated count from the summary request. It stays 0 if that reply has not arrived or
     * failed, and each start tap shows it plus one.
     */
    private int amassNum;
    /**
     * 0 until the first tap on the start button, then 1; reset to 0 when the match request fails,
     * so the next tap sends it again.
     */
    private int count = 0;
    /**
     * Number of avatars launched so far, advanced once per second by TimerRunnable and never
     * reset. It is compared with mTargetList.size() both to stop the timer and to allow
     * navigation.
     */
    private int postnumber;
    /**
     * One entry per company in the latest match reply, in reply order; on tick n the handler
     * launches entry n-1.
     */
    private ArrayList<CircleImageTarget> mTargetList = new ArrayList<>();
    private AnimatorPath mAnimatorPath = new AnimatorPath();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_one_key_employ);
        // Binding must come before the init calls below, because they and their callbacks use the
        // annotated view fields.
        ButterKnife.bind(this);
        // Kept so the anonymous callbacks can check isFinishing and create views against this
        // activity.
        activity = this;
        //获取屏幕参数等信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取屏幕密度
        int screenDensity = dm.densityDpi;
        //屏幕宽度（像素）
        mWidthPixels = dm.widthPixels;
        //屏幕高度（像素）
        mHeightPixels = dm.heightPixels;
        // initData only enqueues the summary request, whose reply later writes to the bound text
        // views; the remaining init steps run without waiting for it.
        initData();
        initUI();
        initView();
        initAnimation();
    }
    
    private void initUI() {
        //设置标题
        mActionbarTitle.setText("一键就业");
        // Glide shows the morentu drawable if the saved path fails to load.
        String path = SPUtil.getString(this, "resumeHead");
        Glide.with(this).load(path).error(R.drawable.morentu).into(mHeadImg);
        //设置水波纹效果
        mRadar.setUseRing(false);
        mRadar.setColor(Color.parseColor("#FFB6B1"));
        mRadar.start();
    }

    private void initAnimation() {
        // A vertical shake sized by 10% of the button's own height. CycleInterpolator swings 1.5
        // times per 800 ms run, and RESTART with repeat count 3 gives four runs, about 3.2 s in
        // all, unless the first tap clears it.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF
                , 0, Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(1.5f);
        translateAnimation.setDuration(800);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(3);
        mStartMatchImg.startAnimation(translateAnimation);
    }
    private void setPath() {
        mAnimatorPath.moveTo(0, 0);
        mAnimatorPath.secondBesselCurveTo(-mWidthPixels / 2, -250,
                -(mWidthPixels-mStartShowImg.getWidth()*2), 0);
    }
    
    private void initView() {
        mStartMatchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every tap, not only the first; with amassNum at 41 the counter reads 42.
                mMatchNumberTv.setText((amassNum + 1) + "");
                // Stops the shake so the button holds still while matching.
                mStartMatchImg.clearAnimation();
                // The first tap starts matching. count stays 1 after any reply, so later taps take
                // the else branch unless onFailure resets it.
                if (count == 0) {
                    count++;
                    //匹配动画
                    mStartMatchImg.setImageResource(R.drawable.matching);
                    mLookupInfoTv.setText("已找到");
                    mSystemMatchTv.setText("系统正在为您匹配合适的岗位");
                    mPostTv.setVisibility(View.VISIBLE);
                    //当点击匹配时，请求岗位接口数据
                    mHttpApi.getMatchPosts(1).enqueue(new Callback<MatchPostModel>() {
                        @Override
                        public void onResponse(Call<MatchPostModel> call, Response<MatchPostModel> response) {
                            // A successful reply may still carry a null body; updatePostData
                            // treats that like an empty result.
                            if (response.isSuccessful()) {
                                MatchPostModel body = response.body();
                                updatePostData(body);
                            } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                                showDialog();
                            }
                        }
                        
                        @Override
                        public void onFailure(Call<MatchPostModel> call, Throwable t) {
                            // Logs, tells the user and resets count, so the next tap sends the
                            // request again.
                            System.out.println("Throwable======="+t);
                            count = 0;
                            Toast.makeText(getApplicationContext(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    //不等于0，跳转到职位列表
                    if (mPostNum == 0 || mTargetList.isEmpty()) {
                        if (!activity.isFinishing()) {
                            showDialog();
                        }
                    } else {
                        // Navigates only once the timer has launched every avatar; taps made while
                        // avatars are still flying do nothing.
                        if (postnumber == mTargetList.size()) {
                            Utils.startActivity(OneKeyEmployActivity.this,MatchPostiontActivity.class);
                        }
                    }
                    
                }
            }
        });
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(OneKeyEmployActivity.this, OnlineResumeActivity.class);
            }
        });
    }

    /**
     * Returns the centre of the view in window coordinates: its top-left from getLocationInWindow
     * plus half its size. For example, a 100x60 view at (20, 300) gives (70, 330).
     */
    public Point getPoint(View mView) {

        int[] location = new int[2];
        // 获取在窗口内的坐标
        mView.getLocationInWindow(location);

        int x = location[0] + mView.getWidth() / 2;
        int y = location[1] + mView.getHeight() / 2;

        Point p = new Point(x, y);
        return p;
    }

    private void animateDefaultAvatar() {
        CircleImageView circleImageView = new CircleImageView(activity);
        Glide.with(activity).load(R.drawable.ease_default_image).into(circleImageView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(activity,30),DensityUtils.dp2px(activity,30));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        circleImageView.setLayoutParams(params);
        mAdd.addView(circleImageView);
        int mRadius = DensityUtil.dp2px(activity,80);
        int startX = 0;
        int startY = 0;
        Path path = new Path();
        path.moveTo(startX + mRadius + mRadius, startY);
        path.lineTo(startX + mRadius + mRadius / 2, startY - mRadius / 2);
        path.lineTo(startX - mRadius - mRadius / 2, startY - mRadius / 2);
        path.lineTo(startX - mRadius - mRadius, startY);

        PathInterpolator bezierInterpolator = new PathInterpolator(0.00f,0.00f,0.00f,0.00f);
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(circleImageView, "translationX", "translationY", path);
        rotateAnimator.setInterpolator(bezierInterpolator);
        rotateAnimator.setDuration(5000);
        rotateAnimator.setRepeatCount(3);

        rotateAnimator.start();
    }

    private void updatePostData(MatchPostModel body) {
        // Cleared first so a reply always replaces the previous avatars rather than adding to
        // them.
        mTargetList.clear();
        // A null body or a count of 0 or less takes the empty branch, where mPostNum keeps its old
        // value, which is 0 on a first request.
        if (body != null && body.getPostNum() > 0) {
            mPostNum = body.getPostNum();
            List<MatchPostModel.MatchCpysBean> matchCpys = body.getMatchCpys();
            /**
             * 从返回的数据中 获得 CircleImageView 提供给CircleMenuLayout
             **/
            for (MatchPostModel.MatchCpysBean bean:matchCpys) {
                System.out.println("path---------------------->"+bean.getFilePath());
                if (!TextUtils.isEmpty(bean.getFilePath())) {
                    CircleImageTarget circleImageTarget = new CircleImageTarget();
                    String headUrl = bean.getFilePath();
                    CircleImageView circleImageView = new CircleImageView(activity);
                    // Glide loads into the view asynchronously, so the image may arrive after the
                    // view has started flying.
                    Glide.with(activity).load(headUrl).into(circleImageView);
                    circleImageTarget.setPath(headUrl);
                    circleImageTarget.setCircleImageView(circleImageView);
                    mTargetList.add(circleImageTarget);
                } else {
                    CircleImageTarget circleImageTarget = new CircleImageTarget();
                    CircleImageView circleImageView = new CircleImageView(activity);
                    Glide.with(activity).load(R.drawable.ease_default_image).into(circleImageView);
                    circleImageTarget.setPath("");
                    circleImageTarget.setCircleImageView(circleImageView);
                    mTargetList.add(circleImageTarget);
                }
            }
            // The first tick comes one second after the list is built; TimerRunnable then keeps
            // re-posting itself.
            handler.postDelayed(new TimerRunnable(), 1000);
        } else {
            // Empty result: the 3 s delay keeps the matching text on screen, then the counters
            // show mPostNum and the dialog opens.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPositionNumberTv.setText(mPostNum + "");
                    mLookupInfoTv.setText("共为您匹配");
                    mSystemMatchTv.setText("系统已为您匹配相应岗位");
                    //当岗位信息为空时弹出提示对话框
                    if (!activity.isFinishing()) {
                        showDialog();
                    }
                }
            }, 3000);
        }
    }
    
    private void showDialog() {
        // Clearing all handler work stops the timer and any pending delayed runnable, so no
        // further avatars launch behind the dialog.
        if (!activity.isFinishing()) {
            handler.removeCallbacksAndMessages(null);
        }
        new FalseDialog.Builder(this)
                .setMessage("暂无匹配的工作，完善简历可提高匹配度")
                .setPositiveButton("立即完善", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.startActivity(OneKeyEmployActivity.this, OnlineResumeActivity.class);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
        // Switches the start button to its look-up image whichever path led to the dialog.
        mStartMatchImg.setImageResource(R.drawable.lookpost);
    }

    private void initData() {
        // The no-argument overload fetches the summary figures. A failure or non-2xx reply is
        // ignored, leaving the counters with their layout text and amassNum at 0.
        mHttpApi.getMatchPosts().enqueue(new Callback<MatchPostModel>() {
            @Override
            public void onResponse(Call<MatchPostModel> call, Response<MatchPostModel> response) {
                if (response.isSuccessful()) {
                    MatchPostModel body = response.body();
                    updateData(body);
                }
            }

            @Override
            public void onFailure(Call<MatchPostModel> call, Throwable t) {
            }
        });

    }
    private void updateData(MatchPostModel body) {
        if (body != null) {
            // Stored in a field because each start tap shows it plus one.
            amassNum = body.getAmassNum();
            String perfectDegree = body.getPerfectDegree();
            mPerfectDegreeTv.setText(perfectDegree);
            mMatchNumberTv.setText(amassNum + "");
        }
    }

    /**
     * Created with the activity on the main thread, so its messages and runnables run there and
     * may touch views. Message 0 is the only one handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Reached only when ticking with no avatars: it shows zero, opens the dialog
                    // and clears pending work to stop the timer.
                    if (mTargetList.size() == 0) {
                        mPositionNumberTv.setText("0");
                        mLookupInfoTv.setText("共为您匹配");
                        mSystemMatchTv.setText("系统已为您匹配相应岗位");
                        if (!activity.isFinishing()) {
                            showDialog();
                            handler.removeCallbacksAndMessages(null);
                        }
                        break;
                    }
                    // msg.obj is the tick number boxed by TimerRunnable, shown as a running count.
                    mPositionNumberTv.setText((msg.obj) + "");
                    // On the last tick the total replaces the count and the timer stops. The
                    // removal works because TimerRunnable re-posts itself after sending this
                    // message, so its next run is already queued and gets removed. The avatar for
                    // this tick is still launched below.
                    if ((int) msg.obj == mTargetList.size()) {
                        mPositionNumberTv.setText(mPostNum + "");
                        mStartMatchImg.setImageResource(R.drawable.lookpost);
                        mLookupInfoTv.setText("共为您匹配");
                        mSystemMatchTv.setText("系统已为您匹配相应岗位");
                        try {
                            handler.removeCallbacksAndMessages(null);
                        } catch (Exception e) {
                        }
                    }
                    // Tick n launches entry n-1, so ticks 1 to size cover the list in order. With
                    // 3 entries, ticks at about 1, 2 and 3 s launch entries 0, 1 and 2.
                    CircleImageView circleImageView = mTargetList.get((int) msg.obj-1).getCircleImageView();
                    // Each avatar is added as a 30 dp square at the centre of mAdd, so the path
                    // below is measured from that centre.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(activity,30),DensityUtils.dp2px(activity,30));
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    circleImageView.setLayoutParams(params);
                    mAdd.addView(circleImageView);
                    int startX = 0;
                    int startY = 0;
                    // With r = 70 dp the path runs from (2r, 0) left to (r, 0), over half a circle
                    // of radius r to (-r, 0), then left to (-2r, 0). Because y grows downward, the
                    // -180 sweep from 0 degrees passes through the top, so the avatar arcs upward.
                    int mRadius = DensityUtil.dp2px(activity,70);
                    Path path = new Path();
                    path.moveTo(startX + mRadius + mRadius, startY);
                    path.lineTo(startX + mRadius , startY);
                    RectF rectF = new RectF((float)(startX-mRadius), (float)(startX - mRadius),
                            (float)(startX + mRadius), (float)(startX + mRadius));
                    path.addArc(rectF,0,-180);
                    path.lineTo(startX - mRadius, startY);
                    path.lineTo(startX - mRadius - mRadius, startY);

                    // With both control points at the origin the curve reduces to y = x, so
                    // progress along the path is linear in time.
                    PathInterpolator bezierInterpolator = new PathInterpolator(0.00f, 0.00f, 
                            0.00f, 0.00f);
                    // Moves translationX and translationY together along the path over 5 s.
                    ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(circleImageView, ""
                            + "translationX", "translationY", path);
                    rotateAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Only the flight of the last list entry fills the menu: it gets the
                            // first eight entries when there are more than eight, otherwise all of
                            // them. Every flying view is hidden when its flight ends.
                            if (circleImageView == mTargetList.get(mTargetList.size() - 1).getCircleImageView()) {
                                //动画结束后
                                if (mTargetList.size() > 8) {
                                    ArrayList<CircleImageTarget> arrayList = new ArrayList<>();
                                    arrayList.add(mTargetList.get(0));
                                    arrayList.add(mTargetList.get(1));
                                    arrayList.add(mTargetList.get(2));
                                    arrayList.add(mTargetList.get(3));
                                    arrayList.add(mTargetList.get(4));
                                    arrayList.add(mTargetList.get(5));
                                    arrayList.add(mTargetList.get(6));
                                    arrayList.add(mTargetList.get(7));
                                    mMenulayout.setMenuItemIcons(arrayList);
                                } else {
                                    mMenulayout.setMenuItemIcons(mTargetList);
                                }
                                circleImageView.setVisibility(View.GONE);
                            } else {
                                circleImageView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    rotateAnimator.setInterpolator(bezierInterpolator);
                    rotateAnimator.setDuration(5000);

                    rotateAnimator.start();

                    
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        // Removing all handler work keeps TimerRunnable and the 3 s runnable from touching views
        // after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Stops the radar pulse started in initUI.
        if (mRadar != null) {
            mRadar.stop();
            mRadar = null;
        }
    }

    /**
     * Each run advances postnumber, sends it as message 0 and re-posts itself one second later.
     * Only removeCallbacksAndMessages on the handler stops the loop.
     */
    class TimerRunnable implements Runnable {
        @Override
        public void run() {
            postnumber++;
            Message msg = new Message();
            msg.what = 0;
            msg.obj = postnumber;
            handler.sendMessage(msg);
            handler.postDelayed(this, 1000);
        }
    }
}
