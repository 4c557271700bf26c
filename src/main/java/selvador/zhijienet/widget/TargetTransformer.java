package selvador.zhijienet.widget;

import android.view.View;

import selvador.zhijienet.ui.view.transformer.ABaseTransformer;

/**
 * Pages scroll normally; the centred page is full size and fully opaque, its neighbours shrink
 * to 85% and fade slightly.
 */
public class TargetTransformer extends ABaseTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    protected void onTransform(View view, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
