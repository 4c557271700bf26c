/*
 * Fills TargetDetailActivity's six view fields by id from a root view, and clears them again on
 * unbind. Each lookup fails if the id is not found or the view has a different type.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TargetDetailActivity_ViewBinding<T extends TargetDetailActivity> implements Unbinder {
  protected T target;

  /**
   * source is the root view to search; each findRequiredViewAsType call throws with the quoted
   * field name in its message when the id is missing or the view is not of the given class.
   */
  public TargetDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrowWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mActivityTargetDetail = Utils.findRequiredViewAsType(source, R.id.activity_target_detail, "field 'mActivityTargetDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mViewpager = null;
    target.mIndexTv = null;
    target.mNumberTv = null;
    target.mActivityTargetDetail = null;

    // Releases the activity so the binding no longer holds it after unbinding.
    this.target = null;
  }
}
