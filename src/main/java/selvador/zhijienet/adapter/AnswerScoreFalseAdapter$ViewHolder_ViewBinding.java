/*
 * Fills the twenty-four view fields of an AnswerScoreFalseAdapter.ViewHolder from one inflated
 * answer_score_item row and clears them again on unbind. Construction looks up every view by id at
 * once, so the layout must contain each id with the matching view type. unbind nulls the same
 * fields and then drops the target, so the pair is usable once per row view.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnswerScoreFalseAdapter$ViewHolder_ViewBinding<T extends AnswerScoreFalseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The target is kept so unbind can reach the same holder. The fields are assigned directly into
   * it, so they cannot be private.
   */
  public AnswerScoreFalseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any id missing from source, or found with a different view class, throws at once with the
    // quoted field name in the message, instead of leaving a null field.
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTv'", TextView.class);
    target.mTitleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'mTitleContentTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'mCollectImg'", ImageView.class);
    target.mLlCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    // The C and D option rows are bound as whole containers so the adapter can hide an entire
    // option when its text is absent.
    target.mLlD = Utils.findRequiredViewAsType(source, R.id.ll_D, "field 'mLlD'", LinearLayout.class);
    target.mLlC = Utils.findRequiredViewAsType(source, R.id.ll_C, "field 'mLlC'", LinearLayout.class);
    // Each option from A to D binds a letter label, a content text and a mark image, which the
    // adapter colours and shows per option.
    target.mQuestionA = Utils.findRequiredViewAsType(source, R.id.question_a, "field 'mQuestionA'", TextView.class);
    target.mAContentTv = Utils.findRequiredViewAsType(source, R.id.A_content_tv, "field 'mAContentTv'", TextView.class);
    target.mAnswerAImg = Utils.findRequiredViewAsType(source, R.id.answer_A_img, "field 'mAnswerAImg'", ImageView.class);
    target.mQuestionBb = Utils.findRequiredViewAsType(source, R.id.question_bb, "field 'mQuestionBb'", TextView.class);
    target.mBContentTv = Utils.findRequiredViewAsType(source, R.id.b_content_tv, "field 'mBContentTv'", TextView.class);
    target.mAnswerBImg = Utils.findRequiredViewAsType(source, R.id.answer_B_img, "field 'mAnswerBImg'", ImageView.class);
    target.mQuestionCc = Utils.findRequiredViewAsType(source, R.id.question_cc, "field 'mQuestionCc'", TextView.class);
    target.mCContentTv = Utils.findRequiredViewAsType(source, R.id.c_content_tv, "field 'mCContentTv'", TextView.class);
    target.mAnswerCImg = Utils.findRequiredViewAsType(source, R.id.answer_C_img, "field 'mAnswerCImg'", ImageView.class);
    target.mQuestionDd = Utils.findRequiredViewAsType(source, R.id.question_dd, "field 'mQuestionDd'", TextView.class);
    target.mDContentTv = Utils.findRequiredViewAsType(source, R.id.d_content_tv, "field 'mDContentTv'", TextView.class);
    target.mAnswerDImg = Utils.findRequiredViewAsType(source, R.id.answer_D_img, "field 'mAnswerDImg'", ImageView.class);
    // The expand toggle parts and both analysis texts are bound so the adapter can swap short and
    // long text in place.
    target.mTvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'mTvSpread'", TextView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'mArrowImg'", ImageView.class);
    target.mLlSpread = Utils.findRequiredViewAsType(source, R.id.ll_spread, "field 'mLlSpread'", LinearLayout.class);
    target.mShortContentTv = Utils.findRequiredViewAsType(source, R.id.short_content_tv, "field 'mShortContentTv'", TextView.class);
    target.mLongContentTv = Utils.findRequiredViewAsType(source, R.id.long_content_tv, "field 'mLongContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndexTv = null;
    target.mTitleContentTv = null;
    target.mNameTv = null;
    target.mCollectImg = null;
    target.mLlCollect = null;
    target.mLlD = null;
    target.mLlC = null;
    target.mQuestionA = null;
    target.mAContentTv = null;
    target.mAnswerAImg = null;
    target.mQuestionBb = null;
    target.mBContentTv = null;
    target.mAnswerBImg = null;
    target.mQuestionCc = null;
    target.mCContentTv = null;
    target.mAnswerCImg = null;
    target.mQuestionDd = null;
    target.mDContentTv = null;
    target.mAnswerDImg = null;
    target.mTvSpread = null;
    target.mArrowImg = null;
    target.mLlSpread = null;
    target.mShortContentTv = null;
    target.mLongContentTv = null;

    // Clearing the target last means the null check above catches any later unbind.
    this.target = null;
  }
}
