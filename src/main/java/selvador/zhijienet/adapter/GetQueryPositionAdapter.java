/*
 * Adapter for the position query list. Each createViewHolder call returns a new
 * QueryPositionHolder, which inflates and binds a PostsBean row; the position argument is not
 * used.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.QueryPositionHolder;
import selvador.zhijienet.model.QueryPositionListModel;

import java.util.List;

public class GetQueryPositionAdapter extends BasicAdapter<QueryPositionListModel.PostsBean> {

    public GetQueryPositionAdapter(List<QueryPositionListModel.PostsBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        QueryPositionHolder  mHolder = new QueryPositionHolder();

        return mHolder;
    }
}
