/*
 * Binds DeliverRecordLookActivity's annotated fields to views found by id in the inflated layout,
 * and clears them on unbind. Each lookup in the constructor is required, so a missing id or a view
 * of another type fails when the activity binds, not later when the field is used.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeliverRecordLookActivity_ViewBinding<T extends DeliverRecordLookActivity> implements Unbinder {
  /**
   * Null once unbind has run. The activity's fields are valid only while this is set.
   */
  protected T target;

  public DeliverRecordLookActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mAllPosition = Utils.findRequiredViewAsType(source, R.id.all_position, "field 'mAllPosition'", TextView.class);
    target.mAllDate = Utils.findRequiredViewAsType(source, R.id.all_date, "field 'mAllDate'", TextView.class);
    target.mAllCity = Utils.findRequiredViewAsType(source, R.id.all_city, "field 'mAllCity'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mApplyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'mApplyStatusTv'", TextView.class);
    target.mLookTimeTv = Utils.findRequiredViewAsType(source, R.id.look_time_tv, "field 'mLookTimeTv'", TextView.class);
    target.mAcceptTimeTv = Utils.findRequiredViewAsType(source, R.id.accept_time_tv, "field 'mAcceptTimeTv'", TextView.class);
    target.mLook1Tv = Utils.findRequiredViewAsType(source, R.id.look_1_tv, "field 'mLook1Tv'", TextView.class);
    target.mLook2Tv = Utils.findRequiredViewAsType(source, R.id.look_2_tv, "field 'mLook2Tv'", TextView.class);
    // Looked up as a LinearLayout, so the layout element with this id must be one, or binding
    // fails.
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'mView1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mCompanyLogoImg = null;
    target.mAllPosition = null;
    target.mAllDate = null;
    target.mAllCity = null;
    target.mCompanyNameTv = null;
    target.mSalaryTv = null;
    target.mApplyStatusTv = null;
    target.mLookTimeTv = null;
    target.mAcceptTimeTv = null;
    target.mLook1Tv = null;
    target.mLook2Tv = null;
    target.mView1 = null;

    // Releasing the target lets the activity be collected even if this binding object is still
    // referenced.
    this.target = null;
  }
}
