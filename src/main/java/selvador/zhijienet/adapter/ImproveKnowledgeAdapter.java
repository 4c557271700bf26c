/*
 * Binds two maps keyed by cell position into a grid. One map holds drawable ids and the other
 * holds names. The cell count comes from the text map alone. Recycled cells keep their views in a
 * tag-stored holder.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import java.util.Map;

/**
 * Grid of the knowledge categories: cell i shows icon imageMap[i] and name textMap[i].
 */
public class ImproveKnowledgeAdapter extends BaseAdapter {
    private Activity mActivity;
    private Map<Integer, Integer> mImageMap;
    private Map<Integer, String> mTextMap;

    public ImproveKnowledgeAdapter(Activity activity, Map<Integer, Integer> imageMap, Map<Integer, String> textMap) {
        mActivity = activity;
        mImageMap = imageMap;
        mTextMap = textMap;
    }

    @Override
    public int getCount() {
        // The count follows the text map, so its keys must be 0..size-1 for every cell to find
        // text. The image map may lack some of those keys.
        return mTextMap == null ? 0 : mTextMap.size();
    }

    @Override
    public Object getItem(int position) {
        // The int position is boxed to an Integer key. A map keyed on other values would give null
        // here.
        return mTextMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.improve_knowledge_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.imgage);
            holder.name = (TextView) convertView.findViewById(R.id.knowledge_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position with no icon entry leaves the image view as it is rather than clearing it.
        Integer image = mImageMap.get(position);
        if (image != null) {
            holder.image.setImageResource(image);
        }
        // A missing name key gives null, and TextView.setText treats null as empty text.
        holder.name.setText(mTextMap.get(position));
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView name;
    }
}
