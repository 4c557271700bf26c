/*
 * Wires eight views of a resume row into the fields of a ResumeJudgeHolder and later releases
 * them. The constructor looks each view up by id under the given source view and casts it to its
 * field's type. unbind then nulls every field and the stored target, so the two must run in that
 * order and unbind only once.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeJudgeHolder_ViewBinding<T extends ResumeJudgeHolder> implements Unbinder {
  protected T target;

  /**
   * source must contain all eight ids with matching view types, since each lookup is a required
   * one.
   */
  public ResumeJudgeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mAllCity = Utils.findRequiredViewAsType(source, R.id.all_city, "field 'mAllCity'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mAllSalary = Utils.findRequiredViewAsType(source, R.id.all_salary, "field 'mAllSalary'", TextView.class);
    target.mAllStatus = Utils.findRequiredViewAsType(source, R.id.all_status, "field 'mAllStatus'", TextView.class);
    target.mDeliverSuccess = Utils.findRequiredViewAsType(source, R.id.deliver_success, "field 'mDeliverSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyLogoImg = null;
    target.mPositionNameTv = null;
    target.mPublishTimeTv = null;
    target.mAllCity = null;
    target.mCompanyNameTv = null;
    target.mAllSalary = null;
    target.mAllStatus = null;
    target.mDeliverSuccess = null;

    this.target = null;
  }
}
