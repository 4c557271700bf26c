/*
 * Carousel layout: neighbouring items are placed itemSpace closer than their own size, and each
 * item is scaled down linearly with its distance from the centre.
 */
package selvador.zhijienet.layoutManager;

import android.content.Context;
import android.view.View;

/**
 * ViewPagerLayoutManager whose items overlap by itemSpace and shrink towards minScale as they
 * move away from the centre.
 */
public class CarouselLayoutManager extends ViewPagerLayoutManager {

    private final int mItemSpace;
    private float mMinScale = 0.5f;

    public CarouselLayoutManager(Context context, int itemSpace) {
        this(context, itemSpace, HORIZONTAL);
    }

    public CarouselLayoutManager(Context context, int itemSpace, int orientation) {
        super(context, orientation);
        mItemSpace = itemSpace;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
        requestLayout();
    }

    @Override
    protected float setInterval() {
        // Example: an item of 300 px with itemSpace 100 gives an interval of 200; if itemSpace is
        // at least the item size, items sit edge to edge instead.
        int interval = mDecoratedMeasurement - mItemSpace;
        return interval > 0 ? interval : mDecoratedMeasurement;
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float half = mOrientationHelper.getTotalSpace() / 2f;
        // Example: total space 1000 (half 500), minScale 0.5 and offset 250 give scale 0.75; from
        // 500 onward it stays at 0.5.
        float scale = half <= 0 ? 1f : Math.max(mMinScale, 1f + (mMinScale - 1f) * Math.abs(targetOffset) / half);
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
