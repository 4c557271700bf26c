/*
 * Gives a ScrollView an elastic edge by moving its first child with translationY once the content
 * can scroll no further. onInterceptTouchEvent and onTouchEvent share mLastY, so each move is
 * measured from the previous event. mPulling keeps the drag elastic until the offset is back at
 * zero. On release the offset animates back to zero, and scroll positions are passed to the
 * listener from onScrollChanged.
 */
package selvador.zhijienet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Elastic ScrollView: pulled past its top or bottom the content follows the finger at half speed
 * and springs back on release. Scroll changes are reported to a ScrollViewListener.
 */
public class TanxingScrollView extends ScrollView {

    private ScrollViewListener mScrollViewListener;
    /**
     * Y of the last event seen, in this view's coordinates; it is also set on intercept because a
     * child may have taken the down event.
     */
    private float mLastY;
    /**
     * True while the child is offset, so moves in either direction change the offset before normal
     * scrolling resumes.
     */
    private boolean mPulling;

    public TanxingScrollView(Context context) {
        super(context);
    }

    public TanxingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TanxingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without this, the first move delivered after interception would be measured from an old
        // position.
        mLastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                float translation = content.getTranslationY();
                // Elastic mode starts only at an edge with the finger moving away from the content
                // (down at the top, up at the bottom), or continues while already offset.
                if (mPulling || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    // Only half of dy is applied, so a 40 px drag shifts the content 20 px.
                    float next = translation + dy / 2;
                    // Crossing zero stops at rest: offset 10 with dy -30 gives next -5, which is
                    // clamped to 0 rather than flipping to the other edge.
                    if (translation != 0 && Math.signum(next) != Math.signum(translation)) {
                        next = 0;
                    }
                    content.setTranslationY(next);
                    mPulling = next != 0;
                    // Returning true keeps super from scrolling as well; once the offset is zero
                    // the event falls through, so the same gesture goes on scrolling normally.
                    if (mPulling) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content.getTranslationY() != 0) {
                    content.animate().translationY(0).setDuration(250).start();
                }
                mPulling = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(TanxingScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
