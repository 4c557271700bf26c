/*
 * Binds ImproveActivity4's recycler view and pull-to-refresh frame by id, and unbind clears both
 * along with its own reference.
 */
package selvador.zhijienet.ui.activity.improve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImproveActivity4_ViewBinding<T extends ImproveActivity4> implements Unbinder {
  protected T target;

  public ImproveActivity4_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerview2'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview2 = null;
    target.mPtrFrameLayout = null;

    this.target = null;
  }
}
