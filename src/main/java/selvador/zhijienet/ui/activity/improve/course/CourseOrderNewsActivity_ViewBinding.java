/*
 * Binds the seven view fields of CourseOrderNewsActivity by resource ID and nulls them again on
 * unbind, with no click wiring; the activity sets its own listeners after binding. Every lookup is
 * required, so a missing ID or wrong view type throws during construction. unbind drops the target
 * before clearing the fields, so a repeat call throws.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CourseOrderNewsActivity_ViewBinding<T extends CourseOrderNewsActivity> implements Unbinder {
  protected T target;

  /**
   * All seven IDs must be present in source; a missing one throws here and leaves later fields
   * unset.
   */
  public CourseOrderNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mMiniCourse2 = Utils.findRequiredViewAsType(source, R.id.mini_course2, "field 'mMiniCourse2'", TextView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mMiniCourse = Utils.findRequiredViewAsType(source, R.id.mini_course, "field 'mMiniCourse'", TextView.class);
    target.mCourseName2 = Utils.findRequiredViewAsType(source, R.id.course_name2, "field 'mCourseName2'", TextView.class);
    target.mMiniCourseLl = Utils.findRequiredViewAsType(source, R.id.mini_course_ll, "field 'mMiniCourseLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mMiniCourse2 = null;
    target.mCourseName = null;
    target.mMiniCourse = null;
    target.mCourseName2 = null;
    target.mMiniCourseLl = null;
  }
}
