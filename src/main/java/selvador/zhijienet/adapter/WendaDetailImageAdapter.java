/*
 * Shows a question's attachments in a RecyclerView grid, one item_wenda_detail_image cell per
 * attachment. onCreateViewHolder looks up the ImageView once. onBindViewHolder has Glide load the
 * attachment's filePath, with a default picture until it arrives. It also attaches the listener
 * set through setOnItemClickLitener, which receives the cell view and the attachment's index.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.WendaDetailBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of the images attached to a question; a tap reports the image index.
 */
public class WendaDetailImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    Activity context;
    List<WendaDetailBean.AttachBean> mDatas;

    public WendaDetailImageAdapter(Activity context, List<WendaDetailBean.AttachBean> datas) {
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
        View view = mInflater.inflate(R.layout.item_wenda_detail_image, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.img = (ImageView) view.findViewById(R.id.iv_img);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        WendaDetailBean.AttachBean entity = mDatas.get(position);
        // Glide ties the request to the activity's lifecycle and replaces any earlier request on
        // the recycled ImageView, so a reused cell does not keep the previous attachment's image.
        Glide.with(context).load(entity.getFilePath()).placeholder(R.drawable.morentu).into(viewHolder.img);

        // The listener is read at bind time, so one set later reaches only cells bound after that.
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
        ImageView img;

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
