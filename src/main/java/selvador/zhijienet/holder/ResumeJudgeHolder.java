/*
 * Binds a resume-delivery status entry to a row. The salary code is resolved against the lists
 * stored through SPUtil under "salary". The other fields, including the evaluation status text,
 * are copied as given, and the logo falls back to a default drawable when loading fails.
 * ResumeJudgeHolder's view fields are expected to be assigned before bindView runs.
 */
package selvador.zhijienet.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.ResumeStatusModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

/**
 * 查询简历投递状态
 */

public class ResumeJudgeHolder extends BasicHolder<ResumeStatusModel.RemStaListBean> {

    /**
     * bindView reads these view fields but does not assign them.
     */
    TextView mPublishTimeTv;
    ImageView mCompanyLogoImg;
    TextView mPositionNameTv;
    TextView mCompanyNameTv;
    TextView mAllCity;
    TextView mAllSalary;
    LinearLayout mDeliverSuccess;
    TextView mAllStatus;

    @Override
    protected View createHolderView() {
        View rootView = View.inflate(ZhiJieNetApp.context, R.layout.resume_all_holder_item, null);
        return rootView;
    }

    @Override
    public void bindView(ResumeStatusModel.RemStaListBean appInfo) {
        List<Map<String, String>> info = SPUtil.getInfo(ZhiJieNetApp.context, "salary");
        // Code 0 first shows the fixed label, and other codes start blank. The lookup below still
        // runs for every code, 0 included, so a map value under "0" would replace that label.
        // Among the maps, the last non-empty match wins.
        if (appInfo.getSalary() ==0){
            mAllSalary.setText(R.string.discuss_personally);
        } else {
            mAllSalary.setText("");
        }
        if (info != null){
            for (int i = 0; i < info.size(); i++) {
                String salaryinfo = info.get(i).get(appInfo.getSalary() + "");
                if(!TextUtils.isEmpty(salaryinfo)){
                    mAllSalary.setText(salaryinfo);
                }
            }
        }

        Glide.with(ZhiJieNetApp.context).load(appInfo.getFilePath()).error(R.drawable.morentu).into(mCompanyLogoImg);
        mPositionNameTv.setText(appInfo.getPostName());
        mPublishTimeTv.setText(appInfo.getHandleTime());
        mCompanyNameTv.setText(appInfo.getName());
        mAllCity.setText(appInfo.getHostCity());
        // The status is shown as received, always in the same colour whatever its value.
        mAllStatus.setText(appInfo.getEvalStatus());
        mAllStatus.setTextColor(Color.parseColor("#f75f46"));
    }
}
