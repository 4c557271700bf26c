/*
 * Assigns the six view fields of the mini-course detail activity from views found by resource id
 * in the source view, each cast to its field's type. unbind sets all six back to null and then
 * drops the target, so it can succeed only once. A missing id or a view of the wrong type makes
 * the constructor throw and leaves the remaining fields unset.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MiniCourseDetailActivity_ViewBinding<T extends MiniCourseDetailActivity> implements Unbinder {
  protected T target;

  public MiniCourseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view's class doesn't match, and
    // it puts the quoted field name into the error.
    target.mActionbarArrowReturn = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_return, "field 'mActionbarArrowReturn'", ImageView.class);
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mLlActionbarTitle = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_title, "field 'mLlActionbarTitle'", LinearLayout.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", TextView.class);
    target.mLlCommContent = Utils.findRequiredViewAsType(source, R.id.ll_comm_content, "field 'mLlCommContent'", LinearLayout.class);
    target.mActivityMiniCourseDetail = Utils.findRequiredViewAsType(source, R.id.activity_mini_course_detail, "field 'mActivityMiniCourseDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so calling it again throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrowReturn = null;
    target.mActionbarTitleWhite = null;
    target.mLlActionbarTitle = null;
    target.mCourseTitle = null;
    target.mLlCommContent = null;
    target.mActivityMiniCourseDetail = null;

    this.target = null;
  }
}
