/*
 * Hands the list of company job posts to BasicAdapter and supplies a QueryCompanyRecruitHolder for
 * its rows.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.QueryCompanyRecruitHolder;
import selvador.zhijienet.model.QuereyCompanyRecruitModel;

import java.util.List;

public class QueryCompanyRecruitAdapter extends BasicAdapter<QuereyCompanyRecruitModel.PostListBean> {
    public QueryCompanyRecruitAdapter(List<QuereyCompanyRecruitModel.PostListBean> showItems) {
        super(showItems);
    }

    /**
     * viewType is ignored, so every row uses a new QueryCompanyRecruitHolder.
     */
    @Override
    protected BasicHolder createViewHolder(int viewType) {
        return new QueryCompanyRecruitHolder();
    }
}
