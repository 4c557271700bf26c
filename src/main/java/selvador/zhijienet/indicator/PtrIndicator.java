/*
 * Tracks one pull gesture. onPressDown records the start y, and each onMove turns finger travel
 * into a damped header offset. setCurrentPos keeps both the current and previous positions, so the
 * cross checks can see the refresh line being passed in either direction.
 */
package selvador.zhijienet.indicator;

/**
 * Pull state of a PtrFrameLayout: header offset, header height and the refresh line.
 */
public class PtrIndicator {

    private int mCurrentPos = 0;
    private int mLastPos = 0;
    private int mHeaderHeight;
    private final float mRatioOfHeaderHeightToRefresh = 1.2f;
    private final float mResistance = 1.7f;
    private boolean mIsUnderTouch = false;
    private float mLastMoveY;

    public void onPressDown(float y) {
        mIsUnderTouch = true;
        mLastMoveY = y;
    }

    /** Returns the header offset change for a finger move to y. */
    public float onMove(float y) {
        // Example: a 34 px finger move yields a 20 px offset with resistance 1.7.
        float offset = (y - mLastMoveY) / mResistance;
        mLastMoveY = y;
        return offset;
    }

    public void onRelease() {
        mIsUnderTouch = false;
    }

    public boolean isUnderTouch() {
        return mIsUnderTouch;
    }

    public void setCurrentPos(int current) {
        // Keeps the previous value for the crossing checks below.
        mLastPos = mCurrentPos;
        mCurrentPos = current;
    }

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public void setHeaderHeight(int height) {
        mHeaderHeight = height;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public int getOffsetToRefresh() {
        // Example: a header height of 100 gives a refresh line at 120.
        return (int) (mHeaderHeight * mRatioOfHeaderHeightToRefresh);
    }

    public boolean crossRefreshLineFromTopToBottom() {
        return mLastPos < getOffsetToRefresh() && mCurrentPos >= getOffsetToRefresh();
    }

    public boolean crossRefreshLineFromBottomToTop() {
        return mLastPos >= getOffsetToRefresh() && mCurrentPos < getOffsetToRefresh();
    }
}
