/*
 * RecyclerView header row for one history group. The constructor caches the date text and two
 * timeline segments, and update shows the group's gain date and trims the timeline at the ends of
 * the list.
 */
package selvador.zhijienet.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.ImproveHestoryGroup;

public class ImproveHestoryGroupHolder extends RecyclerView.ViewHolder{
   public TextView mTitleView;
    View up_line;
    View down_line;

    public ImproveHestoryGroupHolder(View itemView) {
        super(itemView);
        mTitleView = (TextView) itemView.findViewById(R.id.time_tv);
        up_line = itemView.findViewById(R.id.up_line);
        down_line = itemView.findViewById(R.id.down_line);
    }

    public void update(ImproveHestoryGroup.GrowingsBean group,int po,int size) {
        mTitleView.setText(group.gainDate);
        // The first group (po 0) hides the segment above it, and the last group (po equal to
        // size-1) hides the segment below it. With size 1, both segments are hidden.
        if(po == 0){
            up_line.setVisibility(View.INVISIBLE);
        }else{
            up_line.setVisibility(View.VISIBLE);
        }
        if(po == size-1){
            down_line.setVisibility(View.INVISIBLE);
        }else{
            down_line.setVisibility(View.VISIBLE);
        }
        
    }
}
