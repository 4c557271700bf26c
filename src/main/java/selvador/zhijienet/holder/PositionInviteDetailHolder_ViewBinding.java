/*
 * Connects the fourteen view fields of a PositionInviteDetailHolder to the views of an evaluation
 * row, including the CircleImageView avatar and the clickable helpful area, and releases them on
 * unbind. The constructor assigns straight into the holder's package-private fields, so the two
 * classes must stay in one package. It has to run before the holder's bindView uses those fields.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PositionInviteDetailHolder_ViewBinding<T extends PositionInviteDetailHolder> implements Unbinder {
  protected T target;

  public PositionInviteDetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar view must be a CircleImageView, not just any ImageView, or this lookup throws.
    // The same class check applies to each line below, and each lookup also throws for an id
    // missing from source.
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'mPhotoImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mDescribleFitTv = Utils.findRequiredViewAsType(source, R.id.describle_fit_tv, "field 'mDescribleFitTv'", TextView.class);
    target.mSelfExpressionTv = Utils.findRequiredViewAsType(source, R.id.self_expression_tv, "field 'mSelfExpressionTv'", TextView.class);
    target.mJudgeTagTv = Utils.findRequiredViewAsType(source, R.id.judge_tag_tv, "field 'mJudgeTagTv'", TextView.class);
    target.mJudgeTag2Tv = Utils.findRequiredViewAsType(source, R.id.judge_tag2_tv, "field 'mJudgeTag2Tv'", TextView.class);
    target.mJudgeTag3Tv = Utils.findRequiredViewAsType(source, R.id.judge_tag3_tv, "field 'mJudgeTag3Tv'", TextView.class);
    target.mJudgeContentTv = Utils.findRequiredViewAsType(source, R.id.judge_content_tv, "field 'mJudgeContentTv'", TextView.class);
    target.mCompanyDianzan = Utils.findRequiredViewAsType(source, R.id.company_dianzan, "field 'mCompanyDianzan'", ImageView.class);
    target.mCompanyDetailYouyong = Utils.findRequiredViewAsType(source, R.id.company_detail_youyong, "field 'mCompanyDetailYouyong'", TextView.class);
    target.mGiveThumbsUpTv = Utils.findRequiredViewAsType(source, R.id.give_thumbs_up_tv, "field 'mGiveThumbsUpTv'", TextView.class);
    // mLayParse is the view that gets the helpful-vote click handler in bindView.
    target.mLayParse = Utils.findRequiredViewAsType(source, R.id.lay_parse, "field 'mLayParse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotoImg = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mScoreTv = null;
    target.mDescribleFitTv = null;
    target.mSelfExpressionTv = null;
    target.mJudgeTagTv = null;
    target.mJudgeTag2Tv = null;
    target.mJudgeTag3Tv = null;
    target.mJudgeContentTv = null;
    target.mCompanyDianzan = null;
    target.mCompanyDetailYouyong = null;
    target.mGiveThumbsUpTv = null;
    target.mLayParse = null;

    this.target = null;
  }
}
