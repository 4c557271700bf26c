/*
 * Connects ThanksJudgeActivity to its layout. The constructor finds the back arrow, the title and
 * good_tv by id, checks their types and stores them in the activity's fields. It also sends clicks
 * on the arrow and on good_tv to the activity's onClick. Every lookup is required, so the layout
 * must be set first. unbind sets the fields to null, removes both click listeners and clears the
 * target. A second unbind throws.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThanksJudgeActivity_ViewBinding<T extends ThanksJudgeActivity> implements Unbinder {
  protected T target;

  /**
   * These view references exist only so that unbind can remove the listeners it attached.
   */
  private View actionbarArrowView;

  private View goodTvView;

  public ThanksJudgeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    actionbarArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_tv, "field 'mGoodTv' and method 'onClick'");
    target.mGoodTv = Utils.castView(view, R.id.good_tv, "field 'mGoodTv'", TextView.class);
    goodTvView = view;
    // A debouncing listener, so quick repeated taps on good_tv do not open MineOrderActivity
    // several times.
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
    // Stops a repeated unbind from running on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mGoodTv = null;

    // Without this step the views would still route clicks to a finished activity.
    actionbarArrowView.setOnClickListener(null);
    actionbarArrowView = null;
    goodTvView.setOnClickListener(null);
    goodTvView = null;

    this.target = null;
  }
}
