package selvador.zhijienet.ui.view.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base ViewPager page transformer: resets the page's transform, lets the subclass apply its own in
 * onTransform, then runs onPostTransform. Unless paging is enabled the page is held in place
 * (translated back over its scroll) so the subclass moves it alone.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
        onPostTransform(page, position);
    }

    protected boolean isPagingEnabled() {
        return false;
    }

    protected void onPreTransform(View page, float position) {
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setTranslationY(0);
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        page.setAlpha(1f);
    }

    protected void onPostTransform(View page, float position) {
    }
}
