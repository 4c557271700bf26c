/*
 * Binds Q&A search results into a RecyclerView, reusing the fr_wenda_item row of the Q&A list.
 * onCreateViewHolder inflates the row and looks up its views once into a ViewHolder.
 * onBindViewHolder then fills the question text, an optional answer excerpt and the expert mark
 * for each position. If a listener has been set through setOnItemClickLitener, each bound row gets
 * a click handler that reports the row view and its position.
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
import selvador.zhijienet.model.WendaBean;

import java.util.List;

/**
 * Search results of the Q&A: same row as the Q&A list (question, answer excerpt, expert mark).
 */
public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    Context context;
    List<WendaBean.GuideQuesBean> mDatas;

    public SearchListAdapter(Context context, List<WendaBean.GuideQuesBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is read directly, so it must not be null.
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.fr_wenda_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.tip = (TextView) view.findViewById(R.id.tv_tip);
        viewHolder.zhuanjia = (ImageView) view.findViewById(R.id.iv_zhuanjia);
        viewHolder.layTip = view.findViewById(R.id.lay_tip);
        viewHolder.line = view.findViewById(R.id.line);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        WendaBean.GuideQuesBean entity = mDatas.get(position);
        // The divider line is hidden on the first row only, so the list starts without a separator
        // above it.
        viewHolder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewHolder.title.setText(entity.getQuesContent());
        // A null or empty answer hides the whole excerpt block. Otherwise the block is made
        // visible again, because a recycled holder may have hidden it for an earlier row.
        if (entity.getAnswerText() == null || "".equals(entity.getAnswerText())) {
            viewHolder.layTip.setVisibility(View.GONE);
        } else {
            viewHolder.layTip.setVisibility(View.VISIBLE);
            viewHolder.tip.setText(entity.getAnswerText());
        }
        // perType 1 shows the expert icon; any other value hides it.
        viewHolder.zhuanjia.setVisibility(entity.getPerType() == 1 ? View.VISIBLE : View.GONE);

        // The listener is read at bind time, so rows bound before setOnItemClickLitener is called
        // get no click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tip;
        ImageView zhuanjia;
        View layTip;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
