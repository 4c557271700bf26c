/*
 * Binds map search results into a list. Each row shows a point of interest's name and address,
 * read from public fields of the map SDK's PoiInfo. Taps are passed with the bind-time position to
 * a listener, if one is set. The list is held by reference and must not be null.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selvador.zhijienet.R;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Places found by a map search: name and address per row.
 */
public class MapSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    Context context;
    List<PoiInfo> mDatas;

    public MapSearchAdapter(Context context, List<PoiInfo> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // The caller can refill this same list and call notifyDataSetChanged to show a new search.
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_map_search, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.name = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.address = (TextView) view.findViewById(R.id.tv_address);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        PoiInfo poiInfo = mDatas.get(position);
        viewHolder.name.setText(poiInfo.name);
        // setText on a null address leaves the row's address empty rather than failing.
        viewHolder.address.setText(poiInfo.address);

        // The listener must be set before rows bind. Rows bound earlier keep no click handler
        // until they bind again.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index points into mDatas, so the caller can look up the chosen PoiInfo
                    // in its own list.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;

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
