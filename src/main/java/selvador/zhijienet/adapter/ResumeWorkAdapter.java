/*
 * Lists the work and internship entries of a resume preview, one row each with dates, company,
 * position name, position type and work description. getView inflates a row from the application
 * context only when no recycled view is given, caches its six views in a ViewHolder kept as the
 * tag, and refills them for each position. The code from the constructor decides whether a row's
 * edit area is hidden or opens EditJobAndInternActivity with every field of that entry.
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
import selvador.zhijienet.ui.activity.mine.mine_resume.EditJobAndInternActivity;

import java.util.ArrayList;
import java.util.List;

public class ResumeWorkAdapter extends BaseAdapter {
    private List<AppResumePreviewModel.WorksBean> mWorksBeen = new ArrayList<>();
    private Context mContext = null;
    private int code;

    /**
     * The list is kept as passed and must be non-null, since getCount, getItem and getView read it
     * directly; the context is used only for the edit intent.
     */
    public ResumeWorkAdapter(List<AppResumePreviewModel.WorksBean> worksBeen, Context context, int CODE) {
        mWorksBeen = worksBeen;
        mContext = context;
        code = CODE;
    }

    @Override
    public int getCount() {
        return mWorksBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mWorksBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its views found once; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(ZhiJieNetApp.context).inflate(R.layout.resume_work_item, null);
            viewHolder.mLlEdit = (LinearLayout) convertView.findViewById(R.id.ll_edit);
            viewHolder.mWorkContentTv = (TextView) convertView.findViewById(R.id.work_content_tv);
            viewHolder.mPositionNameTv = (TextView) convertView.findViewById(R.id.position_name_tv);
            viewHolder.mPositionTypeTv = (TextView) convertView.findViewById(R.id.position_type_tv);
            viewHolder.mCompanyNameTv = (TextView) convertView.findViewById(R.id.company_name_tv);
            viewHolder.mTimeTv = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final  AppResumePreviewModel.WorksBean worksBean = mWorksBeen.get(position);
        // Entry and leave dates are concatenated as returned, e.g. "2018.07" and "2019.12" show as
        // "2018.07 - 2019.12", and a null date shows as "null".
        viewHolder.mTimeTv.setText(worksBean.getEntryDate() + " - " +worksBean.getLeaveDate());
        viewHolder.mCompanyNameTv.setText(worksBean.getCompName());
        viewHolder.mPositionNameTv.setText(worksBean.getPostName());
        // The row shows the work type's display name, while the edit intent below carries both the
        // name and the raw type value.
        viewHolder.mPositionTypeTv.setText(worksBean.getWorkTypeName());
        viewHolder.mWorkContentTv.setText(worksBean.getWorkDesc());

        // Code 1 removes the edit area from the layout; any other value keeps it and binds a
        // listener.
        if(code == 1){
            viewHolder.mLlEdit.setVisibility(View.GONE);
        }else{
            // The listener captures this binding's bean, so a recycled row's listener is replaced
            // on each bind.
            viewHolder.mLlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EditJobAndInternActivity.class);
                    // Flag 2 goes with the resume and entry ids and each field; work type, abroad
                    // work and leave cause are each sent both as the stored value and as its
                    // display name.
                    intent.putExtra("job_and_intern_flag", 2);
                    intent.putExtra("resumeUUID", worksBean.getResumeUUID());
                    intent.putExtra("work_uuid", worksBean.getUuid());
                    intent.putExtra("entry_time", worksBean.getEntryDate());
                    intent.putExtra("leave_time", worksBean.getLeaveDate());
                    intent.putExtra("company_name", worksBean.getCompName());
                    intent.putExtra("position_name", worksBean.getPostName());
                    intent.putExtra("position_type_name", worksBean.getWorkTypeName());
                    intent.putExtra("position_type", worksBean.getWorkType());
                    intent.putExtra("abroad_work", worksBean.getAbroadWork());
                    intent.putExtra("abroad_work_name", worksBean.getAbroadWorkName());
                    intent.putExtra("work_content", worksBean.getWorkDesc());
                    intent.putExtra("leave_reason", worksBean.getLeaveCause());
                    intent.putExtra("leave_reason_name", worksBean.getLeaveCauseName());
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        TextView mTimeTv;
        TextView mCompanyNameTv;
        TextView mPositionNameTv;
        TextView mPositionTypeTv;
        TextView mWorkContentTv;
        LinearLayout mLlEdit;
    }
}
