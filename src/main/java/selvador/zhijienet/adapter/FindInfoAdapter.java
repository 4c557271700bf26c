/*
 * Shows QueryInfoTypeListModel.InforListBean items in a RecyclerView, using one all_info_item
 * layout that holds two alternative blocks. onCreateViewHolder looks up the views of both blocks
 * once. onBindViewHolder shows the image block when the item has a file path and the text block
 * when it does not, filling only the block it shows. The image block's type label comes from type
 * names read through SPUtil under "info_type" on each bind. An optional click listener, set
 * through setOnItemClickLitener, is attached as rows bind.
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

public class FindInfoAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    LayoutInflater mInflater;
    List<QueryInfoTypeListModel.InforListBean> mDatas;
    Context context;
    public FindInfoAdapter(Context context,List<QueryInfoTypeListModel.InforListBean> mDatas)
    {
        mInflater=LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The fields above mLlInforNoImg belong to the text-only block, and those from mContentDescTv
     * on belong to the image block; both sets are filled in onCreateViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        ImageView mTimeIv;
        TextView mContentTitleTv;
        TextView mContentTv;
        TextView mInfoTagTv;
        TextView mResouceTv;
        TextView mPublishTimeTv;
        LinearLayout mLlInforNoImg;

        TextView mContentDescTv;
        TextView mTagTv;
        TextView mTvTime;
        ImageView mInfoImg;
        LinearLayout mLlHaveImg;

        public ViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                         int i) {
        View view = mInflater.inflate(R.layout.all_info_item,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);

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

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        QueryInfoTypeListModel.InforListBean appInfo = mDatas.get(position);
        String filePath = appInfo.getFilePath();
        // infos must be non-null. infoList puts the fixed label 全部 at index 0, then appends the
        // value under key String(i+1) from the i-th stored map. With two stored maps it becomes
        // [全部, maps[0].get("1"), maps[1].get("2")], so infoType 1 picks the first stored name, and
        // infoType must lie between 0 and infos.size(). The list is rebuilt for every row bound.
        List<Map<String, String>> infos = SPUtil.getInfo(context, "info_type");
        List<String> infoList = new ArrayList<String>();
        infoList.add("全部");
        for(int i = 0 ; i < infos.size() ; i++){
            infoList.add(infos.get(i).get(""+(i+1)));
        }
        // Any non-null path, even an empty string, selects the image block; the other block is
        // hidden so a recycled row never shows both.
        if(filePath!=null){
            viewHolder.mLlInforNoImg.setVisibility(View.GONE);
            viewHolder.mLlHaveImg.setVisibility(View.VISIBLE);
            viewHolder.mContentDescTv.setText(appInfo.getTitle());
            viewHolder.mTagTv.setText(infoList.get(appInfo.getInfoType()));
            viewHolder.mTvTime.setText(appInfo.getPubTime());

            Glide.with(context).load(filePath).placeholder(R.drawable.infor_morentu).error(R.drawable.infor_morentu).into(viewHolder.mInfoImg);
        }else{
            viewHolder.mLlHaveImg.setVisibility(View.GONE);
            viewHolder.mLlInforNoImg.setVisibility(View.VISIBLE);
            viewHolder.mContentTitleTv.setText(appInfo.getTitle());
            viewHolder.mContentTv.setText(appInfo.getSummary());
            viewHolder.mInfoTagTv.setText(appInfo.getTag());
            viewHolder.mResouceTv.setText(appInfo.getPubSource());
            viewHolder.mPublishTimeTv.setText(appInfo.getPubTime());
        }
        // The click handler is attached only if a listener is set when the row binds, and it
        // reports the position captured at that time.
        if (mOnItemClickLitener!=null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
