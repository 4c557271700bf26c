/*
 * Scroll view that lets sideways drags pass to its children. On each down it records the touch
 * point. Once a move goes beyond the touch slop and is more horizontal than vertical, it declines
 * to intercept. In every other case it defers to NotAutoScrollView's own intercept logic.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detail-page ScrollView: keeps its position when children take focus and only takes over
 * vertical drags, so horizontal scrollers inside it keep working.
 */
public class DailScrollview extends NotAutoScrollView {
    /**
     * Distance in pixels a finger must move before this view treats the motion as horizontal.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public DailScrollview(Context context) {
        this(context, null);
    }

    public DailScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DailScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // With a slop of 8, a move 20 px across and 5 px down returns false, so the child
                // keeps the gesture. A move 5 across and 20 down falls through to the parent class
                // check.
                if (dx > mTouchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
