/*
 * Shows app news items: the list goes straight to BasicAdapter, and createViewHolder returns a new
 * InfoAllHolder for any view type, so every row uses the same holder.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.InfoAllHolder;
import selvador.zhijienet.model.QueryInfoTypeListModel;

import java.util.List;

/**
 * app资讯列表adapter
 */
public class InfoAllAdapter extends BasicAdapter<QueryInfoTypeListModel.InforListBean> {

    public InfoAllAdapter(List<QueryInfoTypeListModel.InforListBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int viewType) {
        return new InfoAllHolder();
    }


}
