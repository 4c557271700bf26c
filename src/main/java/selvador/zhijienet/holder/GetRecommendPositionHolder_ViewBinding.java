/*
 * Butter Knife view binding for GetRecommendPositionHolder. The constructor finds eight required
 * child views in the source view and stores them in the holder's fields. unbind nulls those same
 * fields and drops the held target. The constructor must run before the holder reads its fields,
 * and unbind may run only once per instance, because a second call throws.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GetRecommendPositionHolder_ViewBinding<T extends GetRecommendPositionHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the quoted field if the id is missing from source or
   * the view is not of the given class, so a layout change must keep these ids and types.
   */
  public GetRecommendPositionHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPositionLogoImng = Utils.findRequiredViewAsType(source, R.id.position_logo_imng, "field 'mPositionLogoImng'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mEmployPositionLl = Utils.findRequiredViewAsType(source, R.id.employ_position_ll, "field 'mEmployPositionLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and that case is reported with an exception instead
    // of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPositionLogoImng = null;
    target.mPositionNameTv = null;
    target.mSalaryTv = null;
    target.mCompanyNameTv = null;
    target.mLocationTv = null;
    target.mEduTv = null;
    target.mTimeTv = null;
    target.mEmployPositionLl = null;

    // Clearing the reference releases the holder from this binding and makes any later unbind fail
    // at the check above.
    this.target = null;
  }
}
