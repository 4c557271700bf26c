/*
 * Binds a check-in target's sign-in records into a list. Each row shows the record's month-day and
 * hour-minute strings. The record list belongs to the caller and is read by reference. Recycled
 * rows keep their two TextViews in a tag-stored holder.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GetSignDetailModel;

import java.util.List;

/**
 * Sign-in records of a check-in target: date (month-day) and time of each sign-in.
 */
public class PlayCardTimeAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<GetSignDetailModel.SignPageBean> mSignPageBeen;

    public PlayCardTimeAdapter(Activity activity, List<GetSignDetailModel.SignPageBean> signPageBeen) {
        mActivity = activity;
        mSignPageBeen = signPageBeen;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView, which do not check for null,
        // are never reached.
        return mSignPageBeen == null ? 0 : mSignPageBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mSignPageBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating once per new row and caching the views in the tag saves a findViewById on
        // every scroll.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_play_card_time, parent, false);
            holder = new ViewHolder();
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both fields are replaced on every bind, so a recycled row shows none of its previous
        // record.
        GetSignDetailModel.SignPageBean bean = mSignPageBeen.get(position);
        holder.date.setText(bean.getMonthDay());
        holder.time.setText(bean.getHourMinute());
        return convertView;
    }

    static class ViewHolder {
        TextView date;
        TextView time;
    }
}
