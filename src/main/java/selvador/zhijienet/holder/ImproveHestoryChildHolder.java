/*
 * RecyclerView row for one score record in the improvement history. The constructor finds the
 * text, icon and connector line once, and update fills them for the record at position po in a
 * group of size entries.
 */
package selvador.zhijienet.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.ImproveHestoryGroup;
import selvador.zhijienet.util.Utils;

public class ImproveHestoryChildHolder extends RecyclerView.ViewHolder{
   public TextView mTitleView;
    View line;
    ImageView icon;

    public ImproveHestoryChildHolder(View itemView) {
        super(itemView);
        mTitleView = (TextView) itemView.findViewById(R.id.content_tv);
        line = itemView.findViewById(R.id.line);
        icon = (ImageView) itemView.findViewById(R.id.icon);

    }

    public void update(ImproveHestoryGroup.GrowingsBean.ScoreRecordsBean child,int po, int size) {
        mTitleView.setText(child.scoreContent);

        // The icon choice depends on what Utils.extract pulls out of the record's score content,
        // not on the raw text.
        String extract = Utils.extract(child.getScoreContent());

        // A non-empty result picks the first icon, and an empty or null result picks the no-data
        // icon. "".equals(null) is false, so a null result still reaches the null test.
        if(!"".equals(extract)&& extract != null){

        icon.setImageResource(R.drawable.imp_hestory_jiaoya);
        }else{
          icon.setImageResource(R.drawable.imp_hestory_nodata);
        }
        // The connector is hidden only on the last row, for example the row at po 2 when size is
        // 3. INVISIBLE keeps its space.
        if(po == size-1){
            line.setVisibility(View.INVISIBLE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
    }
}
