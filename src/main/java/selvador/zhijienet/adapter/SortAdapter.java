/*
 * Lists cities in a ListView and works out the letter headers from the data itself.
 * getSectionForPosition maps a row to the upper-cased first character of its firstSpell, and
 * getPositionForSection scans from the top for the first row with that character. getView shows
 * the catalog header only on the row where the two agree. updateListView swaps in a new list and
 * redraws it.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GetCityModel;

import java.util.List;

/**
 * City list sorted by first letter; the first city of each letter shows the letter as a header.
 * Sections are the upper-case first letters of firstSpell.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private Activity mActivity;
    private List<GetCityModel.CitysBean> mList;

    public SortAdapter(Activity activity, List<GetCityModel.CitysBean> list) {
        mActivity = activity;
        mList = list;
    }

    /**
     * Shows another (filtered or reloaded) list.
     */
    public void updateListView(List<GetCityModel.CitysBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_sort, parent, false);
            holder = new ViewHolder();
            holder.catalog = (TextView) convertView.findViewById(R.id.tv_catalog);
            holder.name = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetCityModel.CitysBean bean = mList.get(position);
        // Example: rows "beijing", "baoding", "chengdu" give sections 66, 66, 67.
        // getPositionForSection(66) is 0, so row 0 shows "B", row 1 hides its header and row 2
        // shows "C".
        int section = getSectionForPosition(position);
        // A row without firstSpell has section -1 and never shows a header. A letter whose rows
        // are not grouped together still gets only one header, on its first row.
        if (section != -1 && position == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(String.valueOf((char) section));
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        holder.name.setText(bean.getName());
        return convertView;
    }

    /**
     * The first letter of the city at position, or -1 when it has none.
     */
    @Override
    public int getSectionForPosition(int position) {
        String firstSpell = mList.get(position).getFirstSpell();
        if (firstSpell == null || firstSpell.length() == 0) {
            return -1;
        }
        // The section is the char code itself, so getView can cast it back to a char for display.
        return firstSpell.toUpperCase().charAt(0);
    }

    /**
     * The first position whose city starts with the letter section, or -1.
     */
    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan, and getView calls it for each bound row, so each bind takes time
        // in proportion to the list size.
        for (int i = 0; i < getCount(); i++) {
            // The section is upper-cased again here, so a lower-case letter passed by a caller
            // finds the same rows.
            if (getSectionForPosition(i) == Character.toUpperCase((char) section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    static class ViewHolder {
        TextView catalog;
        TextView name;
    }
}
