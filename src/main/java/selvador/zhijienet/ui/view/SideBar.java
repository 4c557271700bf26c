/*
 * Splits the view's padded height into equal cells, one per entry in mLetters, and draws each
 * letter centred in its cell. dispatchTouchEvent maps the touch y to a cell index, highlights it
 * and tells the listener whenever the finger enters a new cell; lifting or cancelling clears the
 * highlight and the shading. setIndexText swaps in a new letter list, dropping null, empty and
 * repeated entries.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical letter index beside a list: touching or dragging over a letter reports it, so the list
 * can jump to that section.
 */
public class SideBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mLetters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
            "Z", "#"));
    /**
     * Index of the highlighted cell, −1 while none is touched.
     */
    private int mChoose = -1;
    private OnTouchingLetterChangedListener mListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Replaces the letters shown (e.g. the first letters present in the list). */
    public void setIndexText(ArrayList<String> indexText) {
        List<String> letters = new ArrayList<>();
        for (String s : indexText) {
            // Keeps first-seen order; a repeated entry would give two cells for one section.
            if (s != null && !s.isEmpty() && !letters.contains(s)) {
                letters.add(s);
            }
        }
        mLetters = letters;
        // The old highlight index may not exist in the new list, so it is cleared.
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mLetters.size();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // e.g. 540 px of height, no padding and 27 letters give 20 px cells.
        float cellHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
        // Text takes 80% of a cell but never more than 13 dp, so short lists do not get oversized
        // letters.
        mPaint.setTextSize(Math.min(cellHeight * 0.8f, 13 * density));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF8A3D") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            float centerY = getPaddingTop() + cellHeight * i + cellHeight / 2f;
            // Subtracting half of ascent plus descent centres the glyphs vertically on centerY.
            canvas.drawText(mLetters.get(i), x, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    /**
     * Handled here rather than in onTouchEvent, and it returns true whenever letters exist, so the
     * whole gesture stays with this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int count = mLetters.size();
        if (count == 0) {
            return super.dispatchTouchEvent(event);
        }
        float cellHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
        // Truncates to the cell under the finger; a y just above the first cell truncates to 0,
        // and indexes outside 0..count−1 are ignored below.
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                mChoose = -1;
                invalidate();
                break;
            default:
                // Down and move events shade the strip while the finger is on it.
                setBackgroundColor(0x22000000);
                // Reports only when the cell changes, so moving within one letter does not repeat
                // the callback.
                if (index != mChoose && index >= 0 && index < count) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(mLetters.get(index));
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
