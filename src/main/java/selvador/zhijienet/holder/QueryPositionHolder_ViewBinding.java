/*
 * Fills a QueryPositionHolder's nine view fields from an inflated row and clears them on unbind.
 * The constructor does every lookup eagerly. unbind sets each field and then its own target to
 * null, so the binding can be released only once.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QueryPositionHolder_ViewBinding<T extends QueryPositionHolder> implements Unbinder {
  protected T target;

  /**
   * source must contain each listed id with the stated type, or the constructor throws and the
   * holder is left partly assigned.
   */
  public QueryPositionHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPositionLogoImng = Utils.findRequiredViewAsType(source, R.id.position_logo_imng, "field 'mPositionLogoImng'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    // This id is looked up as a RelativeLayout, so the row layout must declare it with that type.
    target.mEmployPositionLl = Utils.findRequiredViewAsType(source, R.id.employ_position_ll, "field 'mEmployPositionLl'", RelativeLayout.class);
    target.mInternImg = Utils.findRequiredViewAsType(source, R.id.intern_img, "field 'mInternImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPositionLogoImng = null;
    target.mPositionNameTv = null;
    target.mSalaryTv = null;
    target.mCompanyNameTv = null;
    target.mLocationTv = null;
    target.mEduTv = null;
    target.mTimeTv = null;
    target.mEmployPositionLl = null;
    target.mInternImg = null;

    // Dropping target releases this binding's hold on the holder.
    this.target = null;
  }
}
