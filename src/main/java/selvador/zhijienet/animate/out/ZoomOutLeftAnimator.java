/*
 * Shrinks a view as it nudges right, then slides left by its parent's width, fading only in the
 * second half.
 */
package selvador.zhijienet.animate.out;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import selvador.zhijienet.animate.BaseViewAnimator;

public class ZoomOutLeftAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        // The parent must be a ViewGroup; its width is read once, at prepare time.
        final ViewGroup parent = (ViewGroup) (target.getParent());
        int distance = parent.getWidth();
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 1, 0),
                ObjectAnimator.ofFloat(target, "scaleX", 1, 0.5f, 0.1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1, 0.5f, 0.1f),
                ObjectAnimator.ofFloat(target, "translationX", 0, 0.2f * distance, -distance)
        );
    }
}
