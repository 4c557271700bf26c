/*
 * Binds UserAgreementActivity's four views (arrow image, title text, all_read text and WebView) by
 * id into its fields, and unbind nulls them once.
 */
package selvador.zhijienet.ui.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
    target.mWebviewInfo = Utils.findRequiredViewAsType(source, R.id.webview_info, "field 'mWebviewInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Keeping target until unbind lets this null check detect a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mWebviewInfo = null;

    this.target = null;
  }
}
