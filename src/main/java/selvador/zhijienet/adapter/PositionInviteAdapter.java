/*
 * Adapter for interview invitation entries: it hands the list to BasicAdapter and makes a
 * PositionInviteHolder for the rows.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.PositionInviteHolder;
import selvador.zhijienet.model.QueryInterviewInviteModel;

import java.util.List;

public class PositionInviteAdapter extends BasicAdapter<QueryInterviewInviteModel.InvitesBean> {
    public PositionInviteAdapter(List<QueryInterviewInviteModel.InvitesBean> showItems) {
        super(showItems);
    }

    /**
     * Ignores viewType, so every row gets the same holder type.
     */
    @Override
    protected BasicHolder createViewHolder(int viewType) {
        return new PositionInviteHolder();
    }
}
