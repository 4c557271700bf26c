/*
 * Binds one posting from a company's recruitment list to a row. Salary, education and publish time
 * arrive as ready text and are shown directly. Work nature chooses a full-time or part-time label.
 * The company name comes from the value stored through SPUtil under "company_name", not from the
 * entry, so every row shows that same name. The fields are filled by
 * QueryCompanyRecruitHolder_ViewBinding before bindView uses them.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QuereyCompanyRecruitModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

/**
 * 查询企业招聘岗位的holder
 */

public class QueryCompanyRecruitHolder extends BasicHolder<QuereyCompanyRecruitModel.PostListBean> {
    /**
     * Assigned by QueryCompanyRecruitHolder_ViewBinding from the inflated row.
     */
    ImageView mCompanyLogoImg;
    TextView mPositionNameTv;
    TextView mSalaryTv;
    TextView mCompanyNameTv;
    TextView mCityLocationTv;
    TextView mEduTv;
    TextView mPublishTimeTv;
    LinearLayout mRecuitingLl1;
    TextView mPositionTypeTv;

    @Override
    protected View createHolderView() {
        View rootView = View.inflate(ZhiJieNetApp.context, R.layout.company_recruit_item_holder, null);
        return rootView;
    }

    @Override
    public void bindView(QuereyCompanyRecruitModel.PostListBean appInfo) {
        //公司名称
        String company_name = SPUtil.getString(ZhiJieNetApp.context, "company_name");
        //岗位薪资
        String salary = appInfo.getSalary();
        mSalaryTv.setText(salary);
        //岗位学历要求
        String eduRequire = appInfo.getEduRequire();
        // eduRequire must not be null, because the length() call below would throw. "不限" gets a
        // prefix at size 13. Text longer than 5 characters keeps its first 4 plus "...", so a
        // 6-character value shows as 4 characters and the ellipsis, at size 11. Size is set in
        // every branch so a reused row is reset.
        if ("不限".equals(eduRequire)) {
            mEduTv.setTextSize(13);
            mEduTv.setText("学历" + eduRequire);
        } else if (eduRequire.length() > 5) {
            mEduTv.setText(eduRequire.substring(0, 4) + "...");
            mEduTv.setTextSize(11);
        } else {
            mEduTv.setTextSize(13);
            mEduTv.setText(eduRequire);
        }
        //岗位全职兼职
        int workNature = appInfo.getWorkNature();
        // Only 1 means full-time; every other value, 0 included, gets the part-time label and
        // background.
        if (1 == workNature) {
            mPositionTypeTv.setText("全职");
            mPositionTypeTv.setBackgroundResource(R.drawable.quanzhi_sharp);
        } else {
            mPositionTypeTv.setText("兼职");
            mPositionTypeTv.setBackgroundResource(R.drawable.jianzhisharp);
        }
        //岗位发布时间
        mPublishTimeTv.setText(appInfo.getPubTime());
        //岗位名称
        mPositionNameTv.setText(appInfo.getPostName());
        //公司名称
        mCompanyNameTv.setText(company_name);
        //公司所在城市
        String hostCity = appInfo.getHostCity();
        mCityLocationTv.setText(hostCity);
        //公司logo图片url
        Glide.with(ZhiJieNetApp.context).load(appInfo.getFilePath()).error(R.drawable.morentu).into(mCompanyLogoImg);
    }
}
