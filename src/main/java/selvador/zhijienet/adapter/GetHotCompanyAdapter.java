/*
 * Shows the same PopularCpyListBean type as GetAllCompanyAdapter, but each row gets a
 * HotCompanyHolder instead. The position argument is ignored in choosing the holder.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.HotCompanyHolder;
import selvador.zhijienet.model.GetHotCompanyModel;

import java.util.List;

public class GetHotCompanyAdapter extends BasicAdapter<GetHotCompanyModel.PopularCpyListBean>{

    public GetHotCompanyAdapter(List<GetHotCompanyModel.PopularCpyListBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        return new HotCompanyHolder();
    }
}
