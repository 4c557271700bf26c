/*
 * Fills the @BindView fields of a GetPositionDetailHolder from an inflated source view and clears
 * them again on unbind. The constructor looks up each child by id and checks its type, then
 * assigns it to the matching holder field. unbind sets every one of those fields back to null,
 * then drops the target, so a second unbind fails.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GetPositionDetailAdapter$GetPositionDetailHolder_ViewBinding<T extends GetPositionDetailAdapter.GetPositionDetailHolder> implements Unbinder {
  protected T target;

  public GetPositionDetailAdapter$GetPositionDetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'mPhotoImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mJudgeTagTv = Utils.findRequiredViewAsType(source, R.id.judge_tag_tv, "field 'mJudgeTagTv'", TextView.class);
    target.mJudgeContentTv = Utils.findRequiredViewAsType(source, R.id.judge_content_tv, "field 'mJudgeContentTv'", TextView.class);
    target.mCompanyDianzan = Utils.findRequiredViewAsType(source, R.id.company_dianzan, "field 'mCompanyDianzan'", ImageView.class);
    target.mCompanyDetailYouyong = Utils.findRequiredViewAsType(source, R.id.company_detail_youyong, "field 'mCompanyDetailYouyong'", TextView.class);
    target.mGiveThumbsUpTv = Utils.findRequiredViewAsType(source, R.id.give_thumbs_up_tv, "field 'mGiveThumbsUpTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mDescribleFitTv = Utils.findRequiredViewAsType(source, R.id.describle_fit_tv, "field 'mDescribleFitTv'", TextView.class);
    target.mSelfExpressionTv = Utils.findRequiredViewAsType(source, R.id.self_expression_tv, "field 'mSelfExpressionTv'", TextView.class);
    target.mJudgeTag2Tv = Utils.findRequiredViewAsType(source, R.id.judge_tag2_tv, "field 'mJudgeTag2Tv'", TextView.class);
    target.mJudgeTag3Tv = Utils.findRequiredViewAsType(source, R.id.judge_tag3_tv, "field 'mJudgeTag3Tv'", TextView.class);
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mLayParse = Utils.findRequiredViewAsType(source, R.id.lay_parse, "field 'mLayParse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling unbind twice reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotoImg = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mJudgeTagTv = null;
    target.mJudgeContentTv = null;
    target.mCompanyDianzan = null;
    target.mCompanyDetailYouyong = null;
    target.mGiveThumbsUpTv = null;
    target.mScoreTv = null;
    target.mDescribleFitTv = null;
    target.mSelfExpressionTv = null;
    target.mJudgeTag2Tv = null;
    target.mJudgeTag3Tv = null;
    target.mLlTag = null;
    target.mLayParse = null;

    // Releasing the target lets the holder and its views be collected even while this binding
    // object is still referenced.
    this.target = null;
  }
}
