/*
 * Binds a group row's icon, title, marker image and container layout into the holder from the row
 * view, and nulls those fields again when unbound. Every lookup is required, so the row layout
 * must contain all four ids with matching view types.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddTargetActivity$AddTargetAdapter$GroupHolder_ViewBinding<T extends AddTargetActivity.AddTargetAdapter.GroupHolder> implements Unbinder {
  protected T target;

  public AddTargetActivity$AddTargetAdapter$GroupHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mJobImg = Utils.findRequiredViewAsType(source, R.id.job_img, "field 'mJobImg'", ImageView.class);
    target.mGraduateTv = Utils.findRequiredViewAsType(source, R.id.graduate_tv, "field 'mGraduateTv'", TextView.class);
    target.mColorYellowImg = Utils.findRequiredViewAsType(source, R.id.color_yellow_img, "field 'mColorYellowImg'", ImageView.class);
    target.mLlGraduateJob = Utils.findRequiredViewAsType(source, R.id.ll_graduate_job, "field 'mLlGraduateJob'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mJobImg = null;
    target.mGraduateTv = null;
    target.mColorYellowImg = null;
    target.mLlGraduateJob = null;

    // Dropping the holder reference makes any later unbind call throw instead of clearing the
    // fields a second time.
    this.target = null;
  }
}
