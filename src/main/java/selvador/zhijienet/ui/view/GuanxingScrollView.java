package selvador.zhijienet.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView with damped inertia: a fling travels half as far as in a plain ScrollView.
 */
public class GuanxingScrollView extends ScrollView {

    public GuanxingScrollView(Context context) {
        super(context);
    }

    public GuanxingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuanxingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY / 2);
    }
}
