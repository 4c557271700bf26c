/*
 * Fills the four view fields of an AnswerRankingAdapter.ViewHolder from one inflated row and can
 * later clear them again. The constructor does all lookups at once. unbind then nulls the same
 * fields and drops the held target, so it must follow construction and may run only once.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnswerRankingAdapter$ViewHolder_ViewBinding<T extends AnswerRankingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AnswerRankingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // labels that error.
    target.mRankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'mRankingTv'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRankingTv = null;
    target.mHeadImg = null;
    target.mNameTv = null;
    target.mScoreTv = null;

    this.target = null;
  }
}
