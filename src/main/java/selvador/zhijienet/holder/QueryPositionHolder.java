/*
 * Binds one posting from a position query to a row. Every value arrives as display text and is set
 * directly, with no code lookup. The logo falls back to a default drawable when loading fails, and
 * the type decides whether the intern badge shows. QueryPositionHolder_ViewBinding assigns the
 * view fields first.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QueryPositionListModel;

import com.bumptech.glide.Glide;

public class QueryPositionHolder extends BasicHolder<QueryPositionListModel.PostsBean> {
    /**
     * Assigned by QueryPositionHolder_ViewBinding from the inflated row.
     */
    ImageView mPositionLogoImng;
    TextView mPositionNameTv;
    TextView mSalaryTv;
    TextView mCompanyNameTv;
    TextView mLocationTv;
    TextView mEduTv;
    TextView mTimeTv;
    RelativeLayout  mEmployPositionLl;
    ImageView mInternImg;

    @Override
    protected View createHolderView() {
        // No parent is given, so the root's layout params from XML are not applied at inflation.
        View rootView = View.inflate(ZhiJieNetApp.context, R.layout.recommend_positon_item_holder, null);
        return rootView;
    }

    /**
     * Each call sets every text view and the badge visibility, so a reused row shows none of the
     * previous entry's values.
     */
    @Override
    public void bindView(QueryPositionListModel.PostsBean appInfo) {
        //招聘旗下企业图片logo
        Glide.with(ZhiJieNetApp.context).load(appInfo.getCpyHead()).error(R.drawable.morentu).into(mPositionLogoImng);
        //岗位名称
        mPositionNameTv.setText(appInfo.getPostName());
        //岗位发布时间
        mTimeTv.setText(appInfo.getPubTime());
        //岗位所在城市
        mLocationTv.setText(appInfo.getPostHostCity());
        //公司名称
        mCompanyNameTv.setText(appInfo.getName());
        //岗位要求学历
        mEduTv.setText(appInfo.getEduName());
        //岗位薪资
        mSalaryTv.setText(appInfo.getSalaryName());
        //岗位类型
        if("1".equals(appInfo.getType())){
            // Type "1" shows the intern badge; any other type, null included, hides it.
            mInternImg.setVisibility(View.VISIBLE);
        } else {
            mInternImg.setVisibility(View.GONE);
        }
    }
}
