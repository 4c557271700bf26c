/*
 * Binds the collection screen's four views, the back arrow, title, tab strip and pager, from the
 * inflated layout into the activity's fields, and clears them again on unbind.
 */
package selvador.zhijienet.ui.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineCollectionActivity_ViewBinding<T extends MineCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of another class makes the matching lookup throw IllegalStateException
   * naming the field.
   */
  public MineCollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mTabLFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.tabL_FindFragment_pager, "field 'mTabLFindFragmentPager'", TabLayout.class);
    target.mResumeVPAc = Utils.findRequiredViewAsType(source, R.id.resume_VP_ac, "field 'mResumeVPAc'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the last step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mTabLFindFragmentPager = null;
    target.mResumeVPAc = null;

    this.target = null;
  }
}
