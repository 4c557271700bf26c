/*
 * Binds one interview-invite entry to a list row: createHolderView inflates the row layout, and
 * bindView fills the row with the post name, salary, education, company name, city, time, logo and
 * invite status. Salary and education arrive as integer codes and are turned into text by looking
 * the code up, as a string key, in lists of maps read through SPUtil under "salary" and "edu". The
 * view fields are assigned by PositionInviteHolder_ViewBinding, and bindView uses each of them, so
 * binding has to happen before the first bindView call.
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
import selvador.zhijienet.model.QueryInterviewInviteModel;
import selvador.zhijienet.util.SPUtil;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

/**
 * 邀请面试职位item显示的holder
 */

public class PositionInviteHolder extends BasicHolder<QueryInterviewInviteModel.InvitesBean>{
    /**
     * Assigned by PositionInviteHolder_ViewBinding from the inflated row; bindView reads every one
     * of these fields.
     */
    ImageView mCompanyLogoImg;
    TextView mRecuitingPost;
    TextView mSalaryTv;
    TextView mCompanyNameTv;
    TextView mLocationsTv;
    TextView mEduTv;
    TextView mPublishTimeTv;
    TextView mRefuseTv;
    @Override
    protected View createHolderView() {
        // Inflated with the application context and no parent, so no parent layout params are
        // applied at inflation time.
        View rootView = View.inflate(ZhiJieNetApp.context, R.layout.position_invite_holder, null);
        return rootView;
    }

    @Override
    public void bindView(QueryInterviewInviteModel.InvitesBean appInfo) {
        //岗位名称
        mRecuitingPost.setText(appInfo.getPostName());
        //岗位薪资
        List<Map<String, String>> info = SPUtil.getInfo(ZhiJieNetApp.context, "salary");
        int salary = appInfo.getSalary();
        // Cleared first so a reused row never keeps the previous entry's salary; code -1 leaves
        // the view empty on purpose.
        mSalaryTv.setText("");
        if(salary == 0){
            mSalaryTv.setText(R.string.discuss_personally);
        }else if(salary == -1){

        }else if(info!=null){
            // Every map in the list is checked with the code as a string key, so salary 3 looks up
            // "3". The last non-empty match wins, and no match leaves the text empty.
            for (int i = 0; i < info.size(); i++) {
                String salaryinfo = info.get(i).get(salary + "");
                if(!TextUtils.isEmpty(salaryinfo)){
                    mSalaryTv.setText(salaryinfo);
                }
            }
        }
        //岗位学历要求
        List<Map<String, String>> infoedu = SPUtil.getInfo(ZhiJieNetApp.context, "edu");
        int eduRequire = appInfo.getEduRequire();
        // Same scheme as salary: code 0 shows a fixed "no education limit" label, -1 stays blank,
        // and any other code is looked up in the "edu" maps.
        mEduTv.setText("");
        if(eduRequire == 0){
            mEduTv.setText("学历不限");
        }else if(eduRequire == -1){

        }else if(infoedu != null){
            for (int i = 0; i < infoedu.size(); i++) {
                String eduRequireinfo = infoedu.get(i).get(eduRequire + "");
                if(!TextUtils.isEmpty(eduRequireinfo)){
                    mEduTv.setText(eduRequireinfo);
                }
            }
        }
        //公司名string
        mCompanyNameTv.setText(appInfo.getName());
        //岗位所在城市
        mLocationsTv.setText(appInfo.getHostCity());
        //岗位发布时间
        mPublishTimeTv.setText(appInfo.getMsTime());
        //公司图片url
        Glide.with(ZhiJieNetApp.context).load(appInfo.getCpyPic()).error(R.drawable.morentu).into(mCompanyLogoImg);
        //公司操作状态
        if(appInfo.getInviteStatus() == 1){
            // Status 1 shows the refused label and 2 the agreed label; 0 shares the refused
            // background. Any other status leaves the text, colour and background as they were.
            mRefuseTv.setText("已拒绝");
            mRefuseTv.setTextColor(Color.parseColor("#ffffff"));
            mRefuseTv.setBackgroundResource(R.drawable.jujue_sharp);
        }else if(appInfo.getInviteStatus() == 2){
            mRefuseTv.setText("已同意");
            mRefuseTv.setTextColor(Color.parseColor("#ffffff"));
            mRefuseTv.setBackgroundResource(R.drawable.accept_sharp);
        }else if(appInfo.getInviteStatus() == 0){
            mRefuseTv.setText("未操作");
            mRefuseTv.setTextColor(Color.parseColor("#ffffff"));
            mRefuseTv.setBackgroundResource(R.drawable.jujue_sharp);

        }
    }

}
