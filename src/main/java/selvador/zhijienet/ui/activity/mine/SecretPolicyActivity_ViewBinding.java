/*
 * Binds the five view fields of SecretPolicyActivity, among them the all_read TextView, from the
 * inflated layout. Each id is looked up in source and cast to the field's declared type, and a
 * missing id fails with an error naming the field. unbind nulls all five fields and then the
 * target.
 */
package selvador.zhijienet.ui.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SecretPolicyActivity_ViewBinding<T extends SecretPolicyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SecretPolicyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebviewInfo = Utils.findRequiredViewAsType(source, R.id.webview_info, "field 'mWebviewInfo'", WebView.class);
    target.mActivitySecretPolicy = Utils.findRequiredViewAsType(source, R.id.activity_secret_policy, "field 'mActivitySecretPolicy'", LinearLayout.class);
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run; a repeat call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebviewInfo = null;
    target.mActivitySecretPolicy = null;
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;

    this.target = null;
  }
}
