package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that does not jump to a child taking focus (e.g. a list filled after loading), so the
 * page stays where the user left it.
 */
public class NotAutoScrollView extends ScrollView {

    public NotAutoScrollView(Context context) {
        super(context);
    }

    public NotAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotAutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
