/*
 * Feeds a RecyclerView in which each row shows two entries from one flat list side by side. The
 * even-indexed item fills the left slot and the following odd-indexed item fills the right slot.
 * onCreateViewHolder inflates the row layout once and caches every child view on the holder.
 * onBindViewHolder maps row position p to items 2p and 2p+1, and shows or hides each slot's name
 * and college areas depending on whether its name is empty. Optional click and long-click
 * callbacks receive the row index, not an item index.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GameSettingItem;

import java.util.List;

public class GammeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both listeners are read only inside onBindViewHolder, so they must be set before rows are
     * bound for the callbacks to be attached.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private OnItemLongClickLitener mOnItemLongClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnItemLongClickLitener(OnItemLongClickLitener mOnItemLongClickLitener) {
        this.mOnItemLongClickLitener = mOnItemLongClickLitener;
    }

    /**
     * mDatas is kept as the caller passed it, and its even and odd entries are read in pairs.
     */
    LayoutInflater mInflater;
    Context context;
    List<GameSettingItem>mDatas;

    public GammeAdapter(Context context, List<GameSettingItem>mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    // 每一行显示两个条目
    @Override
    public int getItemCount() {
        // Integer division pairs the items. With 5 entries this returns 2 rows covering indices 0
        // to 3, so index 4 is never bound. With 0 or 1 entries there are no rows.
        return mDatas.size() / 2;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it, because RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.game_setting_item,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Each view is looked up once here and stored on the holder, so binding a recycled row
        // needs no further findViewById calls.
        viewHolder.left_head = (ImageView) view.findViewById(R.id.left_head);
        viewHolder.lay_name = (LinearLayout) view.findViewById(R.id.lay_name);
        viewHolder.name1 = (TextView) view.findViewById(R.id.name1);
        viewHolder.lay_college = (RelativeLayout) view.findViewById(R.id.lay_college);
        viewHolder.college1 = (TextView) view.findViewById(R.id.college1);

        viewHolder.lay_name2 = (LinearLayout) view.findViewById(R.id.lay_name2);
        viewHolder.name2 = (TextView) view.findViewById(R.id.name2);
        viewHolder.lay_college2 = (RelativeLayout) view.findViewById(R.id.lay_college2);
        viewHolder.college2 = (TextView) view.findViewById(R.id.college2);

        viewHolder.right_head = (ImageView) view.findViewById(R.id.right_head);

        viewHolder.show = (LinearLayout) view.findViewById(R.id.show);
        viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.tv_adress = (TextView) view.findViewById(R.id.tv_adress);
        viewHolder.lay1 = (LinearLayout) view.findViewById(R.id.lay1);
        viewHolder.lay2 = (LinearLayout) view.findViewById(R.id.lay2);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        GameSettingItem entity1;
        // Row 2 reads items 4 and 5. The left slot tests getName1 of the even item.
        entity1 = mDatas.get(position * 2);
        // Both branches set the visibility of the name and college areas and the head image.
        // Holders are reused, so a value left unset would carry over from whichever row used this
        // holder before.
        if(!"".equals(entity1.getName1())){
            viewHolder.name1.setText(entity1.getName1());
            viewHolder.lay_name.setVisibility(View.VISIBLE);
            viewHolder.lay_college.setVisibility(View.VISIBLE);
            viewHolder.left_head.setImageResource(R.drawable.fight_icon_placeholder_0);
        }else{
            viewHolder.lay_name.setVisibility(View.GONE);
            viewHolder.lay_college.setVisibility(View.GONE);
            viewHolder.left_head.setImageResource(R.drawable.fight_setting_normal);
        }

        GameSettingItem entity2;
        entity2 = mDatas.get(position * 2 + 1);
        // The right slot tests getName2 of the odd item, not getName1.
        if(!"".equals(entity2.getName2())){
            viewHolder.name2.setText(entity2.getName2());
            viewHolder.lay_name2.setVisibility(View.VISIBLE);
            viewHolder.lay_college2.setVisibility(View.VISIBLE);
            viewHolder.right_head.setImageResource(R.drawable.fight_icon_placeholder_0);
        }else{
            viewHolder.lay_name2.setVisibility(View.GONE);
            viewHolder.lay_college2.setVisibility(View.GONE);
            viewHolder.right_head.setImageResource(R.drawable.fight_setting_normal);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // position is the row index captured at bind time. A caller that needs the underlying
            // items should read position*2 and position*2+1.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
        if (mOnItemLongClickLitener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickLitener.onItemLongClick(viewHolder.itemView, position);
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }
    }

    /**
     * The fields are assigned directly by onCreateViewHolder, not by this constructor, so they
     * stay null until that method has filled them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name1;
        TextView college1;
        ImageView left_head;
        TextView name2;
        TextView college2;
        ImageView right_head;

        LinearLayout lay_name;
        RelativeLayout lay_college;
        LinearLayout lay_name2;
        RelativeLayout lay_college2;
        LinearLayout show;
        LinearLayout lay1;
        LinearLayout lay2;
        TextView tv_time,tv_adress;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called on a tap anywhere in a row; view is the row's itemView and position is the row index.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Called on a long press of a row, with the same view and row-index arguments as the click
     * callback.
     */
    public interface OnItemLongClickLitener {
        void onItemLongClick(View view, int position);
    }
}
