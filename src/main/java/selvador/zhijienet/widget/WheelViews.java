/*
 * Builds a row of vertical wheel pickers from a map of string lists, one equal-width wheel per key
 * in ascending key order. Each wheel pads its list with PAD blank rows at both ends and measures
 * itself exactly five rows high. After the finger lifts, it polls its scroll position every 50 ms
 * until the position stops changing, then snaps to the nearest row and selects it. A changed
 * selection calls onWheelSelected, which hands the listener a fresh snapshot of every wheel from
 * getReturndata. setOffset must be called before setData, because the offset is only read when
 * wheels are built.
 */
package selvador.zhijienet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Side-by-side wheel pickers, one per key of the data map (in key order). Each wheel shows five
 * rows with the chosen item in the middle; it starts with two blank rows above the first item.
 * Results are keyed like the data: ITEM holds the chosen text, SELECTEDINDEX the chosen row's
 * index counted from the top blank rows (first item = 2).
 */
public class WheelViews extends LinearLayout {

    public static final String ITEM = "item";
    public static final String SELECTEDINDEX = "selectedIndex";

    /**
     * Two blank rows at each end let the first and last items reach the middle of the five visible
     * rows.
     */
    private static final int PAD = 2;

    /**
     * Sorted like the views, so keys and wheels line up.
     */
    private final Map<String, Wheel> mWheels = new TreeMap<>();
    private int mOffset;
    private OnDataChangeListener mOnDataChangeListener;

    public WheelViews(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public WheelViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public WheelViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Index of the item each wheel starts on (0 = first). */
    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        mOnDataChangeListener = listener;
    }

    public void setData(Map<String, List<String>> data) {
        removeAllViews();
        mWheels.clear();
        // Copying into a TreeMap sorts the keys. A second call replaces every wheel, because the
        // views and the map are cleared first.
        for (Map.Entry<String, List<String>> entry : new TreeMap<>(data).entrySet()) {
            Wheel wheel = new Wheel(getContext(), entry.getValue(), mOffset);
            mWheels.put(entry.getKey(), wheel);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public Map<String, Map<String, Object>> getReturndata() {
        Map<String, Map<String, Object>> result = new HashMap<>();
        for (Map.Entry<String, Wheel> entry : mWheels.entrySet()) {
            Map<String, Object> value = new HashMap<>();
            value.put(ITEM, entry.getValue().getSelectedItem());
            // This is the padded index, so the third item of a list is reported as 4.
            value.put(SELECTEDINDEX, entry.getValue().mSelectedIndex);
            result.put(entry.getKey(), value);
        }
        return result;
    }

    private void onWheelSelected(Wheel wheel) {
        if (mOnDataChangeListener != null) {
            // Passes every wheel's current choice plus the text of the wheel that just changed.
            mOnDataChangeListener.onDataChange(getReturndata(), wheel.getSelectedItem());
        }
    }

    public interface OnDataChangeListener {
        void onDataChange(Map<String, Map<String, Object>> data, String item);
    }

    /** One wheel: a vertical scroller of rows that settles with a row in the middle. */
    private class Wheel extends ScrollView {
        private final List<String> mItems = new ArrayList<>();
        private final int mItemHeight;
        private final LinearLayout mContainer;
        private final Paint mLinePaint = new Paint();
        /**
         * Starts on the first real item.
         */
        private int mSelectedIndex = PAD;
        /**
         * Starting at -1 forces at least one more 50 ms poll after release before the wheel snaps.
         */
        private int mLastScrollY = -1;

        private final Runnable mScrollCheck = new Runnable() {
            @Override
            public void run() {
                // Scrolling counts as stopped only when two polls 50 ms apart read the same Y,
                // which also waits out a fling.
                if (getScrollY() != mLastScrollY) {
                    mLastScrollY = getScrollY();
                    postDelayed(this, 50);
                    return;
                }
                // Finds the nearest row at the top of the view. With 108 px rows and scrollY 250,
                // row = round(2.31) = 2, so the wheel snaps to 216 and selects index 4, the third
                // item.
                int row = Math.round(getScrollY() / (float) mItemHeight);
                smoothScrollTo(0, row * mItemHeight);
                select(row + PAD, true);
            }
        };

        Wheel(Context context, List<String> items, int start) {
            super(context);
            setVerticalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            // Row height is 36 dp converted to pixels, e.g. 108 px at density 3.
            mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                    getResources().getDisplayMetrics());
            mLinePaint.setColor(0xFFDDDDDD);
            mLinePaint.setStrokeWidth(2);
            mContainer = new LinearLayout(context);
            mContainer.setOrientation(VERTICAL);
            addView(mContainer);
            for (int i = 0; i < PAD; i++) {
                mItems.add("");
            }
            mItems.addAll(items);
            for (int i = 0; i < PAD; i++) {
                mItems.add("");
            }
            for (String item : mItems) {
                TextView tv = new TextView(context);
                tv.setText(item);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setSingleLine(true);
                mContainer.addView(tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
            }
            // start is clamped to the real items, so start 10 with three items gives index 4. An
            // empty list yields index 2, a blank row, so getSelectedItem returns an empty string.
            final int first = PAD + Math.max(0, Math.min(start, items.size() - 1));
            // This select is silent, so building a wheel never calls the listener.
            select(first, false);
            // Deferred until after layout, since ScrollView clamps scrollTo to its child's size,
            // which is zero before the first layout.
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, (first - PAD) * mItemHeight);
                }
            });
        }

        String getSelectedItem() {
            return mItems.get(mSelectedIndex);
        }

        private void select(int index, boolean notify) {
            // Keeps the selection on real items: with three items the allowed range is 2 to 4.
            index = Math.max(PAD, Math.min(mItems.size() - PAD - 1, index));
            boolean changed = index != mSelectedIndex;
            mSelectedIndex = index;
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                ((TextView) mContainer.getChildAt(i)).setTextColor(i == index ? Color.BLACK : Color.GRAY);
            }
            // Snapping back to the row that is already selected fires nothing.
            if (notify && changed) {
                onWheelSelected(this);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The height is forced to five rows whatever the parent offers, e.g. 540 px for 108 px
            // rows.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(mItemHeight * (PAD * 2 + 1), MeasureSpec.EXACTLY));
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // Highlights the row currently in the middle while scrolling, without touching
            // mSelectedIndex, which only select changes.
            int row = Math.round(t / (float) mItemHeight);
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                ((TextView) mContainer.getChildAt(i)).setTextColor(i == row + PAD ? Color.BLACK : Color.GRAY);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mLastScrollY = -1;
                // Removing the callback first keeps a single poller per wheel when touches end in
                // quick succession.
                removeCallbacks(mScrollCheck);
                postDelayed(mScrollCheck, 50);
            }
            return super.onTouchEvent(ev);
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // The canvas here uses scrolled content coordinates, so adding scrollY keeps the two
            // lines fixed on screen around the middle row.
            float top = getScrollY() + mItemHeight * PAD;
            canvas.drawLine(0, top, getWidth(), top, mLinePaint);
            canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
        }
    }
}
