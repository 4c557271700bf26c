/*
 * Binds the splash screen's image and root layout views, found by id in the given source view,
 * into the target activity's fields. unbind() clears those fields and the stored target.
 */
package selvador.zhijienet.ui.activity.home.appstart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAppstartImg = Utils.findRequiredViewAsType(source, R.id.appstart_img, "field 'mAppstartImg'", ImageView.class);
    target.mActivityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAppstartImg = null;
    target.mActivityMain = null;

    this.target = null;
  }
}
