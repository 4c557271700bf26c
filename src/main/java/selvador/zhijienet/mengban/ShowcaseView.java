/*
 * Shows a queue of guide pages over an activity. The Builder fills Pages of targets, shapes and
 * images into mQueue, and showQueue attaches the overlay to the window's decor view, fades it in
 * and moves to the first page. onDraw paints the dark mask into an offscreen bitmap, clears a
 * shape around each target with a CLEAR-mode paint, draws that bitmap, and then draws the page's
 * images on top. Each finger lift moves to the next page, and moving past the last one fades the
 * overlay out, removes it and frees the bitmap. Build first, then call showQueue; the context must
 * be an Activity.
 */
package selvador.zhijienet.mengban;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import selvador.zhijienet.mengban.animation.IAnimationFactory;
import selvador.zhijienet.mengban.shape.IShape;
import selvador.zhijienet.mengban.target.ViewTarget;

/**
 * Guide overlay: dims the activity, cuts a hole around each target view and draws guide images.
 * Pages are built with the Builder and shown one after another; a touch moves to the next page.
 */
public class ShowcaseView extends FrameLayout {

    /** Shape type for addTarget: 1 = circle around the view, anything else = rounded rectangle. */
    public static final int SHAPE_CIRCLE = 1;

    private static final long FADE_DURATION = 300;
    /**
     * ARGB colour: the top byte is alpha, so the mask is black and only partly opaque, and the
     * activity shows through dimmed.
     */
    private static final int MASK_COLOR = 0xB3000000;

    /**
     * Null when the view was made from a context that is not an Activity; showQueue then does
     * nothing.
     */
    private final Activity mActivity;
    private final List<Page> mQueue = new ArrayList<>();
    private boolean mDismissOnTouch = true;
    /**
     * -1 means no page is shown yet; showNext increments before reading, so the first page shown
     * is index 0.
     */
    private int mIndex = -1;
    /**
     * Anything drawn with CLEAR becomes fully transparent, which cuts holes in the mask.
     */
    private final Paint mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 8 dp in pixels (density 3 gives 24 px). It widens each hole past its target and also serves
     * as the corner radius of rectangles.
     */
    private final int mPadding;
    /**
     * Reused from frame to frame and recreated only when the overlay size changes.
     */
    private Bitmap mBitmap;
    private final IAnimationFactory mAnimationFactory = new FadeAnimationFactory();

    public ShowcaseView(Context context) {
        super(context);
        mActivity = context instanceof Activity ? (Activity) context : null;
        // A FrameLayout without a background would otherwise skip onDraw.
        setWillNotDraw(false);
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mPadding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    /** Adds the overlay to the activity and shows the first page. */
    public void showQueue() {
        if (mActivity == null || mQueue.isEmpty()) {
            return;
        }
        // Added to the decor view so that it covers the whole window, not only one content view.
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The fade begins with nothing on screen; showNext then selects page 0 and asks for a
        // redraw.
        mAnimationFactory.fadeInView(this, FADE_DURATION, null);
        showNext();
    }

    private void showNext() {
        mIndex++;
        // Past the last page the overlay starts leaving; with an empty queue showQueue returns
        // before this point.
        if (mIndex >= mQueue.size()) {
            dismiss();
            return;
        }
        invalidate();
    }

    private void dismiss() {
        // Removal and recycling wait for the fade to end, so the bitmap is not freed while it is
        // still being drawn.
        mAnimationFactory.fadeOutView(this, FADE_DURATION, new IAnimationFactory.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(ShowcaseView.this);
                }
                if (mBitmap != null) {
                    mBitmap.recycle();
                    mBitmap = null;
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift advances, so one tap moves one page. Returning true for every event keeps
        // touches from reaching the activity below, even when touch dismissal is off.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mDismissOnTouch) {
            showNext();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw before showQueue or before layout; a zero width or height would also
        // make createBitmap fail.
        if (mIndex < 0 || mIndex >= mQueue.size() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (mBitmap == null || mBitmap.getWidth() != getWidth() || mBitmap.getHeight() != getHeight()) {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Clears the previous page's holes before the mask is repainted.
        mBitmap.eraseColor(Color.TRANSPARENT);
        Canvas layer = new Canvas(mBitmap);
        layer.drawColor(MASK_COLOR);
        int[] offset = new int[2];
        getLocationInWindow(offset);
        // Targets report window coordinates; shifting by the overlay's own window offset lines
        // them up with this view.
        layer.translate(-offset[0], -offset[1]);
        Page page = mQueue.get(mIndex);
        for (int i = 0; i < page.targets.size(); i++) {
            // Shapes and targets are parallel lists: addTarget appends one of each, so index i
            // pairs them.
            page.shapes.get(i).draw(layer, mErasePaint, page.targets.get(i), mPadding);
        }
        // The holes were cut in the private bitmap, so CLEAR removes mask pixels only; drawn
        // straight onto this canvas, it would clear whatever lies beneath instead.
        canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        // Images come after the mask, so they appear fully and are never cut by the holes.
        for (GuideImage image : page.images) {
            image.draw(getContext(), canvas, getWidth(), getHeight());
        }
    }

    private static class Page {
        final List<ViewTarget> targets = new ArrayList<>();
        final List<IShape> shapes = new ArrayList<>();
        final List<GuideImage> images = new ArrayList<>();
    }

    /**
     * A guide picture: x and y place its centre in tenths of the overlay's width and height,
     * scale multiplies its own size; centerHorizontal ignores x; the flips mirror it.
     */
    private static class GuideImage {
        final int resId;
        final float x;
        final float y;
        final float scale;
        final boolean centerHorizontal;
        final boolean flipHorizontal;
        final boolean flipVertical;
        final boolean rotate;

        GuideImage(int resId, float x, float y, float scale, boolean centerHorizontal,
                   boolean flipHorizontal, boolean flipVertical, boolean rotate) {
            this.resId = resId;
            this.x = x;
            this.y = y;
            this.scale = scale;
            this.centerHorizontal = centerHorizontal;
            this.flipHorizontal = flipHorizontal;
            this.flipVertical = flipVertical;
            this.rotate = rotate;
        }

        void draw(Context context, Canvas canvas, int width, int height) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable == null) {
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            // When the drawable reports no intrinsic size, 120 × 60 dp is used instead.
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (int) (120 * density);
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : (int) (60 * density);
            w = (int) (w * scale);
            h = (int) (h * scale);
            // x and y are tenths of the overlay. Example: width 1080 and x 2.5 put the centre at
            // 270 px.
            float cx = centerHorizontal ? width / 2f : width * x / 10f;
            float cy = height * y / 10f;
            canvas.save();
            canvas.translate(cx, cy);
            // Translating first makes the flips and the rotation turn around the image's own
            // centre; both flips together look the same as the 180° rotation.
            canvas.scale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
            if (rotate) {
                canvas.rotate(180);
            }
            // Bounds stay exactly w wide for odd sizes: w = 101 gives -50 to 51.
            drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    private static class CircleShape implements IShape {
        @Override
        public void draw(Canvas canvas, Paint paint, ViewTarget target, int padding) {
            Point center = target.getPoint();
            Rect bounds = target.getBounds();
            // Half the longer side plus padding. Example: a 100 × 40 target with padding 24 gets
            // radius 74.
            float radius = Math.max(bounds.width(), bounds.height()) / 2f + padding;
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
    }

    private static class RectangleShape implements IShape {
        @Override
        public void draw(Canvas canvas, Paint paint, ViewTarget target, int padding) {
            Rect bounds = target.getBounds();
            RectF rect = new RectF(bounds.left - padding, bounds.top - padding,
                    bounds.right + padding, bounds.bottom + padding);
            canvas.drawRoundRect(rect, padding, padding, paint);
        }
    }

    private static class FadeAnimationFactory implements IAnimationFactory {
        @Override
        public void fadeInView(View view, long durationMs, final AnimationStartListener listener) {
            // Starts from fully transparent so the fade begins with nothing visible.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(durationMs).withStartAction(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAnimationStart();
                    }
                }
            }).start();
        }

        @Override
        public void fadeOutView(View view, long durationMs, final AnimationEndListener listener) {
            // The end listener runs through withEndAction, after the alpha has reached 0.
            view.animate().alpha(0f).setDuration(durationMs).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }
            }).start();
        }
    }

    public static class Builder {
        private final ShowcaseView mShowcaseView;
        /**
         * The page being filled; addShowcaseQueue files it and starts a new one.
         */
        private Page mPage = new Page();

        public Builder(Activity activity) {
            mShowcaseView = new ShowcaseView(activity);
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            // Written straight into the view under construction; false means taps never advance
            // the overlay.
            mShowcaseView.mDismissOnTouch = dismissOnTouch;
            return this;
        }

        /** Highlights view on the current page; shapeType SHAPE_CIRCLE or a rectangle. */
        public Builder addTarget(View view, int shapeType) {
            mPage.targets.add(new ViewTarget(view));
            mPage.shapes.add(shapeType == SHAPE_CIRCLE ? new CircleShape() : new RectangleShape());
            return this;
        }

        public Builder addImage(int resId, float x, float y, float scale, boolean centerHorizontal,
                                boolean flipHorizontal, boolean flipVertical, boolean rotate) {
            mPage.images.add(new GuideImage(resId, x, y, scale, centerHorizontal, flipHorizontal,
                    flipVertical, rotate));
            return this;
        }

        /** Ends the current page; later calls fill the next one. */
        public Builder addShowcaseQueue() {
            // Files the page even when it is empty; an empty page shows the mask with no holes and
            // no images.
            mShowcaseView.mQueue.add(mPage);
            mPage = new Page();
            return this;
        }

        public ShowcaseView build() {
            // Files only a page that has content, so calling build right after addShowcaseQueue
            // adds no empty trailing page.
            if (!mPage.targets.isEmpty() || !mPage.images.isEmpty()) {
                addShowcaseQueue();
            }
            return mShowcaseView;
        }
    }
}
