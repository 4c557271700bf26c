/*
 * Draws a ring progress indicator sized to the smaller of its padded width and height. It shows a
 * full grey track, an orange arc for mProgress out of mMax, and the value with a percent sign
 * centred inside. setProgress clamps the value and requests a redraw through postInvalidate, so it
 * may be called off the UI thread.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress bar for the answer score: a grey ring, the progress arc from the top clockwise and
 * the percentage in the centre.
 */
public class AnswerRoundProgressBar extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRingWidth;
    /**
     * Fixed at 100 in this class, so the arc and the text show the same number.
     */
    private int mMax = 100;
    private int mProgress;

    public AnswerRoundProgressBar(Context context) {
        this(context, null);
    }

    public AnswerRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The ring stroke is 6dp, and it lies half inside and half outside the arc path, hence the
        // radius inset in onDraw.
        mRingWidth = 6 * density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mRingWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.parseColor("#FF6F3D"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public synchronized void setProgress(int progress) {
        // Clamped to 0..mMax: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Pulling the radius in by half the stroke keeps the ring inside the content box: size 100
        // with a 12px stroke gives radius 44, so the outer edge reaches 50.
        float radius = size / 2f - mRingWidth / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#FF6F3D"));
        // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise: progress 45 gives 162
        // degrees.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mRingPaint);
        mTextPaint.setTextSize(size / 4f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so with ascent -20 and descent 6 the
        // baseline sits 7 below cy.
        float baseline = cy - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mProgress + "%", cx, baseline, mTextPaint);
    }
}
