/*
 * Splash skip button drawn entirely in onDraw: a translucent dark disk, a light gray ring, an
 * orange progress arc and the centered label. start() runs a linear 0-to-1 animation over
 * DURATION, and each update stores mProgress and redraws. stop(), also called on detach, cancels
 * the animation. The constructor makes the view clickable so it receives taps.
 */
package selvador.zhijienet.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round "跳过" (skip) button of the splash screen: start() fills a ring around it over the splash
 * delay (3 s), stop() halts it.
 */
public class RoundProgressBar extends View {

    /**
     * In milliseconds.
     */
    private static final long DURATION = 3000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRingWidth;
    /**
     * Fraction of the ring swept, from 0 to 1.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public void start() {
        // Cancels any running animation first, so two never update mProgress at once.
        stop();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            // Cancelling leaves mProgress at its last value, so a partly drawn arc stays on
            // screen.
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 40 dp; resolveSize honors exact and at-most specs.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring width is subtracted so the centered stroke stays inside the view. At density 2,
        // an 80 px view gives cx 40, a ring width of 4 and a radius of 36.
        float radius = Math.min(cx, cy) - mRingWidth;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x88000000);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(0xFFFF6A3D);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at -90 degrees (the top) and sweeps clockwise by 360 times the progress;
        // progress 0.5 gives 180 degrees.
        canvas.drawArc(mOval, -90, 360 * mProgress, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        // Shifting the baseline by half of descent plus ascent centers the text vertically on cy.
        canvas.drawText("跳过", cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}
