/*
 * ButterKnife view binding for CaijiActivity: the constructor looks up the four package-visible
 * view fields in the given root view, and unbind clears them again.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CaijiActivity_ViewBinding<T extends CaijiActivity> implements Unbinder {
  protected T target;

  public CaijiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout must
    // contain all four ids.
    target.mLayTiaoguo = Utils.findRequiredViewAsType(source, R.id.lay_tiaoguo, "field 'mLayTiaoguo'", RelativeLayout.class);
    target.mLay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'mLay1'", LinearLayout.class);
    target.mImNext = Utils.findRequiredViewAsType(source, R.id.im_next, "field 'mImNext'", ImageView.class);
    target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
  }

  @Override
  public void unbind() {
    // target is cleared at the end of the first unbind, so a second call finds it null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayTiaoguo = null;
    target.mLay1 = null;
    target.mImNext = null;
    target.mViewSwitcher = null;

    this.target = null;
  }
}
