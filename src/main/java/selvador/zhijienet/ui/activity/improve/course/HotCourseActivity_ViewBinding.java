/*
 * Fills the hot-course activity's view fields by looking up each resource id in the given source
 * view and casting it to the field's type. unbind sets those fields back to null and can run only
 * once per instance. The lookups fail at once if a view is missing or has another type.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotCourseActivity_ViewBinding<T extends HotCourseActivity> implements Unbinder {
  protected T target;

  public HotCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted field name goes into that error message.
    target.mActionbarArrowWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mActionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'mActionbarSearch'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mActionbarSearch = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;

    this.target = null;
  }
}
