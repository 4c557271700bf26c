/*
 * Connects the grid cell holder to its avatar view for ButterKnife: the constructor finds
 * R.id.layers in the cell view as a CircleImageView and stores it in mLayers. unbind clears that
 * field and the target, so a second unbind throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayCradPageActivity$GridAdapter$ViewHolder_ViewBinding<T extends PlayCradPageActivity.GridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PlayCradPageActivity$GridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayers = Utils.findRequiredViewAsType(source, R.id.layers, "field 'mLayers'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayers = null;

    this.target = null;
  }
}
