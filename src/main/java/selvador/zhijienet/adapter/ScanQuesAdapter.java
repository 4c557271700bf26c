/*
 * Feeds a ListView with one row per question bean, showing its number followed by a dot and its
 * name. getCount treats a null list as empty, and getView inflates item_scan_ques only when no
 * recycled row is passed in. The row's two TextViews are kept in a ViewHolder stored as its tag,
 * so rebinding a reused row skips the findViewById lookups.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GetScanAnswerListModel;

import java.util.List;

/**
 * Questions of a theme to browse: number and question text per row.
 */
public class ScanQuesAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<GetScanAnswerListModel.ScanQuesBean> mScanQuesBeen;

    public ScanQuesAdapter(Activity activity, List<GetScanAnswerListModel.ScanQuesBean> scanQuesBeen) {
        mActivity = activity;
        mScanQuesBeen = scanQuesBeen;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows empty instead of failing.
        return mScanQuesBeen == null ? 0 : mScanQuesBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mScanQuesBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only for a fresh row; a recycled row already carries its ViewHolder
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_scan_ques, parent, false);
            holder = new ViewHolder();
            holder.quesNo = (TextView) convertView.findViewById(R.id.tv_ques_no);
            holder.quesName = (TextView) convertView.findViewById(R.id.tv_ques_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetScanAnswerListModel.ScanQuesBean bean = mScanQuesBeen.get(position);
        // A question number of 3 is shown as "3.".
        holder.quesNo.setText(bean.getQuesNo() + ".");
        holder.quesName.setText(bean.getQuesName());
        return convertView;
    }

    static class ViewHolder {
        TextView quesNo;
        TextView quesName;
    }
}
