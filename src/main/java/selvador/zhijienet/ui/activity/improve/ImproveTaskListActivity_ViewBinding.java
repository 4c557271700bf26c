/*
 * Assigns the six package-private view fields of ImproveTaskListActivity from a root view and
 * clears them again. The constructor looks up each view by id with findRequiredViewAsType, which
 * fails, citing the quoted field name, when the view is missing or of another type. unbind nulls
 * the same fields and then its own target, so a second call throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.improve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImproveTaskListActivity_ViewBinding<T extends ImproveTaskListActivity> implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null marks the binding as already released.
   */
  protected T target;

  public ImproveTaskListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWusaishi = Utils.findRequiredViewAsType(source, R.id.iv_wusaishi, "field 'mIvWusaishi'", ImageView.class);
    target.mTvWusaishi = Utils.findRequiredViewAsType(source, R.id.tv_wusaishi, "field 'mTvWusaishi'", TextView.class);
    target.mRlWusaishi = Utils.findRequiredViewAsType(source, R.id.rl_wusaishi, "field 'mRlWusaishi'", LinearLayout.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mShow = Utils.findRequiredViewAsType(source, R.id.show, "field 'mShow'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWusaishi = null;
    target.mTvWusaishi = null;
    target.mRlWusaishi = null;
    target.mPtrClassicFrameLayout = null;
    target.mShow = null;
    target.mRecyclerView = null;

    // Clearing the target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
