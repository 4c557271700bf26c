/*
 * Spreads the captured children around a horizontal ring driven by one angle, mAngle.
 * applyPositions turns that angle into each child's translationX and scale, and into a
 * back-to-front order that getChildDrawingOrder hands to the framework. checkChildView must run
 * after the children are added, because it fills the item list that every other method reads and
 * wires up the long-press callbacks. Drags change the angle directly in the touch methods; on
 * release, settle snaps it to an item, and setSelectItem turns it, both through rotateTo, which
 * animates the angle and repositions the items on every frame.
 */
package selvador.zhijienet.loopview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import selvador.zhijienet.loopview.listener.OnItemLongClickListener;

/**
 * Carousel that places its children on a horizontal ring: the front item is full size, the others
 * smaller and further back. A horizontal drag turns the ring, which then settles on the nearest
 * item; a long press on an item reports it.
 */
public class LoopRotarySwitchView extends RelativeLayout {

    /** True while a finger is down on the carousel. */
    public boolean touching;

    /**
     * Items in child order at the last checkChildView call; an item's index here is the position
     * reported on long press and taken by setSelectItem.
     */
    private final List<View> views = new ArrayList<>();
    /**
     * Ring rotation in degrees, never wrapped, so drags can push it past ±360; item i sits at i *
     * 360 / count + mAngle, and 0 puts item 0 in front.
     */
    private float mAngle;
    /**
     * Child indices sorted back to front; it stays empty until the first applyPositions, so
     * drawing falls back to the default order.
     */
    private Integer[] mDrawOrder = new Integer[0];
    /**
     * At most one rotation runs at a time: rotateTo and ACTION_DOWN cancel the previous one.
     */
    private ValueAnimator mAnimator;
    private OnItemLongClickListener mOnItemLongClickListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    /**
     * Set once the finger moves past the slop; while it is set, long presses are ignored.
     */
    private boolean mDragging;

    public LoopRotarySwitchView(Context context) {
        this(context, null);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Without this the framework never calls getChildDrawingOrder, and a later child could
        // cover the front item.
        setChildrenDrawingOrderEnabled(true);
    }

    /** Takes the current children as the carousel items; call after adding them. */
    public void checkChildView() {
        // Cleared first so that calling this again does not list the same children twice.
        views.clear();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // The index is fixed when the listener is made; children added or reordered later keep
            // their old positions until this runs again.
            final int position = i;
            views.add(child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Every item starts at the centre; only translationX and scale move it, so the ring is
            // centred in the view.
            lp.addRule(CENTER_IN_PARENT);
            child.setLayoutParams(lp);
            child.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null && !mDragging) {
                        mOnItemLongClickListener.onItemLongClick(position, v);
                        return true;
                    }
                    // Returning false leaves the long press unconsumed during a drag or when no
                    // listener is set.
                    return false;
                }
            });
        }
        mAngle = 0;
        // Before the first layout the width is 0, so the radius is 0 and all items stack; onLayout
        // runs this again with the real width.
        applyPositions();
    }

    public List<View> getViews() {
        return views;
    }

    public void setonItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /** Turns the ring until the item at position is in front. */
    public void setSelectItem(int position) {
        if (views.isEmpty()) {
            return;
        }
        float step = 360f / views.size();
        float target = -position * step;
        // Shortest turn in [-180, 180). Java's % keeps the sign of the left operand, and adding
        // 540 makes the result positive. Example: 4 items, position 3, mAngle 0 gives target -270
        // and diff ((-270 % 360 + 540) % 360) - 180 = 90, so the ring turns +90 rather than -270.
        float diff = ((target - mAngle) % 360 + 540) % 360 - 180;
        rotateTo(mAngle + diff);
    }

    private void rotateTo(float angle) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mAngle, angle);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator starts from the current mAngle, so a rotation cut short by a new
                // one continues smoothly from wherever it stopped.
                mAngle = (Float) animation.getAnimatedValue();
                applyPositions();
            }
        });
        mAnimator.start();
    }

    private void settle() {
        if (views.isEmpty()) {
            return;
        }
        float step = 360f / views.size();
        // Snaps to the nearest multiple of step. Example: 5 items give step 72; mAngle -100 gives
        // -1.39, which rounds to -1, so the ring settles at -72.
        rotateTo(Math.round(mAngle / step) * step);
    }

    private void applyPositions() {
        int count = views.size();
        if (count == 0) {
            return;
        }
        // An item's horizontal offset is radius * sin(angle): 0 for the front item and ± a third
        // of the width at the sides.
        float radius = getWidth() / 3f;
        final float[] depth = new float[count];
        for (int i = 0; i < count; i++) {
            double rad = Math.toRadians(i * 360f / count + mAngle);
            // Depth is cos(angle): 1 at the front, -1 straight behind.
            depth[i] = (float) Math.cos(rad);
            // Maps depth -1..1 to scale 0.6..1.0; an item at the side (depth 0) is drawn at 0.8.
            float scale = 0.6f + 0.4f * (depth[i] + 1) / 2;
            View view = views.get(i);
            view.setTranslationX((float) (radius * Math.sin(rad)));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        // Sized by getChildCount, not views, so it always matches what getChildDrawingOrder is
        // asked for. Child i is taken to be item i, and children beyond the item list count as
        // depth 1, drawn among the front.
        mDrawOrder = new Integer[getChildCount()];
        for (int i = 0; i < mDrawOrder.length; i++) {
            mDrawOrder[i] = i;
        }
        // Ascending depth: items at the back are drawn first and the front item last, on top;
        // equal depths keep their index order because the sort on objects is stable.
        Arrays.sort(mDrawOrder, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                float da = a < depth.length ? depth[a] : 1f;
                float db = b < depth.length ? depth[b] : 1f;
                return Float.compare(da, db);
            }
        });
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // If children were added or removed since the last applyPositions, the stored order has
        // the wrong size and the default order is used.
        if (mDrawOrder.length != childCount) {
            return i;
        }
        return mDrawOrder[i];
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Repeated after every layout because the radius depends on the current width.
        applyPositions();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                mDragging = false;
                mDownX = mLastX = ev.getX();
                if (mAnimator != null) {
                    // Stopping the animation leaves the ring where the finger caught it.
                    mAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A tap or long press that never passes the slop is never intercepted, so it still
                // reaches the child under the finger.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Resets the reference point so the first drag step starts from here and does
                    // not include the slop distance.
                    mLastX = ev.getX();
                    // Keeps an enclosing scrolling parent from taking the rest of this horizontal
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // This path runs only when the gesture was never intercepted, for example a tap,
                // so the ring still snaps to an item.
                settle();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                mDownX = mLastX = ev.getX();
                // Returning true on DOWN, which means no child took it, keeps the rest of the
                // gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging && getWidth() > 0) {
                    // A drag across the full width turns the ring 180 degrees. Example: width 1080
                    // and a 60 px move turn it 10 degrees.
                    mAngle += (ev.getX() - mLastX) * 180f / getWidth();
                    applyPositions();
                }
                // Updated even before dragging starts, so motion inside the slop is never applied
                // to the angle.
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (mDragging) {
                    mDragging = false;
                }
                settle();
                return true;
            default:
                return true;
        }
    }
}
