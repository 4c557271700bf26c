/*
 * List cell that inflates the university_holder layout with the application context and shows one
 * DictBean's name in its single text view.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.bean.DictBean;

import butterknife.BindView;

public class GetUniversityHolder extends BasicHolder<DictBean> {
    @BindView(R.id.tv_university)
    TextView mTvUniversity;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.university_holder,null);
        return view;
    }

    @Override
    public void bindView(DictBean appInfo) {

        // appInfo must be non-null, and its name is written as is, with no fallback for an empty
        // value.
        mTvUniversity.setText(appInfo.getName());
    }
}
