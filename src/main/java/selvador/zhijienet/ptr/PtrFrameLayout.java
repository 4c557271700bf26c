/*
 * Lays out a header above one content view and moves both by the pull offset kept in a
 * PtrIndicator. dispatchTouchEvent claims a vertical pull that checkCanDoRefresh allows and moves
 * the views through updatePos. On release the views either settle at the header height and start a
 * refresh, or animate back to 0. Status runs INIT, PREPARE, LOADING, COMPLETE, then back to INIT,
 * and each step is broadcast to the PtrUIHandlers; only refreshComplete leaves LOADING. Load-more
 * works apart from this: a footer is attached to the content, and a bottom-of-scroll listener
 * calls OnLoadMoreListener until loadMoreComplete reports no more.
 */
package selvador.zhijienet.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import selvador.zhijienet.indicator.PtrIndicator;
import selvador.zhijienet.loadmore.ILoadMoreViewFactory;
import selvador.zhijienet.loadmore.LoadMoreHandler;
import selvador.zhijienet.loadmore.LoadMoreViewFooter;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.loadmore.OnScrollBottomListener;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

/**
 * Pull-to-refresh container: a header above one content view (RecyclerView, ListView or a scroll
 * view), pulled down past the refresh line to start PtrHandler.onRefreshBegin; plus load-more at
 * the bottom of the content with a footer from the loadmore kit.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * PREPARE covers a pull before release and also an auto refresh still scrolling the header in.
     */
    public final static byte PTR_STATUS_INIT = 1;
    public final static byte PTR_STATUS_PREPARE = 2;
    public final static byte PTR_STATUS_LOADING = 3;
    public final static byte PTR_STATUS_COMPLETE = 4;

    /**
     * Animation lengths in ms: 200 to move to the header height and 300 to close to 0; scrollTo
     * picks one by whether the target is 0.
     */
    private static final int DURATION_TO_HEADER = 200;
    private static final int DURATION_TO_CLOSE = 300;

    private byte mStatus = PTR_STATUS_INIT;
    /**
     * The first child added that is not the header becomes the content. Any later children are
     * never measured or laid out by this class.
     */
    protected View mContent;
    private View mHeaderView;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    /**
     * Holds the pull offset, header height and touch state that drive both layout and status
     * changes.
     */
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private ValueAnimator mScrollAnimator;
    /**
     * mAutoRefresh marks a refresh started by autoRefresh, which stops PREPARE from resetting at 0
     * and lets refreshComplete end it. mAutoRefreshPending defers the scroll until a layout has
     * measured the header.
     */
    private boolean mAutoRefresh;
    private boolean mAutoRefreshPending;
    /**
     * mDragging is set once a move is claimed for pulling. mHorizontalMove is set once the gesture
     * went mostly sideways, which leaves the rest of that gesture to the children.
     */
    private boolean mDragging;
    private boolean mHorizontalMove;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    /**
     * isLoadingMore blocks repeat requests until loadMoreComplete, hasMore stops requests after
     * the last page, and hasInitLoadMoreView records whether the footer handler was built.
     */
    private boolean isLoadMoreEnable;
    private boolean isLoadingMore;
    private boolean hasMore = true;
    private boolean hasInitLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private final ILoadMoreViewFactory mLoadMoreViewFactory = new LoadMoreViewFooter();
    private ILoadMoreViewFactory.ILoadMoreView mLoadMoreView;
    private LoadMoreHandler mLoadMoreHandler;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for every addView, including XML children; the header is excluded so it is never
        // taken as the content.
        if (child != mHeaderView && mContent == null) {
            mContent = child;
        }
    }

    /**
     * Replaces any earlier header. A header without params gets full width and wrap height instead
     * of the MATCH_PARENT default, and the params must be margin params because measure and layout
     * cast them. mHeaderView is assigned before addView so onViewAdded skips it.
     */
    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mHeaderView = header;
        addView(header);
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Registering the same handler twice has no effect, so each handler gets every callback
        // once.
        if (!mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets only this view's size; the children are then measured with their
        // margins. The header height includes its vertical margins: 60px tall with 5px top and
        // bottom margins gives 70.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            mPtrIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both children are shifted down by the pull offset, and the header sits exactly its
        // height above the content. At offset 0 the header is hidden above the top edge; at an
        // offset equal to the header height it is fully shown. Example with no padding or margins:
        // header 70 and offset 30 put the header top at -40 and the content top at 30.
        int offset = mPtrIndicator.getCurrentPosY();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int hl = left + lp.leftMargin;
            int ht = top + lp.topMargin + offset - mPtrIndicator.getHeaderHeight();
            mHeaderView.layout(hl, ht, hl + mHeaderView.getMeasuredWidth(), ht + mHeaderView.getMeasuredHeight());
        }
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + offset;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        // A pending auto refresh waits for a layout with a measured header. It is then posted, so
        // the scroll starts after this layout pass.
        if (mAutoRefreshPending && mPtrIndicator.getHeaderHeight() > 0) {
            mAutoRefreshPending = false;
            post(new Runnable() {
                @Override
                public void run() {
                    scrollToAndRefresh();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            // DOWN always reaches the children and is always consumed, so this view receives the
            // rest of the gesture.
            case MotionEvent.ACTION_DOWN:
                mPtrIndicator.onPressDown(e.getY());
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                mHorizontalMove = false;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The indicator's move delta is taken before any early return, so it stays in step
                // with every event.
                float offsetY = mPtrIndicator.onMove(e.getY());
                if (mHorizontalMove || (mScrollAnimator != null && mScrollAnimator.isRunning())) {
                    return super.dispatchTouchEvent(e);
                }
                // Until dragging starts, a move inside the touch slop on both axes is undecided. A
                // mostly sideways move, for example dx 30 and dy 10, hands the whole gesture to
                // the children.
                if (!mDragging) {
                    float dx = Math.abs(e.getX() - mDownX);
                    float dy = Math.abs(e.getY() - mDownY);
                    if (dx < mTouchSlop && dy < mTouchSlop) {
                        return super.dispatchTouchEvent(e);
                    }
                    if (dx > dy) {
                        mHorizontalMove = true;
                        return super.dispatchTouchEvent(e);
                    }
                }
                int current = mPtrIndicator.getCurrentPosY();
                boolean moveDown = offsetY > 0;
                // A downward pull from rest is claimed only if the handler allows it;
                // PtrDefaultHandler allows it only when the content cannot scroll up. With no
                // handler set, the pull is always allowed.
                if (moveDown && current == 0 && mPtrHandler != null
                        && !mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView)) {
                    return super.dispatchTouchEvent(e);
                }
                // A downward move, or any move while the header is partly out, is taken over. An
                // upward move at 0 goes to the children so the content scrolls.
                if (moveDown || current > 0) {
                    // On the first claimed move the children get a cancel, so they drop their
                    // pressed state and their own scroll, and the parent is asked not to
                    // intercept.
                    if (!mDragging) {
                        mDragging = true;
                        sendCancelEvent(e);
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // The new position is clamped at 0: current 20 with offsetY -35 gives 0, not
                    // -15.
                    updatePos(Math.max(0, (int) (current + offsetY)));
                    return true;
                }
                return super.dispatchTouchEvent(e);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPtrIndicator.onRelease();
                // Only a gesture that was dragging is settled here; otherwise the up or cancel
                // reaches the children as usual.
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    private void sendCancelEvent(MotionEvent e) {
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * While loading, an over-pull springs back to the header height, and a pull at or below it
     * stays put. In PREPARE, reaching the refresh offset settles at the header height and starts
     * the refresh; with a refresh offset of 84, release at 90 refreshes and release at 60 closes.
     * Any other case, including COMPLETE, closes to 0.
     */
    private void onRelease() {
        int current = mPtrIndicator.getCurrentPosY();
        int headerHeight = mPtrIndicator.getHeaderHeight();
        if (mStatus == PTR_STATUS_LOADING) {
            if (current > headerHeight) {
                scrollTo(headerHeight, null);
            }
        } else if (mStatus == PTR_STATUS_PREPARE && current >= mPtrIndicator.getOffsetToRefresh()) {
            scrollTo(headerHeight, null);
            performRefresh();
        } else {
            scrollTo(0, null);
        }
    }

    /**
     * Moves the views between layouts: it stores the offset, shifts both children by the
     * difference instead of laying out again, and then notifies the handlers.
     */
    private void updatePos(int to) {
        int change = to - mPtrIndicator.getCurrentPosY();
        if (change == 0) {
            return;
        }
        mPtrIndicator.setCurrentPos(to);
        // Leaving rest while in INIT enters PREPARE and tells the handlers to prepare.
        if (mPtrIndicator.getLastPosY() == 0 && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler h : mUIHandlers) {
                h.onUIRefreshPrepare(this);
            }
        }
        if (mHeaderView != null) {
            mHeaderView.offsetTopAndBottom(change);
        }
        if (mContent != null) {
            mContent.offsetTopAndBottom(change);
        }
        invalidate();
        for (PtrUIHandler h : mUIHandlers) {
            h.onUIPositionChange(this, mPtrIndicator.isUnderTouch(), mStatus, mPtrIndicator);
        }
        // A manual pull released short animates to 0 and resets here to INIT. An auto refresh
        // still in PREPARE is kept, so its pending refresh is not lost.
        if (to == 0 && (mStatus == PTR_STATUS_COMPLETE || (mStatus == PTR_STATUS_PREPARE && !mAutoRefresh))) {
            reset();
        }
    }

    private void reset() {
        mStatus = PTR_STATUS_INIT;
        // Clearing the auto flag lets a later manual pull reset normally.
        mAutoRefresh = false;
        for (PtrUIHandler h : mUIHandlers) {
            h.onUIReset(this);
        }
    }

    private void performRefresh() {
        // The guard makes a second call a no-op, so onRefreshBegin runs once even when
        // autoRefresh(true) and the end of the scroll-in both call this.
        if (mStatus != PTR_STATUS_PREPARE) {
            return;
        }
        mStatus = PTR_STATUS_LOADING;
        for (PtrUIHandler h : mUIHandlers) {
            h.onUIRefreshBegin(this);
        }
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void scrollTo(int to, final Runnable end) {
        // Any running animation is cancelled first, so only one drives updatePos. If the view is
        // already at the target, the end action runs at once; otherwise each frame's value passes
        // through updatePos.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        int from = mPtrIndicator.getCurrentPosY();
        if (from == to) {
            if (end != null) {
                end.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(to == 0 ? DURATION_TO_CLOSE : DURATION_TO_HEADER);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updatePos((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel, so this flag keeps a cancelled scroll from
            // running its end action.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mScrollAnimator = animator;
        animator.start();
    }

    /**
     * Scrolls the header fully into view and begins the refresh when it arrives, unless that
     * scroll is cancelled.
     */
    private void scrollToAndRefresh() {
        scrollTo(mPtrIndicator.getHeaderHeight(), new Runnable() {
            @Override
            public void run() {
                performRefresh();
            }
        });
    }

    /**
     * Shows the header and starts a refresh; atOnce calls onRefreshBegin now instead of after the
     * header has scrolled in.
     */
    public void autoRefresh(boolean atOnce) {
        // Starts only from INIT, so a call during a pull or a refresh does nothing.
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        mStatus = PTR_STATUS_PREPARE;
        mAutoRefresh = true;
        for (PtrUIHandler h : mUIHandlers) {
            h.onUIRefreshPrepare(this);
        }
        if (atOnce) {
            performRefresh();
        }
        // Before the first layout the height or header height is 0, so the scroll waits for
        // onLayout. With atOnce the handler has already been told to refresh.
        if (getHeight() > 0 && mPtrIndicator.getHeaderHeight() > 0) {
            scrollToAndRefresh();
        } else {
            mAutoRefreshPending = true;
            requestLayout();
        }
    }

    public void refreshComplete() {
        // Ignored when nothing is refreshing: INIT, COMPLETE, or a manual pull still in PREPARE.
        // It also ends an auto refresh that is still scrolling in or waiting for layout. At offset
        // 0 it resets at once. With the finger off it animates to 0, where updatePos resets; with
        // the finger down the reset waits until release closes the header.
        if (mStatus == PTR_STATUS_INIT || mStatus == PTR_STATUS_COMPLETE
                || (mStatus == PTR_STATUS_PREPARE && !mAutoRefresh)) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        mAutoRefreshPending = false;
        for (PtrUIHandler h : mUIHandlers) {
            h.onUIRefreshComplete(this);
        }
        if (mPtrIndicator.getCurrentPosY() == 0) {
            reset();
        } else if (!mPtrIndicator.isUnderTouch()) {
            scrollTo(0, null);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only margin params are accepted, because onMeasure and onLayout cast to
        // MarginLayoutParams. Children without params get MATCH_PARENT both ways.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---------------- load more ----------------

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        // Turning load-more off also clears the loading flag. The first enable builds the footer,
        // but it is skipped while there is no content, so a later enable tries again. After that,
        // this only adds or removes the footer.
        isLoadMoreEnable = enable;
        if (!enable) {
            isLoadingMore = false;
        }
        if (!hasInitLoadMoreView) {
            if (enable) {
                initLoadMoreView();
            }
            return;
        }
        if (enable) {
            mLoadMoreHandler.addFooter();
        } else {
            mLoadMoreHandler.removeFooter();
        }
    }

    private void initLoadMoreView() {
        if (mContent == null) {
            return;
        }
        mLoadMoreView = mLoadMoreViewFactory.madeLoadMoreView();
        mLoadMoreHandler = new ContentLoadMoreHandler();
        // The handler is handed the load-more view and the click listener and attaches the footer.
        // Its handleSetAdapter always returns true.
        hasInitLoadMoreView = mLoadMoreHandler.handleSetAdapter(mContent, mLoadMoreView, onClickLoadMoreListener);
        mLoadMoreHandler.setOnScrollBottomListener(mContent, onScrollBottomListener);
    }

    public void loadMoreComplete(boolean hasMore) {
        // Must follow each load to clear isLoadingMore, or no further load starts. With hasMore
        // false the footer shows the no-more state, and neither scrolling nor clicking loads until
        // a later call passes true.
        isLoadingMore = false;
        this.hasMore = hasMore;
        if (mLoadMoreView == null) {
            return;
        }
        if (isLoadMoreEnable) {
            mLoadMoreHandler.addFooter();
        }
        if (hasMore) {
            mLoadMoreView.showNormal();
        } else {
            mLoadMoreView.showNomore();
        }
    }

    private void loadMore() {
        if (isLoadingMore || mOnLoadMoreListener == null) {
            return;
        }
        // The flag is set before the listener runs, so a bottom event fired during the call does
        // not start a second load.
        isLoadingMore = true;
        if (mLoadMoreView != null) {
            mLoadMoreHandler.addFooter();
            mLoadMoreView.showLoading();
        }
        mOnLoadMoreListener.loadMore();
    }

    private final OnClickListener onClickLoadMoreListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A footer click loads only when enabled and more pages remain; unlike scrolling, it
            // does not check for a running refresh.
            if (isLoadMoreEnable && hasMore) {
                loadMore();
            }
        }
    };

    private final OnScrollBottomListener onScrollBottomListener = new OnScrollBottomListener() {
        @Override
        public void onScorllBootom() {
            // Skipped while a pull refresh is loading, so the two requests do not overlap.
            if (isLoadMoreEnable && hasMore && !isRefreshing()) {
                loadMore();
            }
        }
    };

    /** Footer and bottom detection for the three kinds of content. */
    private static class ContentLoadMoreHandler implements LoadMoreHandler, ILoadMoreViewFactory.FootViewAdder {
        private View mContentView;
        /**
         * Stays null until the load-more view supplies a footer through addFootView; until then
         * addFooter and removeFooter do nothing.
         */
        private View mFooter;

        @Override
        public boolean handleSetAdapter(View contentView, ILoadMoreViewFactory.ILoadMoreView loadMoreView,
                                        OnClickListener onLoadMoreClickListener) {
            mContentView = contentView;
            loadMoreView.init(this, onLoadMoreClickListener);
            addFooter();
            return true;
        }

        @Override
        public View addFootView(int layoutId) {
            // Inflates with a null parent, so the layout root's own params are not applied.
            return addFootView(LayoutInflater.from(mContentView.getContext()).inflate(layoutId, null));
        }

        @Override
        public View addFootView(View view) {
            mFooter = view;
            return view;
        }

        @Override
        public void addFooter() {
            if (mFooter == null) {
                return;
            }
            // A RecyclerView gets the footer only through a RecyclerAdapterWithHF adapter, so that
            // adapter must be set before load-more is enabled. A ListView gets it only when it has
            // no footer yet, which keeps repeated calls from adding it twice. Other content gets
            // no footer.
            if (mContentView instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) mContentView).getAdapter();
                if (adapter instanceof RecyclerAdapterWithHF) {
                    ((RecyclerAdapterWithHF) adapter).addFooter(mFooter);
                }
            } else if (mContentView instanceof ListView) {
                ListView listView = (ListView) mContentView;
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(mFooter);
                }
            }
        }

        @Override
        public void removeFooter() {
            if (mFooter == null) {
                return;
            }
            if (mContentView instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) mContentView).getAdapter();
                if (adapter instanceof RecyclerAdapterWithHF) {
                    ((RecyclerAdapterWithHF) adapter).removeFooter(mFooter);
                }
            } else if (mContentView instanceof ListView) {
                ((ListView) mContentView).removeFooterView(mFooter);
            }
        }

        @Override
        public void setOnScrollBottomListener(final View view, final OnScrollBottomListener listener) {
            if (view instanceof RecyclerView) {
                ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // Fires on settling at the bottom and on each downward step that cannot go
                        // further, so the listener may run several times; loadMore's flag drops
                        // the repeats.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                            listener.onScorllBootom();
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            listener.onScorllBootom();
                        }
                    }
                });
            } else if (view instanceof AbsListView) {
                ((AbsListView) view).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView v, int scrollState) {
                        // Counts as bottom when scrolling stops with the last item visible, and an
                        // empty list never triggers. setOnScrollListener replaces any listener the
                        // list already had.
                        if (scrollState == SCROLL_STATE_IDLE && v.getCount() > 0
                                && v.getLastVisiblePosition() >= v.getCount() - 1) {
                            listener.onScorllBootom();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView v, int first, int visible, int total) {
                    }
                });
            } else {
                view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // The listener is global to the view tree, so it also checks that this
                        // view is shown, has scrolled away from the top and cannot scroll further
                        // down.
                        if (view.isShown() && view.canScrollVertically(-1) && !view.canScrollVertically(1)) {
                            listener.onScorllBootom();
                        }
                    }
                });
            }
        }
    }
}
