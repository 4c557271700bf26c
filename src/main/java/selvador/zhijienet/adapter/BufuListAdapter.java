/*
 * Lists team cards showing flag, name, member count, university and slogan, plus an icon on some
 * rows. The icon shows when the locally stored "appUUID" equals the team's creator or when the
 * member status is 2, and is hidden otherwise. Child views are looked up once in
 * onCreateViewHolder and filled in onBindViewHolder. A click listener set before binding gets the
 * row view and its position.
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
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class BufuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<ZhanduiCardBean.CorpsBean> mDatas;
    LayoutInflater mInflater;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public BufuListAdapter(Context context, List<ZhanduiCardBean.CorpsBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = mInflater.inflate(R.layout.bufu_zhandui_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(layout);
        viewHolder.iv_img = (CircleImageView) layout.findViewById(R.id.iv_img);
        viewHolder.tv_mark = (TextView) layout.findViewById(R.id.tv_mark);
        viewHolder.tv_name = (TextView) layout.findViewById(R.id.tv_name);
        viewHolder.tv_count = (TextView) layout.findViewById(R.id.tv_count);
        viewHolder.tv_college = (TextView) layout.findViewById(R.id.tv_college);
        viewHolder.tv_tip = (TextView) layout.findViewById(R.id.tv_tip);
        viewHolder.iv_remark = (ImageView) layout.findViewById(R.id.iv_remark);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ZhanduiCardBean.CorpsBean entity = mDatas.get(position);
        Glide.with(context).load(entity.getWarFlag()).into(viewHolder.iv_img);

        viewHolder.tv_name.setText(entity.getCorpsName());
        viewHolder.tv_count.setText(entity.getPersonNum() + "");
        viewHolder.tv_college.setText(entity.getUniversityName());
        viewHolder.tv_tip.setText(entity.getCorpsSlogan());

        // The stored id is read again on each bind; because the creator test runs first, status 2
        // is checked only for teams whose creator differs.
        if (SPUtil.getString(context, "appUUID").equals(entity.getCorpsCreator())) {
            viewHolder.iv_remark.setVisibility(View.VISIBLE);    //创建者领队都设置爵位图标
        } else if (entity.getMemStatus() == 2) {
            viewHolder.iv_remark.setVisibility(View.VISIBLE);    //领队都设置爵位图标
        } else {
            // Hiding the icon explicitly keeps a recycled holder from still showing it from an
            // earlier row.
            viewHolder.iv_remark.setVisibility(View.GONE);
        }

        // Attached only if a listener is set at bind time, with the position fixed at that bind.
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
        ImageView iv_remark;
        TextView tv_mark, tv_name, tv_count, tv_college, tv_tip;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
