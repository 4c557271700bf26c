/*
 * Shows the user's collected companies as a RecyclerView list, one company card per entry of the
 * list handed to the constructor. The adapter keeps that list by reference, so the caller changes
 * it and notifies the adapter. onCreateViewHolder inflates the card and looks up its child views
 * once. onBindViewHolder fills them from the entry: name, post count, score (as text and as
 * stars), nature, size, trade and a Glide-loaded logo. Row clicks are forwarded to the optional
 * listener together with the bound position.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.QueryMineCollectComModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Description: 我的收藏--公司 页面使用的适配器
 */

public class MyCollectCompAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    List<QueryMineCollectComModel.MyCollectBean> mDatas;
    Context context;

    /**
     * Optional; read only inside onBindViewHolder, so a listener set after rows are bound reaches
     * those rows only when they are bound again.
     */
    private MyCollectCompAdapter.OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(MyCollectCompAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MyCollectCompAdapter(Context context, List<QueryMineCollectComModel.MyCollectBean> mDatas) {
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
        // attachToRoot is false because RecyclerView attaches the item view itself; passing the
        // parent still lets the layout's root parameters apply.
        View view = mInflater.inflate(R.layout.hot_company_all_item_holder, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mLogoPhotoImg = (ImageView) view.findViewById(R.id.logo_photo_img);
        viewHolder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);

        viewHolder.mPositionNumberTv = (TextView) view.findViewById(R.id.position_number_tv);
        viewHolder.mCompanyNameTv = (TextView) view.findViewById(R.id.company_name_tv);

        viewHolder.mRatingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        viewHolder.mScoreTv = (TextView) view.findViewById(R.id.score_tv);

        viewHolder.mDevelopTv = (TextView) view.findViewById(R.id.develop_tv);
        viewHolder.mCompanyPeopleTv = (TextView) view.findViewById(R.id.company_people_tv);
        viewHolder.mIndustryTv = (TextView) view.findViewById(R.id.industry_tv);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        QueryMineCollectComModel.MyCollectBean entity = mDatas.get(position);

        viewHolder.mCompanyNameTv.setText(entity.getName());
        // Appending an empty string hands setText a CharSequence; a bare int would be read as a
        // string resource id.
        viewHolder.mPositionNumberTv.setText(entity.getPostNum() + "");
        viewHolder.mScoreTv.setText(entity.getCpyScore() + "");

        // The score is turned into text and parsed back to a float for the bar, so a score of 4.5
        // becomes "4.5" and then 4.5f.
        viewHolder.mRatingBar.setRating(Float.valueOf(entity.getCpyScore() + ""));

        viewHolder.mDevelopTv.setText(entity.getNatureName());
        viewHolder.mCompanyPeopleTv.setText(entity.getSizeName());
        viewHolder.mIndustryTv.setText(entity.getCypTrade());

        // Glide is bound to the application context, so loads are not tied to the hosting screen's
        // lifecycle; the default picture replaces a logo that fails to load.
        Glide.with(ZhiJieNetApp.context).load(entity.getPic())
                .error(R.drawable.morentu).into(viewHolder.mLogoPhotoImg);

        // The listener receives the position captured when this row was bound, not one looked up
        // at click time.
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
     * Its view fields are filled by onCreateViewHolder rather than by the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mLogoPhotoImg;
        TextView mCompanyNameTv;
        TextView mPositionNumberTv;
        RatingBar mRatingBar;
        TextView mScoreTv;
        TextView mDevelopTv;
        TextView mCompanyPeopleTv;
        TextView mIndustryTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
