/*
 * Shows job postings: the list of PostsBean goes to BasicAdapter, and createViewHolder returns a
 * new MatchPostHolder for any view type, so all rows share one holder kind.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.MatchPostHolder;
import selvador.zhijienet.model.QueryPositionListModel;

import java.util.List;

/**
 * 岗位列表
 */
public class MatchPostAdapter extends BasicAdapter<QueryPositionListModel.PostsBean> {

    public MatchPostAdapter(List<QueryPositionListModel.PostsBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int viewType) {
        return new MatchPostHolder();
    }
}
