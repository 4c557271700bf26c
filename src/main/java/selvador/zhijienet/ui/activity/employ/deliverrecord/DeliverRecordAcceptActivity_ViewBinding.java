/*
 * Connects the activity's view fields to the views under a given root. The constructor looks up
 * each id and stores the view in the matching field of the target. unbind clears those fields and
 * the stored target. After unbind, this object rejects a second call, so a fresh instance is
 * needed for each bind.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeliverRecordAcceptActivity_ViewBinding<T extends DeliverRecordAcceptActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or its view has another type, so
   * the layout must contain all twelve ids with these classes.
   */
  public DeliverRecordAcceptActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mAcceptTimeTv = Utils.findRequiredViewAsType(source, R.id.accept_time_tv, "field 'mAcceptTimeTv'", TextView.class);
    target.mActivityDeliverRecordAccept = Utils.findRequiredViewAsType(source, R.id.activity_deliver_record_accept, "field 'mActivityDeliverRecordAccept'", LinearLayout.class);
    target.mAcceptContent = Utils.findRequiredViewAsType(source, R.id.accept_content, "field 'mAcceptContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target here means unbind has already run on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarTitle = null;
    target.mActionbarArrow = null;
    target.mCompanyLogoImg = null;
    target.mPositionNameTv = null;
    target.mPublishTimeTv = null;
    target.mCityTv = null;
    target.mCompanyNameTv = null;
    target.mSalaryTv = null;
    target.mStatusTv = null;
    target.mAcceptTimeTv = null;
    target.mActivityDeliverRecordAccept = null;
    target.mAcceptContent = null;

    // Dropping the target reference releases the activity and marks this binder as used up.
    this.target = null;
  }
}
