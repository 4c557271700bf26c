/*
 * Lets only the card at adapter position 0 be swiped, in any of four directions, and never
 * dragged. While that card moves, onChildDraw scales and shifts the cards beneath it in step with
 * how far it has travelled. When the swipe completes, onSwiped deletes the item from the list
 * given to the constructor, refreshes the whole adapter and passes the listener a reversed copy of
 * what is left.
 */
package selvador.zhijienet.card;

import android.app.Activity;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Swipe-away for the OverLayCardLayoutManager stack: the top card (position 0) can be swiped off
 * in any direction, the cards below grow into place while it moves, and after it is removed the
 * listener gets the remaining cards, bottom first (the last element is the new top card).
 */
public class RenRenCallback extends ItemTouchHelper.SimpleCallback {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mAdapter;
    private final List mDatas;
    private OnItemDeleteLitener mOnItemDeleteLitener;

    public RenRenCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List datas,
                          List allDatas, Activity activity) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mDatas = datas;
    }

    public void setOnItemDeleteLitener(OnItemDeleteLitener listener) {
        mOnItemDeleteLitener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Every other position, including -1 for a holder being removed, gets no flags, so the
        // lower cards ignore swipes.
        if (viewHolder.getAdapterPosition() != 0) {
            return 0;
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position >= 0 && position < mDatas.size()) {
            // An out-of-range position skips the removal, yet the adapter refresh and the listener
            // call still run.
            mDatas.remove(position);
        }
        mAdapter.notifyDataSetChanged();
        if (mOnItemDeleteLitener != null) {
            List remaining = new ArrayList(mDatas);
            Collections.reverse(remaining);
            mOnItemDeleteLitener.ItemDelete(remaining);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        float threshold = mRecyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // Example: a width of 1000 times the default threshold 0.5 gives 500; a drag of dX 300, dY
        // 400 is 500 px, so fraction is 1 and is capped there.
        float fraction = threshold <= 0 ? 1f : (float) Math.sqrt(dX * dX + dY * dY) / threshold;
        if (fraction > 1) {
            fraction = 1;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            // The last child counts as level 0, the swiped card itself, which super already moves;
            // only levels 1 to MAX_SHOW_COUNT - 2 are changed.
            int level = childCount - i - 1;
            if (level > 0 && level < CardConfig.MAX_SHOW_COUNT - 1) {
                // Fraction 0 keeps a level-n card at level n's scale and offset, and fraction 1
                // gives it level n - 1's, so it eases into the slot above.
                float scale = 1 - CardConfig.SCALE_GAP * level + fraction * CardConfig.SCALE_GAP;
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setTranslationY(CardConfig.TRANS_Y_GAP * level - fraction * CardConfig.TRANS_Y_GAP);
            }
        }
    }

    public interface OnItemDeleteLitener {
        void ItemDelete(List lists);
    }
}
