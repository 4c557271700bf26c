/*
 * Connects CompanyRecruitingPost's position list and type grid to their views in the inflated
 * layout, and clears them again. unbind nulls both fields and then target, so calling it a second
 * time throws.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AutoListView;
import selvador.zhijienet.ui.view.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompanyRecruitingPost_ViewBinding<T extends CompanyRecruitingPost> implements Unbinder {
  protected T target;

  public CompanyRecruitingPost_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has the wrong type.
    target.mLvPosition = Utils.findRequiredViewAsType(source, R.id.lv_position, "field 'mLvPosition'", AutoListView.class);
    target.mTagGridview = Utils.findRequiredViewAsType(source, R.id.tag_gridview, "field 'mTagGridview'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLvPosition = null;
    target.mTagGridview = null;

    this.target = null;
  }
}
