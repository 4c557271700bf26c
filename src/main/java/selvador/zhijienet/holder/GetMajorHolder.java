/*
 * Shows one major row from a DictBean's name.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.bean.DictBean;

public class GetMajorHolder extends BasicHolder<DictBean> {
    TextView mTvMajor;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.major_item_holder, null);
        // The TextView is found right after inflating, so this holder needs no separate binding
        // step before bindView writes to it.
        mTvMajor = (TextView) view.findViewById(R.id.tv_major);
        return view;
    }

    @Override
    public void bindView(DictBean appInfo) {
        mTvMajor.setText(appInfo.getName());
    }
}
