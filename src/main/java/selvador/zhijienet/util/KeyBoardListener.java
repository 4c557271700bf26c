/*
 * Keeps an immersive screen's content above the keyboard. init must run after the content view is
 * set, since it hooks the first child of android.R.id.content. After that, every global layout
 * pass measures the visible window frame. When that height changes, the child's height is set to
 * the visible height, or back to MATCH_PARENT. The listener is never removed.
 */
package selvador.zhijienet.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen (immersive) screen's content above the soft keyboard: when the visible
 * area shrinks, the content view's height follows it.
 */
public class KeyBoardListener {

    private final Activity activity;
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Called before the content view exists, init does nothing, and no resizing ever happens.
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The cast holds because the content view is a FrameLayout, so its children carry
        // FrameLayout.LayoutParams.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Acting only on a change stops a loop, since requestLayout triggers another global layout
        // pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A shrink of more than a quarter of the root counts as the keyboard. For example,
            // root 1920 and visible 1100 give a difference of 820, above 480, so the height
            // becomes 1100. A difference of 70 restores MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // The keyboard is up.
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame leaves out the area the keyboard covers, even when the window itself
        // is not resized.
        return r.bottom - r.top;
    }
}
