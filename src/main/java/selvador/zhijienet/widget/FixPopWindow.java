/*
 * Before each drop-down show on Android 7.0 (N) and later, sets the popup height to the space
 * between the anchor's visible bottom and the screen bottom, then shows as usual. On earlier
 * versions the caller's height is kept.
 */
package selvador.zhijienet.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow whose drop-down placement keeps a full-height window below its anchor (on Android 7
 * such a window would otherwise cover the anchor).
 */
public class FixPopWindow extends PopupWindow {

    public FixPopWindow() {
        super();
    }

    public FixPopWindow(Context context) {
        super(context);
    }

    public FixPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fitBelow(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // Fills rect with the screen coordinates of the anchor's visible part.
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // Example: a 1920 px screen with the anchor bottom at 400 gives a height of 1520. A
            // value of zero or less leaves the current height. The new height stays in effect for
            // later shows.
            if (h > 0) {
                setHeight(h);
            }
        }
    }
}
