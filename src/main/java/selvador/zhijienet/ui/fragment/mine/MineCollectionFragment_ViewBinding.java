/*
 * Binds MineCollectionFragment's four views: the constructor finds each id in the source view and
 * assigns it, cast to the field's type, to the matching field, and unbind sets those fields back
 * to null and drops the target reference.
 */
package selvador.zhijienet.ui.fragment.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineCollectionFragment_ViewBinding<T extends MineCollectionFragment> implements Unbinder {
  protected T target;

  public MineCollectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mTabLFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.tabL_FindFragment_pager, "field 'mTabLFindFragmentPager'", TabLayout.class);
    target.mResumeVPAc = Utils.findRequiredViewAsType(source, R.id.resume_VP_ac, "field 'mResumeVPAc'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mTabLFindFragmentPager = null;
    target.mResumeVPAc = null;

    this.target = null;
  }
}
