/*
 * Builds a three-level tree from two nested expandable lists. The outer list shows each
 * ParentEntity as a group with a single child row. That row holds a fresh
 * ExpandableListViewForScrollView, driven by a ChildAdapter over that parent's ChildEntity list.
 * Inside it, each ChildEntity is a group whose rows are its name strings, each with a check icon.
 * The icon is set when the name is in the shared selected list. A tap on a name row is passed up
 * with all three indexes and its check icon, so the listener can update both the icon and the
 * selected list.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.ChildEntity;
import selvador.zhijienet.model.ParentEntity;
import selvador.zhijienet.ui.view.ExpandableListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level type tree: each first-level group holds one child, a nested expandable list of its
 * second-level groups, whose rows are the third-level names. A tap on a third-level row reports
 * (first, second, third index, check icon) to the listener; names in selected are shown checked.
 */
public class ParentAdapter extends BaseExpandableListAdapter {
    private Activity mContext;
    private ArrayList<ParentEntity> mParents;
    /**
     * Matched by string equality, so a name listed under several groups shows as checked in each
     * of them.
     */
    private List<String> mSelected;
    private OnChildTreeViewClickListener mTreeViewListener;

    public ParentAdapter(Activity context, ArrayList<ParentEntity> parents, List<String> selected) {
        mContext = context;
        mParents = parents;
        mSelected = selected;
    }

    public void setOnChildTreeViewClickListener(OnChildTreeViewClickListener treeViewClickListener) {
        mTreeViewListener = treeViewClickListener;
    }

    public interface OnChildTreeViewClickListener {
        void onClickPosition(int parentPosition, int groupPosition, int childPosition, View imageView);
    }

    @Override
    public int getGroupCount() {
        return mParents == null ? 0 : mParents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child row stands for the whole nested list. A parent with no child list is shown
        // with nothing under it.
        return mParents.get(groupPosition).getChilds() == null ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole second-level list whatever the childPosition, because the single child
        // row stands for all of it.
        return mParents.get(groupPosition).getChilds();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_group, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_parent_name);
        ParentEntity entity = mParents.get(groupPosition);
        name.setText(entity.getGroupName());
        // A colour of 0 leaves the text colour from the layout unchanged.
        if (entity.getGroupColor() != 0) {
            name.setTextColor(entity.getGroupColor());
        }
        return convertView;
    }

    @Override
    public View getChildView(final int parentPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The convertView is never used. Each bind builds a new nested list and adapter, so
        // expansion inside it does not survive the outer row being rebound.
        final ExpandableListViewForScrollView childListView = new ExpandableListViewForScrollView(mContext);
        childListView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing null removes the default expand arrow from the nested groups.
        childListView.setGroupIndicator(null);
        final ChildAdapter childAdapter = new ChildAdapter(mParents.get(parentPosition).getChilds());
        childListView.setAdapter(childAdapter);
        childListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition and childPosition here are the nested list's indexes, meaning the
                // second-level and third-level positions under parentPosition.
                if (mTreeViewListener != null) {
                    mTreeViewListener.onClickPosition(parentPosition, groupPosition, childPosition,
                            v.findViewById(R.id.iv_check));
                }
                // Returning true tells the nested list the click was handled, so it does no
                // default handling of its own.
                return true;
            }
        });
        return childListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Second level (group rows) and third level (child rows with a check icon) of one first-level group.
     */
    private class ChildAdapter extends BaseExpandableListAdapter {
        private List<ChildEntity> mChilds;

        ChildAdapter(List<ChildEntity> childs) {
            mChilds = childs;
        }

        @Override
        public int getGroupCount() {
            return mChilds == null ? 0 : mChilds.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group with a null name list has no rows, so getChild and getChildView are never
            // reached for it.
            ArrayList<String> names = mChilds.get(groupPosition).getChildNames();
            return names == null ? 0 : names.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mChilds.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mChilds.get(groupPosition).getChildNames().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_group, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_child_name);
            ChildEntity entity = mChilds.get(groupPosition);
            name.setText(entity.getGroupName());
            if (entity.getGroupColor() != 0) {
                name.setTextColor(entity.getGroupColor());
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_position, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_position_name);
            ImageView check = (ImageView) convertView.findViewById(R.id.iv_check);
            String positionName = mChilds.get(groupPosition).getChildNames().get(childPosition);
            name.setText(positionName);
            // Set on every bind, so a recycled row never shows a check that belongs to another
            // name.
            check.setSelected(mSelected != null && mSelected.contains(positionName));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
