/*
 * Feeds a list of collected companies to an AdapterView, one row per entry. When getView is given
 * a recycled row, it takes the ViewHolder back out of the view tag; otherwise it inflates
 * hot_company_all_item_holder and binds a new holder. It then copies the entry's name, post count,
 * score, nature, size and trade into the row and has Glide load the logo.
 */
package selvador.zhijienet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.QueryMineCollectComModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MineCollectComAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this empty list with the caller's own list, so later changes to
	 * that list are what getCount and getView see; a null argument makes getCount throw.
	 */
	private List<QueryMineCollectComModel.MyCollectBean> mMyCollectCompanyBeen = new ArrayList<>();

	public MineCollectComAdapter(List<QueryMineCollectComModel.MyCollectBean> myCollectCompanyBeen) {
		mMyCollectCompanyBeen = myCollectCompanyBeen;
	}

	@Override
	public int getCount() {
		return mMyCollectCompanyBeen.size();
	}

	@Override
	public Object getItem(int position) {
		return mMyCollectCompanyBeen.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(ZhiJieNetApp.context).inflate(R.layout.hot_company_all_item_holder, null);
			viewHolder = new ViewHolder(convertView);
			// Keeping the holder in the tag lets a recycled row skip the view lookups on the next
			// getView call.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		QueryMineCollectComModel.MyCollectBean myCollectCompanyBean = mMyCollectCompanyBeen.get(position);
		viewHolder.mCompanyNameTv.setText(myCollectCompanyBean.getName());
		// Appending an empty string makes the value text, so setText gets a CharSequence; an int
		// passed on its own would be read as a string resource id.
		viewHolder.mPositionNumberTv.setText(myCollectCompanyBean.getPostNum() + "");
		viewHolder.mScoreTv.setText(myCollectCompanyBean.getCpyScore() + "");
		// The score goes through its string form and is parsed as a float, so 4 becomes 4.0f and
		// 3.5 stays 3.5f; a string that doesn't parse throws NumberFormatException.
		viewHolder.mRatingBar.setRating(Float.valueOf(myCollectCompanyBean.getCpyScore() + ""));
		viewHolder.mDevelopTv.setText(myCollectCompanyBean.getNatureName());
		viewHolder.mCompanyPeopleTv.setText(myCollectCompanyBean.getSizeName());
		viewHolder.mIndustryTv.setText(myCollectCompanyBean.getCypTrade());

		Glide.with(ZhiJieNetApp.context)
				.load(myCollectCompanyBean.getPic())
				.error(R.drawable.morentu)
				.into(viewHolder.mLogoPhotoImg);
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.logo_photo_img)
		ImageView mLogoPhotoImg;
		@BindView(R.id.company_name_tv)
		TextView mCompanyNameTv;
		@BindView(R.id.position_number_tv)
		TextView mPositionNumberTv;
		@BindView(R.id.textView)
		TextView mTextView;
		@BindView(R.id.ratingBar)
		RatingBar mRatingBar;
		@BindView(R.id.score_tv)
		TextView mScoreTv;
		@BindView(R.id.develop_tv)
		TextView mDevelopTv;
		@BindView(R.id.company_people_tv)
		TextView mCompanyPeopleTv;
		@BindView(R.id.industry_tv)
		TextView mIndustryTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
