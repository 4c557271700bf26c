/*
 * Binds the fragment's mPullToLvInterview field to the list view found under source by its id.
 * unbind clears that field and drops the held target.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AutoForEmployListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InterviewFragment_ViewBinding<T extends InterviewFragment> implements Unbinder {
  protected T target;

  public InterviewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPullToLvInterview = Utils.findRequiredViewAsType(source, R.id.pull_to_lv_interview, "field 'mPullToLvInterview'", AutoForEmployListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToLvInterview = null;

    this.target = null;
  }
}
