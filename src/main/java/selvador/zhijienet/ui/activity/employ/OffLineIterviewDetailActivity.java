/*
 * Sets the content view to activity_off_line_iterview_detail on creation, then runs init, which
 * calls initActionBar; neither reads intent extras nor binds any views.
 */
package selvador.zhijienet.ui.activity.employ;

import android.os.Bundle;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;

public class OffLineIterviewDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_iterview_detail);
        init();
    }

    private void init() {
        initActionBar();
    }

    private void initActionBar() {
    }
}
