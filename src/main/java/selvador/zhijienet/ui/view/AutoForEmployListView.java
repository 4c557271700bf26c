package selvador.zhijienet.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh / load-more list of the employ screens (same as {@link AutoListView}).
 */
public class AutoForEmployListView extends AutoListView {

    public AutoForEmployListView(Context context) {
        super(context);
    }

    public AutoForEmployListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoForEmployListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
