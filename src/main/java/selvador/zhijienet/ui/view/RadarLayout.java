/*
 * Draws four concentric circles behind the FrameLayout's children, each growing from the centre to
 * the smaller half-dimension while fading, driven by one repeating ValueAnimator. start creates
 * the animator, whose updates store a 0–1 fraction and redraw; stop cancels and drops it, and
 * onDraw draws nothing while no animator exists. The ripples are a quarter cycle apart, so a new
 * one starts every 750 ms of the 3000 ms cycle.
 */
package selvador.zhijienet.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Layout that draws radar ripples (circles growing out of its centre and fading) behind its
 * children while started.
 */
public class RadarLayout extends FrameLayout {
    private static final int RIPPLE_COUNT = 4;
    private static final long DURATION = 3000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor = Color.parseColor("#FFB6B1");
    private boolean mUseRing = true;
    private float mFraction;
    private ValueAnimator mAnimator;

    public RadarLayout(Context context) {
        this(context, null);
    }

    public RadarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this the ripples would never be painted.
        setWillNotDraw(false);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    /** true: ripples are drawn as rings; false: as filled discs. */
    public void setUseRing(boolean useRing) {
        mUseRing = useRing;
        invalidate();
    }

    public void start() {
        // An animator that is already running is kept, so repeated start calls do not stack
        // animators.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Resetting the fraction makes the next start begin at the centre; with the animator gone,
        // this redraw clears the circles.
        mFraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach ends the infinite animator so it stops invalidating a view that is
        // off screen.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        mPaint.setStyle(mUseRing ? Paint.Style.STROKE : Paint.Style.FILL);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Each ripple's phase is the shared fraction shifted by i/4 and wrapped to 0–1; e.g.
            // fraction 0.9 gives 0.9, 0.15, 0.4 and 0.65.
            float f = (mFraction + (float) i / RIPPLE_COUNT) % 1f;
            // Opacity falls linearly as the ripple grows, and discs use 60% of it; e.g. f 0.5
            // gives 127 as a ring and 76 as a disc.
            int alpha = (int) (255 * (1f - f) * (mUseRing ? 1f : 0.6f));
            // Colour is set before alpha on every pass because setColor also replaces the paint's
            // alpha.
            mPaint.setColor(mColor);
            mPaint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, maxRadius * f, mPaint);
        }
    }
}
