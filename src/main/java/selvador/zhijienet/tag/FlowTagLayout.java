/*
 * Creates one child per adapter item and rebuilds all of them whenever the adapter reports a
 * change, which clears the selection. Selected positions are kept in mSelected and mirrored in
 * each child's selected state. On select, DBService saves the TagBean at the same position in
 * list, and on deselect it deletes it, so list must be in adapter order; it is filled separately
 * through setTags. In the none mode, taps go to the click listener instead, and after each
 * selection change the select listener receives a copy of the positions.
 */
package selvador.zhijienet.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import selvador.zhijienet.database.DBService;
import selvador.zhijienet.model.TagBean;
import selvador.zhijienet.widget.CustomGroup;

/**
 * Shows the adapter's tag views in wrapping rows. In single or multi check mode a tap toggles
 * a tag's selected state (at most the select number at a time); the TagBean at that position is
 * saved to or removed from the stored tags.
 */
public class FlowTagLayout extends CustomGroup {

    /**
     * Any mode value other than none or single behaves like multi in onTagClick.
     */
    private static final int FLOW_TAG_CHECKED_NONE = 0;
    private static final int FLOW_TAG_CHECKED_SINGLE = 1;
    private static final int FLOW_TAG_CHECKED_MULTI = 2;

    /** The TagBeans shown, in adapter order. */
    public List<TagBean> list = new ArrayList<>();

    private ListAdapter mAdapter;
    /**
     * Registered on the current adapter so that data changes rebuild the children.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * MAX_VALUE means no limit in multi mode; single mode ignores this value.
     */
    private int mSelectNumber = Integer.MAX_VALUE;
    private final List<Integer> mSelected = new ArrayList<>();
    private OnTagSelectListener mOnTagSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The old adapter is unregistered before the swap so its changes no longer rebuild this view;
     * a null adapter leaves the layout empty.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    /**
     * Replaces the contents of list only; it neither rebuilds views nor changes the selection.
     */
    public void setTags(List<TagBean> tags) {
        list.clear();
        list.addAll(tags);
    }

    public void setTagCheckedMode(int mode) {
        mTagCheckMode = mode;
    }

    public void setSelectNumber(int number) {
        mSelectNumber = number;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    private void reloadData() {
        removeAllViews();
        mSelected.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // A null convertView makes the adapter build a new view for each position on every
            // rebuild.
            final View child = mAdapter.getView(i, null, this);
            addView(child);
            // Initial selections come from the adapter only when it implements
            // OnInitSelectedPosition, and they are not saved through DBService.
            if (mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)) {
                mSelected.add(i);
                child.setSelected(true);
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(child, position);
                }
            });
        }
    }

    private void onTagClick(View child, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, child, position);
            }
            return;
        }
        // Boxing makes mSelected.remove act as remove(Object), so position 3 removes the value 3
        // rather than the element at index 3.
        Integer key = position;
        if (mSelected.contains(key)) {
            mSelected.remove(key);
            child.setSelected(false);
            // Positions beyond list still toggle selection but store nothing.
            if (position < list.size()) {
                DBService.deleteTag(getContext(), list.get(position));
            }
        } else {
            // Single mode deselects and deletes each earlier tag before selecting the new one.
            if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                for (Integer old : mSelected) {
                    getChildAt(old).setSelected(false);
                    if (old < list.size()) {
                        DBService.deleteTag(getContext(), list.get(old));
                    }
                }
                mSelected.clear();
            } else if (mSelected.size() >= mSelectNumber) {
                return;
            }
            mSelected.add(key);
            child.setSelected(true);
            if (position < list.size()) {
                DBService.saveTag(getContext(), list.get(position));
            }
        }
        if (mOnTagSelectListener != null) {
            // A copy is passed, so the listener cannot change the internal list.
            mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mSelected));
        }
    }
}
