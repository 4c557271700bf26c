/*
 * Shows a list of PopularCpyListBean entries by passing it to BasicAdapter and returning a new
 * GetCompanyHolder from createViewHolder. The position argument is ignored, so every row uses the
 * same holder type.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.GetCompanyHolder;
import selvador.zhijienet.model.GetHotCompanyModel;

import java.util.List;

/**
 * 获取公司热门公司列表的适配器
 */

public class GetAllCompanyAdapter extends BasicAdapter<GetHotCompanyModel.PopularCpyListBean>{

    public GetAllCompanyAdapter(List<GetHotCompanyModel.PopularCpyListBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        return new GetCompanyHolder();
    }
}
