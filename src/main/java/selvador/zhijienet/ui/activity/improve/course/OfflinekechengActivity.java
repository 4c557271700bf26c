/*
 * Shows the activity_offlinekecheng layout; this class binds no views and handles no input itself.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.os.Bundle;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;

public class OfflinekechengActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offlinekecheng);
    }
}
