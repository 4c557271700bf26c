/*
 * Feeds an ExpandableListView from GameSchedulesBean data. Each SchsBean in the list is a group
 * labelled with its turn, and each CropsBean in that bean's crops list is a child row. Group and
 * child views are inflated once, and their subviews are kept in a GroupHolder or ChildHolder
 * stored as the view's tag, so recycled views skip the lookups. Child rows show both sides' names,
 * schools, start time and flag images. They switch between a score block and a VS block depending
 * on whether a score is present.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GameSchedulesBean;
import selvador.zhijienet.ui.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ExpandListViewAdapter extends BaseExpandableListAdapter {
    Context context;
    LayoutInflater inflater;
    List<GameSchedulesBean.SchsBean> list;

    public ExpandListViewAdapter(Context context, List<GameSchedulesBean.SchsBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // Both branches give list.size(), so an empty list means no groups; the list itself must
        // be non-null.
        return list.size()==0 ? 0 : list.size();
    }



    @Override
    public int getChildrenCount(int groupPosition) {
        // Unlike getChild, this reads getCrops() without a null check, so every group's crops list
        // must be non-null when the view asks for counts.
        return list.get(groupPosition).getCrops().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The label is built fresh on each call; a turn of 3 gives 第3轮, which getGroupView shows
        // through toString().
        return "第" + list.get(groupPosition).getTurn() + "轮";
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the CropsBean at childPosition, or the boxed integer 0 when the group's crops
        // list is null.
        return list.get(groupPosition).getCrops() == null ? 0 : list.get(groupPosition).getCrops().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, so a child id is unique only within its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GroupHolder();
            convertView = inflater.inflate(R.layout.expand_parent_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.group);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
            // The text size is set once at creation; every group row uses 15, so recycled rows
            // need no reset.
            viewHolder.textView.setTextSize(15);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupHolder) convertView.getTag();
        }
        viewHolder.textView.setText(getGroup(groupPosition).toString());
        // The arrow is set on every bind because a recycled view may come from a group in the
        // other expanded state.
        if(isExpanded){
            viewHolder.imageView.setImageResource(R.drawable.up);
        }else{
            viewHolder.imageView.setImageResource(R.drawable.down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChildHolder();
            convertView = inflater.inflate(R.layout.expand_child_item, null);
            viewHolder.name_a = (TextView) convertView.findViewById(R.id.name_a);
            viewHolder.name_b = (TextView) convertView.findViewById(R.id.name_b);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.tv_college_a = (TextView) convertView.findViewById(R.id.tv_college_a);
            viewHolder.tv_college_b = (TextView) convertView.findViewById(R.id.tv_college_b);
            viewHolder.head_a = (CircleImageView) convertView.findViewById(R.id.head_a);
            viewHolder.head_b = (CircleImageView) convertView.findViewById(R.id.head_b);
            viewHolder.lay_score = (LinearLayout) convertView.findViewById(R.id.lay_score);
            viewHolder.lay_vs = (LinearLayout) convertView.findViewById(R.id.lay_vs);
            viewHolder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildHolder) convertView.getTag();
        }
        GameSchedulesBean.SchsBean.CropsBean child = (GameSchedulesBean.SchsBean.CropsBean) getChild(groupPosition, childPosition);
        // When child is null, the recycled row keeps whatever the previous child put there.
        if(child!=null) {
            viewHolder.name_a.setText(child.getCorpsNameA());
            viewHolder.name_b.setText(child.getCorpsNameB());
            viewHolder.time.setText(child.getStartTime());
            viewHolder.tv_college_a.setText(child.getSchNameA());
            viewHolder.tv_college_b.setText(child.getSchNameB());
            Glide.with(context).load(child.getWarFlagA()).into(viewHolder.head_a);
            Glide.with(context).load(child.getWarFlagB()).into(viewHolder.head_b);

            // A non-null, non-empty score shows the score block and hides the VS block; otherwise
            // the reverse. Font size shrinks with the score's length: 3 or more characters give
            // 24, exactly 2 give 28 and 1 gives 30, so "3:1" is drawn at 24.
            if (child.getScore()!=null&&!"".equals(child.getScore())) {
                viewHolder.lay_score.setVisibility(View.VISIBLE);
                viewHolder.lay_vs.setVisibility(View.GONE);
                viewHolder.tv_score.setText(""+child.getScore());
                if (child.getScore().length()>=3){
                    viewHolder.tv_score.setTextSize(24);
                }else if (child.getScore().length()==2){
                    viewHolder.tv_score.setTextSize(28);
                }else {
                    viewHolder.tv_score.setTextSize(30);
                }
            }else{
                viewHolder.lay_vs.setVisibility(View.VISIBLE);
                viewHolder.lay_score.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }




    /**
     * Cached per group row through setTag, so getGroupView avoids repeated findViewById calls.
     */
    class GroupHolder {
        TextView textView;
        ImageView imageView;
    }

    class ChildHolder {
        TextView name_a, name_b, time,tv_score;
        TextView tv_college_a, tv_college_b;
        CircleImageView head_a,head_b;
        LinearLayout lay_score,lay_vs;
    }
}
