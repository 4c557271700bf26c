/*
 * Lists the training entries of a resume preview, one row each with training name, date range and
 * class text. getView inflates a row from the application context only when no recycled view is
 * given, caches its children in a ViewHolder kept as the tag, and refills them for each position.
 * The code from the constructor decides whether a row's edit area is hidden or opens
 * AddResumeTrainActivity with that entry's values.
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
import selvador.zhijienet.ui.activity.mine.mine_resume.AddResumeTrainActivity;

import java.util.ArrayList;
import java.util.List;

public class ResumeTrainAdapter extends BaseAdapter {
    private List<AppResumePreviewModel.TrainsBean> mTrainsBeen = new ArrayList<>();
    private Context mContext = null;
    private int code;

    /**
     * The list is kept as passed and must be non-null; the context is used only to build and start
     * the edit intent.
     */
    public ResumeTrainAdapter(List<AppResumePreviewModel.TrainsBean> trainsBeen, Context context, int CODE) {
        mTrainsBeen = trainsBeen;
        mContext = context;
        code = CODE;
    }

    @Override
    public int getCount() {
        return mTrainsBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mTrainsBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a missing convertView triggers inflation and view lookup; recycled rows take their
        // holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Rows are inflated from the application context, not from the context given to the
            // constructor.
            convertView = LayoutInflater.from(ZhiJieNetApp.context).inflate(R.layout.resume_train_item, null);
            viewHolder.mCompanyName = (TextView) convertView.findViewById(R.id.company_name_tv);
            viewHolder.mTime = (TextView) convertView.findViewById(R.id.time_tv);
            viewHolder.mContent = (TextView) convertView.findViewById(R.id.work_content_tv);
            viewHolder.mLledit = (LinearLayout) convertView.findViewById(R.id.ll_edit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AppResumePreviewModel.TrainsBean trainsBean = mTrainsBeen.get(position);
        viewHolder.mCompanyName.setText(trainsBean.getTrainName());
        // Start and end are concatenated as returned, e.g. "2020.03" and "2020.05" give "2020.03 -
        // 2020.05"; a null date shows as "null".
        viewHolder.mTime.setText(trainsBean.getStartDate() + " - " + trainsBean.getEndDate());
        viewHolder.mContent.setText(trainsBean.getTrainClass());

        // Code 1 removes the edit area from the layout; every other value leaves it in place and
        // attaches a listener.
        if(code == 1){
            viewHolder.mLledit.setVisibility(View.GONE);
        }else{
            // The listener captures the bean of this binding, so rebinding a recycled row replaces
            // it with one for the new entry.
            viewHolder.mLledit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddResumeTrainActivity.class);
                    // Flag 2 goes with the entry's ids, name, dates, class text and address, so
                    // the launched screen gets the existing values.
                    intent.putExtra("train_flag", 2);
                    intent.putExtra("train_name", trainsBean.getTrainName());
                    intent.putExtra("trainUUID", trainsBean.getUuid());
                    intent.putExtra("resumeUUID", trainsBean.getResumeUUID());
                    intent.putExtra("start_time", trainsBean.getStartDate());
                    intent.putExtra("end_time", trainsBean.getEndDate());
                    intent.putExtra("train_content", trainsBean.getTrainClass());
                    intent.putExtra("address", trainsBean.getTrainAddress());
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView mCompanyName;
        TextView mTime;
        TextView mContent;
        LinearLayout mLledit;
    }
}
