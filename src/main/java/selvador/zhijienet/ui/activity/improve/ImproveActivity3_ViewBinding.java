/*
 * Looks up the recycler view and pull-to-refresh layout in the source view by id, assigns them to
 * the activity's fields, and clears them on unbind; findRequiredViewAsType fails if a view is
 * missing or of another type.
 */
package selvador.zhijienet.ui.activity.improve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImproveActivity3_ViewBinding<T extends ImproveActivity3> implements Unbinder {
  protected T target;

  public ImproveActivity3_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerview2'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview2 = null;
    target.mPtrFrameLayout = null;

    this.target = null;
  }
}
