/*
 * Shows one recommended-position row, filling the logo, title, publish time, city, company,
 * education requirement and salary from an OfferListBean. The view fields are not assigned in this
 * class and must be set before bindView runs.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.GetRecommendPositionModel;

import com.bumptech.glide.Glide;

public class GetRecommendPositionHolder extends BasicHolder<GetRecommendPositionModel.OfferListBean> {
    ImageView mPositionLogoImng;
    TextView mPositionNameTv;
    TextView mTimeTv;
    TextView mLocationTv;
    TextView mCompanyNameTv;
    TextView mEduTv;
    TextView mSalaryTv;
    RelativeLayout mEmployPositionLl;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.recommend_positon_item_holder, null);
        return view;
    }

    @Override
    public void bindView(GetRecommendPositionModel.OfferListBean appInfo) {
        // The default picture stands in while loading and on failure, and dontAnimate skips the
        // fade-in.
        Glide.with(ZhiJieNetApp.context).load(appInfo.getFilePath()).error(R.drawable.morentu).placeholder(R.drawable.morentu).dontAnimate().into(mPositionLogoImng);

        mPositionNameTv.setText(appInfo.getPostName());
        mTimeTv.setText(appInfo.getPubTime());
        mLocationTv.setText(appInfo.getHostCity());
        mCompanyNameTv.setText(appInfo.getName());

        // Only the value 不限 ("no limit") gets the 学历 prefix, so it reads as "education: no limit";
        // any other requirement is shown as it is.
        if ("不限".equals(appInfo.getEduRequire())) {
            mEduTv.setText("学历" + appInfo.getEduRequire());
        } else {
            mEduTv.setText(appInfo.getEduRequire());
        }
        mSalaryTv.setText(appInfo.getSalary());

    }
}
