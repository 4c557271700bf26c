/*
 * Supplies the offline-interview holder to BasicAdapter, which keeps the list of interview entries
 * passed to the constructor.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.OfflineInterviewHolder;
import selvador.zhijienet.model.QueryInterviewSchModel;

import java.util.List;

/**
 * 线下面试适配器
 */

public class OfflineInterviewAdapter extends BasicAdapter<QueryInterviewSchModel.RemStaListBean> {


    public OfflineInterviewAdapter(List<QueryInterviewSchModel.RemStaListBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        // A new holder is returned on each call, whatever the position.
        return new OfflineInterviewHolder();
    }
}
