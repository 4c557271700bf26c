package selvador.zhijienet.animate;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Base of the view animators: a subclass fills the AnimatorSet in prepare(View), then the set is
 * played on the target.
 */
public abstract class BaseViewAnimator {

    public static final long DURATION = 1000;

    private AnimatorSet mAnimatorSet;
    private long mDuration = DURATION;

    public BaseViewAnimator() {
        mAnimatorSet = new AnimatorSet();
    }

    protected abstract void prepare(View target);

    public BaseViewAnimator setTarget(View target) {
        reset(target);
        prepare(target);
        return this;
    }

    public void start() {
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }

    public BaseViewAnimator setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    /** Puts the view back to its plain state before the animators are built. */
    public void reset(View target) {
        target.setAlpha(1);
        target.setScaleX(1);
        target.setScaleY(1);
        target.setTranslationX(0);
        target.setTranslationY(0);
        target.setRotation(0);
        target.setRotationX(0);
        target.setRotationY(0);
    }

    public AnimatorSet getAnimatorAgent() {
        return mAnimatorSet;
    }
}
