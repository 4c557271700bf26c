/*
 * Binds a list of question entries into plain rows showing the question text, an optional answer
 * block and a marker shown when perType is 1. onCreateViewHolder looks up each row's child views
 * once and keeps them on the holder, and onBindViewHolder fills them from the entry at the given
 * position. Row taps are passed to OnItemClickLitener with the bound position. The listener is
 * attached only if it was set before binding.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.WendaBean;

import java.util.List;

public class FrWendaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    Context context;
    /**
     * Kept by reference; the caller must notify the adapter after changing it, since getItemCount
     * reads its size on every call.
     */
    List<WendaBean.GuideQuesBean> mDatas;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public FrWendaAdapter(Context context, List<WendaBean.GuideQuesBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.fr_wenda_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.tip = (TextView) view.findViewById(R.id.tv_tip);
        viewHolder.img = (ImageView) view.findViewById(R.id.info_img);
        viewHolder.zhuanjia = (ImageView) view.findViewById(R.id.iv_zhuanjia);
        viewHolder.lay_tip = (RelativeLayout) view.findViewById(R.id.lay_tip);
        viewHolder.line = view.findViewById(R.id.line);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        WendaBean.GuideQuesBean entity = mDatas.get(position);
        // Set in both branches so a recycled holder does not carry the first row's hidden divider
        // to other positions.
        if (position == 0) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

        viewHolder.title.setText(entity.getQuesContent());
        // A null answer is safe here because the "" literal is the receiver of equals; null or
        // empty text hides the whole answer block.
        if ("".equals(entity.getAnswerText()) || entity.getAnswerText() == null) {
            viewHolder.lay_tip.setVisibility(View.GONE);
        } else {
            viewHolder.lay_tip.setVisibility(View.VISIBLE);
            viewHolder.tip.setText(entity.getAnswerText());
        }

        // Only perType == 1 shows the marker; every other value hides it, which also resets
        // recycled holders.
        if (entity.getPerType() == 1) {
            viewHolder.zhuanjia.setVisibility(View.VISIBLE);
        } else {
            viewHolder.zhuanjia.setVisibility(View.GONE);
        }

        //条目点击事件
        if (null != mOnItemClickLitener) {
            // The captured position is the one this holder was bound to, so a tap reports that
            // index and the row's root view.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);

                }
            });
        }
    }

    /**
     * The fields are filled by onCreateViewHolder, not by this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView zhuanjia;
        TextView tip;
        ImageView img;
        RelativeLayout lay_tip;
        View line;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * OnItemClickLitener
     */
    public interface OnItemClickLitener {
        /**
         * Called with the tapped row's root view and the position it was bound at.
         */
        void onItemClick(View v, int position);
    }

}
