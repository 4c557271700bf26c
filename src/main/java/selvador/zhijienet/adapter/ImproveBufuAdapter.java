/*
 * Binds a RecyclerView list of matches, each row showing a poster, a title, a description and a
 * badge for the match status, and forwards row taps to an optional listener. onCreateViewHolder
 * finds the four views once per holder, and onBindViewHolder fills them from the MatchsBean at the
 * position. The listener must be set before rows are bound, since binding attaches a click handler
 * only when one is present.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GameListBean;
import selvador.zhijienet.ui.view.TopAngleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImproveBufuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<GameListBean.MatchsBean> mDatas;
    LayoutInflater mInflater;
    Context context;

    /**
     * Receives taps with the row view and its position; while null, bound rows get no click
     * handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ImproveBufuAdapter(Context context, List<GameListBean.MatchsBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TopAngleImageView iv_img;
        TextView tv_title, tv_tip;
        ImageView iv_remark;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it, which RecyclerView does itself.
        View view = mInflater.inflate(R.layout.improve_bufu_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.iv_img = (TopAngleImageView) view.findViewById(R.id.iv_img);
        holder.iv_remark = (ImageView) view.findViewById(R.id.iv_remark);
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        GameListBean.MatchsBean entry = mDatas.get(position);
        // Glide shows the default picture while the poster loads and also when loading fails.
        Glide.with(context).load(entry.getMatchPoster()).placeholder(R.drawable.infor_morentu)
                .error(R.drawable.infor_morentu).into(viewHolder.iv_img);
        viewHolder.tv_title.setText(entry.getMatchTitle());
        viewHolder.tv_tip.setText(entry.getMatchDesc());
        // status badge by match status
        if (entry.getMatchStatus() == 0) {
            // Statuses 0 to 3 each pick a badge; any other value sets no image, so the view keeps
            // its current drawable.
            viewHolder.iv_remark.setImageResource(R.drawable.fight_progress_cancel);
        } else if (entry.getMatchStatus() == 1) {
            viewHolder.iv_remark.setImageResource(R.drawable.baomingzhong_biaoqian);
        } else if (entry.getMatchStatus() == 2) {
            viewHolder.iv_remark.setImageResource(R.drawable.fight_progress_ing);
        } else if (entry.getMatchStatus() == 3) {
            viewHolder.iv_remark.setImageResource(R.drawable.fight_progress_end);
        }
        // The handler captures this bind's position, so the position reported is the one the row
        // was last bound at.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }
}
