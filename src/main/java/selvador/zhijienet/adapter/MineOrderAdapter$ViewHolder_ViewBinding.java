/*
 * Wires the nine views of an order row into a MineOrderAdapter.ViewHolder and clears them on
 * unbind. ButterKnife.bind finds the class by the holder's binary name followed by _ViewBinding.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineOrderAdapter$ViewHolder_ViewBinding<T extends MineOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MineOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is of another type,
    // and the quoted field name appears in the message.
    target.mAgencyNameTv = Utils.findRequiredViewAsType(source, R.id.agency_name_tv, "field 'mAgencyNameTv'", TextView.class);
    target.mCourseTypeTv = Utils.findRequiredViewAsType(source, R.id.course_type_tv, "field 'mCourseTypeTv'", TextView.class);
    target.mCourseStatusTv = Utils.findRequiredViewAsType(source, R.id.course_status_tv, "field 'mCourseStatusTv'", TextView.class);
    target.mCourseLogoImg = Utils.findRequiredViewAsType(source, R.id.course_logo_img, "field 'mCourseLogoImg'", ImageView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    target.mCoursePriceTv = Utils.findRequiredViewAsType(source, R.id.course_price_tv, "field 'mCoursePriceTv'", TextView.class);
    target.mLlOfflineCourseDetail = Utils.findRequiredViewAsType(source, R.id.ll_offline_course_detail, "field 'mLlOfflineCourseDetail'", LinearLayout.class);
    // The divider is bound as a plain View, so only its presence is checked, not its type.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLlPublishJudge = Utils.findRequiredViewAsType(source, R.id.ll_publish_judge, "field 'mLlPublishJudge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAgencyNameTv = null;
    target.mCourseTypeTv = null;
    target.mCourseStatusTv = null;
    target.mCourseLogoImg = null;
    target.mCourseNameTv = null;
    target.mCoursePriceTv = null;
    target.mLlOfflineCourseDetail = null;
    target.mLine = null;
    target.mLlPublishJudge = null;

    // Dropping the holder reference lets the holder and its views be garbage-collected.
    this.target = null;
  }
}
