/*
 * Binds a caller-owned list of strings into grid cells. The layout is chosen by the caller and
 * must contain a TextView with id tv_tag. The TextView is cached in the cell's tag, so recycled
 * cells only need their text replaced.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selvador.zhijienet.R;

import java.util.List;

/**
 * Grid of text tags inflated from the item layout the caller names. The list is kept by reference,
 * so names added later show after notifyDataSetChanged.
 */
public class HotCityAdapter extends BaseAdapter {
    private Context mContext;
    private int mLayoutId;
    private List<String> mNames;

    /**
     * layoutId must name a layout containing R.id.tv_tag, or the cast and setText fail when the
     * first cell is created.
     */
    public HotCityAdapter(Context context, int layoutId, List<String> names) {
        mContext = context;
        mLayoutId = layoutId;
        mNames = names;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, so the unchecked get calls below are never reached.
        return mNames == null ? 0 : mNames.size();
    }

    @Override
    public Object getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            tag = (TextView) convertView.findViewById(R.id.tv_tag);
            // The tag holds the TextView itself rather than a holder object. The else branch casts
            // it straight back.
            convertView.setTag(tag);
        } else {
            tag = (TextView) convertView.getTag();
        }
        tag.setText(mNames.get(position));
        return convertView;
    }
}
