package selvador.zhijienet.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to reveal the buttons to the right of its content; on release it snaps
 * fully open or closed.
 */
public class SlidingButtonView extends HorizontalScrollView {
    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    /** Width of the buttons behind the content: everything after the first child of the row. */
    private int menuWidth() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup row = (ViewGroup) getChildAt(0);
        int width = 0;
        for (int i = 1; i < row.getChildCount(); i++) {
            View button = row.getChildAt(i);
            if (button.getVisibility() != GONE) {
                width += button.getWidth();
            }
        }
        return width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int menu = menuWidth();
            if (getScrollX() >= menu / 2 && menu > 0) {
                smoothScrollTo(menu, 0);
            } else {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }
}
