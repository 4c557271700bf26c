/*
 * Shows one job posting from a position list as a list row. createHolderView inflates the row
 * layout, and bindView copies the posting's logo, title, publish time, city, company, education,
 * salary and type into it. The view fields are filled only by MatchPostHolder_ViewBinding, so that
 * binding must be made on the inflated view before bindView runs.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QueryPositionListModel;

import com.bumptech.glide.Glide;

public class MatchPostHolder extends BasicHolder<QueryPositionListModel.PostsBean> {


    ImageView mPositionLogoImng;
    TextView mPositionNameTv;
    TextView mSalaryTv;
    TextView mCompanyNameTv;
    TextView mLocationTv;
    TextView mEduTv;
    TextView mTimeTv;
    LinearLayout mEmployPositionLl;
    ImageView mInternImg;


    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.match_post_holder, null);
        return view;
    }

    @Override
    public void bindView(QueryPositionListModel.PostsBean appInfo) {
        // If the logo URL fails to load, Glide shows the morentu drawable instead, so a failed
        // load still leaves a picture in place.
        Glide.with(ZhiJieNetApp.context)
                .load(appInfo.getCpyHead())
                .error(R.drawable.morentu)
                .into(mPositionLogoImng);
        mPositionNameTv.setText(appInfo.getPostName());
        mTimeTv.setText(appInfo.getPubTime());
        mLocationTv.setText(appInfo.getPostHostCity());
        mCompanyNameTv.setText(appInfo.getName());
        mEduTv.setText(appInfo.getEduName());
        mSalaryTv.setText(appInfo.getSalaryName());
        // Only type "1" makes mInternImg visible. Any other type hides it.
        if ("1".equals(appInfo.getType())) {
            mInternImg.setVisibility(View.VISIBLE);
        } else {
            mInternImg.setVisibility(View.GONE);
        }
    }

}
