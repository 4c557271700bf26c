/*
 * A raw BasicAdapter whose rows are HomeRecViewHolder instances. With no type argument the item
 * list is unchecked, so the holder must accept whatever objects it contains.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.HomeRecViewHolder;

import java.util.List;

public class HomeRecView extends BasicAdapter {


    public HomeRecView(List showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        HomeRecViewHolder mHolder = new HomeRecViewHolder();
        return mHolder;
    }
}
