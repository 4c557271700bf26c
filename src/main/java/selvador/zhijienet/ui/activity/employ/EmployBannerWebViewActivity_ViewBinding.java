/*
 * Assigns the banner page's WebView and its RelativeLayout container to the target activity's
 * fields, throwing if either id is missing or has another type. unbind nulls both fields and works
 * only once.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmployBannerWebViewActivity_ViewBinding<T extends EmployBannerWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EmployBannerWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebviewBanner = Utils.findRequiredViewAsType(source, R.id.webview_banner, "field 'mWebviewBanner'", WebView.class);
    target.mActivityEmployBannerWebView = Utils.findRequiredViewAsType(source, R.id.activity_employ_banner_web_view, "field 'mActivityEmployBannerWebView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebviewBanner = null;
    target.mActivityEmployBannerWebView = null;

    this.target = null;
  }
}
