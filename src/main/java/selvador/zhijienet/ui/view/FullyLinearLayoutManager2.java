/*
 * Layout manager that sizes its RecyclerView by hand. With auto-measure off, onMeasure gets a view
 * for every adapter position from the recycler and measures it unbounded along the scroll axis. It
 * sums those sizes along that axis and takes the maximum across it. Padding is then added, and any
 * EXACTLY dimension replaces the computed value, so the view wraps all of its items.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * LinearLayoutManager that measures every item, so a wrap_content RecyclerView inside a
 * ScrollView takes the full size of its content.
 */
public class FullyLinearLayoutManager2 extends LinearLayoutManager {

    public FullyLinearLayoutManager2(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView call the onMeasure override below instead of its own
        // measuring.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Work grows with the item count, because each position is bound and measured on every
        // measure pass.
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View view;
            try {
                view = recycler.getViewForPosition(i);
            } catch (IndexOutOfBoundsException e) {
                // If the recycler cannot supply a position, the loop ends and the size covers only
                // the items measured so far.
                break;
            }
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            // Along the scroll axis the child gets no limit, so in a vertical list each item takes
            // its natural height.
            if (getOrientation() == VERTICAL) {
                childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            } else {
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            view.measure(childWidthSpec, childHeightSpec);
            int w = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            int h = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
            // The view goes back to the recycler once its size is read, so it can be reused for
            // later positions.
            recycler.recycleView(view);
            if (getOrientation() == VERTICAL) {
                // Vertical example: items 100 and 120 tall with 5 px top and bottom margins, plus
                // 10 px top and bottom padding, give 240 + 20 = 260.
                height += h;
                width = Math.max(width, w);
            } else {
                width += w;
                height = Math.max(height, h);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // AT_MOST is not clamped, so the summed size is used even when it exceeds the given limit.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }
}
