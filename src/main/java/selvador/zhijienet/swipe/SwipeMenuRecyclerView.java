/*
 * On each down event, closes every open SwipeItemLayout found in rows whose hit rect does not
 * contain the touch point, then falls back to the RecyclerView's own interception, so the down
 * still reaches the touched row. The row under the finger is not changed here, so its own
 * close-on-tap handling still applies.
 */
package selvador.zhijienet.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView of SwipeItemLayout rows: touching one row closes the menu left open on another.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /**
     * Reused for every hit test instead of allocating a rect per child on each down.
     */
    private final Rect mRect = new Rect();

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(mRect);
                // Hit rects are in this view's coordinates, the same as the event's x and y.
                if (mRect.contains((int) e.getX(), (int) e.getY())) {
                    continue;
                }
                SwipeItemLayout item = findSwipeItem(child);
                if (item != null && item.isOpen()) {
                    item.close();
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Depth-first search that checks the view itself first and returns the first SwipeItemLayout
     * in child order, or null; only that one per row can be closed.
     */
    private static SwipeItemLayout findSwipeItem(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
