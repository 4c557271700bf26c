package selvador.zhijienet.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the home screen. It registers on EventBus and runs location itself, so this base
 * adds nothing to AppCompatActivity.
 */
public class CityActivity extends AppCompatActivity {
}
