/*
 * Flattens a list of groups into a single RecyclerView sequence. Each group row is followed
 * directly by its child rows. Subclasses supply the child count per group and build and bind both
 * kinds of holder. locate turns a flat position into a group and child index by walking the groups
 * in order. getItemViewType and onBindViewHolder both depend on it, so the counts subclasses
 * report must stay the same between getItemCount and binding.
 */
package selvador.zhijienet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for grouped data: each group row is followed by its child rows. Subclasses
 * create and bind both kinds of holder; flat positions are mapped back to group/child indexes.
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private List<G> mGroups;
    private OnGroupClickListener mOnGroupClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        // A null list becomes an empty one, so every later loop can use mGroups without a null
        // check.
        mGroups = groups == null ? new ArrayList<G>() : groups;
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    /**
     * Must return 0 or more for a group and give the same answer on each call until
     * notifyDataSetChanged, or flat positions shift.
     */
    protected abstract int getChildCount(G group);

    /**
     * The list is kept by reference, so later edits to it show only after another notify call.
     */
    public void setData(List<G> groups) {
        mGroups = groups == null ? new ArrayList<G>() : groups;
        notifyDataSetChanged();
    }

    public G getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : mGroups) {
            // Each group takes one row for itself plus one per child. For example, groups with 2
            // and 1 children give 3 + 2 = 5 rows.
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // locate returns -1 as the child index for a group row, so a negative index selects
        // TYPE_GROUP.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent);
        }
        return onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        final int groupPosition = location[0];
        final int childPosition = location[1];
        // Click handlers capture the indexes computed at bind time. They read the listener field
        // when the click happens, so a listener set after binding still receives taps.
        if (childPosition < 0) {
            onBindGroupViewHolder((GVH) holder, groupPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnGroupClickListener != null) {
                        mOnGroupClickListener.onGroupItemClick(v, groupPosition);
                    }
                }
            });
        } else {
            onBindChildViewHolder((CVH) holder, groupPosition, childPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onChildClick(v, groupPosition, childPosition);
                    }
                }
            });
        }
    }

    /**
     * Returns {groupPosition, childPosition} for a flat position; childPosition is -1 on a group row.
     */
    private int[] locate(int position) {
        // start is the flat position of the current group's own row. Example with child counts 2
        // and 1, position 4: group 0 spans 0..2, so start becomes 3. Group 1 spans 3..4, so the
        // result is {1, 4 - 3 - 1} = {1, 0}. Position 3 gives {1, -1}, the group row.
        int start = 0;
        for (int g = 0; g < mGroups.size(); g++) {
            int size = 1 + getChildCount(mGroups.get(g));
            if (position < start + size) {
                return new int[]{g, position - start - 1};
            }
            start += size;
        }
        // Reached only when the position is at or beyond the total count, for example 5 in the
        // example above. The message reports that total.
        throw new IndexOutOfBoundsException("position " + position + " beyond " + start);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        mOnGroupClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnGroupClickListener {
        void onGroupItemClick(View itemView, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(View itemView, int groupPosition, int childPosition);
    }
}
