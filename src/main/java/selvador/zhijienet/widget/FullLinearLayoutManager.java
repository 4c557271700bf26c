package selvador.zhijienet.widget;

import android.content.Context;

import selvador.zhijienet.ui.view.FullyLinearLayoutManager2;

/**
 * Vertical LinearLayoutManager that measures every item, for a wrap_content list inside a
 * scrolling parent.
 */
public class FullLinearLayoutManager extends FullyLinearLayoutManager2 {

    public FullLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
