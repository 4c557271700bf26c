/*
 * Attaches the WodeliansaiActivity layout's views to the activity's fields and sends clicks on the
 * back arrow to the activity's no-argument onClick. The constructor looks up every id once in
 * source. unbind reverses this by nulling the fields, removing the arrow's listener and dropping
 * target. A second unbind throws because target is null by then.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WodeliansaiActivity_ViewBinding<T extends WodeliansaiActivity> implements Unbinder {
  protected T target;

  /**
   * Only the arrow gets a listener, so it is the single view kept for unbind.
   */
  private View actionbarArrowView;

  public WodeliansaiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View actionbarArrow;
    // findRequiredView throws if the layout has no actionbar_arrow; the description string names
    // the field and the method in that error.
    actionbarArrow = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(actionbarArrow, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    actionbarArrowView = actionbarArrow;
    actionbarArrow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    // mInternRb and mWorkRb use ids rb_1 and rb_2, the ids that the activity's onCheckedChanged
    // switches on.
    target.mInternRb = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mInternRb'", RadioButton.class);
    target.mWorkRb = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mWorkRb'", RadioButton.class);
    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'mRgTabs'", RadioGroup.class);
    target.mNavigationBarLeftImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_img, "field 'mNavigationBarLeftImg'", ImageView.class);
    target.mNavigationBarRightImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_img, "field 'mNavigationBarRightImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mTvWusaishi = Utils.findRequiredViewAsType(source, R.id.tv_wusaishi, "field 'mTvWusaishi'", TextView.class);
    target.mRlWusaishi = Utils.findRequiredViewAsType(source, R.id.rl_wusaishi, "field 'mRlWusaishi'", LinearLayout.class);
    target.mShow = Utils.findRequiredViewAsType(source, R.id.show, "field 'mShow'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this stops the fields and listener from
    // being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mInternRb = null;
    target.mWorkRb = null;
    target.mRgTabs = null;
    target.mNavigationBarLeftImg = null;
    target.mNavigationBarRightImg = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.mTvWusaishi = null;
    target.mRlWusaishi = null;
    target.mShow = null;

    // Removing the listener drops the anonymous object that captures target.
    actionbarArrowView.setOnClickListener(null);
    actionbarArrowView = null;

    this.target = null;
  }
}
