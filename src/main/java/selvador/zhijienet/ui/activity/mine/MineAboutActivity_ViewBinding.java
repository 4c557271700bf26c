/*
 * Looks up seven views of the about screen from the source view and stores them in
 * MineAboutActivity's fields. For five of them it installs a debouncing click listener that
 * forwards to the activity's onClick. Each clickable view is also kept in a private field, so
 * unbind can detach its listener after nulling the activity's fields. unbind then drops the
 * target, and a second call throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineAboutActivity_ViewBinding<T extends MineAboutActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener
   * later.
   */
  private View view2131296315;

  private View view2131296400;

  private View view2131297176;

  private View view2131297189;

  private View view2131297198;

  /**
   * target is final because the anonymous listeners capture it to call its onClick.
   */
  public MineAboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finding the view first and casting it second lets the same View both fill the field and
    // receive the listener; the message names the field and the method for lookup failures.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a fast
    // double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and version views get no listener, so no reference to them is saved for unbind.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_read, "field 'mAllRead' and method 'onClick'");
    target.mAllRead = Utils.castView(view, R.id.all_read, "field 'mAllRead'", TextView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_summary, "field 'mLlSummary' and method 'onClick'");
    target.mLlSummary = Utils.castView(view, R.id.ll_summary, "field 'mLlSummary'", LinearLayout.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welcome, "field 'mLlWelcome' and method 'onClick'");
    target.mLlWelcome = Utils.castView(view, R.id.ll_welcome, "field 'mLlWelcome'", LinearLayout.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhijienet, "field 'mLlZhijienet' and method 'onClick'");
    target.mLlZhijienet = Utils.castView(view, R.id.ll_zhijienet, "field 'mLlZhijienet'", LinearLayout.class);
    view2131297198 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mVersionTv = null;
    target.mLlSummary = null;
    target.mLlWelcome = null;
    target.mLlZhijienet = null;

    // Each listener holds the captured activity, so it is detached before the view reference is
    // dropped; otherwise the views would keep the activity reachable.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;

    // Clearing target last marks the binding as used, which makes a repeated unbind fail at the
    // null check.
    this.target = null;
  }
}
