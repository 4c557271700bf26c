/*
 * Connects the order activity's four view fields to views found by resource id in the source view,
 * casting each view to the field's type. unbind sets them back to null and throws if the bindings
 * were already cleared.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineOrderActivity_ViewBinding<T extends MineOrderActivity> implements Unbinder {
  protected T target;

  public MineOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's type differs, and the quoted field
    // name appears in the message.
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mTabLMineFrag = Utils.findRequiredViewAsType(source, R.id.tabL_mine_frag, "field 'mTabLMineFrag'", TabLayout.class);
    target.mMineOrderVP = Utils.findRequiredViewAsType(source, R.id.mine_order_VP, "field 'mMineOrderVP'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mTabLMineFrag = null;
    target.mMineOrderVP = null;

    // Clearing target makes any later unbind call fail the check above.
    this.target = null;
  }
}
