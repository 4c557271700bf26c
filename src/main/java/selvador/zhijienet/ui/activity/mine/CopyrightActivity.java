package selvador.zhijienet.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

public class CopyrightActivity extends BaseActivity {
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mContentTv;
    RelativeLayout mActivityCopyright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Utils.initBlackStatusBar(getWindow());
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitle.setText("版权声明");
    }
}
