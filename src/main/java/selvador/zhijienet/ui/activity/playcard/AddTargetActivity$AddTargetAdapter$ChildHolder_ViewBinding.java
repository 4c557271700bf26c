/*
 * Looks up a child row's label and classify-tag text views in the row view and stores them in the
 * holder, then nulls them again on unbind. Each lookup is required, so the row must contain both
 * ids as text views.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddTargetActivity$AddTargetAdapter$ChildHolder_ViewBinding<T extends AddTargetActivity.AddTargetAdapter.ChildHolder> implements Unbinder {
  protected T target;

  public AddTargetActivity$AddTargetAdapter$ChildHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mIsClassify = Utils.findRequiredViewAsType(source, R.id.isClassify, "field 'mIsClassify'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null here and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTv = null;
    target.mIsClassify = null;

    this.target = null;
  }
}
