/*
 * Wraps one video view for an activity and turns its player callbacks into PlayerStateListener
 * calls. Touch only works if the caller feeds its MotionEvents to gestureDetector. The state
 * listener and the panel listener may be null or replaced at any time, because every callback
 * checks them when it fires. Set the state listener before play so that the first onLoading is not
 * missed. Call onControlPanelVisibilityChange only once the view already has its media controller.
 */
package selvador.zhijienet.uimanager;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.MediaController;

import selvador.zhijienet.R;
import selvador.zhijienet.widget.playermedia.AndroidMediaController;
import selvador.zhijienet.widget.playermedia.IjkVideoView;

/**
 * Drives the activity's IjkVideoView (id video_view): plays a URL, reports loading / playing /
 * complete / error, and handles taps (single tap shows or hides the control panel, double tap
 * pauses or resumes) through gestureDetector.
 */
public class PlayerManager {

    private static final String SCALETYPE_16_9 = "16:9";
    private static final String SCALETYPE_4_3 = "4:3";

    public final GestureDetector gestureDetector;

    private final IjkVideoView mVideoView;
    private PlayerStateListener mPlayerStateListener;
    private OnControlPanelVisibilityChangeListener mPanelListener;

    public PlayerManager(Activity activity) {
        mVideoView = (IjkVideoView) activity.findViewById(R.id.video_view);
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes the detector report the down as handled, so a caller that
                // returns that value from its touch handler keeps getting the rest of the gesture
                // and the taps can be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap comes only after the double-tap window has passed, so a
                // double tap never also toggles the panel.
                togglePanel();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The action depends on the current state: a double tap while playing pauses, and
                // any other double tap calls start, which may report onPlay.
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
                return true;
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // the view starts a pending play right after this callback
                mVideoView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlayerStateListener != null && mVideoView.isPlaying()) {
                            mPlayerStateListener.onPlay();
                        }
                    }
                });
            }
        });
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mPlayerStateListener != null) {
                    // A stall reports onLoading, and the end of buffering reports onPlay again, so
                    // the listener can show and hide a loading state.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        mPlayerStateListener.onLoading();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        mPlayerStateListener.onPlay();
                    }
                }
                // False reports the info as not handled.
                return false;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mPlayerStateListener != null) {
                    mPlayerStateListener.onComplete();
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mPlayerStateListener != null) {
                    mPlayerStateListener.onError();
                }
                // True reports the error as handled.
                return true;
            }
        });
    }

    /** "16:9" or "4:3" fix the view's proportions; anything else follows the video. */
    public void setScaleType(String scaleType) {
        // The comparison is made on the constant, so a null scaleType is allowed and falls to the
        // final branch.
        if (SCALETYPE_16_9.equals(scaleType)) {
            mVideoView.setAspectRatio(16f / 9f);
        } else if (SCALETYPE_4_3.equals(scaleType)) {
            mVideoView.setAspectRatio(4f / 3f);
        } else {
            mVideoView.setAspectRatio(0);
        }
    }

    public void setPlayerStateListener(PlayerStateListener listener) {
        mPlayerStateListener = listener;
    }

    public void onControlPanelVisibilityChange(OnControlPanelVisibilityChangeListener listener) {
        mPanelListener = listener;
        // The controller is read only once, here. If the view gets its controller later, or the
        // controller is not an AndroidMediaController, no callback is ever attached, although
        // mPanelListener is still stored.
        MediaController controller = mVideoView.getMediaController();
        if (controller instanceof AndroidMediaController) {
            ((AndroidMediaController) controller).setOnShownListener(new AndroidMediaController.OnShownListener() {
                @Override
                public void onShown(boolean showing) {
                    if (mPanelListener != null) {
                        mPanelListener.change(showing);
                    }
                }
            });
        }
    }

    public void play(String url) {
        // onLoading fires before the path is set, so the loading state shows during preparation as
        // well.
        if (mPlayerStateListener != null) {
            mPlayerStateListener.onLoading();
        }
        mVideoView.setVideoPath(url);
        // Starting straight after setting the path queues the play until preparation ends. onPlay
        // for it then comes from the prepared callback.
        mVideoView.start();
    }

    public void start() {
        mVideoView.start();
        // onPlay is reported here only when playback is already running. Otherwise the prepared
        // callback reports it.
        if (mPlayerStateListener != null && mVideoView.isPlaying()) {
            mPlayerStateListener.onPlay();
        }
    }

    public void pause() {
        // Pausing sends nothing to the state listener.
        mVideoView.pause();
    }

    public void stop() {
        mVideoView.stopPlayback();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    private void togglePanel() {
        MediaController controller = mVideoView.getMediaController();
        // With no controller, a single tap does nothing.
        if (controller == null) {
            return;
        }
        if (controller.isShowing()) {
            controller.hide();
        } else {
            controller.show();
        }
    }

    public interface PlayerStateListener {
        void onComplete();

        void onError();

        void onLoading();

        void onPlay();
    }

    public interface OnControlPanelVisibilityChangeListener {
        void change(boolean isShowing);
    }
}
