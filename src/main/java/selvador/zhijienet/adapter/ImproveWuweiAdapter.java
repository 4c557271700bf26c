/*
 * Binds second-level evaluation dimensions into a grid. Each row shows the dimension name over a
 * background taken from the entry's drawable id, or a plain color when that id is 0. Taps go to an
 * optional listener with the bind-time position. The list is held by reference and must not be
 * null.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.EvalChildDimension;

import java.util.List;

/**
 * Two-column grid of second-level evaluation dimensions, each on its own background image.
 */
public class ImproveWuweiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    Activity context;
    List<EvalChildDimension.EvalDimsTowBean> mDatas;

    public ImproveWuweiAdapter(Activity context, List<EvalChildDimension.EvalDimsTowBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_improve_wuwei, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // layBg is kept as a plain View because it only takes a background, so any layout type
        // with id lay_bg works.
        viewHolder.layBg = view.findViewById(R.id.lay_bg);
        viewHolder.name = (TextView) view.findViewById(R.id.tv_dim_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        EvalChildDimension.EvalDimsTowBean entity = mDatas.get(position);
        // img is a drawable id the screen assigns per dimension; 0 means none was assigned.
        if (entity.getImg() != 0) {
            viewHolder.layBg.setBackgroundResource(entity.getImg());
        } else {
            // The colour branch replaces any drawable a recycled row still held from another
            // dimension. 0xFFF5F5F5 is an opaque ARGB value.
            viewHolder.layBg.setBackgroundColor(0xFFF5F5F5);
        }
        viewHolder.name.setText(entity.getDimName());

        // As in the other list adapters here, the listener is read at bind time. It must be set
        // before rows bind, or those rows stay without a handler.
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
        View layBg;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Set this before the adapter binds rows, because already-bound rows do not pick it up until
     * they bind again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
