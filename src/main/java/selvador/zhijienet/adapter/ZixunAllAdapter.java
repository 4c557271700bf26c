/*
 * Binds QueryInfoTypeListModel.InforListBean entries into a row that holds two alternative
 * layouts. One layout has an image and is used when the entry has a file path; the other is
 * text-only, with summary, tag and source. The category label for the image layout is looked up in
 * a list rebuilt on every bind from the info_type entries read through SPUtil. A divider line is
 * hidden on the first row only, and clicks go to OnItemClickLitener with the position captured at
 * bind time.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.QueryInfoTypeListModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZixunAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * The caller's list is held by reference; it must not be null because getItemCount reads its
     * size.
     */
    List<QueryInfoTypeListModel.InforListBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    LayoutInflater mInflater;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ZixunAllAdapter(Context context, List<QueryInfoTypeListModel.InforListBean> mDatas){

        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    public int getItemCount(){
        return mDatas.size();
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){

        View view = mInflater.inflate(R.layout.all_info_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

       // Both layouts' views are cached on the holder here, so binding only toggles and fills
       // them.
       viewHolder.mContentTitleTv = (TextView) view.findViewById(R.id.content_title_tv);
       viewHolder.mContentTv = (TextView) view.findViewById(R.id.content_tv);
       viewHolder.mInfoTagTv = (TextView) view.findViewById(R.id.info_tag_tv);
       viewHolder.mResouceTv = (TextView) view.findViewById(R.id.resouce_tv);
       viewHolder.mTimeIv = (ImageView) view.findViewById(R.id.time_iv);
       viewHolder.mPublishTimeTv = (TextView) view.findViewById(R.id.publish_time_tv);
       viewHolder.mLlInforNoImg = (LinearLayout) view.findViewById(R.id.ll_infor_no_img);
       viewHolder.mContentDescTv = (TextView) view.findViewById(R.id.content_desc_tv);
       viewHolder.mTagTv = (TextView) view.findViewById(R.id.tag_tv);
       viewHolder.mTvTime = (TextView) view.findViewById(R.id.tv_time);
       viewHolder.mInfoImg = (ImageView) view.findViewById(R.id.info_img);
       viewHolder.mLlHaveImg = (LinearLayout) view.findViewById(R.id.ll_have_img);
       viewHolder.line = view.findViewById(R.id.line);

        return viewHolder;
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){

        final ViewHolder viewHolder =(ViewHolder) holder;
        QueryInfoTypeListModel.InforListBean entity = mDatas.get(position);

        // The divider is set visible again for every other position because a holder used for row
        // 0 may be recycled into a later row.
        if (position==0){
            viewHolder.line.setVisibility(View.GONE);
        }else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

        String imgUrl = entity.getFilePath();
        // The label list is rebuilt on each bind: index 0 is "全部", and index i+1 holds the value
        // stored under the key "i+1" in the i-th map. With two stored maps keyed "1" and "2", tag
        // becomes [全部, value1, value2], and an infoType of 2 selects value2.
        List<Map<String, String>> info = SPUtil.getInfo(context, "info_type");
        List<String> tag = new ArrayList<>();
        tag.add("全部");
        for (int i = 0; i < info.size(); i++) {
            tag.add(info.get(i).get(""+(i+1)));
        }

        // Only null selects the text layout; an empty path still takes the image branch. Each
        // branch hides the other container so that a recycled holder shows exactly one layout.
        if (imgUrl!=null){
            viewHolder.mLlInforNoImg.setVisibility(View.GONE);
            viewHolder.mLlHaveImg.setVisibility(View.VISIBLE);
            viewHolder.mContentDescTv.setText(entity.getTitle());
            // infoType indexes the label list directly, so it must lie between 0 and the number of
            // stored maps, or get throws IndexOutOfBoundsException; a map without its expected key
            // gives a null label.
            viewHolder.mTagTv.setText(tag.get(entity.getInfoType()));
            viewHolder.mTvTime.setText(entity.getPubTime());
            // infor_morentu covers both loading and failure, replacing any image left from a
            // recycled row.
            Glide.with(context).load(imgUrl).error(R.drawable.infor_morentu).placeholder(R.drawable.infor_morentu).into(viewHolder.mInfoImg);

        }else {
            viewHolder.mLlHaveImg.setVisibility(View.GONE);
            viewHolder.mLlInforNoImg.setVisibility(View.VISIBLE);
            viewHolder.mContentTitleTv.setText(entity.getTitle());
            viewHolder.mContentTv.setText(entity.getSummary());
            viewHolder.mInfoTagTv.setText(entity.getTag());
            viewHolder.mResouceTv.setText(entity.getPubSource());
            viewHolder.mPublishTimeTv.setText(entity.getPubTime());
        }

        // Attached only if a listener was set before this bind; it reports the position captured
        // at bind time.
        if (mOnItemClickLitener != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static class  ViewHolder extends RecyclerView.ViewHolder{
        TextView mContentTitleTv;
        TextView mContentTv;
        TextView mInfoTagTv;
        TextView mResouceTv;
        ImageView mTimeIv;
        TextView mPublishTimeTv;
        LinearLayout mLlInforNoImg;
        TextView mContentDescTv;
        TextView mTagTv;
        TextView mTvTime;
        ImageView mInfoImg;
        LinearLayout mLlHaveImg;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }
}
