/*
 * Extends the framework MediaController with a listener that is told when the panel becomes
 * visible or hidden.
 */
package selvador.zhijienet.widget.playermedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

/**
 * Play/pause/seek panel of IjkVideoView (the framework MediaController); reports when it shows
 * or hides.
 */
public class AndroidMediaController extends MediaController {

    private OnShownListener mOnShownListener;

    public AndroidMediaController(Context context) {
        super(context);
    }

    public AndroidMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShownListener(OnShownListener listener) {
        mOnShownListener = listener;
    }

    @Override
    public void show(int timeout) {
        // Read before calling super so the listener fires only on a change; calling show(timeout)
        // while already visible, which only restarts the timeout, reports nothing.
        boolean wasShowing = isShowing();
        super.show(timeout);
        if (!wasShowing && mOnShownListener != null) {
            mOnShownListener.onShown(true);
        }
    }

    @Override
    public void hide() {
        // Likewise, hiding a panel that is already hidden reports nothing.
        boolean wasShowing = isShowing();
        super.hide();
        if (wasShowing && mOnShownListener != null) {
            mOnShownListener.onShown(false);
        }
    }

    public interface OnShownListener {
        void onShown(boolean showing);
    }
}
