/*
 * Wraps a view and reads its centre and bounds in window coordinates afresh on every call, so they
 * follow the view's current position; before layout the size is 0, and both collapse to the view's
 * corner.
 */
package selvador.zhijienet.mengban.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * A view to highlight, with its centre and bounds in window coordinates.
 */
public class ViewTarget {

    private final View mView;

    public ViewTarget(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public Point getPoint() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        // Integer halves round down: a width of 101 puts the centre 50 px in.
        return new Point(location[0] + mView.getWidth() / 2, location[1] + mView.getHeight() / 2);
    }

    public Rect getBounds() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + mView.getWidth(), location[1] + mView.getHeight());
    }
}
