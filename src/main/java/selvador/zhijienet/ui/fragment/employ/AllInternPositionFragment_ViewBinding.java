/*
 * Fills the fragment's AutoListView field in the ButterKnife style: the constructor looks up
 * R.id.pullto_lv_intern in the inflated view and fails if it is missing, and unbind clears that
 * field and the stored target.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AutoListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllInternPositionFragment_ViewBinding<T extends AllInternPositionFragment> implements Unbinder {
  protected T target;

  public AllInternPositionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPulltoLvIntern = Utils.findRequiredViewAsType(source, R.id.pullto_lv_intern, "field 'mPulltoLvIntern'", AutoListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPulltoLvIntern = null;

    this.target = null;
  }
}
