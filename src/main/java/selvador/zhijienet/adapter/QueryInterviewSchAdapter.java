/*
 * Hands the interview schedule entries to BasicAdapter and supplies a QueryInterviewSchHolder for
 * each row.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.QueryInterviewSchHolder;
import selvador.zhijienet.model.QueryInterviewSchModel;

import java.util.List;

/**
 * 面试日程
 */

public class QueryInterviewSchAdapter extends BasicAdapter<QueryInterviewSchModel.RemStaListBean> {
    public QueryInterviewSchAdapter(List<QueryInterviewSchModel.RemStaListBean> showItems) {
        super(showItems);
    }


    /**
     * viewType is ignored, so every row gets a new QueryInterviewSchHolder with the same layout.
     */
    @Override
    protected BasicHolder createViewHolder(int viewType) {
        return new QueryInterviewSchHolder();
    }
}
