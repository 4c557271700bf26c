/*
 * Connects a GetPositionDetailFullTimeHolder to the views of its row. The constructor looks up
 * fifteen ids in the given source view and stores each view, cast to its expected type, in the
 * matching holder field. unbind clears those fields again. The holder's bindView depends on this
 * constructor having run, because every field it touches is set here.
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

public class GetPositionDetailFullTimeAdapter$GetPositionDetailFullTimeHolder_ViewBinding<T extends GetPositionDetailFullTimeAdapter.GetPositionDetailFullTimeHolder> implements Unbinder {
  protected T target;

  public GetPositionDetailFullTimeAdapter$GetPositionDetailFullTimeHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // class, and the quoted field name is used only in that error message. A layout lacking any of
    // these ids therefore fails at binding time, not later inside bindView.
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'mPhotoImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mJudgeTagTv = Utils.findRequiredViewAsType(source, R.id.judge_tag_tv, "field 'mJudgeTagTv'", TextView.class);
    target.mJudgeContentTv = Utils.findRequiredViewAsType(source, R.id.judge_content_tv, "field 'mJudgeContentTv'", TextView.class);
    target.mCompanyDianzan = Utils.findRequiredViewAsType(source, R.id.company_dianzan, "field 'mCompanyDianzan'", ImageView.class);
    target.mCompanyDetailYouyong = Utils.findRequiredViewAsType(source, R.id.company_detail_youyong, "field 'mCompanyDetailYouyong'", TextView.class);
    target.mGiveThumbsUpTv = Utils.findRequiredViewAsType(source, R.id.give_thumbs_up_tv, "field 'mGiveThumbsUpTv'", TextView.class);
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
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view reference stops the holder from keeping the row's views reachable after
    // unbinding.
    target.mPhotoImg = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mScoreTv = null;
    target.mJudgeTagTv = null;
    target.mJudgeContentTv = null;
    target.mCompanyDianzan = null;
    target.mCompanyDetailYouyong = null;
    target.mGiveThumbsUpTv = null;
    target.mDescribleFitTv = null;
    target.mSelfExpressionTv = null;
    target.mJudgeTag2Tv = null;
    target.mJudgeTag3Tv = null;
    target.mLlTag = null;
    target.mLayParse = null;

    // Dropping the target is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
