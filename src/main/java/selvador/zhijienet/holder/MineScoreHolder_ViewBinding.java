/*
 * Fills the four view fields of a MineScoreHolder from a row layout by id and empties them again
 * on unbind. Each lookup throws if the id is missing or the view has another class, and a second
 * unbind call throws because target is already null.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineScoreHolder_ViewBinding<T extends MineScoreHolder> implements Unbinder {
  protected T target;

  public MineScoreHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mContentTv = null;
    target.mScoreTv = null;
    target.mIcon = null;

    this.target = null;
  }
}
