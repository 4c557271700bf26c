/*
 * Lays out same-sized items along one axis around a centred slot. onLayoutChildren measures item 0
 * as the template for every item and derives the centring margins and the interval from it.
 * layoutItems then re-places the visible range from scratch on every layout and scroll. Scrolling
 * only changes mOffset, which is clamped to the first and last item unless infinite, where indices
 * are reduced modulo the item count. Subclasses supply the interval and the per-item look; page
 * selection is reported when scrolling goes idle, and CenterSnapHelper snaps using
 * getCurrentPosition and getOffsetToPosition.
 */
package selvador.zhijienet.layoutManager;

import android.content.Context;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager-like LayoutManager for same-sized items: the item at the current offset sits in the
 * centre, the others follow at a fixed interval; subclasses set the interval and how an item
 * looks at its distance from the centre. Optionally infinite (positions wrap around).
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    private int mOrientation;
    protected OrientationHelper mOrientationHelper;
    protected int mDecoratedMeasurement;
    protected int mDecoratedMeasurementInOther;
    protected int mSpaceMain;
    protected int mSpaceInOther;
    /** Scrolled distance along the main axis; item i is centred when it equals i * mInterval. */
    protected float mOffset;
    protected float mInterval;
    private boolean mInfinite;
    private boolean mScrollEnabled = true;
    /**
     * -1, or any value of 0 or less, means no cap on how many items are laid out.
     */
    private int mMaxVisibleItemCount = -1;
    /**
     * Set by scrollToPosition and consumed on the next onLayoutChildren.
     */
    private int mPendingPosition = RecyclerView.NO_POSITION;
    /**
     * Last position reported to onPageSelected, so a settle on the same page is not reported
     * twice.
     */
    private int mLastSelected = RecyclerView.NO_POSITION;
    private OnPageChangeListener mOnPageChangeListener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        setOrientation(orientation);
        setItemPrefetchEnabled(false);
    }

    /** Distance between the centres of two neighbouring items. */
    protected abstract float setInterval();

    /** Sets scale/alpha etc. of an item whose start is targetOffset away from the centre slot. */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        // mOrientation starts at 0, the same value as HORIZONTAL, so it is the null helper that
        // lets the first call through.
        if (orientation == mOrientation && mOrientationHelper != null) {
            return;
        }
        mOrientation = orientation;
        mOrientationHelper = OrientationHelper.createOrientationHelper(this, orientation);
        removeAllViews();
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
        requestLayout();
    }

    public void setMaxVisibleItemCount(int count) {
        mMaxVisibleItemCount = count;
        requestLayout();
    }

    boolean isInfinite() {
        return mInfinite;
    }

    public void setScrollEnabled(boolean enabled) {
        mScrollEnabled = enabled;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mScrollEnabled && mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollEnabled && mOrientation == VERTICAL;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter starts at item 0; clearing mLastSelected lets the next layout record the
        // new current page without reporting it.
        removeAllViews();
        mOffset = 0;
        mLastSelected = RecyclerView.NO_POSITION;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are recycled and the offset is reset, so a later data set
        // starts at item 0.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        // Only item 0 is measured; every item is assumed to have its size.
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, 0, 0);
        mDecoratedMeasurement = mOrientationHelper.getDecoratedMeasurement(scrap);
        mDecoratedMeasurementInOther = mOrientationHelper.getDecoratedMeasurementInOther(scrap);
        recycler.recycleView(scrap);
        // Margin that centres an item, e.g. a total space of 1000 and an item of 300 give 350 on
        // each side.
        mSpaceMain = (mOrientationHelper.getTotalSpace() - mDecoratedMeasurement) / 2;
        mSpaceInOther = (getTotalSpaceInOther() - mDecoratedMeasurementInOther) / 2;
        // Recomputed on each layout, since the item size and hence the subclass interval may
        // change.
        mInterval = setInterval();
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            mOffset = mPendingPosition * mInterval;
            mPendingPosition = RecyclerView.NO_POSITION;
        } else if (!mInfinite) {
            // Keeps the offset within 0 to (count - 1) times the interval, e.g. after items were
            // removed while scrolled to the end.
            mOffset = Math.max(0, Math.min(mOffset, getMaxOffset()));
        }
        detachAndScrapAttachedViews(recycler);
        layoutItems(recycler);
        if (mLastSelected == RecyclerView.NO_POSITION) {
            // The first layout records the current page without calling onPageSelected.
            mLastSelected = getCurrentPosition();
        }
    }

    private int getTotalSpaceInOther() {
        return mOrientation == HORIZONTAL ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float getMaxOffset() {
        // Example: 5 items at interval 200 give 800, the offset that centres the last item.
        return (getItemCount() - 1) * mInterval;
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        int itemCount = getItemCount();
        if (itemCount == 0 || mInterval <= 0) {
            return;
        }
        int center = Math.round(mOffset / mInterval);
        int total = mOrientationHelper.getTotalSpace();
        // start and end bound the indices whose views can overlap the visible space. Example:
        // total 1000, item 300, margin 350, interval 200 and offset 400 give center 2, start
        // floor(-1.25) = -2 and end ceil(5.25) = 6, clamped to 0..4 when finite with 5 items.
        int start = (int) Math.floor((mOffset - mSpaceMain - mDecoratedMeasurement) / mInterval);
        int end = (int) Math.ceil((mOffset + total - mSpaceMain) / mInterval);
        if (mMaxVisibleItemCount > 0) {
            // An odd cap of 3 keeps center-1 to center+1; an even cap of 4 keeps center-2 to
            // center+1.
            int half = mMaxVisibleItemCount / 2;
            start = Math.max(start, center - half);
            end = Math.min(end, center + (mMaxVisibleItemCount - 1 - half));
        }
        if (mInfinite) {
            // Infinite mode keeps at most itemCount indices so no adapter position is laid out
            // twice; with 5 items that is center-2 to center+2.
            int half = (itemCount - 1) / 2;
            start = Math.max(start, center - half);
            end = Math.min(end, center + (itemCount - 1 - half));
        } else {
            start = Math.max(start, 0);
            end = Math.min(end, itemCount - 1);
        }
        // far items first, so the centred one is drawn on top
        List<Integer> order = new ArrayList<>();
        int lo = start;
        int hi = end;
        while (lo <= hi) {
            // The farther end is taken first, with ties going to lo: for 0..4 around 2 the order
            // is 0, 4, 1, 3, 2.
            if (Math.abs(lo - center) >= Math.abs(hi - center)) {
                order.add(lo++);
            } else {
                order.add(hi--);
            }
        }
        for (int i : order) {
            // Wraps negative and overflowing indices in infinite mode, e.g. -1 with 5 items
            // becomes 4.
            int adapterPosition = ((i % itemCount) + itemCount) % itemCount;
            View view = recycler.getViewForPosition(adapterPosition);
            measureChildWithMargins(view, 0, 0);
            addView(view);
            // Distance of this item's start from the centred slot; it is 0 for the centred item.
            float targetOffset = i * mInterval - mOffset;
            int mainStart = mSpaceMain + (int) targetOffset;
            int left;
            int top;
            if (mOrientation == HORIZONTAL) {
                left = getPaddingLeft() + mainStart;
                top = getPaddingTop() + mSpaceInOther;
                layoutDecoratedWithMargins(view, left, top, left + mDecoratedMeasurement,
                        top + mDecoratedMeasurementInOther);
            } else {
                left = getPaddingLeft() + mSpaceInOther;
                top = getPaddingTop() + mainStart;
                layoutDecoratedWithMargins(view, left, top, left + mDecoratedMeasurementInOther,
                        top + mDecoratedMeasurement);
            }
            setItemViewProperty(view, targetOffset);
        }
        // Scrap left unused by this pass is recycled; the list is copied because recycling a
        // scrapped view removes it from that list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Without laid-out views or a valid interval, nothing is consumed.
        if (getChildCount() == 0 || delta == 0 || mInterval <= 0) {
            return 0;
        }
        int consumed = delta;
        if (!mInfinite) {
            float target = mOffset + delta;
            if (target < 0) {
                // Returning less than requested tells RecyclerView the edge was hit: from offset
                // 100, a delta of -300 consumes only -100.
                consumed = (int) -mOffset;
            } else if (target > getMaxOffset()) {
                consumed = (int) (getMaxOffset() - mOffset);
            }
        }
        mOffset += consumed;
        detachAndScrapAttachedViews(recycler);
        layoutItems(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }
        // onPageSelected fires only once scrolling settles, not during drags or flings.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchPageSelected();
        }
    }

    private void dispatchPageSelected() {
        int position = getCurrentPosition();
        if (position != mLastSelected && getItemCount() > 0) {
            mLastSelected = position;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(position);
            }
        }
    }

    /** Adapter position of the centred item. */
    public int getCurrentPosition() {
        int itemCount = getItemCount();
        if (itemCount == 0 || mInterval <= 0) {
            return 0;
        }
        // Example: offset 450 at interval 200 gives 2.25, which rounds to 2; in infinite mode, -1
        // with 5 items wraps to 4.
        int position = Math.round(mOffset / mInterval);
        return ((position % itemCount) + itemCount) % itemCount;
    }

    /** Pixels to scroll so that the item at position is centred (shortest way when infinite). */
    public int getOffsetToPosition(int position) {
        if (mInterval <= 0) {
            return 0;
        }
        if (mInfinite) {
            int itemCount = getItemCount();
            int center = Math.round(mOffset / mInterval);
            int delta = position - getCurrentPosition();
            // Takes the shorter way round: with 5 items, going from 4 to 0 gives delta -4, which
            // is corrected to +1.
            if (delta > itemCount / 2) {
                delta -= itemCount;
            } else if (delta < -itemCount / 2) {
                delta += itemCount;
            }
            // Measured from the unwrapped centre index: with center 9 at offset 1800, interval 200
            // and delta +1, the result is 10 * 200 - 1800 = 200.
            return (int) ((center + delta) * mInterval - mOffset);
        }
        // Example: position 3, interval 200 and offset 400 give a scroll of 200.
        return (int) (position * mInterval - mOffset);
    }

    @Override
    public void scrollToPosition(int position) {
        // No animation: the jump happens in the next onLayoutChildren, which sets mOffset from
        // this position.
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scrolls the whole distance with smoothScrollBy instead of a SmoothScroller, so the
        // distance is fixed from the offset at call time.
        int offset = getOffsetToPosition(position);
        if (mOrientation == VERTICAL) {
            recyclerView.smoothScrollBy(0, offset);
        } else {
            recyclerView.smoothScrollBy(offset, 0);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
