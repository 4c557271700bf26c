/*
 * Keeps a single-line TextView in marquee mode, or switches it to end ellipsis, based on one flag
 * that also overrides the focus check.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line TextView that scrolls its text as a marquee while enabled, without needing focus.
 */
public class MarqueeTextView extends TextView {
    private boolean mMarqueeEnable = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        // A repeat limit of -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
        setMarqueeEnable(true);
    }

    public void setMarqueeEnable(boolean enable) {
        mMarqueeEnable = enable;
        setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        // Selection, together with the isFocused override, lets the marquee run without the view
        // holding focus. Disabling restores an end ellipsis.
        setSelected(enable);
        setHorizontallyScrolling(enable);
    }

    @Override
    public boolean isFocused() {
        // This reports focus while the marquee is enabled, so the text keeps scrolling when real
        // focus is elsewhere.
        return mMarqueeEnable || super.isFocused();
    }
}
