/*
 * Backs a ListView of the user's collected posts with a list handed in by the caller. getView
 * reuses rows: a new row is inflated and its ViewHolder bound through ButterKnife only when no
 * recycled view is offered. The holder is stored as the view's tag for later reuse. Every call
 * then refills all the text fields and the logo from the bean at that position.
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
import selvador.zhijienet.model.QueryMineCollectPostModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位收藏 adapter
 *
 */
public class MineCollectAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor's argument, which is kept by reference and not
     * copied, so getCount needs the caller to pass a non-null list.
     */
    private List<QueryMineCollectPostModel.MyCollectBean> mMyCollectPositionBeen = new ArrayList<>();

    public MineCollectAdapter(List<QueryMineCollectPostModel.MyCollectBean> myCollectPositionBeen) {
        mMyCollectPositionBeen = myCollectPositionBeen;
    }

    @Override
    public int getCount() {
        return mMyCollectPositionBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mMyCollectPositionBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    static class ViewHolder {
        /**
         * ButterKnife.bind fills these fields through MineCollectAdapter$ViewHolder_ViewBinding,
         * which throws if any id is missing from the row.
         */
        @BindView(R.id.position_logo_imng)
        ImageView mPositionLogoImng;
        @BindView(R.id.position_name_tv)
        TextView mPositionNameTv;
        @BindView(R.id.salary_tv)
        TextView mSalaryTv;
        @BindView(R.id.company_name_tv)
        TextView mCompanyNameTv;
        @BindView(R.id.location_tv)
        TextView mLocationTv;
        @BindView(R.id.edu_tv)
        TextView mEduTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.employ_position_ll)
        LinearLayout mEmployPositionLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with the application context and no parent, so the row root's layout_
            // attributes are not resolved against a parent.
            convertView = LayoutInflater.from(ZhiJieNetApp.context).inflate(R.layout.mine_collect_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries its holder in the tag set above, so no view lookup is
            // repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QueryMineCollectPostModel.MyCollectBean positionBean = mMyCollectPositionBeen.get(position);
        viewHolder.mCompanyNameTv.setText(positionBean.getName());
        viewHolder.mTimeTv.setText(positionBean.getPubTime());
        viewHolder.mPositionNameTv.setText(positionBean.getPostName());
        viewHolder.mLocationTv.setText(positionBean.getHostCity());
        viewHolder.mSalaryTv.setText(positionBean.getSalary());
        viewHolder.mEduTv.setText(positionBean.getEduRequire());
        // morentu is shown only if the post picture fails to load.
        Glide.with(ZhiJieNetApp.context).load(positionBean.getPostPic()).error(R.drawable.morentu).into(viewHolder.mPositionLogoImng);


        return convertView;
    }
}
