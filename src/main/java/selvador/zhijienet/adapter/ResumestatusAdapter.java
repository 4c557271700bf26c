/*
 * Lets the shared BasicAdapter show the given resume status items, supplying a new
 * ResumeStatusHolder for every position; item layout and binding live in that holder.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.ResumeStatusHolder;
import selvador.zhijienet.model.ResumeStatusModel;

import java.util.List;

public class ResumestatusAdapter extends BasicAdapter<ResumeStatusModel.RemStaListBean> {
    public ResumestatusAdapter(List<ResumeStatusModel.RemStaListBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        return new ResumeStatusHolder();
    }

}
