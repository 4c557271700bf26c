/*
 * Connects AllPostitionTypeFragment's annotated view fields and its ask-button click to views
 * found under a given root view, and undoes the connection in unbind. The constructor looks up
 * each id as a required view of the declared type. It also attaches a debounced listener to
 * at_once_guide_tv that calls the fragment's onClick. unbind clears every field, detaches that
 * listener and can succeed only once.
 */
package selvador.zhijienet.ui.fragment.improve.guide;

import android.support.annotation.CallSuper;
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

public class AllPostitionTypeFragment_ViewBinding<T extends AllPostitionTypeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View atOnceGuideView;

  public AllPostitionTypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mGuideDialogName = Utils.findRequiredViewAsType(source, R.id.guide_dialog_name, "field 'mGuideDialogName'", TextView.class);
    target.mGuideDialogPost = Utils.findRequiredViewAsType(source, R.id.guide_dialog_post, "field 'mGuideDialogPost'", TextView.class);
    target.mBurningDegreeTv = Utils.findRequiredViewAsType(source, R.id.burning_degree_tv, "field 'mBurningDegreeTv'", TextView.class);
    target.mDescribleTv = Utils.findRequiredViewAsType(source, R.id.describle_tv, "field 'mDescribleTv'", TextView.class);
    View view;
    // This view serves both the field and the click method, so it is fetched once, then cast, kept
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv' and method 'onClick'");
    target.mAtOnceGuideTv = Utils.castView(view, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv'", TextView.class);
    atOnceGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", RelativeLayout.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one sets target to null at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuideDialogName = null;
    target.mGuideDialogPost = null;
    target.mBurningDegreeTv = null;
    target.mDescribleTv = null;
    target.mAtOnceGuideTv = null;
    target.mViewpager = null;
    target.mLlMain = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;
    target.mRlBg = null;

    atOnceGuideView.setOnClickListener(null);
    atOnceGuideView = null;

    this.target = null;
  }
}
