/*
 * Draws a horizontal scale of integer marks from mMinScale to mMaxScale, 10 dp apart, and keeps
 * the chosen value as mOffset, the pixel distance of the centre marker from the minimum mark.
 * Drags change mOffset directly; on release either a Scroller fling runs, stepped through
 * computeScroll, or snap rounds the offset to the nearest mark. Every offset change passes through
 * scrollOffset, which clamps it and reports each new value once through onScrollResult, while snap
 * reports the settled value through onEndResult. Values reach the listener as float text made by
 * format.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Horizontal ruler for picking a whole number (a year): drag or fling the scale under the centre
 * marker; it snaps to a mark and reports the value as text, e.g. "1991.0".
 */
public class RulerView extends View {
    private static final int DEFAULT_MIN = 1950;
    private static final int DEFAULT_VALUE = 1991;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final float mScaleSpace;
    private final float mDensity;
    private VelocityTracker mVelocityTracker;
    private int mMinScale = DEFAULT_MIN;
    private int mMaxScale = 2020;
    /** offset in px of the centre marker from the minimum mark */
    private float mOffset;
    private float mLastX;
    /**
     * Starts at Integer.MIN_VALUE, which no scale value equals, so the first scrollOffset reports.
     */
    private int mLastReported = Integer.MIN_VALUE;
    private OnChooseResulterListener mListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mScaleSpace = 10 * mDensity;
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mLinePaint.setColor(Color.parseColor("#CCCCCC"));
        mLinePaint.setStrokeWidth(mDensity);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mMarkPaint.setColor(Color.parseColor("#FF8A3D"));
        mMarkPaint.setStrokeWidth(3 * mDensity);
        mMarkPaint.setStrokeCap(Paint.Cap.ROUND);
        // Places the marker on 1991 at start: (1991 − 1950) × 10 dp = 410 dp from the minimum
        // mark.
        mOffset = (DEFAULT_VALUE - mMinScale) * mScaleSpace;
    }

    public void setMaxScale(int maxScale) {
        // The current value is read before the range changes, then kept if it still fits or moved
        // down to the new maximum; a maximum below the minimum is raised to it.
        int current = currentValue();
        mMaxScale = Math.max(maxScale, mMinScale);
        mOffset = (Math.min(current, mMaxScale) - mMinScale) * mScaleSpace;
        invalidate();
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        mListener = listener;
    }

    private float maxOffset() {
        // e.g. 1950–2020 at density 2 gives 70 × 20 px = 1400 px.
        return (mMaxScale - mMinScale) * mScaleSpace;
    }

    private int currentValue() {
        // Rounds to the nearest mark; e.g. offset 415 px with 10 px spacing gives 1950 + 42 =
        // 1992.
        return mMinScale + Math.round(mOffset / mScaleSpace);
    }

    private static String format(int value) {
        // The float cast makes the text carry a decimal part, e.g. 1991 becomes "1991.0".
        return String.valueOf((float) value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height asks for 80 dp but accepts what the spec allows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (80 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float centerX = w / 2f;
        canvas.drawLine(0, mDensity, w, mDensity, mLinePaint);
        // Only marks within half the width either side of the marker are drawn; first and last can
        // fall outside the range and are limited by the loop bounds.
        int first = (int) Math.floor((mOffset - centerX) / mScaleSpace);
        int last = (int) Math.ceil((mOffset + centerX) / mScaleSpace);
        for (int i = Math.max(0, first); i <= Math.min(last, mMaxScale - mMinScale); i++) {
            // Mark i sits i spacings right of the minimum, shifted so the mark at mOffset lands
            // under centerX.
            float x = centerX + i * mScaleSpace - mOffset;
            int value = mMinScale + i;
            float len;
            // Every tenth value gets the longest tick and a label, every fifth a medium tick, the
            // rest a short one.
            if (value % 10 == 0) {
                len = h * 0.45f;
                canvas.drawText(String.valueOf(value), x, len + mTextPaint.getTextSize() + 4 * mDensity, mTextPaint);
            } else if (value % 5 == 0) {
                len = h * 0.32f;
            } else {
                len = h * 0.2f;
            }
            canvas.drawLine(x, 0, x, len, mLinePaint);
        }
        canvas.drawLine(centerX, 0, centerX, h * 0.55f, mMarkPaint);
        // The shared text paint is switched to the marker colour for the current value and
        // switched back, since it also draws the scale labels on the next frame.
        mTextPaint.setColor(Color.parseColor("#FF8A3D"));
        canvas.drawText(String.valueOf(currentValue()), centerX, h - 4 * mDensity, mTextPaint);
        mTextPaint.setColor(Color.parseColor("#666666"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tracker is obtained lazily for each gesture and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a fling stops it so the drag starts from where the scale stands.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastX = event.getX();
                // Asks the parent not to intercept, so a scrolling container does not take over
                // the horizontal drag.
                disallowParentIntercept(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, which moves the offset toward larger
                // values.
                float dx = mLastX - event.getX();
                mLastX = event.getX();
                scrollOffset(mOffset + dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // The velocity is negated because the offset grows as the finger moves left;
                    // the fling is bounded to 0..maxOffset.
                    mScroller.fling((int) mOffset, 0, -velocity, 0, 0, (int) maxOffset(), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    // A slow release rounds straight to the nearest mark.
                    snap();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        // Runs on each redraw; while the fling is active its position becomes the offset, and once
        // it finishes the offset is snapped.
        if (mScroller.computeScrollOffset()) {
            scrollOffset(mScroller.getCurrX());
            if (mScroller.isFinished()) {
                snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void scrollOffset(float offset) {
        // Clamping keeps any drag or fling from passing the first or last mark.
        mOffset = Math.max(0, Math.min(offset, maxOffset()));
        int value = currentValue();
        if (value != mLastReported) {
            mLastReported = value;
            if (mListener != null) {
                mListener.onScrollResult(format(value));
            }
        }
        invalidate();
    }

    private void snap() {
        int value = currentValue();
        // Aligns the offset exactly to the mark so the marker sits on it.
        mOffset = (value - mMinScale) * mScaleSpace;
        invalidate();
        // onEndResult fires on every release or finished fling, even when the value did not
        // change.
        if (mListener != null) {
            mListener.onEndResult(format(value));
        }
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }
}
