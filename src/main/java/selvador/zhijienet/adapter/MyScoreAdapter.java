/*
 * Lists the user's points records in a RecyclerView, one row per entry of the list given to the
 * constructor. Each row shows the time and the record text. Utils.extract pulls the point amount
 * out of that text. With no amount, the row shows the no-data icon and hides the score; otherwise
 * it shows the other icon and "+amount". Row clicks are forwarded to the optional listener.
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
import selvador.zhijienet.model.GetScoreListModel;
import selvador.zhijienet.util.Utils;

import java.util.List;

/**
 * Description: 我的积分页面 积分记录 适配器
 */

public class MyScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    List<GetScoreListModel.ScoresBean> mDatas;
    Context context;

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MyScoreAdapter(Context context, List<GetScoreListModel.ScoresBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.score_record_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mTimeTv = (TextView) view.findViewById(R.id.time_tv);
        viewHolder.mContentTv = (TextView) view.findViewById(R.id.content_tv);
        viewHolder.mScoreTv = (TextView) view.findViewById(R.id.score_tv);
        // Icon view switched per row between the two record drawables.
        viewHolder.icon= (ImageView) view.findViewById(R.id.icon);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyScoreAdapter.ViewHolder viewHolder = (MyScoreAdapter.ViewHolder) holder;
        GetScoreListModel.ScoresBean entity = mDatas.get(position);
        viewHolder.mTimeTv.setText(entity.getGainTime());
        viewHolder.mContentTv.setText(entity.getScoreContent());
        // The amount is derived from the content string itself, not read from a separate field.
        String extract = Utils.extract(entity.getScoreContent());
        // The empty-string test runs first and is null-tolerant; a null result then also reaches
        // this branch.
        if ("".equals(extract)||extract==null) {
            viewHolder.icon.setImageResource(R.drawable.imp_hestory_nodata);
            // GONE removes the score from layout, so the text is not just hidden.
            viewHolder.mScoreTv.setVisibility(View.GONE);
        }else{
            // Visibility is restored explicitly because a recycled holder may carry GONE from an
            // earlier row.
            viewHolder.mScoreTv.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(R.drawable.imp_hestory_jiaoya);
            // An extracted "5" is shown as "+5".
            viewHolder.mScoreTv.setText("+" + extract);
        }
        // Only attached when a listener exists at bind time; the callback gets the position from
        // that bind.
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
        TextView mTimeTv;
        TextView mContentTv;
        TextView mScoreTv;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
