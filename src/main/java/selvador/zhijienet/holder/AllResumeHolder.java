/*
 * Inflates the allresume_holder layout as a list row; bindView ignores its argument and sets
 * nothing, so the row shows only what the layout itself defines.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;

public class AllResumeHolder extends BasicHolder {
    TextView mAllSalary;
    TextView mAllDate;
    TextView mAllCity;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.allresume_holder, null);
        return view;
    }

    @Override
    public void bindView(Object appInfo) {

    }
}
