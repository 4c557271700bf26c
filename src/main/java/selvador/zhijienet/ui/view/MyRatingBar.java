/*
 * Holds a rating from 0.5 to 5 in half-star steps and draws it as five stars. In onDraw each
 * star's path is rebuilt, painted in the empty colour, then painted again in the fill colour,
 * clipped to the filled fraction. onTouchEvent maps the x position of down, move and up events to
 * a half or whole star. It stores the rating, redraws and notifies the listener only when the
 * value actually changes. The size follows from a star size and spacing scaled by density in the
 * constructor.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar drawn with paths; tapping or dragging sets the rating in half-star steps
 * (at least half a star) and reports it. Starts at full marks.
 */
public class MyRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final float mStarSize;
    private final float mSpacing;
    /**
     * Full marks until a touch changes it.
     */
    private float mRating = STAR_COUNT;
    private OnRatingChangeListener mListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 20 * density;
        mSpacing = 6 * density;
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is five stars plus four gaps. At density 2 that is 5 * 40 + 4 * 12 = 248px,
        // and the height is 40px, both plus padding.
        int w = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * The single shared path is rebuilt for each star, so it always describes the star just built.
     */
    private void buildStar(float left, float top, float size) {
        mStar.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // An inner radius of 0.4 of the outer sets how deep the notches between the points are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices are placed 36 degrees apart, starting at -90, which points straight up
            // because screen y grows downward. Even indices are outer tips and odd indices are
            // inner notches.
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stars are centred vertically in the space inside the padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mSpacing);
            buildStar(left, top, mStarSize);
            mPaint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(mStar, mPaint);
            // Fill fraction for star i. With a rating of 3.5, star 3 gets 0.5 and star 4 gets 0
            // after clamping.
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            if (fill > 0f) {
                // save and restore confine the clip to this one star.
                canvas.save();
                // Clipping to the left part of the square makes a half rating fill the star's left
                // half.
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                mPaint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // x is measured from the left edge of the first star.
                float x = event.getX() - getPaddingLeft();
                float unit = mStarSize + mSpacing;
                int index = (int) (x / unit);
                float within = x - index * unit;
                // Touching a star's left half gives a half step; its right half or the following
                // gap gives a whole step. At density 2 the unit is 52px: x 70 is index 1 with 18
                // left over, so 1.5; x 85 has 33 left over, so 2.0.
                float rating = index + (within <= mStarSize / 2f ? 0.5f : 1f);
                // A touch left of the stars truncates to index 0 with a negative remainder, giving
                // 0.5. A touch past the last star is capped at 5.
                rating = Math.max(0.5f, Math.min(STAR_COUNT, rating));
                // Comparing with the stored value avoids redrawing and notifying on every move
                // within the same half star.
                if (rating != mRating) {
                    mRating = rating;
                    invalidate();
                    if (mListener != null) {
                        mListener.onRatingChange(mRating);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // On down, the parent is asked not to intercept, so a horizontal drag across
                    // the stars is not taken over by a scrolling container.
                    disallowParentIntercept(true);
                }
                return true;
            default:
                // Other actions, such as cancel, get the standard View handling.
                return super.onTouchEvent(event);
        }
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
