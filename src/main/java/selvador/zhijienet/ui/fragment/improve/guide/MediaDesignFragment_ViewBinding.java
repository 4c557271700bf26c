/*
 * Binds MediaDesignFragment's view fields to the inflated layout and routes ask-button clicks to
 * its onClick. The constructor resolves every view by id with a type check and keeps the button
 * view for later listener removal. unbind sets the fields and the target to null, and throws
 * IllegalStateException if called again.
 */
package selvador.zhijienet.ui.fragment.improve.guide;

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

public class MediaDesignFragment_ViewBinding<T extends MediaDesignFragment> implements Unbinder {
  /**
   * This is set to null by unbind, and a null value signals that the bindings are already cleared.
   */
  protected T target;

  /**
   * The button is kept separately because the target's field is set to null before the listener is
   * detached.
   */
  private View atOnceGuideTvView;

  public MediaDesignFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises an exception that names the field, so layout ids
    // and fields must match.
    target.mGuideDialogName = Utils.findRequiredViewAsType(source, R.id.guide_dialog_name, "field 'mGuideDialogName'", TextView.class);
    target.mGuideDialogPost = Utils.findRequiredViewAsType(source, R.id.guide_dialog_post, "field 'mGuideDialogPost'", TextView.class);
    target.mBurningDegreeTv = Utils.findRequiredViewAsType(source, R.id.burning_degree_tv, "field 'mBurningDegreeTv'", TextView.class);
    target.mDescribleTv = Utils.findRequiredViewAsType(source, R.id.describle_tv, "field 'mDescribleTv'", TextView.class);
    // The button is found once as a View, cast into the field, and given a debouncing listener
    // that ignores taps following too quickly.
    view = Utils.findRequiredView(source, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv' and method 'onClick'");
    target.mAtOnceGuideTv = Utils.castView(view, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv'", TextView.class);
    atOnceGuideTvView = view;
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
    // Rejects a second unbind.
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

    // Detaching the listener releases the anonymous listener's hold on the fragment.
    atOnceGuideTvView.setOnClickListener(null);
    atOnceGuideTvView = null;

    this.target = null;
  }
}
