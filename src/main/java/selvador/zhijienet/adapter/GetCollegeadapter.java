/*
 * Shows a list of DictBean entries through BasicAdapter. Every row, whatever its position, gets a
 * new GetUniversityHolder.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.bean.DictBean;
import selvador.zhijienet.holder.GetUniversityHolder;

import java.util.List;

/**
 * 获取学院
 */

public class GetCollegeadapter extends BasicAdapter<DictBean> {

    public GetCollegeadapter(List<DictBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {

        return new GetUniversityHolder();
    }
}
