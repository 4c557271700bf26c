/*
 * Fills one resume-status list row from a RemStaListBean. createHolderView inflates the row
 * layout, and ResumeStatusHolder_ViewBinding assigns that layout's views to the fields here.
 * bindView then writes the salary label, logo, texts and a colored status into those views. The
 * salary label is looked up in the maps that SPUtil.getInfo returns for the "salary" key.
 */
package selvador.zhijienet.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.ResumeStatusModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class ResumeStatusHolder extends BasicHolder<ResumeStatusModel.RemStaListBean> {
    /**
     * These package-private fields are set and cleared by ResumeStatusHolder_ViewBinding, which
     * sits in the same package.
     */
    ImageView mCompanyLogoImg;

    TextView mPositionNameTv;

    TextView mPublishTimeTv;

    TextView mAllCity;

    TextView mCompanyNameTv;

    TextView mAllSalary;

    TextView mAllStatus;



    @Override
    protected View createHolderView() {
        // Inflated with the application context and no parent, so the root's layout params from a
        // list parent are not applied here.
        View view = View.inflate(ZhiJieNetApp.context, R.layout.resume_all_holder_item, null);


        return view;
    }

    @Override
    public void bindView(ResumeStatusModel.RemStaListBean appInfo) {

        List<Map<String, String>> info = SPUtil.getInfo(ZhiJieNetApp.context, "salary");


        // A salary of 0 shows the "discuss personally" text. A nonzero salary with no matching
        // label leaves mAllSalary empty.
        if (appInfo.getSalary() == 0){
            mAllSalary.setText(R.string.discuss_personally);
        } else {
            mAllSalary.setText("");
        }

        // look up the salary label by its id in the cached salary maps
        if (info != null) {
            // Every map is searched, and a later hit overwrites an earlier one, so the last map
            // holding the key wins.
            for (int i = 0; i < info.size(); i++) {

                // Maps are keyed by the salary as text: a salary of 5 looks up the key "5".
                String s = info.get(i).get("" + appInfo.getSalary());


                // A missing or empty value keeps whatever text was set above.
                if (!TextUtils.isEmpty(s)) {
                    mAllSalary.setText(s);

                }

            }
        }



        // If the logo path fails to load, Glide shows the morentu drawable instead.
        Glide.with(ZhiJieNetApp.context).load(appInfo.getFilePath()).error(R.drawable.morentu).into(mCompanyLogoImg);
        mPositionNameTv.setText(appInfo.getPostName());
        mPublishTimeTv.setText(appInfo.getHandleTime());
        mCompanyNameTv.setText(appInfo.getName());
        mAllCity.setText(appInfo.getHostCity());


        // Code 1 is shown in gray (#999999) and codes 2 to 8 in #f75f46; any other code leaves
        // mAllStatus text and color as they were.
        if(appInfo.getApplyStatus()==1){
            mAllStatus.setText("已投递");
            mAllStatus.setTextColor(Color.parseColor("#999999"));
        }
        else if(appInfo.getApplyStatus()==2){
            mAllStatus.setText("待面试（通过初筛）");
            mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }
        else if(appInfo.getApplyStatus()==3){
            mAllStatus.setText("不合适");
            mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }
        else if(appInfo.getApplyStatus()==4){
            mAllStatus.setText("面试通过");
            mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }
        else if(appInfo.getApplyStatus()==5){
            mAllStatus.setText("待入职");
            mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }
        else if(appInfo.getApplyStatus()==6){
            mAllStatus.setText("未入职");
            mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }
        else if(appInfo.getApplyStatus()==7){
            mAllStatus.setText("已入职");
            mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }
        else if(appInfo.getApplyStatus()==8){
            mAllStatus.setText("已查看");
            mAllStatus.setTextColor(Color.parseColor("#f75f46"));
        }


    }

}
