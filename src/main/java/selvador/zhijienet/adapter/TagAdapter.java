/*
 * Feeds tag cells to a FlowTagLayout from an internal list that addAll empties and refills.
 * getView inflates a fresh item_tag on every call. It writes either a TagBean's name or the item's
 * toString into the cell.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of a FlowTagLayout. Items may be strings or TagBeans (shown by name); addAll replaces the
 * shown batch.
 */
public class TagAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<Object> mDataList;

    public TagAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public void addAll(List<?> datas) {
        mDataList.clear();
        if (datas != null) {
            // A null argument leaves the adapter empty rather than keeping the old tags.
            mDataList.addAll(datas);
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        // A null item gets no text set on its cell.
        Object item = mDataList.get(position);
        if (item instanceof TagBean) {
            textView.setText(((TagBean) item).getName());
        } else if (item != null) {
            textView.setText(item.toString());
        }
        return view;
    }
}
