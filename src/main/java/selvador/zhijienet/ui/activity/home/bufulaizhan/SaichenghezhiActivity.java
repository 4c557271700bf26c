/*
 * Lets the user build a match schedule by dragging team cards from a rotating carousel into a
 * two-column list of pairings, then submitting the pairings to the server. Teams are loaded once
 * into listZhandui, which feeds the carousel. list_left and list_right hold the rows of each side,
 * with blank-named cards marking empty slots. A long press on a carousel card or a list row puts a
 * half-size snapshot in a floating window; dispatchTouchEvent then routes the gesture to onTouch,
 * which moves the image and, on release, places or clears a team depending on where it was
 * dropped. list_left_AddData and list_right_AddData track the teams placed, and the join button
 * submits only when both hold at least one team.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import selvador.zhijienet.adapter.GameSettingAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loopview.listener.OnItemLongClickListener;
import selvador.zhijienet.loopview.view.LoopRotarySwitchView;
import selvador.zhijienet.mengban.ShowcaseView;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SharedPreferencesUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaichenghezhiActivity extends BaseActivity implements View.OnTouchListener{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.show)
    ImageView mShow;
    @BindView(R.id.join)
    TextView mJoin;
    @BindView(R.id.mMain)
    LinearLayout mMain;
    /**
     * Self reference cleared in onDestroy; the Retrofit callbacks test it for null so they cancel
     * instead of updating a finished screen.
     */
    private SaichenghezhiActivity activity;

    private GameSettingAdapter adapter;
    private Context context;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rows of the left and right columns, kept at equal length; a card whose name is the empty
     * string marks a free slot.
     */
    private List<ZhanduiCardBean.CorpsBean> list_left = new ArrayList<>();
    private List<ZhanduiCardBean.CorpsBean> list_right = new ArrayList<>();
    /**
     * Teams actually dropped into each column; join refuses to submit while either list is empty.
     */
    private List<ZhanduiCardBean.CorpsBean> list_left_AddData = new ArrayList<>();
    private List<ZhanduiCardBean.CorpsBean> list_right_AddData = new ArrayList<>();

    private int dragPointX;//在当前数据项中的位置
    private int dragPointY;//在当前数据项中的位置
    private int dragOffsetX;//拖拽视图相对触点的偏移
    private int dragOffsetY;//拖拽视图相对触点的偏移
    /**
     * -1 until the first carousel long press, 0 while a carousel card is dragged, 1 while a list
     * row is dragged; nothing sets it back to -1.
     */
    private int dragFlag=-1;


    private LoopRotarySwitchView mLoopRotarySwitchView;
    private int screenWidth;// 屏幕宽度
    private int screenHeight;

    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private ImageView dragImageView;
    /**
     * Coordinates of the latest touch event, written by dispatchTouchEvent and read by both
     * long-press handlers to place the floating image.
     */
    private int touchX;
    private int touchY;
    /**
     * Half the size of the last long-pressed carousel card; twice the half height is the drop
     * threshold in onTouch.
     */
    private int halfItemHeight;
    private int halfItemWidth;
    private int positionRecyclerView;
    private int position;
    /**
     * Team being dragged; set from the carousel on a long press, or from a list row on a removal
     * drop.
     */
    private ZhanduiCardBean.CorpsBean item;
    private ZhanduiCardBean.CorpsBean gameSettingitem;
    /**
     * Half-scale snapshot of the last carousel card, reused as the floating image for list-row
     * drags too.
     */
    private Bitmap resizeBmp;
    public String matchUUID;
    /**
     * True when the last ACTION_DOWN landed on the left half of the screen; picks the column a row
     * drag clears.
     */
    private boolean left;
    /**
     * Filled in server order, and the carousel views are added in the same order, so a carousel
     * index is also an index here.
     */
    private List<ZhanduiCardBean.CorpsBean> listZhandui=new ArrayList<>();
    /**
     * Sent as the name argument of getCorps; nothing here changes it from empty.
     */
    private String corpsName="";
    public ToastUtil mToastUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_zhandui_setting);
        ButterKnife.bind(this);
        activity=this;
        context=this;
       // Match key for the team request; getStringExtra gives null when the intent carries no such
       // extra.
       matchUUID=getIntent().getStringExtra("matchUUID");
        mToastUtil=new ToastUtil();
        // init must create the adapter before getData is started, because the response callback
        // notifies it.
        initView();
        init();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so any pending response sees null and cancels its call.
        activity=null;
        super.onDestroy();
    }

    private void initView() {
        mActionbarTitle.setText("赛程设置");
        //获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        // Local manager used only to read the display size; screenWidth later splits the screen
        // into left and right halves.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        mLoopRotarySwitchView = (LoopRotarySwitchView) findViewById(R.id.mLoopRotarySwitchView);
        // A long press on a carousel card starts a drag of that team toward the list.
        mLoopRotarySwitchView.setonItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, View view) {
                dragFlag=0;
                activity.position=position;
                // Works because the carousel views were added in listZhandui order.
                gameSettingitem=listZhandui.get(position);
                dragPointX = touchX -view.getLeft()/2;
                dragPointY = touchY -view.getTop()/2;
                // Example: a 400x600 card gives halves of 200 and 300 and offsets of 100 and 150;
                // the snapshot is scaled to 200x300, so subtracting those offsets centres it under
                // the finger.
                halfItemHeight = view.getHeight()/2;
                //半个宽度
                halfItemWidth = view.getWidth()/2;
                dragOffsetX = halfItemWidth/2;
                dragOffsetY = halfItemHeight/2;
                //创建 bitmap
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(true);  //启用cache
                Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
                Matrix matrix=new Matrix();
                matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
                // Half scale in both directions with filtering, giving the floating image its
                // smaller size.
                resizeBmp =Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),matrix,true);
                startDrag(resizeBmp, touchX - dragOffsetX, touchY - dragOffsetY);
            }
        });

    }
    private void getData() {
       // Loads this match's teams; the 2 and corpsName are passed to the API as they are.
       RetrofitUtil.createHttpApiInstance().getCorps(matchUUID,2,corpsName).enqueue(new Callback<ZhanduiCardBean>() {
           @Override
           public void onResponse(Call<ZhanduiCardBean> call, Response<ZhanduiCardBean> response) {
               if(activity!=null){
                   if(response.isSuccessful()){
                       ZhanduiCardBean cardBean=response.body();
                       // With no team list the carousel stays empty and no list rows are created.
                       if(cardBean.getCorps()!=null){
                           listZhandui.addAll(cardBean.getCorps());
                           initLoopRotarySwitchView();
                           // Each column starts with one blank row as the first drop target.
                           initLeft();
                           initRight();
                           adapter.notifyDataSetChanged();
                           // The guide runs only while the stored flag is not 1 and there is a team card to point at.
                           int showGuideView = SharedPreferencesUtil.getInteger(context, "showGuideView", "showGuideView");
                           if(showGuideView!=1&&listZhandui.size()>0){
                               initmengban();
                           }
                       }
                   }
               }else {
                   // Screen already destroyed, so the response is dropped.
                   call.cancel();
               }
           }

           @Override
           public void onFailure(Call<ZhanduiCardBean> call, Throwable t) {

           }
       });
    }
    private void initmengban() {
        // The flag is stored before the guide shows, so it appears only once even if dismissed
        // early.
        SharedPreferencesUtil.saveInteger(context,"showGuideView","showGuideView",1);
        // Three queued guide steps all point at the first carousel card, which exists because
        // getData checks that the team list is not empty.
        new ShowcaseView.Builder(this)
                .setDismissOnTouch(true)
                .addTarget(mLoopRotarySwitchView.getViews().get(0), 1)
                .addImage(R.drawable.mengban_1,5.0f,5.5f,0.8f,true,false,false,false)
                .addShowcaseQueue()
                .addTarget(mLoopRotarySwitchView.getViews().get(0), 1)
                .addImage(R.drawable.mengban_2,3.0f,5.2f,0.7f,false,false,false,false)
                .addImage(R.drawable.mengban_3,4.5f,5.5f,0.7f,false,true,true,false)
                .addImage(R.drawable.mengban_5,4.5f,6.8f,0.8f,false,false,false,false)
                .addShowcaseQueue()
                .addImage(R.drawable.mengban_6,3.0f,4.5f,0.7f,false,false,false,false)
                .addImage(R.drawable.mengban_3,4.5f,5.5f,0.7f,false,true,false,true)
                .addImage(R.drawable.mengban_4,4.5f,6.5f,0.8f,false,false,false,false)
                .addImage(R.drawable.mengban_7, 5.0f,8.5f,0.8f,true,false,false,false)
                .addShowcaseQueue()
                .build()
                .showQueue();

    }

    /**
     * 初始化轮播图
     */
    public void initLoopRotarySwitchView() {
        // One view per team, in list order, so the carousel index matches listZhandui.
        for(int i=0;i<listZhandui.size();i++){
            View v = LayoutInflater.from(this).inflate(R.layout.loop_item, null);
            ImageView iv_haibao=v.findViewById(R.id.iv_haibao);
            CircleImageView iv_zhanqi=v.findViewById(R.id.iv_zhanqi);
            TextView tv_title=v.findViewById(R.id.tv_title);
            TextView tv_college=v.findViewById(R.id.tv_college);
            Glide.with(context).load(listZhandui.get(i).getWarFlag()).into(iv_haibao);
            System.out.println("listZhandui.get(i).getHeads()------------->"+listZhandui.get(i).getHeads());
            // Shows the first head image if the team has any, otherwise the default picture;
            // getHeads must not return null.
            if(listZhandui.get(i).getHeads().size()>0){
                Glide.with(context).load(listZhandui.get(i).getHeads().get(0).getAppHead()).into(iv_zhanqi);
            }else {
                Glide.with(context).load(R.drawable.morentu).into(iv_zhanqi);
            }
            tv_title.setText(listZhandui.get(i).getCorpsName());
            tv_college.setText(listZhandui.get(i).getUniversityName());
            mLoopRotarySwitchView.addView(v);
        }
        // Called once after all cards are added.
        mLoopRotarySwitchView.checkChildView();

    }
    /**
     * @param fileurl  传入图片路径
     * @return 传出Bitmap格式
     */
    public static Bitmap getbitmap(String fileurl){
        Bitmap pngBM = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        // Blocking download that decodes the response body into a bitmap and yields null on an I/O
        // error or out of memory; Android rejects network calls on the main thread, so a caller
        // must run it elsewhere.
        try {
            URL url = new URL(fileurl);
            //通过输入流获得图片资源
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            pngBM = BitmapFactory.decodeStream(is);

        } catch (OutOfMemoryError e) {
            pngBM= null;
            e.printStackTrace();
        } catch (IOException e) {
            pngBM = null;
            e.printStackTrace();
        } finally {
            // The stream is closed and the connection dropped in finally, on success and failure
            // alike.
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(conn!=null){
                conn.disconnect();
            }
        }

        return pngBM;
    }

    /**
     * 初始化
     */
    /**
     * Puts the dragged team into the first blank row of column; other rows keep their teams. A full
     * column takes nothing, and a team facing itself in that row is refused.
     */
    private void placeTeam(List<ZhanduiCardBean.CorpsBean> column, List<ZhanduiCardBean.CorpsBean> other, List<ZhanduiCardBean.CorpsBean> placed){
        // Rows are scanned top down. Example: left rows [A, blank, blank] and team B dropped gives
        // row 1, unless right row 1 already holds a card with B's uuid, in which case a toast
        // shows and nothing changes.
        for(int i=0;i<column.size();i++){
            if("".equals(column.get(i).getCorpsName())){
                // other.get(i) needs the opposite column to be at least as long, which
                // initLeft/initRight and addData keep true.
                if(gameSettingitem.getUuid().equals(other.get(i).getUuid())){
                    mToastUtil.ToastFalse(activity,"对战的两方战队相同");
                    return;
                }
                // Recorded so that join sees a placed team and a later removal drop can take it
                // out again.
                placed.add(gameSettingitem);
                column.set(i,gameSettingitem);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
    private void initLeft() {
            // Appends one blank placeholder; the item field is simply overwritten each time.
            item=new ZhanduiCardBean.CorpsBean();
            item.setCorpsName("");
            list_left.add(item);
    }
    private void initRight() {
        item=new ZhanduiCardBean.CorpsBean();
        item.setCorpsName("");
        list_right.add(item);
    }
    /**
     * 添加数据
     */
    public void addData() {
            // One blank instance is appended to both columns, keeping them equal in length;
            // column.set later replaces the reference in one list only, so the other side stays
            // blank.
            item=new ZhanduiCardBean.CorpsBean();
            item.setCorpsName("");
            list_left.add(item);
        list_right.add(item);
        adapter.notifyDataSetChanged();
        // The 300 ms delay lets the list lay out the new row before scrolling to it.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(list_left.size());
            }
        },300);
        }

    private void init() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list objects that the activity later changes in place, each
        // change followed by notifyDataSetChanged.
        adapter = new GameSettingAdapter(activity,list_left,list_right);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new GameSettingAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        adapter.setOnItemLongClickLitener(new GameSettingAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // 还未从轮播图拖拽过时不处理
                if(dragFlag==-1){
                    return;
                }
                // Reuses resizeBmp, the last carousel snapshot, as the floating image and
                // remembers which row was pressed for the drop.
                dragFlag=1;
                positionRecyclerView = position;
                startDrag(resizeBmp, touchX - dragOffsetX, touchY - dragOffsetY);
            }
        });
    }


    @OnClick({R.id.actionbar_arrow, R.id.join,R.id.show})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back arrow closes the screen.
            case R.id.actionbar_arrow:
                activity.finish();
                break;
            // Toggles the carousel between shown and gone.
            case R.id.show:
                if(mLoopRotarySwitchView.getVisibility()==View.VISIBLE){
                    mLoopRotarySwitchView.setVisibility(View.GONE);
                }else {
                    mLoopRotarySwitchView.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.join:
                // At least one team must have been placed on each side.
                if(list_right_AddData.size()==0||list_left_AddData.size()==0){
                    mToastUtil.ToastFalse(activity,"请添加对战队伍");
                    return;
                }
                    // The adapter serialises the pairings; an empty result or "[]" ends the click
                    // with no message.
                    String json = adapter.getJson();
                if("[]".equals(json)||"".equals(json)){
                    return;
                }
                showLoadingdialog();
                // Submits the schedule; success is read from the body's success field, and a
                // refresh event goes out on EventBus before the screen closes.
                RetrofitUtil.createHttpApiInstance().setSchedule(json).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        System.out.println("生成赛事赛程==========="+response.body());
                        // Dismissed before the activity check so the dialog closes even if the
                        // screen is gone.
                        dismissLoadingdialog();
                        if(activity!=null){
                            if(response.isSuccessful()){
                                JsonObject body = response.body();
                                if(body.get("success").getAsBoolean()){
                                    mToastUtil.ToastTrue(activity,"生成赛事赛程成功");
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.SAICHENGSHEZHI_REFRESH_DATA,""));
                                    activity.finish();
                                }else {
                                    mToastUtil.ToastFalse(activity,"生成赛事赛程失败");
                                }

                            }
                        }else {
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dismissLoadingdialog();
                    }
                });

                break;
        }
    }
    void startDrag(Bitmap bm, float x, float y){

        //声明 View 并初始化位置
        stopDrag();

        // After the stopDrag call at most one floating image exists; it lives in its own window
        // with top-left gravity so x and y are offsets from the corner.
        windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;//让坐标基于左上角
        windowParams.x = (int)x;
        windowParams.y = (int)y;

        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.width =WindowManager.LayoutParams.WRAP_CONTENT;
        // FLAG_NOT_TOUCHABLE lets touches pass through to the activity window, so
        // dispatchTouchEvent keeps receiving the gesture that drives the drag.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.format = PixelFormat.TRANSLUCENT;
        // No window animation, so each position update moves the image at once.
        windowParams.windowAnimations = 0;
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bm);

        windowManager.addView(iv, windowParams);
        dragImageView = iv;
    }
    private void stopDrag(){
        if(dragImageView != null){
            // windowManager is set by startDrag, the only place that makes dragImageView non-null.
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stored for every event before anything else, so a long press reads the finger's current
        // position.
        touchX = (int)event.getX();
        touchY = (int)event.getY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                //记录按下位置在屏幕左半边还是右半边
                int x = (int)event.getX();
                // Example: with a 1080 px wide screen a press at x=300 sets left, one at x=700
                // clears it.
                if(x<screenWidth/2){
                    left=true;
                }else {
                    left=false;
                }
                break;
        }
        // While a floating image exists, every event goes to onTouch and super is skipped, so
        // views underneath miss the rest of the gesture.
        if(dragImageView != null) {
            return onTouch(mMain, event);

        }
        return super.dispatchTouchEvent(event);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Outside a drag no event is handled here.
        if(dragImageView != null) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Dropping a carousel card.
                    if(dragFlag==0){
                        // RecyclerView  添加到 左右
                        if(windowParams.y > halfItemHeight*2){
                            // x plus halfItemWidth/2 is the snapshot's centre, as its width is
                            // halfItemWidth. Example: width 1080, halfItemWidth 200, x=500 gives
                            // 600, past 540, so the team goes right.
                            if(windowParams.x+halfItemWidth/2>screenWidth/2){
                                placeTeam(list_right,list_left,list_right_AddData);
                            }else {
                                placeTeam(list_left,list_right,list_left_AddData);
                            }
                        }
                        // The image is hidden and removed, but dragFlag stays 0 until the next
                        // long press.
                        toDelete();
                        stopDrag();
                    }else if(dragFlag==1){
                        //删除左右的位置
                        if(windowParams.y < halfItemHeight*2){
                            if(left){
                                gameSettingitem=list_left.get(positionRecyclerView);
                                // Only acts once the column has a placed team; the team is taken
                                // out of the placed list and its row becomes a fresh blank.
                                if(list_left_AddData.size()!=0){
                                    if(list_left_AddData.size() > 0){
                                    list_left_AddData.remove(gameSettingitem);
                                        item=new ZhanduiCardBean.CorpsBean();
                                        item.setCorpsName("");
                                        list_left.set(positionRecyclerView,item);
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        initLeft();
                                        adapter.notifyDataSetChanged();

                                    }
                                }

                            }else {
                                // Same clearing for the right column.
                                gameSettingitem=list_right.get(positionRecyclerView);
                                if(list_right_AddData.size()!=0){
                                    if(list_right_AddData.size() > 0){

                                        list_right_AddData.remove(gameSettingitem);
                                        item=new ZhanduiCardBean.CorpsBean();
                                        item.setCorpsName("");
                                        list_right.set(positionRecyclerView,item);
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        initLeft();
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // Hides and removes the image whether or not a row was cleared.
                        toDeleteShang();
                        stopDrag();
                    }


                    break;

                // During the drag the image follows the finger.
                case MotionEvent.ACTION_MOVE:
                    //拖动过程中
                    onDrag(x, y);

                    break;
            }

        }
        // Always false, so dispatchTouchEvent also returns false during a drag.
        return false;
    }
    void onDrag(int x, int y) {
        if (dragImageView != null) {
            // Uses the same offsets as startDrag so the snapshot stays centred under the finger.
            windowParams.x = x - dragOffsetX;
            windowParams.y = y - dragOffsetY;
            windowManager.updateViewLayout(dragImageView, windowParams);
        }

    }
    public void toDelete() {
        //隐藏拖拽视图
        if(windowParams.y > halfItemHeight*2||windowParams.y<1000){
            dragImageView.setVisibility(View.GONE);
        }
    }
    public void toDeleteShang() {
        //隐藏拖拽视图
        if(windowParams.y >0||windowParams.y<1000){
            dragImageView.setVisibility(View.GONE);
        }
    }

}
