/*
 * Adapts a list of collected courses for an AdapterView. The count and the items come straight
 * from the list. For a new row, getView inflates mine_courswe_item and caches a ButterKnife-bound
 * ViewHolder in its tag; when a row is reused, it takes the holder back out of the tag.
 */
package selvador.zhijienet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.QueryMineCollectCourseModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MineCollectCourseAdapter extends BaseAdapter {

	/**
	 * After the constructor runs, this holds the caller's list itself rather than a copy, so the
	 * caller's later edits show up here; a null list makes getCount throw.
	 */
	private List<QueryMineCollectCourseModel.MyCollectBean> mMyCollectCourseBeen = new ArrayList<>();

	public MineCollectCourseAdapter(List<QueryMineCollectCourseModel.MyCollectBean> myCollectCourseBeen) {
		mMyCollectCourseBeen = myCollectCourseBeen;
	}

	@Override
	public int getCount() {
		return mMyCollectCourseBeen.size();
	}

	@Override
	public Object getItem(int position) {
		return mMyCollectCourseBeen.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids shift when entries are added or removed ahead
		// of a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(ZhiJieNetApp.context).inflate(R.layout.mine_courswe_item, null);
			ViewHolder viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		}
		QueryMineCollectCourseModel.MyCollectBean myCollectCourseBean = mMyCollectCourseBeen.get(position);

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.course_logo_img)
		ImageView mCourseLogoImg;
		@BindView(R.id.course_name)
		TextView mCourseName;
		@BindView(R.id.people_number_tv)
		TextView mPeopleNumberTv;
		@BindView(R.id.price_tv)
		TextView mPriceTv;
		@BindView(R.id.ll_price)
		LinearLayout mLlPrice;
		@BindView(R.id.mini_course_ll)
		LinearLayout mMiniCourseLl;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
