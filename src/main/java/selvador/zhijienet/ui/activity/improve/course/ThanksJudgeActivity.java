/*
 * Shows a thank-you screen after a review has been submitted. Its back arrow finishes it, and its
 * button opens MineOrderActivity, while this screen stays on the back stack.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

public class ThanksJudgeActivity extends BaseActivity {
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mGoodTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thanks_judge_frag);
        ButterKnife.bind(this);
        initUI();
        initView();

    }
    private void initUI() {
    }
    private void initView() {
        mActionbarTitle.setText("感谢评价");
    }

    /**
     * Receives taps on the back arrow and on good_tv through the listeners that
     * ThanksJudgeActivity_ViewBinding sets up.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.good_tv:
                Utils.startActivity(ThanksJudgeActivity.this, MineOrderActivity.class);
                break;

            default:
                break;
        }
    }
}
