/*
 * Fills the resume status activity's four view fields from the source view by id and clears them
 * on unbind. Every lookup is required and typed, so a missing id or a mismatched class throws
 * during binding. unbind nulls the fields and then the target, so a second call throws
 * IllegalStateException.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeStatusActivity_ViewBinding<T extends ResumeStatusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResumeStatusActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mResumeVPAc = Utils.findRequiredViewAsType(source, R.id.resume_VP_ac, "field 'mResumeVPAc'", ViewPager.class);
    target.mTabLFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.tabL_FindFragment_pager, "field 'mTabLFindFragmentPager'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mResumeVPAc = null;
    target.mTabLFindFragmentPager = null;

    // After this the binding holds no reference to the activity.
    this.target = null;
  }
}
