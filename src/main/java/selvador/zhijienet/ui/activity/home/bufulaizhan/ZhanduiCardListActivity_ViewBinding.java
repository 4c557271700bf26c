/*
 * Connects ZhanduiCardListActivity to its layout through ButterKnife. The constructor finds each
 * required view in source, casts it to the declared widget type and assigns it to the activity's
 * fields. The back, share, add and lay_button views also get debouncing click listeners that all
 * forward to the same target.onClick, which must tell them apart by id. unbind clears every
 * assigned field, detaches those four listeners and nulls the target, so calling it twice throws
 * IllegalStateException.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhanduiCardListActivity_ViewBinding<T extends ZhanduiCardListActivity> implements Unbinder {
  protected T target;

  /**
   * These four private fields keep the clickable views, because unbind needs them to remove the
   * listeners after the activity fields are cleared.
   */
  private View view2131296446;

  private View view2131296326;

  private View view2131296892;

  private View view2131296986;

  public ZhanduiCardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into its field, and then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131296446 = view;
    // All four listeners call the same onClick, so adding a clickable view means handling its id
    // there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_share_white, "field 'mActionbarShareWhite' and method 'onClick'");
    target.mActionbarShareWhite = Utils.castView(view, R.id.actionbar_share_white, "field 'mActionbarShareWhite'", ImageView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only assigned to fields; a missing id or a wrong widget type fails
    // here, while the activity is being bound.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImm = Utils.findRequiredViewAsType(source, R.id.imm, "field 'mImm'", ImageView.class);
    target.mBtOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'mBtOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'mRgTabs'", RadioGroup.class);
    target.mNavigationBarLeftImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_img, "field 'mNavigationBarLeftImg'", ImageView.class);
    target.mNavigationBarRightImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_img, "field 'mNavigationBarRightImg'", ImageView.class);
    target.mLayGroup = Utils.findRequiredViewAsType(source, R.id.lay_group, "field 'mLayGroup'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_button, "field 'mLayButton' and method 'onClick'");
    target.mLayButton = Utils.castView(view, R.id.lay_button, "field 'mLayButton'", LinearLayout.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mLayEmpty'", LinearLayout.class);
    target.mLayBt = Utils.findRequiredViewAsType(source, R.id.lay_bt, "field 'mLayBt'", LinearLayout.class);
    target.mLay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'mLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared; this stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mActionbarShareWhite = null;
    target.mRl = null;
    target.mRecyclerView = null;
    target.mImm = null;
    target.mBtOk = null;
    target.mIvAdd = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRgTabs = null;
    target.mNavigationBarLeftImg = null;
    target.mNavigationBarRightImg = null;
    target.mLayGroup = null;
    target.mTvTitle = null;
    target.mLayButton = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mLayEmpty = null;
    target.mLayBt = null;
    target.mLay = null;

    // Detaching the listeners drops their reference to target, so the views no longer hold the
    // activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
