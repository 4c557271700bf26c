/*
 * Shows up to four flag images in a horizontal RecyclerView. onCreateViewHolder inflates
 * hengxiangzhanduilist_item and stores its CircleImageView in the holder. onBindViewHolder loads
 * the item's war flag URL into that view with Glide.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selvador.zhijienet.R;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.ui.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 *  横向列表适配器
 */

public class HorizontalZhanduiListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;

    List<ZhanduiCardBean.CorpsBean> mDatas;
    Context context;


    public HorizontalZhanduiListAdapter(Context context, List<ZhanduiCardBean.CorpsBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context =context;
        this.mDatas=mDatas;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four: with seven items only positions 0 to 3 are bound, and with
        // three items all three are.
        return mDatas.size()<=4?mDatas.size():4;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false resolves the item's layout params against the
        // RecyclerView without attaching the view, which RecyclerView does itself.
        View view = mInflater.inflate(R.layout.hengxiangzhanduilist_item, viewGroup, false);
        HorizontalZhanduiListAdapter.ViewHolder viewHolder = new HorizontalZhanduiListAdapter.ViewHolder( view);
        // The image view is looked up once per holder here, so binding does no view lookups.
        viewHolder.iv_img=view.findViewById(R.id.iv_img);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ZhanduiCardBean.CorpsBean entity = mDatas.get(position);
        // No placeholder or error drawable is set for this load.
        Glide.with(context).load(entity.getWarFlag()).into(holder.iv_img);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        CircleImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
