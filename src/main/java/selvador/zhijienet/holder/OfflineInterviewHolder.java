package selvador.zhijienet.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QueryInterviewSchModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

/**
 * Row for one scheduled offline interview.
 */
public class OfflineInterviewHolder extends BasicHolder<QueryInterviewSchModel.RemStaListBean> {

    TextView mInterviewTimeTv;
    ImageView mPositionLogoImg;
    TextView mPositionNameTv;
    TextView mSalaryTv;
    TextView mCompanyNameTv;
    TextView mCompanyAddressTv;


    @Override
    protected View createHolderView() {

        View view = View.inflate(ZhiJieNetApp.context, R.layout.offline_interview_item, null);
        return view;
    }

    @Override
    public void bindView(QueryInterviewSchModel.RemStaListBean appInfo) {
        // The salary dictionary stored under "salary" is read again on every bind.
        List<Map<String, String>> infos = SPUtil.getInfo(ZhiJieNetApp.context, "salary");
        mInterviewTimeTv.setText(appInfo.getMsTime());
        Glide.with(ZhiJieNetApp.context)
                .load(appInfo.getFilePath())
                .error(R.drawable.morentu)
                .into(mPositionLogoImg);
        mPositionNameTv.setText(appInfo.getPostName());

        // Salary code 0 shows the discuss_personally string instead of a dictionary label.
        if (appInfo.getSalary() == 0) {
          mSalaryTv.setText(R.string.discuss_personally);
        } else {
                // Look up the salary label by its code in the cached salary dictionary
                mSalaryTv.setText("");
                for (int i = 0; i < infos.size(); i++) {
                    Map<String, String> map = infos.get(i);
                    // Keys are the code as text, so code 3 looks up "3". A later map with the same
                    // key overrides an earlier one, and if no map matches, the text stays
                    // empty.
                    String value = map.get("" + appInfo.getSalary());
                    if (!TextUtils.isEmpty(value)) {
                      mSalaryTv.setText(value);
                    }
                }
            }
       mCompanyAddressTv.setText(appInfo.getHostCity());
       mCompanyNameTv.setText(appInfo.getName());

    }
}
