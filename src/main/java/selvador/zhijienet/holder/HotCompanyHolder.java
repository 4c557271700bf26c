/*
 * Shows one popular company: a Glide-loaded logo, its name, and two counts built from the bean's
 * job and practice numbers.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.GetHotCompanyModel;

import butterknife.BindView;

import com.bumptech.glide.Glide;

public class HotCompanyHolder extends BasicHolder<GetHotCompanyModel.PopularCpyListBean> {
    @BindView(R.id.company_logo_img)
    ImageView mCompanyLogoImg;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.work_position_tv)
    TextView mWorkPositionTv;
    @BindView(R.id.intern_position_tv)
    TextView mInternPositionTv;
    @BindView(R.id.hot_company_item)
    LinearLayout mHotCompanyItem;

    @Override
    protected View createHolderView() {
        return View.inflate(ZhiJieNetApp.context, R.layout.hot_company_item,
                null);

    }

    @Override
    public void bindView(GetHotCompanyModel.PopularCpyListBean appInfo) {
        // If the logo fails to load, the morentu drawable is shown instead.
        Glide.with(ZhiJieNetApp.context).load(appInfo.getFilePath())
        .error(R.drawable.morentu)
                .into(mCompanyLogoImg);
        mCompanyNameTv.setText(appInfo.getName());
        // The parentheses make the job and practice counts add as numbers before the string
        // concatenation. For example, 3 jobs and 2 practice places show 5, not 32.
        mWorkPositionTv.setText("在招岗位"+(appInfo.getJobCount()+appInfo.getPraCount())+"个");
        // The second line shows the practice count alone, so it is always part of the total shown
        // above.
        mInternPositionTv.setText("实习名额"+appInfo.getPraCount()+"个");
    }
}
