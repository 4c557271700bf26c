/*
 * Fills the find-against fragment's action-bar arrow, title, search and publish views, plus one
 * text view, from its layout by id and type. unbind nulls all five fields and clears target, so a
 * second call throws IllegalStateException.
 */
package selvador.zhijienet.ui.fragment.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindAgainstFragment_ViewBinding<T extends FindAgainstFragment> implements Unbinder {
  protected T target;

  public FindAgainstFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong class, the lookup throws and names the quoted
    // field.
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'mActionbarSearch'", ImageView.class);
    target.mActionbarPublish = Utils.findRequiredViewAsType(source, R.id.actionbar_publish, "field 'mActionbarPublish'", ImageView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mActionbarSearch = null;
    target.mActionbarPublish = null;
    target.mTv1 = null;

    this.target = null;
  }
}
