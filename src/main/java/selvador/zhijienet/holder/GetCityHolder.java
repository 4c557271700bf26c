/*
 * Shows one city row: the get_city_holder layout is inflated, and bindView writes the city's name
 * into mCityTv, which must be assigned from that view before binding.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.GetUniversityCityModel;

public class GetCityHolder extends BasicHolder<GetUniversityCityModel.CitysBean> {
    TextView mCityTv;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.get_city_holder, null);
        return view;
    }

    @Override
    public void bindView(GetUniversityCityModel.CitysBean appInfo) {
        mCityTv.setText(appInfo.getName());
    }
}
