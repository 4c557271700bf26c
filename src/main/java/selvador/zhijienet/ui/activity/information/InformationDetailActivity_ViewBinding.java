/*
 * Connects InformationDetailActivity's five view fields to the views in its layout: the header
 * arrow, title, collect and share icons, and the WebView. The constructor finds each one by id in
 * source, and the lookup fails if a view is absent or of another type. unbind nulls the same
 * fields and drops the target, and a repeated unbind throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.information;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InformationDetailActivity_ViewBinding<T extends InformationDetailActivity> implements Unbinder {
  protected T target;

  public InformationDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarCollect = Utils.findRequiredViewAsType(source, R.id.actionbar_collect, "field 'mActionbarCollect'", ImageView.class);
    target.mActionbarShare = Utils.findRequiredViewAsType(source, R.id.actionbar_share, "field 'mActionbarShare'", ImageView.class);
    target.mWebviewInfo = Utils.findRequiredViewAsType(source, R.id.webview_info, "field 'mWebviewInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mActionbarCollect = null;
    target.mActionbarShare = null;
    target.mWebviewInfo = null;

    this.target = null;
  }
}
