/*
 * Supplies AngleImageView's outline hook with a circle centred in the given rectangle, so the
 * image view is shaped to the largest circle that fits inside its bounds.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * ImageView cut to a centred circle (avatars, logos).
 */
public class CircleImageView extends AngleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void buildOutline(Path path, RectF rect) {
        // The radius is half the shorter side. A 100 by 60 rect gives radius 30 at its centre, so
        // the circle never spills past either edge.
        float r = Math.min(rect.width(), rect.height()) / 2f;
        path.addCircle(rect.centerX(), rect.centerY(), r, Path.Direction.CW);
    }
}
