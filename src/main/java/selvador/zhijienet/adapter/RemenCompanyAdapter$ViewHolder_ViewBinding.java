/*
 * Connects a RemenCompanyAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each view by id under source and stores it in the matching holder field, and unbind
 * clears those fields again, so unbind may run only once per binding.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RemenCompanyAdapter$ViewHolder_ViewBinding<T extends RemenCompanyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RemenCompanyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout change fails here at construction.
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mWorkPositionTv = Utils.findRequiredViewAsType(source, R.id.work_position_tv, "field 'mWorkPositionTv'", TextView.class);
    target.mInternPositionTv = Utils.findRequiredViewAsType(source, R.id.intern_position_tv, "field 'mInternPositionTv'", TextView.class);
    target.mHotCompanyItem = Utils.findRequiredViewAsType(source, R.id.hot_company_item, "field 'mHotCompanyItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyLogoImg = null;
    target.mCompanyNameTv = null;
    target.mWorkPositionTv = null;
    target.mInternPositionTv = null;
    target.mHotCompanyItem = null;

    this.target = null;
  }
}
