/*
 * Binds the work fragment's position list field to the lv_work_position view in its layout, and
 * unbind nulls it. A second unbind throws IllegalStateException because target is already null.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.MyListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkFragment_ViewBinding<T extends WorkFragment> implements Unbinder {
  protected T target;

  public WorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvWorkPosition = Utils.findRequiredViewAsType(source, R.id.lv_work_position, "field 'mLvWorkPosition'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvWorkPosition = null;

    this.target = null;
  }
}
