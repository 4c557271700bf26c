/*
 * Draws a horizontal bar with round caps, followed by the value as text. The value is clamped to
 * 0-100 by setProgressValue. The constructor sets the stroke width and text size in density-scaled
 * pixels. onMeasure takes a height from the text size. onDraw lays out the track, the filled part
 * and the label from the current width on every pass, so changing the value only needs an
 * invalidate.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress line (0-100): a grey track, the filled part and the percentage after it.
 */
public class LineView extends View {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeWidth(6 * density);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setColor(Color.parseColor("#FF8A3D"));
    }

    public void setProgressValue(int progress) {
        // Out-of-range input is clamped rather than rejected: 150 becomes 100 and -5 becomes 0.
        // invalidate schedules the redraw that shows the new value.
        mProgress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 1.6 times the text size plus vertical padding. With 12dp text at density
        // 2, the text is 24px, which gives 38px plus padding. resolveSize lets an exact or smaller
        // at-most spec override this.
        int minHeight = (int) (mTextPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = mProgress + "%";
        float textWidth = mTextPaint.measureText(text);
        // A round cap reaches half a stroke past each end point, so the ends are inset by half the
        // stroke to keep the caps inside the padding.
        float half = mLinePaint.getStrokeWidth() / 2f;
        float start = getPaddingLeft() + half;
        // This leaves room for the label and a gap. The text is drawn at end plus three
        // half-strokes, so it ends exactly at the right padding. The gap between the right cap and
        // the text is one stroke width.
        float end = getWidth() - getPaddingRight() - textWidth - 2 * half - half;
        // When the view is too narrow, nothing is drawn at all, not even the label.
        if (end <= start) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mLinePaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawLine(start, cy, end, cy, mLinePaint);
        // The fill grows linearly along the track. For example, with start 10, end 210 and
        // progress 40, it reaches 10 + 200 * 0.4 = 90.
        float progressEnd = start + (end - start) * mProgress / 100f;
        // Zero is skipped because a round-capped line of zero length would still paint a dot at
        // the start.
        if (mProgress > 0) {
            mLinePaint.setColor(Color.parseColor("#FF8A3D"));
            canvas.drawLine(start, cy, progressEnd, cy, mLinePaint);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting the average of ascent and descent from cy centres the text vertically on the
        // line.
        canvas.drawText(text, end + 2 * half + half, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
