/*
 * Binds the six views of SelectPositionTypeActivity by resource id when ButterKnife.bind runs.
 * Each lookup is required and typed, so a missing or wrong-typed view throws immediately. unbind
 * nulls the fields and the target, and a second unbind throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.employ;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectPositionTypeActivity_ViewBinding<T extends SelectPositionTypeActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  protected T target;

  public SelectPositionTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
    target.mEPostTypeList = Utils.findRequiredViewAsType(source, R.id.E_postTypeList, "field 'mEPostTypeList'", ExpandableListView.class);
    target.mActivitySelectPositionType = Utils.findRequiredViewAsType(source, R.id.activity_select_position_type, "field 'mActivitySelectPositionType'", LinearLayout.class);
    target.mExpanLV = Utils.findRequiredViewAsType(source, R.id.expan_LV, "field 'mExpanLV'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mEPostTypeList = null;
    target.mActivitySelectPositionType = null;
    target.mExpanLV = null;

    this.target = null;
  }
}
