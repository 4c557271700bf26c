/*
 * Shows a ranking of users, one row per RankListBean from the list passed in. getView inflates a
 * row only when no recycled view is offered and keeps its ViewHolder in the view's tag. It then
 * writes name, score and rank as text and loads the avatar with Glide into the round image. The
 * list is held by reference and not copied, so count and rows follow whatever the caller's list
 * holds.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.QueryTopPeopleRankModel;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.GlideCircleTransformation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AnswerRankingAdapter extends BaseAdapter {

    private Context mContext;
    private List<QueryTopPeopleRankModel.RankListBean> mRankListBeen;

    public AnswerRankingAdapter(Context mContext, List<QueryTopPeopleRankModel.RankListBean> mRankListBeen) {
        this.mContext = mContext;
        this.mRankListBeen = mRankListBeen;
    }

    @Override
    public int getCount() {
        // A null list makes this throw, so the constructor needs a non-null list.
        return mRankListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mRankListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent drops the item root's own layout_ parameters. The
            // holder goes into the tag so a recycled view skips the id lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.answer_ranking_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QueryTopPeopleRankModel.RankListBean rankListBean = mRankListBeen.get(position);
        viewHolder.mNameTv.setText(rankListBean.getUserName());
        // Numbers are turned into strings first, since a raw int passed to setText would be taken
        // as a string resource id.
        viewHolder.mScoreTv.setText(String.valueOf(rankListBean.getSumScore()));
        viewHolder.mRankingTv.setText(String.valueOf(rankListBean.getRowno()));

        // Loads the avatar path into the circle view with a round crop, and shows the default
        // drawable if the load fails. RESULT disk caching stores the transformed image. A new load
        // into a recycled view replaces that view's earlier request.
        Glide.with(mContext)
                .load(rankListBean.getFilePath())
                .error(R.drawable.morentu)
                .bitmapTransform(new GlideCircleTransformation(mContext))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(viewHolder.mHeadImg);


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ranking_tv)
        TextView mRankingTv;
        @BindView(R.id.head_img)
        CircleImageView mHeadImg;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.score_tv)
        TextView mScoreTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
