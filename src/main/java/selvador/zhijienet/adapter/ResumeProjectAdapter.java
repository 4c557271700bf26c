/*
 * Lists the project entries of a resume preview, one row each with a date range, project name and
 * duty text. getView inflates a row only when no recycled view is given, caches its child views in
 * a ViewHolder kept as the view's tag, and refills them for each position. The code passed to the
 * constructor decides whether a row's edit area is hidden or opens AddResumeProjectActivity
 * carrying that entry's fields.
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
import selvador.zhijienet.model.AppResumePreviewModel;
import selvador.zhijienet.ui.activity.mine.mine_resume.AddResumeProjectActivity;

import java.util.ArrayList;
import java.util.List;

public class ResumeProjectAdapter extends BaseAdapter {
    private List<AppResumePreviewModel.ProjectsBean> mProjectsBeen = new ArrayList<>();
    private Context mContext = null;
    private int code;

    /**
     * The list is kept as passed, with no copy, and must be non-null, since getCount, getItem and
     * getView all read it directly by position.
     */
    public ResumeProjectAdapter(List<AppResumePreviewModel.ProjectsBean> projectsBeen, Context context, int CODE) {
        mProjectsBeen = projectsBeen;
        mContext = context;
        code = CODE;
    }

    @Override
    public int getCount() {
        return mProjectsBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mProjectsBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means nothing can be recycled, so the row is inflated and its
        // children looked up once; a recycled row takes the holder from its tag and skips
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.resume_project_item, null);
            viewHolder.mLlEdit  = (LinearLayout) convertView.findViewById(R.id.ll_edit);
            viewHolder.mContentTv = (TextView) convertView.findViewById(R.id.content_tv);
            viewHolder.mCompanyNameTv = (TextView) convertView.findViewById(R.id.company_name_tv);
            viewHolder.mTimeTv = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AppResumePreviewModel.ProjectsBean projectsBean = mProjectsBeen.get(position);
        // Dates are joined exactly as returned, so a start of "2019.01" and an end of "2019.06"
        // show as "2019.01 - 2019.06"; a null date appears as the text "null" through string
        // concatenation.
        viewHolder.mTimeTv.setText(projectsBean.getStartDate() + " - " + projectsBean.getEndDate());
        viewHolder.mCompanyNameTv.setText(projectsBean.getProName());
        viewHolder.mContentTv.setText(projectsBean.getDutyDesc());

        // Code 1 removes the edit area from the layout; any other value keeps it and binds a click
        // listener.
        if(code == 1){
            viewHolder.mLlEdit.setVisibility(View.GONE);
        }else{
            // The listener captures this position's bean, so a recycled row gets a new listener
            // each time it is bound.
            viewHolder.mLlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddResumeProjectActivity.class);
                    // Flag 2 plus the entry's ids and fields are sent so the launched screen
                    // receives the existing values; it is started from the adapter's context.
                    intent.putExtra("project_flag", 2);
                    intent.putExtra("projectUUID", projectsBean.getUuid());
                    intent.putExtra("resumeUUID", projectsBean.getResumeUUID());
                    intent.putExtra("start_time", projectsBean.getStartDate());
                    intent.putExtra("end_time", projectsBean.getEndDate());
                    intent.putExtra("position_duty", projectsBean.getDutyDesc());
                    intent.putExtra("project_content", projectsBean.getProDesc());
                    intent.putExtra("company_name", projectsBean.getProName());
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        TextView mTimeTv;
        TextView mCompanyNameTv;
        TextView mContentTv;
        LinearLayout mLlEdit;
    }
}
