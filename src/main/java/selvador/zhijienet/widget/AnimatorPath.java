package selvador.zhijienet.widget;

import android.graphics.Path;

/**
 * Builds a motion path from a start point and quadratic (second-order Bezier) curves; getPath()
 * gives it to ObjectAnimator.ofFloat(view, "translationX", "translationY", path).
 */
public class AnimatorPath {

    private final Path mPath = new Path();

    public void moveTo(int x, int y) {
        mPath.reset();
        mPath.moveTo(x, y);
    }

    public void secondBesselCurveTo(int controlX, int controlY, int x, int y) {
        mPath.quadTo(controlX, controlY, x, y);
    }

    public Path getPath() {
        return mPath;
    }
}
