package selvador.zhijienet.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.ExampleUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

public class MineAboutActivity extends BaseActivity {

    ImageView mActionbarArrow;

    TextView mActionbarTitle;

    TextView mAllRead;

    TextView mVersionTv;

    LinearLayout mLlSummary;
    LinearLayout mLlWelcome;
    LinearLayout mLlZhijienet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_about_frag);
        Utils.initBlackStatusBar(getWindow());
        // Binding runs before initView because initView writes text into the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("关于");
        mAllRead.setText("版权声明");
        mAllRead.setVisibility(View.VISIBLE);
        // The version text gets a V prefix, so a returned 1.2 is shown as V1.2.
        mVersionTv.setText("V" + ExampleUtil.GetVersion(MineAboutActivity.this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.all_read:
                Utils.startActivity(MineAboutActivity.this, CopyrightActivity.class);
                break;
            case R.id.ll_summary:
                Utils.startActivity(MineAboutActivity.this, MineSummaryActivity.class);
                break;
            case R.id.ll_welcome:
                Utils.startActivity(MineAboutActivity.this, MineWelcomeActivity.class);
                break;
            case R.id.ll_zhijienet:
                // An explicit Intent replaces Utils.startActivity here because this target needs
                // the url and type extras.
                Intent intent = new Intent(MineAboutActivity.this, MineZJNActivity.class);
                intent.putExtra("url", "http://www.company.example/");
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_sercret:
                Utils.startActivity(MineAboutActivity.this,SecretPolicyActivity.class);
                break;
        }
    }
}
