/*
 * Binds the six view fields of CourseListActivity by resource ID from a source view, and nulls
 * them again in unbind. No listeners are attached here; the activity wires its own clicks, refresh
 * and load-more after binding. Each lookup throws if the ID is missing or the view has another
 * type. unbind clears the target reference first, so a second call throws instead of running
 * twice.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CourseListActivity_ViewBinding<T extends CourseListActivity> implements Unbinder {
  protected T target;

  /**
   * Fills every field before returning; the activity's initView reads them right after binding.
   */
  public CourseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrowWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mActionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'mActionbarSearch'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mLayNodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'mLayNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing stops it from clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mActionbarSearch = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.mLayNodata = null;
  }
}
