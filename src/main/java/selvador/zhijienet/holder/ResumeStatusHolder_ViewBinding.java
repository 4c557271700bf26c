/*
 * Wires seven views of a resume-status row into the fields of a ResumeStatusHolder and releases
 * them again. Each view is found by id under the source view and cast to its field's type. unbind
 * nulls every field and drops the target, after which a further unbind throws
 * IllegalStateException.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeStatusHolder_ViewBinding<T extends ResumeStatusHolder> implements Unbinder {
  protected T target;

  /**
   * source must hold all seven ids, the same ones ResumeJudgeHolder_ViewBinding uses except
   * deliver_success.
   */
  public ResumeStatusHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mAllCity = Utils.findRequiredViewAsType(source, R.id.all_city, "field 'mAllCity'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mAllSalary = Utils.findRequiredViewAsType(source, R.id.all_salary, "field 'mAllSalary'", TextView.class);
    target.mAllStatus = Utils.findRequiredViewAsType(source, R.id.all_status, "field 'mAllStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyLogoImg = null;
    target.mPositionNameTv = null;
    target.mPublishTimeTv = null;
    target.mAllCity = null;
    target.mCompanyNameTv = null;
    target.mAllSalary = null;
    target.mAllStatus = null;

    // Clearing target is what makes a later unbind call fail fast.
    this.target = null;
  }
}
