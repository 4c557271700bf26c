/*
 * Connects FinanceFragment's annotated view fields to the views inside its inflated layout and
 * wires the ask button's click to the fragment's onClick method. The constructor looks up each
 * view by id and casts it to the field's type, and unbind reverses every step, so one instance
 * serves one bind and unbind cycle.
 */
package selvador.zhijienet.ui.fragment.improve.guide;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinanceFragment_ViewBinding<T extends FinanceFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the fragment's own field has
   * been cleared.
   */
  private View view2131296431;

  @UiThread
  public FinanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws at bind time instead
    // of leaving a null field.
    target.mGuideDialogName = Utils.findRequiredViewAsType(source, R.id.guide_dialog_name, "field 'mGuideDialogName'", TextView.class);
    target.mGuideDialogPost = Utils.findRequiredViewAsType(source, R.id.guide_dialog_post, "field 'mGuideDialogPost'", TextView.class);
    target.mBurningDegreeTv = Utils.findRequiredViewAsType(source, R.id.burning_degree_tv, "field 'mBurningDegreeTv'", TextView.class);
    target.mDescribleTv = Utils.findRequiredViewAsType(source, R.id.describle_tv, "field 'mDescribleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv' and method 'onClick'");
    target.mAtOnceGuideTv = Utils.castView(view, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv'", TextView.class);
    view2131296431 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // opens the question screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", RelativeLayout.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException, so the owner must call unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuideDialogName = null;
    target.mGuideDialogPost = null;
    target.mBurningDegreeTv = null;
    target.mDescribleTv = null;
    target.mAtOnceGuideTv = null;
    target.mLlMain = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;
    target.mRlBg = null;
    target.mViewpager = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;

    this.target = null;
  }
}
