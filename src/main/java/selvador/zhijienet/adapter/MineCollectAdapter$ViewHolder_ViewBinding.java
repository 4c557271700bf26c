/*
 * Connects the fields of MineCollectAdapter.ViewHolder to the views of one row. The constructor
 * finds each view by id inside source, checks its type and stores it, and unbind later releases
 * them. The constructor runs first, and unbind can succeed only once.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineCollectAdapter$ViewHolder_ViewBinding<T extends MineCollectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MineCollectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.mPositionLogoImng = Utils.findRequiredViewAsType(source, R.id.position_logo_imng, "field 'mPositionLogoImng'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mEmployPositionLl = Utils.findRequiredViewAsType(source, R.id.employ_position_ll, "field 'mEmployPositionLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row views.
    target.mPositionLogoImng = null;
    target.mPositionNameTv = null;
    target.mSalaryTv = null;
    target.mCompanyNameTv = null;
    target.mLocationTv = null;
    target.mEduTv = null;
    target.mTimeTv = null;
    target.mEmployPositionLl = null;

    this.target = null;
  }
}
