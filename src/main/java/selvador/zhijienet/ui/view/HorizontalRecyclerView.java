/*
 * RecyclerView that settles touch ownership at dispatch time. On down it blocks its parent from
 * intercepting. On each move it keeps the block only while horizontal movement is at least as
 * large as vertical. Any other action lifts the block. The base class then handles every event as
 * usual.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Horizontal RecyclerView for a vertically scrolling page: keeps horizontal drags for itself and
 * hands vertical ones back to the parent.
 */
public class HorizontalRecyclerView extends RecyclerView {
    /**
     * Down point of the current gesture, compared on both axes on each move.
     */
    private float mDownX;
    private float mDownY;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Blocking on down gives this view the first move events before the parent can
                // claim the gesture.
                disallowParentIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // From the down point, a move 30 across and 10 down keeps the block. A move 10
                // across and 30 down lifts it, so a vertically scrolling parent can take over. A
                // tie keeps the block.
                disallowParentIntercept(dx >= dy);
                break;
            default:
                // Up, cancel and other actions lift the block, leaving the parent free for the
                // next gesture.
                disallowParentIntercept(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
