/*
 * Binds PartTimeInternFragment's view fields and its onClick method to the views under the root
 * that ButterKnife.bind passes from onCreateView, and reverses that in unbind. The constructor
 * looks up every field by id and attaches a debounced click listener to at_once_guide_tv. unbind
 * clears the fields, detaches the listener and drops the target, and it may run only once.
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

public class PartTimeInternFragment_ViewBinding<T extends PartTimeInternFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view8;

  @UiThread
  public PartTimeInternFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws instead of leaving
    // the field null.
    target.mGuideDialogName = Utils.findRequiredViewAsType(source, R.id.guide_dialog_name, "field 'mGuideDialogName'", TextView.class);
    target.mGuideDialogPost = Utils.findRequiredViewAsType(source, R.id.guide_dialog_post, "field 'mGuideDialogPost'", TextView.class);
    target.mBurningDegreeTv = Utils.findRequiredViewAsType(source, R.id.burning_degree_tv, "field 'mBurningDegreeTv'", TextView.class);
    target.mDescribleTv = Utils.findRequiredViewAsType(source, R.id.describle_tv, "field 'mDescribleTv'", TextView.class);
    // at_once_guide_tv is both a field and the click source, so it is found once and then cast to
    // TextView.
    view8 = Utils.findRequiredView(source, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv' and method 'onClick'");
    target.mAtOnceGuideTv = Utils.castView(view8, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv'", TextView.class);
    // The debouncing listener ignores taps that arrive before it re-enables itself after the
    // previous one, so rapid repeat taps call onClick only once.
    view8.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, since target is set to null at the end of the first.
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

    view8.setOnClickListener(null);
    view8 = null;

    // Dropping the fragment reference lets the fragment be collected even if this binding object
    // lives on.
    this.target = null;
  }
}
