/*
 * Lists matches as cards, each showing poster, title, deadline, description, organiser name,
 * address, avatar and a status tag from one GameListBean.MatchsBean. onCreateViewHolder looks up
 * all child views once per holder, so onBindViewHolder only assigns data to them. A click listener
 * set before rows are bound gets the tapped row's view and its bound position.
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
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.TopAngleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class BufuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<GameListBean.MatchsBean> mDatas;
    LayoutInflater mInflater;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public BufuAdapter(Context context, List<GameListBean.MatchsBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        // One row per match with no header or footer, so row positions equal list indexes.
        return mDatas.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = mInflater.inflate(R.layout.bufu_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(layout);
        viewHolder.iv_img = (TopAngleImageView) layout.findViewById(R.id.iv_img);
        viewHolder.iv_remark = (ImageView) layout.findViewById(R.id.iv_remark);
        viewHolder.tv_title = (TextView) layout.findViewById(R.id.tv_title);
        viewHolder.tv_tip = (TextView) layout.findViewById(R.id.tv_tip);
        viewHolder.tv_name = (TextView) layout.findViewById(R.id.tv_name);
        viewHolder.tv_college = (TextView) layout.findViewById(R.id.tv_college);
        viewHolder.tv_date = (TextView) layout.findViewById(R.id.tv_date);
        viewHolder.head = (CircleImageView) layout.findViewById(R.id.head);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        GameListBean.MatchsBean entity = mDatas.get(position);
        // The fallback drawable shows while the poster loads and again if loading fails.
        Glide.with(context).load(entity.getMatchPoster()).placeholder(R.drawable.infor_morentu).error(R.drawable.infor_morentu).into(viewHolder.iv_img);
        viewHolder.tv_title.setText(entity.getMatchTitle());
        // The end time is shown as returned, with a suffix appended.
        viewHolder.tv_date.setText(entity.getEndTime() + "截止");
        viewHolder.tv_tip.setText(entity.getMatchDesc());
        viewHolder.tv_name.setText(entity.getUserName());
        viewHolder.tv_college.setText(entity.getMatchAddress());
        // The avatar has only an error fallback, with no placeholder while it loads.
        Glide.with(context).load(entity.getAppHead()).error(R.drawable.morentu).into(viewHolder.head);
        // Statuses 0 to 3 each pick one tag image; any other status sets no image here.
        if (entity.getMatchStatus() == 0) {
            viewHolder.iv_remark.setImageResource(R.drawable.fight_progress_cancel);    //已取消
        } else if (entity.getMatchStatus() == 1) {
            viewHolder.iv_remark.setImageResource(R.drawable.baomingzhong_biaoqian);    //报名中
        } else if (entity.getMatchStatus() == 2) {
            viewHolder.iv_remark.setImageResource(R.drawable.fight_progress_ing);       //比赛中
        } else if (entity.getMatchStatus() == 3) {
            viewHolder.iv_remark.setImageResource(R.drawable.fight_progress_end);       //已结束
        }

        // Attached only if a listener exists when the row is bound; the handler keeps this bind's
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
        TopAngleImageView iv_img;
        ImageView iv_remark;
        TextView tv_date, tv_title, tv_tip, tv_name, tv_college;
        CircleImageView head;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
