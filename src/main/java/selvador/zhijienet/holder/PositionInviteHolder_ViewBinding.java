/*
 * Connects the eight view fields of a PositionInviteHolder to views found by id in an inflated
 * row, and clears them again. The constructor does every lookup at once and keeps the holder in
 * target. unbind nulls the holder's fields and then target, so it works only once per binding.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PositionInviteHolder_ViewBinding<T extends PositionInviteHolder> implements Unbinder {
  protected T target;

  /**
   * Each ButterKnife lookup throws if the id is absent from source or the view has the wrong type,
   * and the field string is used in that error message.
   */
  public PositionInviteHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mRecuitingPost = Utils.findRequiredViewAsType(source, R.id.recuiting_post, "field 'mRecuitingPost'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mLocationsTv = Utils.findRequiredViewAsType(source, R.id.locations_tv, "field 'mLocationsTv'", TextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mRefuseTv = Utils.findRequiredViewAsType(source, R.id.refuse_tv, "field 'mRefuseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyLogoImg = null;
    target.mRecuitingPost = null;
    target.mSalaryTv = null;
    target.mCompanyNameTv = null;
    target.mLocationsTv = null;
    target.mEduTv = null;
    target.mPublishTimeTv = null;
    target.mRefuseTv = null;

    this.target = null;
  }
}
