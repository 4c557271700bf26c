/*
 * Inherits MyGridView's full-height measuring unchanged; the constructors only pass their
 * arguments to it.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height GridView that never scrolls itself (same as {@link MyGridView}).
 */
public class NoScrollGridView extends MyGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
