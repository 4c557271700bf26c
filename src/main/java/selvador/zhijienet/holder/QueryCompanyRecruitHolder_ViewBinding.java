/*
 * Looks up the nine views of a QueryCompanyRecruitHolder row by id and stores them in the holder's
 * fields. unbind reverses this by nulling the same fields and the stored holder. The holder
 * reference is kept in the protected target field so unbind can reach it later.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QueryCompanyRecruitHolder_ViewBinding<T extends QueryCompanyRecruitHolder> implements Unbinder {
  protected T target;

  /**
   * source is the inflated row. Every id listed must exist in it with the stated view type, or the
   * constructor throws before the holder is usable.
   */
  public QueryCompanyRecruitHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mCityLocationTv = Utils.findRequiredViewAsType(source, R.id.city_location_tv, "field 'mCityLocationTv'", TextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    // This id must be declared as a LinearLayout in the row layout, because the lookup checks the
    // type.
    target.mRecuitingLl1 = Utils.findRequiredViewAsType(source, R.id.recuiting_ll1, "field 'mRecuitingLl1'", LinearLayout.class);
    target.mPositionTypeTv = Utils.findRequiredViewAsType(source, R.id.position_type_tv, "field 'mPositionTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null after the first call, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyLogoImg = null;
    target.mPositionNameTv = null;
    target.mSalaryTv = null;
    target.mCompanyNameTv = null;
    target.mCityLocationTv = null;
    target.mEduTv = null;
    target.mPublishTimeTv = null;
    target.mRecuitingLl1 = null;
    target.mPositionTypeTv = null;

    this.target = null;
  }
}
