/*
 * Binds a RecyclerView list of strings in which at most one row, the one at posit, is drawn as
 * selected with a red underline and red text and slid to the right. Callers change the selection
 * through setPosit and must have the rows rebound for it to show, since the setter does not notify
 * the adapter. Row taps go to an optional listener with the tapped position; lasstPos is only
 * stored and returned here.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import selvador.zhijienet.R;

import java.util.List;

public class ImproveGuijiLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> mDatas;
    LayoutInflater mInflater;
    Context context;
    /**
     * Selected position; the initial -1 matches no row, so nothing is highlighted until it is set.
     */
    int posit = -1;
    int lasstPos = -1;

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ImproveGuijiLeftAdapter(Context context, List<String> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = datas;
    }

    public int getLasstPos() {
        return lasstPos;
    }

    public void setLasstPos(int lasstPos) {
        this.lasstPos = lasstPos;
    }

    public int getPosit() {
        return posit;
    }

    public void setPosit(int posit) {
        this.posit = posit;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.improve_guiji_left_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.line = view.findViewById(R.id.line);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(mDatas.get(position));
        // With posit 2, rows 0, 1 and 3 take the grey style and row 2 the red one.
        if (posit == position) {
            System.out.println("posit======" + posit);
            viewHolder.line.setBackground(context.getResources().getDrawable(R.color.cF75F46));
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.cF75F46));
            anim_translateRight(viewHolder.itemView);
            // Only the selected row carries its position as tag; the else branch resets the tag to
            // null when a row is rebound unselected.
            viewHolder.itemView.setTag(position);
        } else {
            viewHolder.line.setBackground(context.getResources().getDrawable(R.color.cD0CCCC));
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.c7f));
            // Clearing the animation undoes the kept offset, so a recycled row that was selected
            // returns to its place.
            viewHolder.itemView.clearAnimation();
            viewHolder.itemView.setTag(null);

        }
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    /**
     * Slides the view right by a fifth of its own width over 500 ms, about 20 pixels for a 100
     * pixel wide row; fill-after keeps it at that offset until the animation is cleared.
     */
    public void anim_translateRight(View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0.2f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
    }
}
