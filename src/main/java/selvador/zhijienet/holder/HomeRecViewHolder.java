/*
 * Cell that only inflates the home_rec_holder layout. bindView ignores its argument, so everything
 * the cell shows comes from that layout.
 */
package selvador.zhijienet.holder;

import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;

public class HomeRecViewHolder extends BasicHolder{
    @Override
    protected View createHolderView() {

        View view = View.inflate(ZhiJieNetApp.context, R.layout.home_rec_holder, null);
        return view;
    }

    @Override
    public void bindView(Object appInfo) {


    }
}
