/*
 * Plays a course video. onCreate reads the course_uuid extra, builds the HTTP API and a media
 * controller, then requests the course detail asynchronously. Only a successful response that
 * carries a detail reaches setData, which creates the PlayerManager, starts playback of the
 * detail's video URL and installs the view's listeners. Until then mPlayerManager is null, which
 * onDestroy allows for. The four player state callbacks have empty bodies.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;
import selvador.zhijienet.model.QueryCourseDetailModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.PlayerManager;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.widget.playermedia.AndroidMediaController;
import selvador.zhijienet.widget.playermedia.IjkVideoView;

import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayActivity extends AppCompatActivity implements PlayerManager.PlayerStateListener {

    /**
     * Set by VideoPlayActivity_ViewBinding during ButterKnife.bind, so it is usable only after the
     * bind call in onCreate.
     */
    IjkVideoView mIjkVideoView;
    RelativeLayout mActivityVideoPlay;
    private String mVideoUrl;

    private HttpApi mHttpApi;


    private AndroidMediaController mController;
    private PlayerManager mPlayerManager;
    private String mUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        // initStatus must come first, because initData reads mUuid and mHttpApi, which initStatus
        // assigns.
        initStatus();
        initData();
    }

    private void initData() {
        mHttpApi.getCurDetails(mUuid).enqueue(new Callback<QueryCourseDetailModel>() {
            @Override
            public void onResponse(Call<QueryCourseDetailModel> call, Response<QueryCourseDetailModel> response) {
                // Non-2xx responses and transport failures (the empty onFailure) leave the screen
                // without playback and without any message.
                if (response.isSuccessful()) {
                    QueryCourseDetailModel courseModel = response.body();
                    if (courseModel.getCurDetail() != null){
                        setData(courseModel.getCurDetail());
                    }
                }
            }
            @Override
            public void onFailure(Call<QueryCourseDetailModel> call, Throwable t) {
            }
        });
    }

    private void setData(QueryCourseDetailModel.CurDetailBean curDetail) {
        mVideoUrl = curDetail.getVideoUrl();
        System.out.println("mVideoUrl============="+mVideoUrl);


        // The manager is built only here, once per successful response, and it gets 16:9 scaling
        // and this activity as its state listener before play is called.
        mPlayerManager = new PlayerManager(this);
        mPlayerManager.setScaleType("16:9");
        mPlayerManager.setPlayerStateListener(this);
        mIjkVideoView.setMediaController(mController);
        mPlayerManager.play(mVideoUrl);

        mIjkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("我被点了aaaaaaaaaaa");
            }
        });

        // Returning true consumes every touch, so the view's own onTouchEvent runs only through
        // the explicit call made on ACTION_DOWN.
        mIjkVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    System.out.println("setOnTouchListener");
                    mIjkVideoView.onTouchEvent(event);

                    // On each press the current position is read and sought back to; for example,
                    // a press while at position 5000 seeks to 5000.
                    int currentPosition = mIjkVideoView.getCurrentPosition();//获取当前播放时间
                    LogUtil.d("tag", "currentPosition = " + currentPosition);
                    mIjkVideoView.seekTo(currentPosition);
                }
                return true;
            }
        });
    }

    private void initStatus() {
        mUuid = getIntent().getStringExtra("course_uuid");
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mController = new AndroidMediaController(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity go to the video view first. If the view reports them
        // handled, the activity returns false; otherwise default handling applies.
        if (mIjkVideoView.onTouchEvent(event)) {
            LogUtil.d("tag", "我被点了bbbbbbbbbbb");
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Playback ends with the screen.
     */
    @Override
    protected void onDestroy() {
        // Null when no detail response ever succeeded, since setData is the only place that
        // creates it.
        if (mPlayerManager != null) {
            mPlayerManager.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onPlay() {
    }

}
