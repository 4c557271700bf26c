/*
 * Butter Knife binding for HotCompanyHolder. The constructor resolves five required views of the
 * source by id and class and stores them in the holder. unbind clears those fields and the held
 * target, and a second call throws.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotCompanyHolder_ViewBinding<T extends HotCompanyHolder> implements Unbinder {
  protected T target;

  public HotCompanyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The logo must be an ImageView at company_logo_img; a missing id or a different class makes
    // this constructor throw.
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mWorkPositionTv = Utils.findRequiredViewAsType(source, R.id.work_position_tv, "field 'mWorkPositionTv'", TextView.class);
    target.mInternPositionTv = Utils.findRequiredViewAsType(source, R.id.intern_position_tv, "field 'mInternPositionTv'", TextView.class);
    target.mHotCompanyItem = Utils.findRequiredViewAsType(source, R.id.hot_company_item, "field 'mHotCompanyItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and that case is reported with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyLogoImg = null;
    target.mCompanyNameTv = null;
    target.mWorkPositionTv = null;
    target.mInternPositionTv = null;
    target.mHotCompanyItem = null;

    // Releasing the target ends this binding's hold on the holder.
    this.target = null;
  }
}
