/*
 * Binds gallery entries into an image grid. Glide loads each image from its file path, with a
 * default drawable shown until the load completes. The opacity of each cell comes from the entry's
 * clickStatus. Taps are passed to an optional listener with the row's adapter position. The caller
 * changes clickStatus values and refreshes the adapter to move the highlight.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GameTuku;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of gallery images to pick from. An item whose clickStatus is 0 is dimmed, so after a tap only
 * the chosen image stays bright.
 */
public class GameTukuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    Context context;
    List<GameTuku.GallerysBean> mDatas;

    /**
     * The list is kept by reference and must not be null, because getItemCount reads its size
     * directly.
     */
    public GameTukuAdapter(Context context, List<GameTuku.GallerysBean> datas) {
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
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // grid's layout params still apply.
        View view = mInflater.inflate(R.layout.item_game_tuku, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.img = (ImageView) view.findViewById(R.id.iv_tuku);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        GameTuku.GallerysBean entity = mDatas.get(position);
        Glide.with(context).load(entity.getFilePath()).placeholder(R.drawable.morentu).into(viewHolder.img);
        // Only clickStatus 1 is fully opaque; any other value, not just 0, gives alpha 0.4. Both
        // branches set alpha, so a recycled cell never keeps an earlier row's dimming.
        viewHolder.img.setAlpha(entity.getClickStatus() == 1 ? 1f : 0.4f);

        // The listener is read at bind time. Rows bound before setOnItemClickLitener is called get
        // no click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time. If items move without a
                    // rebind, the reported index is the old one.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Call this before setting the adapter on the RecyclerView, or before a refresh, so that bound
     * rows pick up the listener.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
