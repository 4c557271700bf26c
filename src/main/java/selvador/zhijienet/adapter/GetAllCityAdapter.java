/*
 * Backs a grid of city names from a caller-owned list. getView reuses recycled cells through a
 * tag-stored holder. The one highlighted city is the index passed at construction, and it cannot
 * be changed afterward.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selvador.zhijienet.R;

import java.util.ArrayList;

/**
 * Grid of hot city names; the row at the selected position (-1 for none) is shown selected.
 */
public class GetAllCityAdapter extends BaseAdapter {
    private Activity mActivity;
    private ArrayList<String> mCitys;
    /**
     * The index of the highlighted row. A value outside 0..size-1, such as -1, highlights nothing.
     */
    private int mSelected;

    public GetAllCityAdapter(Activity activity, ArrayList<String> citys, int selected) {
        mActivity = activity;
        mCitys = citys;
        mSelected = selected;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid. getItem and getView assume a non-null list, but they
        // are only reached when the count is above 0.
        return mCitys == null ? 0 : mCitys.size();
    }

    @Override
    public Object getItem(int position) {
        return mCitys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is nothing to recycle. Its TextView is cached in
        // the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_get_all_city, parent, false);
            holder = new ViewHolder();
            holder.city = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.city.setText(mCitys.get(position));
        // Selected state is set on every bind, both true and false. This clears the highlight a
        // recycled cell may still carry from another position.
        holder.city.setSelected(position == mSelected);
        return convertView;
    }

    static class ViewHolder {
        TextView city;
    }
}
