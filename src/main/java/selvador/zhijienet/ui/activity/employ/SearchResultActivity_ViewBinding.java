/*
 * Connects the views of the search-result layout to the activity's fields. The constructor looks
 * up each view id in the source view and assigns it to the matching field, and unbind clears those
 * fields again and detaches the target, so it can run only once.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  public SearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the id is missing from the
    // layout or the view has another type.
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActivitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'mActivitySearch'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mShow = Utils.findRequiredViewAsType(source, R.id.show, "field 'mShow'", FrameLayout.class);
    target.mIvWusaishi = Utils.findRequiredViewAsType(source, R.id.iv_wusaishi, "field 'mIvWusaishi'", ImageView.class);
    target.mTvWusaishi = Utils.findRequiredViewAsType(source, R.id.tv_wusaishi, "field 'mTvWusaishi'", TextView.class);
    target.mRlWusaishi = Utils.findRequiredViewAsType(source, R.id.rl_wusaishi, "field 'mRlWusaishi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mActivitySearch = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.mShow = null;
    target.mIvWusaishi = null;
    target.mTvWusaishi = null;
    target.mRlWusaishi = null;

    this.target = null;
  }
}
