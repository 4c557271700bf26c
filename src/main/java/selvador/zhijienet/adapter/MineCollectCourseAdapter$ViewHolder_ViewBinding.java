/*
 * Wires six views of a course row into a MineCollectCourseAdapter.ViewHolder by id and clears them
 * again on unbind. ButterKnife.bind locates this class by its name, which is the holder's binary
 * name followed by _ViewBinding.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineCollectCourseAdapter$ViewHolder_ViewBinding<T extends MineCollectCourseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MineCollectCourseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw, and the quoted field text appears
    // in that error.
    target.mCourseLogoImg = Utils.findRequiredViewAsType(source, R.id.course_logo_img, "field 'mCourseLogoImg'", ImageView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.people_number_tv, "field 'mPeopleNumberTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mMiniCourseLl = Utils.findRequiredViewAsType(source, R.id.mini_course_ll, "field 'mMiniCourseLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is refused because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCourseLogoImg = null;
    target.mCourseName = null;
    target.mPeopleNumberTv = null;
    target.mPriceTv = null;
    target.mLlPrice = null;
    target.mMiniCourseLl = null;

    this.target = null;
  }
}
