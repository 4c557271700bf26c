/*
 * Draws the ImageView's normal content into an off-screen layer, then erases every pixel outside a
 * rounded rectangle inset by the padding, and composites the result. The corner radii are four px
 * values that setCornerRadii stores and buildOutline turns into a path. Both methods are
 * protected, so a subclass can change the radii or the outline shape.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners: the image is drawn as usual, then everything outside the
 * rounded outline is cleared (works for any drawable, animated ones included).
 */
public class AngleImageView extends ImageView {
    /**
     * Default corner radius, converted to px in init: at density 2 this is 12px.
     */
    private static final float DEFAULT_RADIUS_DP = 6f;
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final RectF mRect = new RectF();
    /** radius of the top-left, top-right, bottom-right, bottom-left corner in px */
    protected final float[] mCornerRadii = new float[4];

    public AngleImageView(Context context) {
        this(context, null);
    }

    public AngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // DST_OUT removes destination pixels wherever the mask is drawn, which turns the inverse
        // path into transparent corners.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        float r = DEFAULT_RADIUS_DP * getResources().getDisplayMetrics().density;
        setCornerRadii(r, r, r, r);
        // Only fitCenter, the framework default, is swapped; any other scaleType set in XML is
        // kept.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    protected void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mCornerRadii[0] = topLeft;
        mCornerRadii[1] = topRight;
        mCornerRadii[2] = bottomRight;
        mCornerRadii[3] = bottomLeft;
        invalidate();
    }

    /** The outline the image is cut to, for a view of the given size. */
    protected void buildOutline(Path path, RectF rect) {
        // Path.addRoundRect wants an x and a y radius for each corner, so each stored radius is
        // written twice, giving circular corners.
        float[] radii = {mCornerRadii[0], mCornerRadii[0], mCornerRadii[1], mCornerRadii[1],
                mCornerRadii[2], mCornerRadii[2], mCornerRadii[3], mCornerRadii[3]};
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The layer isolates the erase, so only the image is cut and not whatever the parent
        // already drew behind the view.
        int save = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        mRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        mMaskPath.reset();
        buildOutline(mMaskPath, mRect);
        // The inverse fill makes the path cover everything outside the rounded rect, which is the
        // region to erase.
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.restoreToCount(save);
    }
}
