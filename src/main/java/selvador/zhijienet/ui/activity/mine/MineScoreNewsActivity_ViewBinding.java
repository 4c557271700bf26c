/*
 * Connects MineScoreNewsActivity's five view fields to views in an inflated layout, and later
 * releases them through ButterKnife's Unbinder. The constructor looks up each id in source and
 * casts the view to the field's type. unbind clears the same fields and the stored target, so it
 * can succeed only once per binding.
 */
package selvador.zhijienet.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineScoreNewsActivity_ViewBinding<T extends MineScoreNewsActivity> implements Unbinder {
  protected T target;

  public MineScoreNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a layout without the id makes construction throw, and the message
    // carries the quoted field name.
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mScoresTv = Utils.findRequiredViewAsType(source, R.id.scores_tv, "field 'mScoresTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a repeat unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mScoresTv = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;

    this.target = null;
  }
}
