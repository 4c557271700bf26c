/*
 * Wires ImproveActivity2's two annotated fields to views in the given root and clears them on
 * unbind; the header views are looked up by the activity itself.
 */
package selvador.zhijienet.ui.activity.improve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImproveActivity2_ViewBinding<T extends ImproveActivity2> implements Unbinder {
  protected T target;

  public ImproveActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // Fails, naming the quoted field in its message, if the id is missing or the view has another
    // type.
    target.mRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerview2'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview2 = null;
    target.mPtrFrameLayout = null;

    this.target = null;
  }
}
