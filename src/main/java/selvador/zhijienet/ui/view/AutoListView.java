/*
 * Extends ListView with a pull-to-refresh header and a load-more footer, both built in code. The
 * header is hidden by a negative top padding equal to its measured height. Touch moves drive a
 * state machine (NONE, PULL, RELEASE, REFRESHING) that reveals the header and fires
 * OnRefreshListener on release. Scroll callbacks fire OnLoadListener when the list comes to rest
 * with the footer as the last visible row, and the list forwards its own scroll events to any
 * listener set from outside.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-down-to-refresh (a header that appears while pulling) and load-more (a footer
 * that loads the next page when the end is reached). Callers end each with onRefreshComplete() /
 * onLoadComplete() and pass the size of the page received to setResultSize().
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Page size the caller is expected to request; setResultSize treats any smaller page as the
     * last one.
     */
    public static final int PAGE_SIZE = 10;
    private static final int NONE = 0;
    private static final int PULL = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;
    /** the header is pulled this many times slower than the finger */
    private static final int RATIO = 2;

    private LinearLayout mHeader;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderText;
    private LinearLayout mFooter;
    private ProgressBar mFooterProgress;
    private TextView mFooterText;
    private int mHeaderHeight;
    /**
     * Header state; REFRESHING holds until onRefreshComplete and blocks both further pulls and
     * load-more.
     */
    private int mState = NONE;
    /**
     * True once a gesture has a start Y captured while the first row, the header, was visible.
     */
    private boolean mRecorded;
    private float mStartY;
    private int mFirstVisibleItem;
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mLoading;
    /**
     * Set by setResultSize when the last page has arrived; it stops further load-more triggers.
     */
    private boolean mLoadFull;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadListener mOnLoadListener;
    /**
     * Listener set from outside; the ListView's own scroll listener is always this list.
     */
    private OnScrollListener mOuterScrollListener;

    public AutoListView(Context context) {
        super(context);
        init(context);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        int barSize = (int) (20 * context.getResources().getDisplayMetrics().density);

        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(0, pad, 0, pad);
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setVisibility(GONE);
        mHeader.addView(mHeaderProgress, new LinearLayout.LayoutParams(barSize, barSize));
        mHeaderText = newLabel(context, "下拉刷新");
        mHeader.addView(mHeaderText);
        // The header is measured unconstrained before layout so its natural height is known and
        // can be used to hide it.
        mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeader.getMeasuredHeight();
        // A top padding of minus the height pushes the header's content fully out of view; for
        // example, a 60px header gets top -60.
        setHeaderTop(-mHeaderHeight);
        // Passing false makes the header and footer non-selectable, so taps on them are not
        // treated as item clicks.
        addHeaderView(mHeader, null, false);

        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, pad, 0, pad);
        mFooterProgress = new ProgressBar(context);
        mFooterProgress.setVisibility(GONE);
        mFooter.addView(mFooterProgress, new LinearLayout.LayoutParams(barSize, barSize));
        mFooterText = newLabel(context, "加载更多");
        mFooter.addView(mFooterText);
        addFooterView(mFooter, null, false);

        // super is called directly because the override below only stores the outer listener.
        super.setOnScrollListener(this);
    }

    private static TextView newLabel(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setPadding((int) (8 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        return tv;
    }

    private void setHeaderTop(int top) {
        mHeader.setPadding(mHeader.getPaddingLeft(), top, mHeader.getPaddingRight(), mHeader.getPaddingBottom());
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The listener is stored and forwarded from onScroll and onScrollStateChanged rather than
        // replacing this list as the ListView's listener.
        mOuterScrollListener = l;
    }

    public void onRefreshComplete() {
        mState = NONE;
        refreshHeaderByState();
    }

    public void onLoadComplete() {
        mLoading = false;
        mFooterProgress.setVisibility(GONE);
        // When the last page was already reported, the end-of-data text set by setResultSize is
        // left in place.
        if (!mLoadFull) {
            mFooterText.setText("加载更多");
        }
    }

    /** Size of the page just received: fewer than a full page means there is nothing more to load. */
    public void setResultSize(int resultSize) {
        if (resultSize < PAGE_SIZE) {
            mLoadFull = true;
            mFooterProgress.setVisibility(GONE);
            // The no-data text shows only when the page is empty and the adapter holds nothing
            // beyond the header and footer; otherwise the all-loaded text shows. For example, a
            // page of 7 sets mLoadFull and shows the all-loaded text.
            mFooterText.setText(resultSize == 0 && getCount() <= getHeaderViewsCount() + getFooterViewsCount()
                    ? "暂无数据" : "已加载全部");
        } else {
            mLoadFull = false;
            mFooterProgress.setVisibility(GONE);
            mFooterText.setText("加载更多");
        }
    }

    private void onRefresh() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private void onLoad() {
        if (mOnLoadListener != null) {
            // mLoading is set only when a listener exists, so without one the footer never enters
            // the loading state.
            mLoading = true;
            mFooterProgress.setVisibility(VISIBLE);
            mFooterText.setText("正在加载...");
            mOnLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Kept for touch handling: a pull may only start while position 0, the header, is the
        // first visible row.
        mFirstVisibleItem = firstVisibleItem;
        if (mOuterScrollListener != null) {
            mOuterScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        ifNeedLoad(view, scrollState);
        if (mOuterScrollListener != null) {
            mOuterScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void ifNeedLoad(AbsListView view, int scrollState) {
        // Loading waits for the scroll to stop, and also needs no running refresh, no pending load
        // and no known end of data.
        if (mLoadFull || mLoading || mState == REFRESHING || scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        try {
            // The footer counts as reached when it is the last visible position.
            if (view.getLastVisiblePosition() == view.getPositionForView(mFooter)) {
                onLoad();
            }
        } catch (Exception e) {
            // the footer is not attached yet
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mFirstVisibleItem == 0) {
                    mRecorded = true;
                    mStartY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                whenMove(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release before the threshold hides the header again; a release past it shows
                // the whole header and fires the refresh listener.
                if (mState == PULL) {
                    mState = NONE;
                    refreshHeaderByState();
                } else if (mState == RELEASE) {
                    mState = REFRESHING;
                    refreshHeaderByState();
                    onRefresh();
                }
                mRecorded = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void whenMove(MotionEvent ev) {
        // If the gesture began below the top, the start point is taken on the first move after the
        // list reaches the top.
        if (!mRecorded) {
            if (mFirstVisibleItem == 0) {
                mRecorded = true;
                mStartY = ev.getY();
            }
            return;
        }
        // Finger travel is halved: a 200px drag gives space 100, which passes the release
        // threshold of 80 for a 60px header (height plus 20).
        int space = (int) ((ev.getY() - mStartY) / RATIO);
        int top = space - mHeaderHeight;
        switch (mState) {
            case NONE:
                if (space > 0) {
                    mState = PULL;
                    refreshHeaderByState();
                }
                break;
            case PULL:
                setHeaderTop(top);
                // RELEASE is entered only while the user is actively touch-scrolling, not during a
                // fling.
                if (mScrollState == SCROLL_STATE_TOUCH_SCROLL && space > mHeaderHeight + 20) {
                    mState = RELEASE;
                    refreshHeaderByState();
                } else if (space <= 0) {
                    mState = NONE;
                    refreshHeaderByState();
                }
                break;
            case RELEASE:
                setHeaderTop(top);
                // Dropping back below the threshold returns to PULL; at exactly height plus 20 the
                // state stays RELEASE.
                if (space > 0 && space < mHeaderHeight + 20) {
                    mState = PULL;
                    refreshHeaderByState();
                } else if (space <= 0) {
                    mState = NONE;
                    refreshHeaderByState();
                }
                break;
            default:
                break;
        }
    }

    private void refreshHeaderByState() {
        switch (mState) {
            case NONE:
                // NONE hides the header again; PULL and RELEASE leave its position to whenMove.
                setHeaderTop(-mHeaderHeight);
                mHeaderProgress.setVisibility(GONE);
                mHeaderText.setText("下拉刷新");
                break;
            case PULL:
                mHeaderProgress.setVisibility(GONE);
                mHeaderText.setText("下拉刷新");
                break;
            case RELEASE:
                mHeaderProgress.setVisibility(GONE);
                mHeaderText.setText("松开刷新");
                break;
            case REFRESHING:
                setHeaderTop(0);
                mHeaderProgress.setVisibility(VISIBLE);
                mHeaderText.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    public interface OnRefreshListener {
        /**
         * Called from onTouchEvent when a pull is released past the threshold; the caller ends it
         * with onRefreshComplete.
         */
        void onRefresh();
    }

    public interface OnLoadListener {
        /**
         * Called from scroll-state handling once the footer is reached; the caller ends it with
         * onLoadComplete and setResultSize.
         */
        void onLoad();
    }
}
