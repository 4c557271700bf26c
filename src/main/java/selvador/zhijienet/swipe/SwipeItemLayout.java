/*
 * Lays out the first child at its measured size and each later child in a row to its right at the
 * same height, then shows those trailing children by scrolling the whole group horizontally. Touch
 * handling runs through onInterceptTouchEvent and onTouchEvent, which share the down position, the
 * last x and a dragging flag. Once a horizontal move passes the touch slop, later moves scroll the
 * view between 0 and the menu width. On release the row snaps open or closed with a 200 ms
 * animation held in one animator field, which is cancelled before each new animation, on each new
 * touch and on detach.
 */
package selvador.zhijienet.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row whose first child is the content and whose further children form a menu on its right;
 * a horizontal swipe slides the menu into view, close() slides it back.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Scaled platform distance a move must exceed before it counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Updated on every move so that each move scrolls by the step since the previous event, not by
     * the total distance from the down.
     */
    private float mLastX;
    /**
     * Set when a drag is claimed; reset on down and on up or cancel.
     */
    private boolean mDragging;
    /**
     * The running open or close animation, or null before the first one.
     */
    private ValueAnimator mAnimator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sums the measured widths of every child after the first that is not GONE, which is also the
     * largest allowed scroll: menu buttons 80 and 120 wide give 200. The result is 0 when there is
     * only a content child, and it is valid only after measuring.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    /**
     * Any positive scroll counts as open, including a partial drag or a running animation.
     */
    public boolean isOpen() {
        return getScrollX() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = 0;
        // Only the content child sets the group's size; menu children add no width, so they sit
        // outside the visible bounds until the group scrolls.
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        // Menu children get exactly the content's height, so they fill the row.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A positive layout width is used exactly; match_parent, wrap_content and 0 are all
            // measured unspecified, so the child takes its own desired width.
            int childWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Menu children start at the content's right edge; GONE children take no space, which
        // matches getMenuWidth skipping them.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling the animation lets the finger take over from the current scroll
                // position.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Claims the gesture only when there is a menu and the move is mostly horizontal,
                // for example dx 20 and dy 5 with a slop of 8; vertical moves are left to the
                // parent list.
                if (getChildCount() > 1 && dx > mTouchSlop && dx > dy) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // x is in view coordinates, so the visible content spans x < width - scrollX: with
                // width 1000 and scrollX 200, an up at 600 closes the row and an up at 900 reaches
                // the menu child.
                if (isOpen() && ev.getX() < getWidth() - getScrollX()) {
                    // a tap on the content of an open row only closes the menu
                    close();
                    // Taking the up event away from the child makes it receive a cancel, so its
                    // click does not fire.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // A down that reaches this view directly gets the default press and click
                // handling, and returning true keeps the rest of the gesture here.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Starts a drag when no child took the down; here only the horizontal distance is
                // tested.
                if (!mDragging && getChildCount() > 1 && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    cancelPress(ev);
                }
                if (mDragging) {
                    // Moving the finger left raises scrollX: scrollX 50, last x 300 and x 280 give
                    // 70, which is then clamped to 0..menu width.
                    int scroll = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), scroll)), 0);
                } else {
                    super.onTouchEvent(ev);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // With a 200-wide menu, a release at 101 opens and a release at 100 closes.
                    if (getScrollX() > getMenuWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                } else if (isOpen()) {
                    cancelPress(ev);
                    close();
                } else {
                    super.onTouchEvent(ev);
                }
                return true;
            default:
                super.onTouchEvent(ev);
                return true;
        }
    }

    /**
     * Feeds a cancel copy of the event to View.onTouchEvent rather than this override, which ends
     * the default press handling; the copy is recycled afterwards.
     */
    private void cancelPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current scroll, so an interrupted animation continues from where it
        // stopped.
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Resetting the scroll means the view comes back closed when it is attached again.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
