package selvador.zhijienet.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height ListView for nesting in a scrolling parent (same as {@link ListViewForScrollview}).
 */
public class NestedListView extends ListViewForScrollview {

    public NestedListView(Context context) {
        super(context);
    }

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
