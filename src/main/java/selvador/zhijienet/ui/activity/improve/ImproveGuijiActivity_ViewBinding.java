/*
 * Connects ImproveGuijiActivity's fields to its layout for ButterKnife: the constructor finds each
 * required view by id in source, casts it to the field type and stores it on the target. It also
 * puts debounced click listeners on the arrow and OK views, which forward to the target's onClick.
 * unbind clears those fields, listeners and the target, and a second call throws
 * IllegalStateException.
 */
package selvador.zhijienet.ui.activity.improve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target and the two clicked views so unbind can detach their listeners later.
 */
public class ImproveGuijiActivity_ViewBinding<T extends ImproveGuijiActivity> implements Unbinder {
  protected T target;

  private View actionbarArrowView;
  private View okView;

  public ImproveGuijiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    actionbarArrowView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'mRecyclerViewRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'onClick'");
    target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
    target.mOk = null;
    target.mBottom = null;

    // Detaching the listeners drops their references to the target.
    actionbarArrowView.setOnClickListener(null);
    actionbarArrowView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
