/*
 * Binds MineSettingActivity's sixteen view fields to an inflated layout and forwards clicks on
 * five of them to the activity's onClick, under ButterKnife's Unbinder contract. The constructor
 * resolves every id from source, failing if one is missing, and also keeps each clickable view in
 * a private field. unbind may be called only once: it nulls the activity's fields, removes the
 * five click listeners through the stored views and drops target.
 */
package selvador.zhijienet.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.SwitchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineSettingActivity_ViewBinding<T extends MineSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind can still reach them
   * to clear their listeners after nulling those fields.
   */
  private View changeMobileLlView;
  private View llSercretView;
  private View llYingyeView;
  private View llXukeView;
  private View llFeedbackView;

  public MineSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.about, "field 'mAbout'", ImageView.class);
    target.mExitLoginBtn = Utils.findRequiredViewAsType(source, R.id.exit_login_btn, "field 'mExitLoginBtn'", Button.class);
    target.mSbPush = Utils.findRequiredViewAsType(source, R.id.sb_push, "field 'mSbPush'", SwitchView.class);
    target.mSbOpen = Utils.findRequiredViewAsType(source, R.id.sb_open, "field 'mSbOpen'", SwitchView.class);
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'mCacheTv'", TextView.class);
    target.mLlClearCache = Utils.findRequiredViewAsType(source, R.id.ll_clear_cache, "field 'mLlClearCache'", LinearLayout.class);
    target.mLlUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'mLlUserAgreement'", LinearLayout.class);
    target.mLlAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // raw view is needed for both the field and the listener; the message names both uses.
    View view = Utils.findRequiredView(source, R.id.change_mobile_ll, "field 'mChangeMobileLl' and method 'onClick'");
    target.mChangeMobileLl = Utils.castView(view, R.id.change_mobile_ll, "field 'mChangeMobileLl'", LinearLayout.class);
    changeMobileLlView = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks to doClick, so a
    // quick double tap opens one screen or dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in the constructor so this listener can reach it; the clicked
        // view's id selects the case in onClick.
        target.onClick(p0);
      }
    });
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mMobileTv'", TextView.class);
    // The local view variable is reused for each clickable id, and each view is stored in its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_sercret, "field 'mLlSercret' and method 'onClick'");
    target.mLlSercret = Utils.castView(view, R.id.ll_sercret, "field 'mLlSercret'", LinearLayout.class);
    llSercretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yingye, "field 'mLlYingye' and method 'onClick'");
    target.mLlYingye = Utils.castView(view, R.id.ll_yingye, "field 'mLlYingye'", LinearLayout.class);
    llYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuke, "field 'mLlXuke' and method 'onClick'");
    target.mLlXuke = Utils.castView(view, R.id.ll_xuke, "field 'mLlXuke'", LinearLayout.class);
    llXukeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedBack' and method 'onClick'");
    target.mLlFeedBack = Utils.castView(view, R.id.ll_feedback, "field 'mLlFeedBack'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAbout = null;
    target.mExitLoginBtn = null;
    target.mSbPush = null;
    target.mSbOpen = null;
    target.mCacheTv = null;
    target.mLlClearCache = null;
    target.mLlUserAgreement = null;
    target.mLlAbout = null;
    target.mChangeMobileLl = null;
    target.mMobileTv = null;
    target.mLlSercret = null;
    target.mLlYingye = null;
    target.mLlXuke = null;
    target.mLlFeedBack = null;

    // Each listener refers to target, so clearing it removes the link from these views back to the
    // activity.
    changeMobileLlView.setOnClickListener(null);
    changeMobileLlView = null;
    llSercretView.setOnClickListener(null);
    llSercretView = null;
    llYingyeView.setOnClickListener(null);
    llYingyeView = null;
    llXukeView.setOnClickListener(null);
    llXukeView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;

    this.target = null;
  }
}
