/*
 * Fills three translucent areas under sine curves, each spanning one period across the width and
 * sitting half an amplitude lower than the one before. Each onDraw advances every wave's phase by
 * its own speed and schedules the next frame while mRunning is true; attach sets it and detach
 * clears it, so the waves only move while the view is attached.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three translucent sine waves of different phase and speed, moving while the view is attached.
 */
public class ThreeWaveView extends View {
    private static final int[] COLORS = {0x66FF8A3D, 0x44FF8A3D, 0x22FF8A3D};
    private static final float[] SPEEDS = {0.04f, 0.025f, 0.015f};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float[] mPhases = {0f, 2f, 4f};
    private boolean mRunning;

    public ThreeWaveView(Context context) {
        this(context, null);
    }

    public ThreeWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRunning = true;
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // Amplitude is a sixth of the height; each wave's baseline sits half an amplitude lower
        // than the one before.
        float amplitude = h / 6f;
        // One full sine period spans the view width.
        double omega = 2 * Math.PI / w;
        for (int i = 0; i < 3; i++) {
            mPath.reset();
            float base = h / 2f + i * amplitude / 2f;
            // Starting and ending at the bottom corners closes each curve into a filled area.
            mPath.moveTo(0, h);
            // Sampled every 4 px; the last sample may fall short of w, and the following lineTo(w,
            // h) closes the gap.
            for (int x = 0; x <= w; x += 4) {
                float y = (float) (base + amplitude * Math.sin(omega * x + mPhases[i]));
                mPath.lineTo(x, y);
            }
            mPath.lineTo(w, h);
            mPath.close();
            mPaint.setColor(COLORS[i]);
            canvas.drawPath(mPath, mPaint);
            // Phase advances by speed × π each frame, e.g. 0.04π for the first wave.
            mPhases[i] += SPEEDS[i] * (float) Math.PI;
        }
        if (mRunning) {
            postInvalidateOnAnimation();
        }
    }
}
