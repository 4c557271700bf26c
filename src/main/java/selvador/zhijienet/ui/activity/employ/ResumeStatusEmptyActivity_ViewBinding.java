/*
 * Binds the single PagerSlidingTab field of the empty resume status activity by id and clears it
 * on unbind. A repeated unbind throws IllegalStateException because the target is already null.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.annotation.UiThread;
import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.PagerSlidingTab;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeStatusEmptyActivity_ViewBinding<T extends ResumeStatusEmptyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResumeStatusEmptyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a PagerSlidingTab.
    target.mResumeEmptyPagerST = Utils.findRequiredViewAsType(source, R.id.resume_empty_pagerST, "field 'mResumeEmptyPagerST'", PagerSlidingTab.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResumeEmptyPagerST = null;

    this.target = null;
  }
}
