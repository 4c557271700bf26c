/*
 * Connects FindInformationActivity's five view fields to the views in its layout and clears them
 * again. The constructor looks each one up by id in source and stores it on the target; the lookup
 * fails if the id is absent or the view is of another type. unbind nulls the same fields and
 * forgets the target, so a second unbind throws instead of running twice.
 */
package selvador.zhijienet.ui.activity.information;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindInformationActivity_ViewBinding<T extends FindInformationActivity> implements Unbinder {
  protected T target;

  public FindInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mTabLFindFrag = Utils.findRequiredViewAsType(source, R.id.tabL_find_frag, "field 'mTabLFindFrag'", TabLayout.class);
    target.mFindInforVpFrag = Utils.findRequiredViewAsType(source, R.id.find_infor_vp_frag, "field 'mFindInforVpFrag'", ViewPager.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mTabLFindFrag = null;
    target.mFindInforVpFrag = null;
    target.mSearchTv = null;

    this.target = null;
  }
}
