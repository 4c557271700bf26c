/*
 * Arranges square child views on a ring. setMenuItemIcons rebuilds the children from a list of
 * targets, onMeasure forces each child to a fifth of the layout's shorter side, and onLayout
 * spaces the children at equal angles starting straight above the centre. Both passes compute the
 * item size with the same formula, so measured and laid-out sizes stay in step.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import selvador.zhijienet.bean.CircleImageTarget;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Layout that places round avatar items evenly on a circle around its centre, the first one at the
 * top.
 */
public class CircleMenuLayout extends ViewGroup {
    /** item size as a part of the layout's smaller side */
    private static final float ITEM_RATIO = 0.2f;

    public CircleMenuLayout(Context context) {
        super(context);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows one round item per target, with the target's image (or the image at its path). */
    public void setMenuItemIcons(ArrayList<CircleImageTarget> targets) {
        // Old items are dropped first, so repeated calls show only the latest targets. An empty
        // list leaves the ring empty.
        removeAllViews();
        for (CircleImageTarget target : targets) {
            CircleImageView item = new CircleImageView(getContext());
            CircleImageView source = target.getCircleImageView();
            Drawable drawable = source == null ? null : source.getDrawable();
            // A drawable with a constant state is copied into a new mutable instance, so the new
            // item doesn't share drawable state with the source view. The path is tried only when
            // no such copy can be made.
            if (drawable != null && drawable.getConstantState() != null) {
                item.setImageDrawable(drawable.getConstantState().newDrawable().mutate());
            } else if (!TextUtils.isEmpty(target.getPath())) {
                // Glide fills the item once the image at the path has loaded.
                Glide.with(getContext()).load(target.getPath()).into(item);
            } else if (drawable != null) {
                // Last resort: the source's own drawable instance is shared as it is.
                item.setImageDrawable(drawable);
            }
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        // A 500 by 400 layout gives 80 px items, each measured exactly square.
        int itemSize = (int) (Math.min(w, h) * ITEM_RATIO);
        int spec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int w = r - l;
        int h = b - t;
        float cx = w / 2f;
        float cy = h / 2f;
        int itemSize = (int) (Math.min(w, h) * ITEM_RATIO);
        // The ring radius keeps items inside the shorter side. With 400 px and 80 px items,
        // centres sit 160 px from the middle, so outer item edges reach exactly 200 px.
        float radius = (Math.min(w, h) - itemSize) / 2f;
        double step = 2 * Math.PI / count;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // A gone child is skipped but still keeps its angular slot, because the step counts
            // every child.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Minus 90 degrees is the top, since screen y grows downward. With 4 items, angles run
            // top, right, bottom, left, which is clockwise.
            double angle = -Math.PI / 2 + i * step;
            int left = (int) (cx + radius * Math.cos(angle) - itemSize / 2f);
            int top = (int) (cy + radius * Math.sin(angle) - itemSize / 2f);
            child.layout(left, top, left + itemSize, top + itemSize);
        }
    }
}
