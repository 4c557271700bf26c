/*
 * Connects GetLocationActivity's eight view fields to their layout views by id. The constructor
 * fills each field through findRequiredViewAsType, which fails if a view is missing or has the
 * wrong type. unbind nulls all eight fields and drops the target.
 */
package selvador.zhijienet.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.SideBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GetLocationActivity_ViewBinding<T extends GetLocationActivity> implements Unbinder {
  protected T target;

  public GetLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'mLvCity'", ListView.class);
    target.mSbarCharacter = Utils.findRequiredViewAsType(source, R.id.sbar_character, "field 'mSbarCharacter'", SideBar.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSelectionCity = Utils.findRequiredViewAsType(source, R.id.selection_city, "field 'mSelectionCity'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvCity = null;
    target.mSbarCharacter = null;
    target.mDialog = null;
    target.mSelectionCity = null;
    target.mLlMain = null;
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;

    this.target = null;
  }
}
