/*
 * Shows match results as a ranked list of teams with flag, name, member count and university. Rank
 * comes from row position alone: list order is taken as the ranking, the first three rows get
 * badge images and later rows show a number counted from 1. Views are looked up once per holder in
 * onCreateViewHolder. A click listener set before binding gets the row view and its position.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.BufuResultItem;
import selvador.zhijienet.ui.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class BufuResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<BufuResultItem.MatchResultsBean> mDatas;
    LayoutInflater mInflater;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public BufuResultAdapter(Context context, List<BufuResultItem.MatchResultsBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        // One row per result with no extra rows, so row position equals list index and sets the
        // rank.
        return mDatas.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = mInflater.inflate(R.layout.bufu_result_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(layout);
        viewHolder.iv_img = (CircleImageView) layout.findViewById(R.id.iv_img);
        viewHolder.tv_mark = (TextView) layout.findViewById(R.id.tv_mark);
        viewHolder.tv_name = (TextView) layout.findViewById(R.id.tv_name);
        viewHolder.tv_count = (TextView) layout.findViewById(R.id.tv_count);
        viewHolder.tv_college = (TextView) layout.findViewById(R.id.tv_college);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        BufuResultItem.MatchResultsBean entity = mDatas.get(position);
        Glide.with(context).load(entity.getWarFlag()).into(viewHolder.iv_img);
        // Badge rows clear their text so a recycled holder does not keep an old number.
        if (position == 0) {
            viewHolder.tv_mark.setBackgroundResource(R.drawable.biaozhi_jin);
            viewHolder.tv_mark.setText("");
        } else if (position == 1) {
            viewHolder.tv_mark.setBackgroundResource(R.drawable.biaozhi_yin);
            viewHolder.tv_mark.setText("");
        } else if (position == 2) {
            viewHolder.tv_mark.setBackgroundResource(R.drawable.biaozhi_tong);
            viewHolder.tv_mark.setText("");
        } else {
            // A null background clears a leftover badge; position 4 shows "5" because the ints are
            // summed before the string is added.
            viewHolder.tv_mark.setBackground(null);
            viewHolder.tv_mark.setText(position + 1 + "");
        }
        viewHolder.tv_name.setText(entity.getCorpsName());
        viewHolder.tv_count.setText(entity.getPersonNum() + "");
        viewHolder.tv_college.setText(entity.getUniversityName());

        // Attached only if a listener is set when the row is bound; the handler keeps this bind's
        // position.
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
     * Fields are filled by onCreateViewHolder, not by the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_img;
        TextView tv_mark, tv_name, tv_count, tv_college;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
