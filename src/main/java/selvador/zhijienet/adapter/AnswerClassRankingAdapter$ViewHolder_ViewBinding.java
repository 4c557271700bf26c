/*
 * Binds the four views of a ranking row to a ViewHolder's fields when constructed, and clears
 * those fields again on unbind.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnswerClassRankingAdapter$ViewHolder_ViewBinding<T extends AnswerClassRankingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AnswerClassRankingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.mRankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'mRankingTv'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRankingTv = null;
    target.mHeadImg = null;
    target.mNameTv = null;
    target.mScoreTv = null;

    this.target = null;
  }
}
