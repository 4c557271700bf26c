/*
 * Fades and shrinks a view to nothing by running three-keyframe property animations together.
 */
package selvador.zhijienet.animate.out;

import android.animation.ObjectAnimator;
import android.view.View;

import selvador.zhijienet.animate.BaseViewAnimator;

public class ZoomOutAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        // Alpha reaches 0 by mid-animation; scale passes 0.3 there, then ends at 0.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0, 0),
                ObjectAnimator.ofFloat(target, "scaleX", 1, 0.3f, 0),
                ObjectAnimator.ofFloat(target, "scaleY", 1, 0.3f, 0)
        );
    }
}
