/*
 * Supplies year cells to a horizontal list, one born_year_item per year. Each cell's TextView is
 * kept as the row tag for reuse, and its selected state is set from the index fixed at
 * construction.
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
 * Horizontal strip of birth years; the year at the selected position (-1 for none) is shown
 * selected.
 */
public class SelectBornAdapter extends BaseAdapter {
    private Activity mActivity;
    private ArrayList<Integer> mYears;
    private int mSelected;

    public SelectBornAdapter(Activity activity, ArrayList<Integer> years, int selected) {
        mActivity = activity;
        mYears = years;
        mSelected = selected;
    }

    @Override
    public int getCount() {
        return mYears == null ? 0 : mYears.size();
    }

    @Override
    public Object getItem(int position) {
        return mYears.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView year;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.born_year_item, parent, false);
            year = (TextView) convertView.findViewById(R.id.id_index_gallery_item_text);
            convertView.setTag(year);
        } else {
            year = (TextView) convertView.getTag();
        }
        year.setText(String.valueOf(mYears.get(position)));
        // Only the position equal to mSelected is marked, and with -1 no cell matches. The flag is
        // set on every bind, so a recycled cell drops an earlier selection. For example, selected
        // 2 marks only the third year.
        year.setSelected(position == mSelected);
        return convertView;
    }
}
