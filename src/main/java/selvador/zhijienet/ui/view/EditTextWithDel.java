/*
 * Text field that shows a drawn clear icon in its right compound-drawable slot only while the
 * field is focused and non-empty. Text changes and focus changes both call updateDelIcon, which
 * swaps the icon in or out and leaves the other three slots as they are. onTouchEvent treats a
 * finger lift over the icon's area as a tap that empties the field.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its right end, shown while it has focus and text; tapping the
 * button empties the field.
 */
public class EditTextWithDel extends EditText {
    /**
     * Single icon instance created in init and reused. The bounds set there define the touch hit
     * area.
     */
    private Drawable mDelDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 18 dp in pixels, for example 54 px at density 3. Bounds must be set here because
        // setCompoundDrawables draws the drawable at its existing bounds.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mDelDrawable = new ClearDrawable();
        mDelDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-checks visibility, including the setText call from a clear tap, so
                // clearing the field also hides the icon.
                updateDelIcon();
            }
        });
        // Sets the starting state, in case the field already has text or focus.
        updateDelIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelIcon();
    }

    private void updateDelIcon() {
        // The field stays null until init runs after the superclass constructor, so a call before
        // then does nothing.
        if (mDelDrawable == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Slots are left, top, right, bottom. Only index 2 changes.
        setCompoundDrawables(d[0], d[1], show ? mDelDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of a touch is checked, and only while the icon is shown (slot 2 non-null).
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area starts at the icon's left edge minus the compound-drawable padding.
            // With width 300, right padding 10, icon 54 and padding 8, left is 228.
            int left = right - mDelDrawable.getBounds().width() - getCompoundDrawablePadding();
            // Any lift from x 228 up to the full width clears the field, including the right
            // padding area.
            if (event.getX() >= left && event.getX() <= getWidth()) {
                setText("");
                // Returning true consumes the lift, so the base class does not process it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** Grey circle with a white cross. */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            // Draws within the bounds set in init: a filled grey circle, then two white diagonal
            // strokes.
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            // The stroke width is a fifth of the radius, for example 5.4 px for a 54 px icon with
            // radius 27.
            paint.setStrokeWidth(r / 5f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Each cross arm reaches 0.4 of the radius along both axes from the centre, keeping
            // the round stroke caps inside the circle.
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
