/*
 * Feeds a ListView with class ranking entries. Each row shows the user's name, total score, rank
 * number and a circular avatar. getView reuses a recycled row when one is passed in. It keeps the
 * row's ViewHolder in the view tag, so the findViewById work is done only once per inflated row.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.QueryAllClassRankModel;
import selvador.zhijienet.ui.view.GlideCircleTransformation;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * desc   答题班级排名adapter
 */

public class AnswerClassRankingAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied; count and items are read from it on every call.
     */
    private List<QueryAllClassRankModel.RankListBean> mRankListBeen;

    public AnswerClassRankingAdapter(Context context, List<QueryAllClassRankModel.RankListBean> rankListBeen) {
        this.mContext = context;
        this.mRankListBeen = rankListBeen;
    }

    @Override
    public int getCount() {
        return mRankListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mRankListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerClassRankingAdapter.ViewHolder viewHolder;
        //缓存机制
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_* attributes are not resolved
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.answer_ranking_item, null);
            viewHolder = new AnswerClassRankingAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AnswerClassRankingAdapter.ViewHolder) convertView.getTag();
        }
        QueryAllClassRankModel.RankListBean rankListBean = mRankListBeen.get(position);
        viewHolder.mNameTv.setText(rankListBean.getUserName());
        // Numbers go through String.valueOf because setText(int) would treat the value as a string
        // resource id.
        viewHolder.mScoreTv.setText(String.valueOf(rankListBean.getSumScore()));
        viewHolder.mRankingTv.setText(String.valueOf(rankListBean.getRowno()));
        // The avatar is cropped to a circle, with the same default image while loading and on
        // error.
        Glide.with(mContext)
                .load(rankListBean.getFilePath())
                .error(R.drawable.morentu)
                .placeholder(R.drawable.morentu)
                .bitmapTransform(new GlideCircleTransformation(mContext))
                .skipMemoryCache(false)
                .into(viewHolder.mHeadImg);
        return convertView;
    }

    static class ViewHolder {
        ImageView mHeadImg;
        TextView mNameTv;
        TextView mRankingTv;
        TextView mScoreTv;

        /**
         * ButterKnife fills the four fields through
         * AnswerClassRankingAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
