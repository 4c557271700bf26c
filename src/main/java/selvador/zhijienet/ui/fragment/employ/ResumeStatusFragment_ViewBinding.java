/*
 * Wires the resume-status fragment's view fields to the views in its inflated layout, and clears
 * them again. The constructor looks up each view by id and type. unbind nulls the fields and can
 * succeed only once.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeStatusFragment_ViewBinding<T extends ResumeStatusFragment> implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  protected T target;

  public ResumeStatusFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if source has no view with this id or the view is not of the given class,
    // and the quoted field name appears in that error.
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

    this.target = null;
  }
}
