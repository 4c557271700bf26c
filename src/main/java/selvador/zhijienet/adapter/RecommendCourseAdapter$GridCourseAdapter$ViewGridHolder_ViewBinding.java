/*
 * Binds the six view fields of a grid course cell holder and releases them again. The constructor
 * looks each view up by id inside the cell's root view and casts it to the field's type. unbind
 * clears every field. ButterKnife.bind in the holder's constructor creates this binding, so
 * lookups run once per inflated cell.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendCourseAdapter$GridCourseAdapter$ViewGridHolder_ViewBinding<T extends RecommendCourseAdapter.GridCourseAdapter.ViewGridHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of another class makes the helper throw, with
   * the quoted field name in the message.
   */
  public RecommendCourseAdapter$GridCourseAdapter$ViewGridHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCourseLogoImg = Utils.findRequiredViewAsType(source, R.id.course_logo_img, "field 'mCourseLogoImg'", ImageView.class);
    target.mImgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'mImgType'", ImageView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mStudyNumberTv = Utils.findRequiredViewAsType(source, R.id.study_number_tv, "field 'mStudyNumberTv'", TextView.class);
    target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePrice'", TextView.class);
    target.mLlCourseDetailOffline = Utils.findRequiredViewAsType(source, R.id.ll_course_detail_offline, "field 'mLlCourseDetailOffline'", LinearLayout.class);
  }

  /**
   * Works once per binding; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCourseLogoImg = null;
    target.mImgType = null;
    target.mCourseName = null;
    target.mStudyNumberTv = null;
    target.mCoursePrice = null;
    target.mLlCourseDetailOffline = null;

    this.target = null;
  }
}
