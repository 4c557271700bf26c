/*
 * Draws a rounded track whose colour blends from the off to the on colour and a white knob that
 * slides along it, both driven by mFraction between 0 and 1. mOpened holds the logical state:
 * setOpened jumps both at once, while toggleSwitch sets mOpened and animates mFraction over 200
 * ms. A tap ends in performClick; with a listener set, the switch only asks toggleToOn or
 * toggleToOff and stays put until the listener calls toggleSwitch or setOpened, and with none it
 * toggles itself.
 */
package selvador.zhijienet.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * iOS-style on/off switch. A tap asks the listener (toggleToOn/toggleToOff), which confirms with
 * toggleSwitch(); without a listener the switch toggles itself.
 */
public class SwitchView extends View {
    private static final int COLOR_ON = Color.parseColor("#4CD864");
    private static final int COLOR_OFF = Color.parseColor("#E3E3E3");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    /**
     * Logical state; toggleSwitch changes it at once even while the knob is still moving.
     */
    private boolean mOpened;
    private boolean mShadow = true;
    /** 0 = off position, 1 = on position */
    private float mFraction;
    private ValueAnimator mAnimator;
    private OnStateChangedListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        // Software rendering lets the knob's shadow layer draw, since hardware rendering does not
        // draw shadow layers on shapes on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    /** Sets the state at once, without animation or callback. */
    public void setOpened(boolean opened) {
        // A running toggle animation is cancelled first, or its next frame would overwrite the
        // fraction set here.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mOpened = opened;
        mFraction = opened ? 1f : 0f;
        invalidate();
    }

    public void setShadow(boolean shadow) {
        mShadow = shadow;
        invalidate();
    }

    /** Moves the switch to the given state with an animation. */
    public void toggleSwitch(boolean open) {
        mOpened = open;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from the current fraction lets a reversal mid-animation continue from where the
        // knob is instead of jumping.
        mAnimator = ValueAnimator.ofFloat(mFraction, open ? 1f : 0f);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 52 × 32 dp plus padding, shrinking to fit a tighter spec.
        int w = resolveSize((int) (52 * mDensity) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (32 * mDensity) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Track height is capped at 0.62 of the width to keep the pill shape; e.g. a 52 dp wide
        // track is at most 32.24 dp tall.
        float height = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), width * 0.62f);
        // Any spare height is split above and below to centre the track.
        top += (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2f;
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        mRect.set(left, top, left + width, top + height);
        // Clears the knob's shadow so it never falls on the track.
        mPaint.clearShadowLayer();
        mPaint.setColor(blend(COLOR_OFF, COLOR_ON, mFraction));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float inset = 2 * mDensity;
        float knobRadius = radius - inset;
        // The knob centre travels between the centres of the two end caps: radius from the left
        // edge at fraction 0, radius from the right edge at 1.
        float cx = left + radius + (width - 2 * radius) * mFraction;
        float cy = top + radius;
        if (mShadow) {
            mPaint.setShadowLayer(2 * mDensity, 0, mDensity, 0x55000000);
        }
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, knobRadius, mPaint);
        mPaint.clearShadowLayer();
    }

    private static int blend(int from, int to, float f) {
        // Each ARGB channel is interpolated linearly and truncated; e.g. a channel going from 0 to
        // 200 at f 0.25 gives 50.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false so the touch is left to other views.
        if (!isEnabled()) {
            return false;
        }
        // Every event is consumed and only the final up acts, so the knob is never dragged, only
        // toggled.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // Lets View run any OnClickListener and send the accessibility click event before the
        // toggle logic.
        super.performClick();
        if (mListener != null) {
            if (mOpened) {
                mListener.toggleToOff(this);
            } else {
                mListener.toggleToOn(this);
            }
        } else {
            toggleSwitch(!mOpened);
        }
        return true;
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
