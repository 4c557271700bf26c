/*
 * Lists the education entries of a resume in an AdapterView, one resume_edu_item row per
 * EducationsBean. getView reuses a recycled row through the ViewHolder stored in its tag. It then
 * writes the school, education level, major, and enrolment and leaving dates. The code passed to
 * the constructor picks the mode: 1 hides each row's edit area. Any other value makes that area
 * open AddEduExperienceActivity, prefilled with the entry's fields.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.AppResumePreviewModel;
import selvador.zhijienet.ui.activity.mine.mine_resume.AddEduExperienceActivity;

import java.util.ArrayList;
import java.util.List;

public class ResumeAddEduAdapter extends BaseAdapter{
    private List<AppResumePreviewModel.EducationsBean> mEducationsBeanListL = new ArrayList<>();
    private Context mContext = null;
    /**
     * Mode flag fixed at construction; only the value 1 is treated specially, by hiding the edit
     * area.
     */
    private int code;

    public ResumeAddEduAdapter(List<AppResumePreviewModel.EducationsBean> educationsBeen, Context context, int CODE){
        this.mEducationsBeanListL = educationsBeen;
        this.mContext = context;
        this.code = CODE;
    }


    @Override
    public int getCount() {
        return mEducationsBeanListL.size();
    }

    @Override
    public Object getItem(int position) {
        return mEducationsBeanListL.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so layout parameters on the row root in XML are not
            // applied. The application context inflates the row, while the stored context is kept
            // for starting the editor.
            convertView = LayoutInflater.from(ZhiJieNetApp.context).inflate(R.layout.resume_edu_item, null);
            viewHolder.mSchoolNameTv = (TextView) convertView.findViewById(R.id.school_name_tv);
            viewHolder.mEduTv = (TextView) convertView.findViewById(R.id.edu_tv);
            viewHolder.mTvMajor = (TextView) convertView.findViewById(R.id.tv_major);
            viewHolder.mEnterTimeTv = (TextView) convertView.findViewById(R.id.enter_time_tv);
            viewHolder.mOutTimeTv = (TextView) convertView.findViewById(R.id.out_time_tv);
            viewHolder.mLlEduEdit = (LinearLayout) convertView.findViewById(R.id.ll_edu_edit);
            // The holder is kept in the row's tag so that binds of a recycled row skip the
            // findViewById calls.
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AppResumePreviewModel.EducationsBean educationsBean = mEducationsBeanListL.get(position);
        viewHolder.mSchoolNameTv.setText(educationsBean.getSchoolName());
        viewHolder.mEduTv.setText(educationsBean.getEducationName());
        viewHolder.mTvMajor.setText(educationsBean.getMajor());
        viewHolder.mEnterTimeTv.setText(educationsBean.getEnrolDate());
        viewHolder.mOutTimeTv.setText(educationsBean.getLeaveDate());

        // Because code never changes for one adapter, a hidden edit area never has to be made
        // visible again on a recycled row.
        if (code==1){
            viewHolder.mLlEduEdit.setVisibility(View.GONE);
        }else {
            // A new listener is set on each bind, so a recycled row opens the entry it currently
            // shows, not the one it was first created for.
            viewHolder.mLlEduEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddEduExperienceActivity.class);
                    // Sends flag 2 as extras, along with the entry's own uuid, its resume uuid and
                    // each displayed field.
                    intent.putExtra("edu_flag",2);
                    intent.putExtra("edu_uuid",educationsBean.getUuid());
                    intent.putExtra("resumeUUID",educationsBean.getResumeUUID());
                    intent.putExtra("school_name",educationsBean.getSchoolName());
                    intent.putExtra("major_name",educationsBean.getMajor());
                    intent.putExtra("enter_time",educationsBean.getEnrolDate());
                    intent.putExtra("out_time",educationsBean.getLeaveDate());
                    intent.putExtra("edu_name",educationsBean.getEducationName());
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView mSchoolNameTv;
        TextView mEduTv;
        TextView mTvMajor;
        TextView mEnterTimeTv;
        TextView mOutTimeTv;
        LinearLayout mLlEduEdit;
    }
}
