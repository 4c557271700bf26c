/*
 * Binds the invitation activity's annotated view fields to views found by id in the source view,
 * and clears them again on unbind. The constructor assigns all eight fields in one pass. Each
 * lookup is required, so a missing id or a view of another class makes binding throw. unbind nulls
 * the same fields and the stored target, so a second call throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PositionInvitationActivity_ViewBinding<T extends PositionInvitationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PositionInvitationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the error message when this lookup fails.
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mPullToLvInvitation = Utils.findRequiredViewAsType(source, R.id.pull_to_lv_invitation, "field 'mPullToLvInvitation'", ListView.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mPullToLvInvitation = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;
    target.mRlBg = null;
    target.mPtrClassicFrameLayout = null;

    // Clearing target is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
