/*
 * Hands the evaluation list to BasicAdapter and supplies a PositionInviteDetailHolder for its
 * rows.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.PositionInviteDetailHolder;
import selvador.zhijienet.model.QueryinterviewInviteDetailModel;

import java.util.List;

/**
 * 成绩详情列表
 */

public class PositionInviteDetailAdapter extends BasicAdapter<QueryinterviewInviteDetailModel.EvallistBean> {

    public PositionInviteDetailAdapter(List<QueryinterviewInviteDetailModel.EvallistBean> showItems) {
        super(showItems);
    }

    /**
     * Every view type maps to a new PositionInviteDetailHolder, so all rows share one layout and
     * one binding.
     */
    @Override
    protected BasicHolder createViewHolder(int viewType) {
        return new PositionInviteDetailHolder();
    }
}
