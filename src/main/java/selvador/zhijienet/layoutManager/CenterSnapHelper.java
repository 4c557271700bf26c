/*
 * Installs itself as the RecyclerView's fling listener and adds a scroll listener. A fling is
 * replaced by a smooth scroll of one item in the direction of the velocity's sign. Whenever
 * scrolling goes idle, the remaining gap to the current item is scrolled away. Both paths get
 * their distance from the layout manager's getOffsetToPosition, and they do nothing when the
 * layout manager is not a ViewPagerLayoutManager.
 */
package selvador.zhijienet.layoutManager;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a RecyclerView with a ViewPagerLayoutManager stop with an item centred: a fling moves one
 * page, and an ended scroll settles on the nearest item.
 */
public class CenterSnapHelper extends RecyclerView.OnFlingListener {

    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ViewPagerLayoutManager manager = getManager();
                if (manager != null) {
                    // Once the item is centred the offset is 0 and scrollBy starts nothing, which
                    // ends the idle-snap cycle.
                    scrollBy(manager, manager.getOffsetToPosition(manager.getCurrentPosition()));
                }
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Re-attaching the same view does nothing; a different view first removes both listeners
        // from the old one, and null just detaches.
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mScrollListener);
            recyclerView.setOnFlingListener(this);
        }
    }

    private ViewPagerLayoutManager getManager() {
        RecyclerView.LayoutManager manager = mRecyclerView == null ? null : mRecyclerView.getLayoutManager();
        return manager instanceof ViewPagerLayoutManager ? (ViewPagerLayoutManager) manager : null;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        ViewPagerLayoutManager manager = getManager();
        if (manager == null) {
            return false;
        }
        int velocity = manager.getOrientation() == ViewPagerLayoutManager.VERTICAL ? velocityY : velocityX;
        int count = manager.getItemCount();
        if (count == 0) {
            return false;
        }
        int current = manager.getCurrentPosition();
        int target = velocity > 0 ? current + 1 : current - 1;
        // Example with 5 items at position 4 and a positive velocity: infinite mode wraps 5 to 0,
        // while finite mode clamps to 4 and only recentres.
        target = manager.isInfinite() ? ((target % count) + count) % count
                : Math.max(0, Math.min(count - 1, target));
        scrollBy(manager, manager.getOffsetToPosition(target));
        // Returning true consumes the fling, so RecyclerView does not run its own fling.
        return true;
    }

    private void scrollBy(ViewPagerLayoutManager manager, int offset) {
        if (offset == 0) {
            return;
        }
        if (manager.getOrientation() == ViewPagerLayoutManager.VERTICAL) {
            mRecyclerView.smoothScrollBy(0, offset);
        } else {
            mRecyclerView.smoothScrollBy(offset, 0);
        }
    }
}
