/*
 * Builds one equal-width TextView tab per adapter page inside a horizontal LinearLayout and keeps
 * the tabs in step with a ViewPager. setViewPager registers a page-change listener and then calls
 * notifyDataSetChanged, which rebuilds the tabs; until a pager with an adapter is set, that call
 * only clears them. Scroll callbacks store the page position and fraction, scroll the strip and
 * redraw so onDraw slides the indicator between two tabs, while selection callbacks recolour the
 * text. A tap calls setCurrentItem on the pager, so taps reach the tabs through the same listener
 * as swipes.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one tab per page title, an indicator line that follows the paging,
 * and a tap on a tab selects its page.
 */
public class PagerSlidingTab extends HorizontalScrollView {
    private static final int COLOR_SELECTED = Color.parseColor("#FF8A3D");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private ViewPager mPager;
    /**
     * Left page of the current scroll as reported by onPageScrolled; onDraw anchors the indicator
     * on this tab.
     */
    private int mCurrentPosition;
    /**
     * Fraction from 0 to 1 of the way from mCurrentPosition toward the next page.
     */
    private float mCurrentOffset;
    /**
     * Index of the tab drawn in the selected colour; mid-swipe it can differ from
     * mCurrentPosition.
     */
    private int mSelectedPosition;

    public PagerSlidingTab(Context context) {
        this(context, null);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        // Without fill viewport the container would be measured to wrap its content, and the
        // zero-width weighted tabs would not be stretched across the strip.
        setFillViewport(true);
        // Scroll containers skip onDraw by default; this keeps it running so the indicator is
        // painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * Tabs are built from the adapter the pager holds at this moment, so if the adapter is set or
     * changed later, notifyDataSetChanged must be called again.
     */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                // Called on every frame of a swipe, so the strip scrolls and the indicator moves
                // continuously.
                scrollToChild(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Old tabs are cleared first, so a pager without an adapter leaves an empty strip.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // 16 dp of side padding in pixels, e.g. 32 px at density 2.
        int pad = (int) (16 * mDensity);
        for (int i = 0; i < count; i++) {
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            // Pages without a title show their 1-based number, e.g. page 0 shows "1".
            tab.setText(title == null ? String.valueOf(i + 1) : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the container width.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Both indices are reset to the pager's page so the indicator and colours start there
        // before any scroll callback arrives.
        mCurrentPosition = mSelectedPosition = mPager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View v = mTabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == mSelectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    private void scrollToChild(int position, float offset) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Centres the tab in the strip, shifted by the swipe fraction of its width; e.g. tab left
        // 300, width 100, offset 0.5 and strip width 400 give 300 + 50 − 150 = 200.
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        // Clamped at 0 so the first tabs do not ask for a negative scroll; HorizontalScrollView's
        // scrollTo limits the right end itself.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        // Skips drawing when there are no tabs or the stored position has no tab, such as before
        // the tabs are rebuilt.
        if (count == 0 || mCurrentPosition >= count) {
            return;
        }
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // While swiping, both edges are interpolated toward the next tab; e.g. offset 0.25 between
        // tabs spanning 0–100 and 100–250 gives 25–137.5.
        if (mCurrentOffset > 0f && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left = left + mCurrentOffset * (next.getLeft() - left);
            right = right + mCurrentOffset * (next.getRight() - right);
        }
        // A quarter of the span is cut from each side, so the 2 dp bar under the tab covers its
        // middle half.
        float inset = (right - left) / 4f;
        float height = 2 * mDensity;
        canvas.drawRect(left + inset, getHeight() - height, right - inset, getHeight(), mIndicatorPaint);
    }
}
