/*
 * Shows the delivery record screen for online applications: it binds the title and back arrow,
 * sets the title text and finishes when the arrow is tapped. No data is loaded or passed on.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DeliverRecordOnlineActivity extends BaseActivity {


    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the offline screen, the status bar here is styled after setContentView, from
        // init.
        setContentView(R.layout.activity_deliver_record_online);
        ButterKnife.bind(this);
        init();
    }

    private void initStatus() {
        Utils.initBlackStatusBar(getWindow());
    }

    private void init() {
        initStatus();
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("投递记录");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
