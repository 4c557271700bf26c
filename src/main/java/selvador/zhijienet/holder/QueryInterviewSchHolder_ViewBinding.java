/*
 * Looks up the seven views of a QueryInterviewSchHolder row by id and writes them into the
 * holder's fields. unbind nulls those fields and the stored holder. The constructor must run
 * before bindView, which uses the text and image fields.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QueryInterviewSchHolder_ViewBinding<T extends QueryInterviewSchHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or has a different view type, naming the
   * field in the message.
   */
  public QueryInterviewSchHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mLlEmployInterview = Utils.findRequiredViewAsType(source, R.id.ll_employ_interview, "field 'mLlEmployInterview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPublishTimeTv = null;
    target.mCompanyLogoImg = null;
    target.mPositionNameTv = null;
    target.mCityTv = null;
    target.mCompanyNameTv = null;
    target.mSalaryTv = null;
    target.mLlEmployInterview = null;

    this.target = null;
  }
}
