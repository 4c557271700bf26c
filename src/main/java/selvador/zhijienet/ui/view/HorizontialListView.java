/*
 * Adapter-backed horizontal list that lays out its children by hand. Touches go to a
 * GestureDetector whose drag and fling callbacks move the target offset mNextX, either directly or
 * through a Scroller, and then request layout. onLayout clamps that offset, moves children that
 * have left the view into a reuse queue, adds adapter views at either edge to fill gaps, and
 * places the shown children side by side. Index fields track the adapter positions just outside
 * the shown children. Selection requests are stored and applied at the end of the next layout.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Horizontally scrolling list backed by a ListAdapter, recycling the item views that scroll out.
 * Supports drag, fling, item clicks, setSelection(position) and scrollTo(position) (a smooth
 * scroll to that item).
 */
public class HorizontialListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Adapter position just left of the first child; -1 while the first item is shown.
     */
    private int mLeftViewIndex = -1;
    /**
     * Adapter position just right of the last child, which is the next one to add on the right.
     */
    private int mRightViewIndex = 0;
    /**
     * Offset applied at the last layout, while mNextX is the offset the next layout moves to.
     */
    private int mCurrentX;
    private int mNextX;
    /**
     * Largest allowed offset. It stays MAX_VALUE until the last adapter item has been added and
     * measured.
     */
    private int mMaxX = Integer.MAX_VALUE;
    /**
     * Left edge of the first child relative to this view; zero or negative.
     */
    private int mDisplayOffset = 0;
    /**
     * Position waiting for applyPendingPosition; INVALID_POSITION when there is none.
     */
    private int mPendingPosition = INVALID_POSITION;
    private boolean mPendingSmooth;
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    /**
     * Views removed from either end are passed back to the adapter as convertView. poll gives null
     * when the queue is empty, so the adapter builds a new view.
     */
    private final Queue<View> mRemovedViewQueue = new LinkedList<>();
    private OnItemSelectedListener mOnItemSelected;
    private OnItemLongClickListener mOnItemLongClicked;
    /**
     * Set by the data observer and cleared in onLayout.
     */
    private boolean mDataChanged = false;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            synchronized (HorizontialListView.this) {
                // onChanged only sets a flag. The next layout rebuilds the children and keeps the
                // current offset.
                mDataChanged = true;
            }
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Invalidation goes back to the start, with offset 0 and no children.
            reset();
            invalidate();
            requestLayout();
        }
    };

    private final GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Any touch stops a running fling. Returning true lets the detector report later
            // scroll and fling events.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            synchronized (HorizontialListView.this) {
                // Velocity is negated because a leftward swipe has negative velocity but must
                // raise the offset. The fling stays within 0 to mMaxX.
                mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (HorizontialListView.this) {
                // distanceX is the previous x minus the current x, so dragging left by 10 px adds
                // 10 to the offset and moves the content left.
                mNextX += (int) distanceX;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isEventWithinView(e, child)) {
                    // Child i shows adapter position mLeftViewIndex + 1 + i. With mLeftViewIndex
                    // 4, the child at i 2 is position 7.
                    int position = mLeftViewIndex + 1 + i;
                    performItemClick(child, position, mAdapter.getItemId(position));
                    if (mOnItemSelected != null) {
                        mOnItemSelected.onItemSelected(HorizontialListView.this, child, position,
                                mAdapter.getItemId(position));
                    }
                    break;
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isEventWithinView(e, child)) {
                    int position = mLeftViewIndex + 1 + i;
                    if (mOnItemLongClicked != null) {
                        mOnItemLongClicked.onItemLongClick(HorizontialListView.this, child, position,
                                mAdapter.getItemId(position));
                    }
                    break;
                }
            }
        }

        private boolean isEventWithinView(MotionEvent e, View child) {
            Rect viewRect = new Rect();
            int[] childPosition = new int[2];
            // Both the child's location and the event's raw coordinates are in screen space, so
            // scrolled or nested parents don't skew the hit test.
            child.getLocationOnScreen(childPosition);
            viewRect.set(childPosition[0], childPosition[1], childPosition[0] + child.getWidth(),
                    childPosition[1] + child.getHeight());
            return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
        }
    };

    public HorizontialListView(Context context) {
        this(context, null);
    }

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, mOnGesture);
    }

    public HorizontialListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, mOnGesture);
    }

    /**
     * Returns to the first item with an unknown maximum. The old children are dropped without
     * going into the reuse queue.
     */
    private synchronized void reset() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        mScroller.forceFinished(true);
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelected = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClicked = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Stops observing the old adapter, so its changes no longer trigger layouts here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        reset();
    }

    /** Jumps so the item at the position is shown in the middle (item widths taken as equal). */
    @Override
    public void setSelection(int position) {
        // Recorded only; the jump happens in applyPendingPosition after the next layout.
        mPendingPosition = position;
        mPendingSmooth = false;
        requestLayout();
    }

    /** Smooth scroll that brings the item at the position to the middle. */
    public void scrollTo(int position) {
        mPendingPosition = position;
        mPendingSmooth = true;
        requestLayout();
    }

    private void applyPendingPosition() {
        // The request needs laid-out children and a width; otherwise it stays pending for a later
        // layout.
        if (mPendingPosition < 0 || getChildCount() == 0 || getWidth() == 0) {
            return;
        }
        int itemWidth = getChildAt(0).getMeasuredWidth();
        if (itemWidth <= 0) {
            return;
        }
        // Centres the item, assuming every item has the first child's width. With view width 1000,
        // item width 200 and position 5, target is 1000 - 400 = 600. Negative results become 0.
        int target = Math.max(0, mPendingPosition * itemWidth - (getWidth() - itemWidth) / 2);
        mPendingPosition = INVALID_POSITION;
        if (mPendingSmooth) {
            // The scroller moves from the current target to the new one, and later layouts read
            // its position.
            mScroller.startScroll(mNextX, 0, target - mNextX, 0);
        } else {
            mScroller.forceFinished(true);
            mNextX = target;
        }
        // Posted because this layout pass is still running; the new offset takes effect in the
        // following layout.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Children without params fill the height and take their own width.
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        // Each child can be at most as large as this view in both directions.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mDataChanged) {
            // reset clears mCurrentX, so the old offset is put back into mNextX and the list is
            // refilled from position 0 toward it.
            int oldCurrentX = mCurrentX;
            reset();
            mNextX = oldCurrentX;
            mDataChanged = false;
        }
        // A running scroll or fling supplies the offset for this frame.
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        // Clamping stops the scroller at either end, so a fling doesn't keep posting layouts.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }
        // dx is how far children shift this pass. From offset 100 to 130, dx is -30, so children
        // move 30 px left.
        int dx = mCurrentX - mNextX;
        // Removal runs first, so freed views are in the queue when fillList asks the adapter for
        // new ones.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        mCurrentX = mNextX;
        // Runs after mCurrentX is updated and children exist, because the target uses the first
        // child's width.
        applyPendingPosition();
        // While the scroller runs, each layout posts another, giving one step per pass until it
        // finishes.
        if (!mScroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private void fillList(final int dx) {
        int edge = 0;
        // With no children, getChildAt returns null and both edges start at 0.
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        // Adds items while the right edge, after this pass's shift, is still inside the view and
        // items remain.
        while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
            View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (mRightViewIndex == mAdapter.getCount() - 1) {
                // The maximum is known once the last item is placed. With offset 0, right edge
                // 1500 and width 1000, it is 500.
                mMaxX = mCurrentX + rightEdge - getWidth();
            }
            // Content narrower than the view cannot scroll, so the maximum is 0.
            if (mMaxX < 0) {
                mMaxX = 0;
            }
            mRightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        // Fills a gap on the left while earlier items remain (mLeftViewIndex of 0 or more).
        while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
            View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            mLeftViewIndex--;
            // Each prepended item moves the first child's left edge left by its width.
            mDisplayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        // Drops left children that end at or before 0 after the shift. Raising the offset by their
        // width keeps the next child in place.
        while (child != null && child.getRight() + dx <= 0) {
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Drops right children that start at or past the right edge, stepping the next right
        // position back by one each time.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            // The shift is added once, and children are then laid end to end from that edge.
            mDisplayOffset += dx;
            int left = mDisplayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                // Children are aligned to the top at their measured height.
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first, and the gesture detector receives every event whether or
        // not a child handled it.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On each down the parent is asked not to intercept, so it doesn't take over this
            // gesture in either direction.
            disallowParentIntercept(true);
        }
        return handled;
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
