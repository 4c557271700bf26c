/*
 * Wires QuestionDetailActivity's five view fields to the views under a given root and clears them
 * again. The constructor looks up each view by id with ButterKnife's required-view lookup, which
 * throws an exception naming the field if the id is missing or the view has another type. unbind
 * sets the same fields and the stored target back to null.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionDetailActivity_ViewBinding<T extends QuestionDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the binding as cleared, so a second
   * unbind throws IllegalStateException.
   */
  protected T target;

  public QuestionDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarCollect = Utils.findRequiredViewAsType(source, R.id.actionbar_collect, "field 'mActionbarCollect'", ImageView.class);
    target.mActionbarShare = Utils.findRequiredViewAsType(source, R.id.actionbar_share, "field 'mActionbarShare'", ImageView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mActionbarCollect = null;
    target.mActionbarShare = null;
    target.mAdd = null;

    this.target = null;
  }
}
