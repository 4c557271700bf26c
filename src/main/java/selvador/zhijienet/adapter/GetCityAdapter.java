/*
 * Shows a list of CitysBean entries by passing it to BasicAdapter and returning a new
 * GetCityHolder for each row. The position argument is ignored, so all rows share one holder type.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.GetCityHolder;
import selvador.zhijienet.model.GetUniversityCityModel;

import java.util.List;

/**
 * 获取学校所在城市
 */

public class GetCityAdapter extends BasicAdapter<GetUniversityCityModel.CitysBean>{


    public GetCityAdapter(List<GetUniversityCityModel.CitysBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        return new GetCityHolder();
    }
}
