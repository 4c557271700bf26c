/*
 * Draws a rounded switch with two labels and toggles it on each tap. performClick flips
 * mHydropower at once and calls that side's listener right away. Meanwhile a ValueAnimator moves
 * mThumbPosition to 0 or 1 over 200 ms and invalidates on each frame, so onDraw paints the thumb
 * wherever the animation has it. Label colours follow mHydropower, so they switch before the thumb
 * arrives.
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

/**
 * Two-sided switch: "公开" (public, the soft-floor side, selected at start) and "私密" (private,
 * the hydropower side). A tap slides the thumb to the other side and calls that side's listener.
 */
public class AutoButton extends View {

    private static final String SOFT_FLOOR_TEXT = "公开";
    private static final String HYDROPOWER_TEXT = "私密";

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /** 0 = thumb on the soft-floor side (left), 1 = on the hydropower side (right). */
    private float mThumbPosition;
    /**
     * False for the soft-floor side, the state at creation; true for the hydropower side.
     */
    private boolean mHydropower;
    private HydropowerListener mHydropowerListener;
    private SoftFloorListener mSoftFloorListener;

    public AutoButton(Context context) {
        this(context, null);
    }

    public AutoButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(0xFFE5E5E5);
        mThumbPaint.setColor(0xFF3FA9F5);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        // A view that is not clickable does not turn taps into clicks, so performClick would never
        // run.
        setClickable(true);
    }

    public void setHydropowerListener(HydropowerListener listener) {
        mHydropowerListener = listener;
    }

    public void setSoftFloorListener(SoftFloorListener listener) {
        mSoftFloorListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 120 × 32 dp plus padding, e.g. 240 × 64 px at density 2.
        // resolveSize keeps an exact size from the parent and caps the size at an AT_MOST limit.
        int width = (int) (120 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (32 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height as the corner radius makes both ends of the track and the thumb fully
        // round.
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        float half = (right - left) / 2;
        // The thumb is half the track wide; at position 0.5, mid-slide, it sits centred over the
        // middle.
        float thumbLeft = left + half * mThumbPosition;
        mRect.set(thumbLeft, top, thumbLeft + half, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
        // Ascent is negative, so shifting the centre line by half of descent plus ascent puts the
        // middle of the text on the middle of the track.
        float textY = (top + bottom) / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        mTextPaint.setColor(mHydropower ? Color.GRAY : Color.WHITE);
        // The labels are centred at one quarter and three quarters of the width, one over each
        // half.
        canvas.drawText(SOFT_FLOOR_TEXT, left + half / 2, textY, mTextPaint);
        mTextPaint.setColor(mHydropower ? Color.WHITE : Color.GRAY);
        canvas.drawText(HYDROPOWER_TEXT, left + half * 1.5f, textY, mTextPaint);
    }

    @Override
    public boolean performClick() {
        // Runs any OnClickListener and the click's accessibility event before the state changes.
        super.performClick();
        mHydropower = !mHydropower;
        // The slide starts from wherever the thumb is drawn now, not from an end.
        ValueAnimator animator = ValueAnimator.ofFloat(mThumbPosition, mHydropower ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mThumbPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        // Listeners fire as soon as the state flips, before the slide finishes; a null listener is
        // skipped.
        if (mHydropower) {
            if (mHydropowerListener != null) {
                mHydropowerListener.hydropower();
            }
        } else if (mSoftFloorListener != null) {
            mSoftFloorListener.softFloor();
        }
        return true;
    }

    public interface HydropowerListener {
        void hydropower();
    }

    public interface SoftFloorListener {
        void softFloor();
    }
}
