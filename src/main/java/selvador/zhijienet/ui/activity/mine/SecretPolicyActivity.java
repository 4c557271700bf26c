package selvador.zhijienet.ui.activity.mine;

import android.widget.LinearLayout;

import selvador.zhijienet.R;

/**
 * Shows the privacy policy: the user agreement's screen with its own layout and text.
 */
public class SecretPolicyActivity extends UserAgreementActivity {

    LinearLayout mActivitySecretPolicy;

    @Override
    protected int layoutId() {
        return R.layout.activity_secret_policy;
    }

    @Override
    protected String url() {
        return "file:///android_asset/secret_policy.html";
    }

    @Override
    protected String title() {
        return "隐私政策";
    }
}
