/*
 * Looks up eight views of a MatchPostiontActivity under a source view and stores them in its
 * fields, then clears them in unbind. No listeners are attached, so unbind only nulls the fields
 * and the target.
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

public class MatchPostiontActivity_ViewBinding<T extends MatchPostiontActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view is not of the requested class. The quoted
   * text names the field in that error.
   */
  public MatchPostiontActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.mRlBg = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;

    // Clearing the target last is what makes a repeated unbind detectable.
    this.target = null;
  }
}
