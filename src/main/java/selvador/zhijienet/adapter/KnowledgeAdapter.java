/*
 * Backs a multiple-choice grid. Each cell's Button shows one caller-supplied string from a layout
 * the caller chooses. The buttons are made non-focusable and non-clickable when created, so taps
 * reach the grid's item click listener. That listener can then change the button's selected state.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import selvador.zhijienet.R;

import java.util.List;

/**
 * Choice grid of the first-login dialog (knowledge fields, hobbies). Each cell is a button whose
 * selected state the grid's item click toggles, so the button itself takes no clicks.
 */
public class KnowledgeAdapter extends BaseAdapter {
    private Activity mActivity;
    /**
     * The layout must contain a Button with id tv_knowledge. Another widget type there makes the
     * cast fail.
     */
    private int mLayoutId;
    private List<String> mItems;

    public KnowledgeAdapter(Activity activity, int layoutId, List<String> items) {
        mActivity = activity;
        mLayoutId = layoutId;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Button button;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(mLayoutId, parent, false);
            button = (Button) convertView.findViewById(R.id.tv_knowledge);
            // A focusable or clickable child inside an AbsListView cell takes the press, and then
            // the grid's OnItemClickListener never fires.
            button.setFocusable(false);
            button.setClickable(false);
            // The Button itself is the tag. Recycled cells keep whatever selected state the caller
            // last gave them, because getView only resets the text.
            convertView.setTag(button);
        } else {
            button = (Button) convertView.getTag();
        }
        button.setText(mItems.get(position));
        return convertView;
    }
}
