/*
 * Binds ZhaopinhuiActivity's five @BindView fields to views in source. The constructor looks up
 * each view by id, and Utils.findRequiredViewAsType fails if a view is missing or has the wrong
 * type. unbind() sets the fields back to null and drops its reference to the activity.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ZhaopinhuiActivity_ViewBinding<T extends ZhaopinhuiActivity> implements Unbinder {
  protected T target;

  public ZhaopinhuiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
    target.mTopLay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'mTopLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already cleared and throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.mTopLay = null;

    this.target = null;
  }
}
