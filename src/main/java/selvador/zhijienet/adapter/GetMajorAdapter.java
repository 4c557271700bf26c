/*
 * Shows a list of DictBean entries through BasicAdapter. Each row gets a new GetMajorHolder,
 * whatever its position.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.bean.DictBean;
import selvador.zhijienet.holder.GetMajorHolder;

import java.util.List;

/**
 * 获取专业
 */

public class GetMajorAdapter extends BasicAdapter<DictBean> {
    public GetMajorAdapter(List<DictBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        return new GetMajorHolder();
    }
}
