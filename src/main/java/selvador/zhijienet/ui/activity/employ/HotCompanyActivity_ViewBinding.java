/*
 * Binds the activity's seven view fields to views found by id in a source view, and clears them
 * again. The constructor looks up each id as a required view of the expected type. unbind nulls
 * the fields and drops the target, so a second unbind throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.employ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AutoListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotCompanyActivity_ViewBinding<T extends HotCompanyActivity> implements Unbinder {
  /**
   * Non-null until unbind; unbind checks for null to detect a repeated call.
   */
  protected T target;

  public HotCompanyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails when the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.mHotCompanyArrow = Utils.findRequiredViewAsType(source, R.id.hot_company_arrow, "field 'mHotCompanyArrow'", ImageView.class);
    target.mHotCompanyTitle = Utils.findRequiredViewAsType(source, R.id.hot_company_title, "field 'mHotCompanyTitle'", TextView.class);
    target.mHotCompanysearch = Utils.findRequiredViewAsType(source, R.id.hot_companysearch, "field 'mHotCompanysearch'", ImageView.class);
    target.mLvHotCompany = Utils.findRequiredViewAsType(source, R.id.lv_hot_company, "field 'mLvHotCompany'", AutoListView.class);
    target.mActivityHotCompany = Utils.findRequiredViewAsType(source, R.id.activity_hot_company, "field 'mActivityHotCompany'", LinearLayout.class);
    target.mLlNanjing = Utils.findRequiredViewAsType(source, R.id.ll_nanjing, "field 'mLlNanjing'", LinearLayout.class);
    target.mLlCompanyScreen = Utils.findRequiredViewAsType(source, R.id.ll_company_screen, "field 'mLlCompanyScreen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is released even if field clearing were
    // interrupted.
    this.target = null;

    target.mHotCompanyArrow = null;
    target.mHotCompanyTitle = null;
    target.mHotCompanysearch = null;
    target.mLvHotCompany = null;
    target.mActivityHotCompany = null;
    target.mLlNanjing = null;
    target.mLlCompanyScreen = null;
  }
}
