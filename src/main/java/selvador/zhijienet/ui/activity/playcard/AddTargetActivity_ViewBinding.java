/*
 * Fills the activity's back arrow, title and expandable list fields from the given root view, and
 * clears them on unbind. Each lookup is required, so the layout must already be set. unbind works
 * once and throws if the bindings were already cleared.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddTargetActivity_ViewBinding<T extends AddTargetActivity> implements Unbinder {
  protected T target;

  public AddTargetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mListview = null;

    // Clearing the reference here is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
