package selvador.zhijienet.mengban.animation;

import android.view.View;

/**
 * 渐入渐出动画
 */

public interface IAnimationFactory {
    /** A callback used to notify animation views that an animation has started. */
    interface AnimationStartListener {
        /**
         * Member interfaces of an interface are implicitly public and static.
         */
        void onAnimationStart();
    }

    /** A callback used to notify animation views that an animation has ended. */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Fade-out reports when it ends, while fade-in reports when it starts.
     */
    void fadeOutView(View view, long durationMs, AnimationEndListener animationListener);

    void fadeInView(View view, long durationMs, AnimationStartListener animationListener);
}
