/*
 * Fills up to four rows of play themes, each showing a name and an icon. getView turns the theme's
 * one-type code into a name through oneTypeMap, then searches textMap for the key whose text
 * equals that name and uses that key to fetch the icon from imageMap. Rows are reused through the
 * ViewHolder kept in each view's tag.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.PlayThemeListModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImprovePlayKnowledgeAdapter extends BaseAdapter {

    /**
     * Icon drawable ids keyed by the same integers that textMap uses for names.
     */
    private Map<Integer, Integer> imageMap;
    private Map<Integer, String> textMap;
    private List<PlayThemeListModel.PlayListBean> mPlayListBeen;
    private Context mContext;
    private Map<String, String> oneTypeMap;
    /**
     * Key of the last textMap match; it is read only after a match in the same call.
     */
    private int index;

    public ImprovePlayKnowledgeAdapter(Context context, List<PlayThemeListModel.PlayListBean> playListBeen,
                                       Map<Integer, Integer> imageMap, Map<Integer, String> textMap,
                                       Map<String, String> oneTypeMap) {
        mContext = context;
        this.imageMap = imageMap;
        this.textMap = textMap;
        mPlayListBeen = playListBeen;
        this.oneTypeMap = oneTypeMap;
    }

    @Override
    public int getCount() {
        // show at most 4 items
        if (mPlayListBeen.size() < 4) {
            // With two themes both show; with six, the else branch caps the count at four,
            // positions 0 to 3, while getItem still reads the full list.
            return mPlayListBeen.size();
        } else {
            return 4;
        }
    }

    @Override
    public Object getItem(int position) {
        return mPlayListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.improve_knowledge_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PlayThemeListModel.PlayListBean playListBean = mPlayListBeen.get(position);


        String oneType = playListBean.getOneType();
        System.out.println("oneType---------------->" + oneType);
        String name = oneTypeMap.get(oneType);
        System.out.println("name---------------->" + name);

        System.out.println("textMap---------------->" + textMap);
        System.out.println("oneTypeMap---------------->" + oneTypeMap);
        Set<Map.Entry<Integer, String>> entries = textMap.entrySet();
        Iterator<Map.Entry<Integer, String>> iterator = entries.iterator();
        boolean found = false;
        // Linear search over the names; if two keys share the name, the first one the map's
        // iterator yields wins, so the order depends on the map implementation passed in.
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> next = iterator.next();
            Integer key = next.getKey();
            String s = next.getValue();
            // A null name never matches. Without a match, or without an icon for the key,
            // the row shows no icon.
            if (name != null && name.equals(s)) {
                index = key;
                found = true;
                break;
            }
        }

        // For example, a name matching textMap entry 3 loads imageMap's drawable for key 3.
        Integer imageRes = found ? imageMap.get(index) : null;
        if (imageRes != null) {
            mContext.getResources().getDrawable(imageRes);
            viewHolder.mImgage.setImageResource(imageRes);
        } else {
            // Clearing the image stops a recycled row from keeping the icon of an earlier theme.
            viewHolder.mImgage.setImageDrawable(null);
        }
        viewHolder.mKnowledgeTv.setText(name);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.imgage)
        ImageView mImgage;
        @BindView(R.id.knowledge_tv)
        TextView mKnowledgeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
