/*
 * Binds the online record screen's title and back arrow by id, and throws if either is missing or
 * of another type. unbind clears both fields and then the target, so a second call throws
 * IllegalStateException.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeliverRecordOnlineActivity_ViewBinding<T extends DeliverRecordOnlineActivity> implements Unbinder {
  /**
   * Null after unbind; this is the state the repeat-unbind guard checks.
   */
  protected T target;

  public DeliverRecordOnlineActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarTitle = null;
    target.mActionbarArrow = null;

    this.target = null;
  }
}
