/*
 * Attaches the six view fields of an OfflineInterviewHolder to the views of an interview row and
 * later releases them. The constructor must run on a view that contains all six ids with matching
 * view classes, because each lookup throws otherwise.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OfflineInterviewHolder_ViewBinding<T extends OfflineInterviewHolder> implements Unbinder {
  protected T target;

  public OfflineInterviewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mInterviewTimeTv = Utils.findRequiredViewAsType(source, R.id.interview_time_tv, "field 'mInterviewTimeTv'", TextView.class);
    target.mPositionLogoImg = Utils.findRequiredViewAsType(source, R.id.position_logo_img, "field 'mPositionLogoImg'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.company_address_tv, "field 'mCompanyAddressTv'", TextView.class);
  }

  /**
   * unbind nulls each field so the holder no longer holds the row's views, then clears target. It
   * may run only once, because the next call finds target null and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInterviewTimeTv = null;
    target.mPositionLogoImg = null;
    target.mPositionNameTv = null;
    target.mSalaryTv = null;
    target.mCompanyNameTv = null;
    target.mCompanyAddressTv = null;

    this.target = null;
  }
}
