/*
 * Lets the user set a match's final ranking. The match's teams fill a rotating carousel, and a
 * long press on a card lifts a half-size snapshot of it into a floating window that follows the
 * finger. While that floating image exists, the activity's touch dispatch sends every event to
 * onTouch, and a release far enough down the screen appends the team to the ranked list. The
 * ranked list sits in a vertical RecyclerView, where rows can be reordered by long-press drag or
 * removed from a row's right-hand menu. The publish button sends the ranked team UUIDs in row
 * order, posts a refresh event and closes the screen.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.BisaiJieguoShezhiAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loopview.listener.OnItemLongClickListener;
import selvador.zhijienet.loopview.view.LoopRotarySwitchView;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

//比赛结果设置
public class BisaiJieguoShezhiActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Ranked teams in row order. The adapter reads this same list, so every change here must be
     * followed by a notify call on adapter.
     */
    List<ZhanduiCardBean.CorpsBean> listTuozhuai = new ArrayList<>();
    /**
     * All teams of the match as returned by the server. Carousel child i is built from element i,
     * and the long-press handler relies on that.
     */
    List<ZhanduiCardBean.CorpsBean> listZhandui = new ArrayList<>();
    /**
     * Filled from listTuozhuai only when publishing, so its order is the ranking that is sent.
     */
    String[] corpsUUIDs;
    public String matchUUID;
    LoopRotarySwitchView mLoopRotarySwitchView;
    LinearLayoutManager linearLayoutManager;
    BisaiJieguoShezhiActivity activity;
    BisaiJieguoShezhiAdapter adapter;
    @Bind(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @Bind(R.id.actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.button)
    TextView mButton;

    ImageView dragImageView;// 被拖动的图像，其实就是一个ImageView
    WindowManager windowManager;
    WindowManager.LayoutParams windowParams;
    int dragPointX;// 相对于列表的X坐标
    int dragPointY;// 相对于列表的Y坐标
    int dragOffsetX;// 拖动点相对于选项框的x坐标
    int dragOffsetY;// 拖动点相对于选项框的y坐标
    /**
     * Half the pressed card's height and width, which is also the size of the half-scale snapshot.
     * h*2, one full card height, is the drop threshold in onTouch.
     */
    int w;
    int h;
    int screenHeight;
    int screenWidth;

    String corpsName = "";
    Bitmap resizeBmp;
    @Bind(R.id.mMain)
    LinearLayout mMain;

    /**
     * Carousel index of the card being dragged, used to advance the carousel after a successful
     * drop.
     */
    int position;

    /**
     * Set to 0 by a carousel long press; onTouch acts on a release only while it is 0.
     */
    int dragFlag = -1;

    //当前触摸点坐标
    int x;
    /**
     * Both coordinates are written by dispatchTouchEvent for every event and read by the
     * long-press handler, which gets no MotionEvent of its own.
     */
    int y;

    /**
     * Kept as a field across drops. The duplicate check in onTouch resets it before each check.
     */
    boolean contains = false;
    ZhanduiCardBean.CorpsBean item;
    /**
     * Team chosen by the last long press; this is what a successful drop adds to listTuozhuai.
     */
    ZhanduiCardBean.CorpsBean gameSettingitem;
    Context context;
    ToastUtil mToastUtil;

    /**
     * init must run before getData because the fetch callback adds cards to the carousel view that
     * init looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_game_result);

        ButterKnife.bind(this);
        activity = this;
        context = this;
        mActionbarTitle.setText("比赛结果设置");
        // Used by both the team fetch and the publish request.
        matchUUID = getIntent().getStringExtra("matchUUID");
        mToastUtil = new ToastUtil();
        init();
        initResult();
        getData();
    }


    private void init() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        mLoopRotarySwitchView = (LoopRotarySwitchView) findViewById(R.id.mLoopRotarySwitchView);
        // Starts a drag from the carousel: it records the chosen team, sizes the snapshot and
        // opens the floating image at the last touch point.
        mLoopRotarySwitchView.setonItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, View v) {
                dragFlag = 0;
                activity.position = position;

                // The index maps straight into listZhandui because initLoopRotarySwitchView adds
                // the cards in list order.
                gameSettingitem = listZhandui.get(position);

                int left = v.getLeft();
                int top = v.getTop();

                dragPointX = x - left / 2;
                dragPointY = y - top / 2;

                //得到View的高和宽
                h = v.getHeight() / 2;
                w = v.getWidth() / 2;

                // Half the snapshot size, so the finger sits at the image's centre; the 300x400
                // card gives offsets 75 and 100.
                dragOffsetX = w / 2;
                dragOffsetY = h / 2;

                // The old cache is dropped first so the capture shows the card as it looks now.
                v.destroyDrawingCache();
                v.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
                Matrix matrix = new Matrix();
                matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
                // Scales the capture to half size, so a 300x400 card becomes 150x200.
                resizeBmp = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

                //从桌面拖动某个对象，则开启拖动效果
                startDrag(resizeBmp, x - dragOffsetX, y - dragOffsetY);

            }
        });
    }

    /**
     * Fetches the teams for matchUUID, appends them to listZhandui and builds the carousel. A
     * failed call or a null team list leaves the carousel empty.
     */
    private void getData() {
        Call<ZhanduiCardBean> call = RetrofitUtil.createHttpApiInstance().getCorpsAll(matchUUID, corpsName);
        call.enqueue(new retrofit2.Callback<ZhanduiCardBean>() {
            @Override
            public void onResponse(Call<ZhanduiCardBean> call, Response<ZhanduiCardBean> response) {
                // The callback acts only while the activity field is set; otherwise it cancels the
                // call.
                if (null != BisaiJieguoShezhiActivity.this.activity) {
                    if (response.isSuccessful()) {
                        ZhanduiCardBean bean = response.body();
                        if (bean.getCorps() != null) {
                            listZhandui.addAll(bean.getCorps());
                            initLoopRotarySwitchView();
                        }
                    }
                } else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ZhanduiCardBean> call, Throwable t) {

            }
        });
    }

    /**
     * Inflates one card per team in list order. A team with no heads gets the default drawable,
     * and checkChildView runs once after all cards are added.
     */
    public void initLoopRotarySwitchView() {
        for (int i = 0; i < listZhandui.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.loop_item, null);
            ImageView iv_haibao = (ImageView) v.findViewById(R.id.iv_haibao);
            CircleImageView iv_zhanqi = (CircleImageView) v.findViewById(R.id.iv_zhanqi);
            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            TextView tv_college = (TextView) v.findViewById(R.id.tv_college);
            Glide.with(context).load(listZhandui.get(i).getWarFlag()).into(iv_haibao);
            if (listZhandui.get(i).getHeads().size() > 0) {
                Glide.with(context).load(listZhandui.get(i).getHeads().get(0).getAppHead()).into(iv_zhanqi);
            } else {
                Glide.with(context).load(R.drawable.morentu).into(iv_zhanqi);
            }
            tv_title.setText(listZhandui.get(i).getCorpsName());
            tv_college.setText(listZhandui.get(i).getUniversityName());
            mLoopRotarySwitchView.addView(v);
        }
        mLoopRotarySwitchView.checkChildView();
    }

    /**
     * Lets the user drag rows up or down to reorder the ranking. Swiping is disabled because no
     * swipe flags are returned.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        //回调它时，将会通知给适配器执行的操作将拖动项移动到目标位置。
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // The move happens only when the match has more than one team, but it is reported as
            // handled either way.
            if (listZhandui.size() > 1) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // The move keeps listTuozhuai, which the adapter reads directly, in step with the
                // moved rows.
                listTuozhuai.add(to, listTuozhuai.remove(from));
                adapter.notifyItemMoved(from, to);
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            //空实现，不处理滑动删除
        }

        // Once the drag ends, the rows are bound again, so rank marks and delete positions follow the new order.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            adapter.notifyDataSetChanged();
        }

        //允许拖动项放到任意目标项上
        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int swipFlag = 0;
            int dragflag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragflag, swipFlag);
        }

        //返回true，长按条目即开始拖动
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    };

    /**
     * Binds listTuozhuai to the adapter and attaches the drag helper. The list starts empty and
     * grows only through carousel drops.
     */
    private void initResult() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BisaiJieguoShezhiAdapter(context, listTuozhuai);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemTouchListener(new BisaiJieguoShezhiAdapter.ItemTouchListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onRightMenuClick(int position) {
                // Removes by adapter position, then rebinds every row so the later ranks move up
                // by one.
                listTuozhuai.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.notifyDataSetChanged();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }


    @OnClick({R.id.actionbar_arrow, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.button:
                // Row i's team UUID goes to index i; rows A, B, C are sent as [uuidA, uuidB,
                // uuidC].
                corpsUUIDs = new String[listTuozhuai.size()];
                for (int i = 0; i < corpsUUIDs.length; i++) {
                    corpsUUIDs[i] = listTuozhuai.get(i).getUuid();
                }
                showLoadingdialog();
                Call<JsonObject> call = RetrofitUtil.createHttpApiInstance().publishMatchResult(matchUUID, corpsUUIDs);
                call.enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Dismissed before the activity check, so the dialog closes in every
                        // outcome.
                        dismissLoadingdialog();
                        if (null != BisaiJieguoShezhiActivity.this.activity) {
                            if (response.isSuccessful()) {
                                // Success needs both an HTTP success and a true "success" field in
                                // the body. The posted event makes the match list screen reload
                                // page 1.
                                if (response.body().get("success").getAsBoolean()) {
                                    mToastUtil.ToastTrue(activity, "公布结果成功");
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.GONGBU_RESULT_REFRESH_DATA, ""));
                                    finish();
                                } else {
                                    mToastUtil.ToastFalse(activity, "公布结果失败");
                                }
                            } else {
                                mToastUtil.ToastFalse(activity, "公布结果失败");
                            }
                        } else {
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dismissLoadingdialog();
                        mToastUtil.ToastFalse(activity, "公布结果失败");
                    }
                });
                break;
        }
    }

    /**
     * 拖动条目开始
     *
     * @param bm 被拖动的view被转换成了bitmap对象
     * @param x  拖动图像左上角的x坐标
     * @param y  拖动图像左上角的y坐标
     */
    void startDrag(Bitmap bm, float x, float y) {
        // Any earlier floating image is removed first, so at most one exists at a time.
        stopDrag();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        //得到preview左上角相对于手机屏幕左上角的坐标
        windowParams.x = (int) x;
        windowParams.y = (int) y;
        //设置宽和高
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touchable, so touches still reach the activity, whose
        // dispatchTouchEvent drives the drag.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        //设置透明度为半透明
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.windowAnimations = 0;
        //把刚才的view通过bitmap转换成的iamgeview展示到windowmanager中
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bm);
        windowManager.addView(iv, windowParams);
        dragImageView = iv;
    }

    /**
     * 拖动条目结束
     */
    private void stopDrag() {
        // The null check lets this run when no drag is active, which happens on every startDrag
        // call.
        if (dragImageView != null) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }

    /**
     * Records every touch position for the long-press handler. While a floating image exists,
     * events go only to onTouch and the normal dispatch is skipped, so the carousel and list get
     * no touches mid-drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        x = (int) event.getX();
        y = (int) event.getY();
        if (dragImageView != null) {
            return onTouch(mMain, event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (dragImageView != null) {
            // These locals shadow the fields; the coordinates come from the event the activity
            // received.
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    onDrag(x, y);
                    break;
                case MotionEvent.ACTION_UP:

                    if (dragFlag == 0) {
                        // A drop counts when the image's top is more than one full card height
                        // down. With a 400-pixel card, windowParams.y must be above 400.
                        if (windowParams.y > h * 2) {//拖到下方列表区域，加入排名
                            // Caps the ranking at the number of teams.
                            if (listTuozhuai.size() < listZhandui.size()) {
                                contains = false;
                                // Looks for the team's uuid in the ranking, so the same team
                                // cannot be added twice.
                                for (int i = 0; i < listTuozhuai.size(); i++) {
                                    if (listTuozhuai.get(i).getUuid().equals(gameSettingitem.getUuid())) {
                                        contains = true;
                                        break;
                                    } else {
                                        contains = false;
                                    }
                                }
                                if (!contains) {
                                    listTuozhuai.add(gameSettingitem);
                                    adapter.notifyDataSetChanged();
                                    mLoopRotarySwitchView.touching = false;
                                    // Advances the carousel to the next card and wraps around:
                                    // with 5 teams, a drop from index 4 selects index 0.
                                    mLoopRotarySwitchView.setSelectItem((position + 1) % listZhandui.size());
                                } else {
                                    mToastUtil.ToastFalse(activity, "您已经设置过该战队");
                                }
                            } else {
                                mToastUtil.ToastFalse(activity, "您只能设置" + listZhandui.size() + "个排名");
                            }
                        }
                        // Runs on every release, whether or not the team was added; stopDrag then
                        // removes the floating window.
                        toDelete();
                        stopDrag();
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * 拖动条目时
     */
    void onDrag(int x, int y) {
        // Uses the same offsets as startDrag, so the finger stays at the image's centre.
        if (dragImageView != null) {
            windowParams.x = x - dragOffsetX;
            windowParams.y = y - dragOffsetY;
            windowManager.updateViewLayout(dragImageView, windowParams);
        }
    }

    public void toDelete() {
        // Hides the image when its top is past one card height or above 1000; onTouch removes it
        // right after.
        if (windowParams.y > h * 2 || windowParams.y < 1000) {
            dragImageView.setVisibility(View.GONE);
        }
    }

    public void toDeleteShang() {
        if (windowParams.y > 0 || windowParams.y < 1000) {
            dragImageView.setVisibility(View.GONE);
        }
    }

}
