/*
 * Connects a BufuSaishiListActivity to the views in its layout. The constructor looks up each
 * required id under source, casts the view and stores it in a field of the activity. It also gives
 * the back, search and publish action-bar icons a click listener that forwards to the activity's
 * single onClick method. The binder keeps the activity and those three clickable views so that
 * unbind can later null the activity's fields and detach the listeners. The constructor must run
 * before the activity touches any bound field, and unbind works only once.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BufuSaishiListActivity_ViewBinding<T extends BufuSaishiListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the search and publish fields below serve
   * the same role and nothing else.
   */
  private View actionbarArrowView;

  private View actionbarSearchView;

  private View actionbarPublishView;

  public BufuSaishiListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, findRequiredView throws, and the description string names
    // the field and method in the error, so a mismatched layout fails here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    actionbarArrowView = view;
    // Every listener calls the same target.onClick, so the activity must tell the arrow, search
    // and publish icons apart by the clicked view. The debouncing listener drops a repeat click
    // that arrives before the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_search, "field 'mActionbarSearch' and method 'onClick'");
    target.mActionbarSearch = Utils.castView(view, R.id.actionbar_search, "field 'mActionbarSearch'", ImageView.class);
    actionbarSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_publish, "field 'mActionbarPublish' and method 'onClick'");
    target.mActionbarPublish = Utils.castView(view, R.id.actionbar_publish, "field 'mActionbarPublish'", ImageView.class);
    actionbarPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup of this kind both finds and casts in one step. It throws if the view is missing
    // or is not an instance of the given class, such as PtrClassicFrameLayout here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mIvWusaishi = Utils.findRequiredViewAsType(source, R.id.iv_wusaishi, "field 'mIvWusaishi'", ImageView.class);
    target.mTvWusaishi = Utils.findRequiredViewAsType(source, R.id.tv_wusaishi, "field 'mTvWusaishi'", TextView.class);
    target.mRlWusaishi = Utils.findRequiredViewAsType(source, R.id.rl_wusaishi, "field 'mRlWusaishi'", LinearLayout.class);
    target.mShow = Utils.findRequiredViewAsType(source, R.id.show, "field 'mShow'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mActionbarSearch = null;
    target.mActionbarPublish = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.mIvWusaishi = null;
    target.mTvWusaishi = null;
    target.mRlWusaishi = null;
    target.mShow = null;

    // The anonymous listeners captured target, so detaching them stops these views from keeping
    // the activity reachable after unbind.
    actionbarArrowView.setOnClickListener(null);
    actionbarArrowView = null;
    actionbarSearchView.setOnClickListener(null);
    actionbarSearchView = null;
    actionbarPublishView.setOnClickListener(null);
    actionbarPublishView = null;

    // Cleared last so the check at the top of this method catches any repeat call.
    this.target = null;
  }
}
