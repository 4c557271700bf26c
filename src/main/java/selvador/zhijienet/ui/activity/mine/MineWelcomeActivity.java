/*
 * Splash screen: it shows the splash layout with a dark status bar, then after a fixed 2000 ms
 * delay opens MineGuidePageActivity and finishes itself.
 */
package selvador.zhijienet.ui.activity.mine;

import android.os.Bundle;
import android.os.SystemClock;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.MyThreadPoolManager;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

public class MineWelcomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        Utils.initBlackStatusBar(getWindow());
        ButterKnife.bind(this);
        initView();
        initUI();
    }

    private void initUI() {
        MyThreadPoolManager.getsInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The wait runs on a pool thread, so the main thread keeps drawing the splash
                // while it sleeps.
                SystemClock.sleep(2000);

                Utils.startActivity(MineWelcomeActivity.this, MineGuidePageActivity.class);

                // Finishing removes the splash, so pressing back on the guide page does not return
                // here.
                finish();
            }
        });
    }

    private void initView() {
    }
}
