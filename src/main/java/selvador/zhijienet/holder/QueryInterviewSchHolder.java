/*
 * Binds an interview-schedule entry to a row. Text fields are copied directly, and the salary code
 * is resolved against the lists stored through SPUtil under "salary". The logo is loaded from the
 * file path with thumbnail, crop and rotate parameters appended. Those parameters are parsed from
 * the entry's file config string. QueryInterviewSchHolder_ViewBinding assigns the view fields
 * before bindView runs.
 */
package selvador.zhijienet.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QueryInterviewSchModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class QueryInterviewSchHolder extends BasicHolder<QueryInterviewSchModel.RemStaListBean> {
    /**
     * Assigned by QueryInterviewSchHolder_ViewBinding from the inflated row.
     */
    TextView mPublishTimeTv;
    ImageView mCompanyLogoImg;
    TextView mPositionNameTv;
    TextView mCityTv;
    TextView mCompanyNameTv;
    TextView mSalaryTv;
    LinearLayout mLlEmployInterview;

    @Override
    protected View createHolderView() {
        View rootView = View.inflate(ZhiJieNetApp.context, R.layout.schedule_item_holder, null);
        return rootView;
    }

    @Override
    public void bindView(QueryInterviewSchModel.RemStaListBean appInfo) {
        //岗位名称
        mPositionNameTv.setText(appInfo.getPostName());

        //岗位发布时间
        mPublishTimeTv.setText(appInfo.getMsTime());

        //公司名称
        mCompanyNameTv.setText(appInfo.getName());

        //城市
        mCityTv.setText(appInfo.getHostCity());

        //图片url
        //定义裁剪变量
        float realWidth = 0;
        // Every crop value starts at 0 and keeps it when getFilePath() or getFileConfig() is null.
        float realHeight = 0;
        float imgHeight = 0;
        float imgWidth = 0;
        float left = 0;
        float top = 0;
        float rotate = 0;
        if (appInfo.getFilePath() != null && appInfo.getFileConfig() != null){

                // The config is split on "," and each part on ":", and only the value after the
                // first colon is used. Keys are ignored, so the values must come in this order:
                // real width, real height, left, top, image width, image height, rotate. Fewer
                // than seven parts, or a value that is not a number, throws.
                String configure = appInfo.getFileConfig();
                String[] split = configure.split(",");

                String[] split1 = split[0].split(":");
                realWidth = Float.parseFloat(split1[1]);

                String[] split2 = split[1].split(":");
                realHeight = Float.parseFloat(split2[1]);

                String[] split3 = split[2].split(":");
                left = Float.parseFloat(split3[1]);

                String[] split4 = split[3].split(":");
                top = Float.parseFloat(split4[1]);

                String[] split5 = split[4].split(":");
                imgWidth = Float.parseFloat(split5[1]);

                String[] split6 = split[5].split(":");
                imgHeight = Float.parseFloat(split6[1]);

                String[] split7 = split[6].split(":");
                // The seventh value still carries the closing "}". "0}" maps to 360 instead of 0;
                // any other value has "}" stripped and is parsed, so "90}" gives 90.
                if ("0}".equals(split7[1])) {
                    rotate = 360;
                }else {
                    String replace = split7[1].replace("}", "");
                    rotate = Float.parseFloat(replace);
                }
            }
            // Builds the request as: path, then a thumbnail of imgWidth x imgHeight, a crop of
            // realWidth x realHeight at offset left,top, then the rotation. Floats print with
            // ".0", giving for example "200.0x160.0". With a null config every value stays 0. With
            // a null path the concatenation begins with "null".
            Glide.with(ZhiJieNetApp.context).load(appInfo.getFilePath() + "?imageMogr2/auto-orient/thumbnail/" + imgWidth +"x" + imgHeight+ "/strip/quality/100/crop/!" + realWidth +"x" + realHeight+"a" + left+"a" + top + "/rotate/" + rotate).error(R.drawable.morentu).into(mCompanyLogoImg);


        //岗位薪资
        List<Map<String, String>> info = SPUtil.getInfo(ZhiJieNetApp.context, "salary");
        int salary = appInfo.getSalary();
        // Cleared first so a reused row drops the old salary. Code 0 shows the fixed label. There
        // is no -1 case here, so -1 is looked up like any other code.
        mSalaryTv.setText("");
        if(salary == 0){
            mSalaryTv.setText(R.string.discuss_personally);
        } else if(info!=null){
            // Keys are the code as text, e.g. 5 looks up "5"; the last non-empty match across the
            // maps wins.
            for (int i = 0; i < info.size(); i++) {
                String salaryinfo = info.get(i).get(salary + "");
                if(!TextUtils.isEmpty(salaryinfo)){
                    mSalaryTv.setText(salaryinfo);
                }
            }
        }

    }
}
