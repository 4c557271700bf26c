/*
 * Positions run as headers first, then the wrapped adapter's items, then footers, and every
 * conversion between the two position spaces adds or subtracts the header count. The wrapped
 * adapter's change events are forwarded shifted by that count, so it can notify as usual. Each
 * header or footer is shown inside an empty FrameLayout holder and is moved into it at bind time.
 * Item binding can also play a one-time slide-in for positions from a start point on, tracked by
 * the highest position animated so far.
 */
package selvador.zhijienet.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter and adds header views before and footer views after its items.
 */
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view types; if the wrapped adapter returned these values, its items would get
     * header or footer holders.
     */
    public static final int TYPE_HEADER = 7898;
    public static final int TYPE_FOOTER = 7899;

    private final RecyclerView.Adapter mAdapter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private int mStartPosition;
    private boolean mStartAnim;
    /**
     * Only ever grows, so scrolling back up does not replay the animation.
     */
    private int mLastAnimPosition = -1;

    public RecyclerAdapterWithHF(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Shifted by the header count, because the wrapped adapter's position 0 sits after
                // all headers.
                notifyItemRangeChanged(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadSize(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A moved range is reported as a full data change rather than as a mapped move.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeader(View view) {
        if (!mHeaders.contains(view)) {
            mHeaders.add(view);
            // A header's position equals its index, because headers come first.
            notifyItemInserted(mHeaders.size() - 1);
        }
    }

    public void removeHeader(View view) {
        int index = mHeaders.indexOf(view);
        if (index >= 0) {
            mHeaders.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void addFooter(View view) {
        if (!mFooters.contains(view)) {
            mFooters.add(view);
            // The new footer sits after all headers, all items and the earlier footers.
            notifyItemInserted(getHeadSize() + mAdapter.getItemCount() + mFooters.size() - 1);
        }
    }

    public void removeFooter(View view) {
        int index = mFooters.indexOf(view);
        if (index >= 0) {
            mFooters.remove(index);
            notifyItemRemoved(getHeadSize() + mAdapter.getItemCount() + index);
        }
    }

    public int getHeadSize() {
        return mHeaders.size();
    }

    public int getFootSize() {
        return mFooters.size();
    }

    /** Items from this adapter position on slide in the first time they are shown. */
    public void setStartPosition(int startPosition) {
        mStartPosition = startPosition;
    }

    public void setStartAnim(boolean startAnim) {
        mStartAnim = startAnim;
    }

    private boolean isHeader(int position) {
        // Example: with two headers, positions 0 and 1 are headers and position 2 is the wrapped
        // adapter's item 0.
        return position < mHeaders.size();
    }

    private boolean isFooter(int position) {
        return position >= mHeaders.size() + mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // The header offset is removed before asking the wrapped adapter.
        return mAdapter.getItemViewType(position - mHeaders.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // Creates one empty container per holder; the actual view is attached in bind, so the
            // same view can move between recycled holders.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderFooterViewHolder(frame);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            bindHeaderFooter((HeaderFooterViewHolder) holder, mHeaders.get(position));
        } else if (isFooter(position)) {
            bindHeaderFooter((HeaderFooterViewHolder) holder,
                    mFooters.get(position - mHeaders.size() - mAdapter.getItemCount()));
        } else {
            mAdapter.onBindViewHolder(holder, position - mHeaders.size());
            // mStartPosition is compared with the full position, headers included. With start 2
            // and one header, item 0 at position 1 is not animated, but item 1 at position 2 is.
            if (mStartAnim && position >= mStartPosition && position > mLastAnimPosition) {
                mLastAnimPosition = position;
                View item = holder.itemView;
                item.setAlpha(0f);
                // The item starts transparent and 60 dp lower, then rises into place over 400 ms.
                item.setTranslationY(item.getResources().getDisplayMetrics().density * 60);
                item.animate().alpha(1f).translationY(0).setDuration(400).start();
            }
        }
    }

    private void bindHeaderFooter(HeaderFooterViewHolder holder, View view) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        // The view is already in this frame, so re-adding it is skipped.
        if (view.getParent() == frame) {
            return;
        }
        // A view can have only one parent, so it is first detached from any frame it was in, for
        // example a holder recycled to another position.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Drops whatever header or footer this frame showed before.
        frame.removeAllViews();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Keeps a fixed pixel height from the view's own params; anything else, including
        // MATCH_PARENT (-1), becomes WRAP_CONTENT.
        int height = lp != null && lp.height > 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
