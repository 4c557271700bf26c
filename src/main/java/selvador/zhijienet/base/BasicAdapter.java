/*
 * Leaves subclasses only createViewHolder to write. getView asks for a new holder when no usable
 * row is passed in and takes the holder's view as the row. It then always has the holder bind the
 * item at that position.
 */
package selvador.zhijienet.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list: each row is a BasicHolder made by createViewHolder and reused
 * through the row view's tag.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected List<T> showItems;

    public BasicAdapter(List<T> showItems) {
        this.showItems = showItems;
    }

    @Override
    public int getCount() {
        return showItems == null ? 0 : showItems.size();
    }

    @Override
    public T getItem(int position) {
        return showItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BasicHolder<T> holder;
        // A recycled view whose tag is not a BasicHolder is not reused, so it is never cast by
        // mistake.
        if (convertView == null || !(convertView.getTag() instanceof BasicHolder)) {
            holder = createViewHolder(position);
            // Reuse reads the holder back through getTag, so the holder's view must carry the
            // holder as its tag.
            convertView = holder.getView();
        } else {
            holder = (BasicHolder<T>) convertView.getTag();
        }
        holder.bindView(getItem(position));
        return convertView;
    }

    protected abstract BasicHolder<T> createViewHolder(int position);
}
