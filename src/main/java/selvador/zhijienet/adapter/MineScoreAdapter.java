/*
 * Lists score entries through BasicAdapter, which receives the list, while this subclass supplies
 * the row holder.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.MineScoreHolder;
import selvador.zhijienet.model.GetScoreListModel;

import java.util.List;

public class MineScoreAdapter extends BasicAdapter<GetScoreListModel.ScoresBean>{

	public MineScoreAdapter(List<GetScoreListModel.ScoresBean> showItems) {
		super(showItems);
	}

	@Override
	protected BasicHolder createViewHolder(int position) {
		return new MineScoreHolder();
	}
}
