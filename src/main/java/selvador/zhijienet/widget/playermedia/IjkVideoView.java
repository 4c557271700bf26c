/*
 * VideoView that remembers its media controller and, when given an aspect ratio, derives its
 * height from the width it is offered.
 */
package selvador.zhijienet.widget.playermedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Video surface played by android.media.MediaPlayer (through VideoView), with an optional fixed
 * aspect ratio (width / height) for its height.
 */
public class IjkVideoView extends VideoView {

    private float mAspectRatio;
    private MediaController mMediaController;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMediaController(MediaController controller) {
        super.setMediaController(controller);
        // Kept so that getMediaController can return it.
        mMediaController = controller;
    }

    public MediaController getMediaController() {
        return mMediaController;
    }

    /** ratio = width / height; 0 keeps the video's own proportions. */
    public void setAspectRatio(float ratio) {
        mAspectRatio = ratio;
        // The new ratio takes effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero or negative ratio falls back to VideoView's own measuring.
        if (mAspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height spec is ignored and the result is truncated: width 1080 at ratio 16/9 gives
        // 607.5, which is stored as 607.
        setMeasuredDimension(width, (int) (width / mAspectRatio));
    }
}
