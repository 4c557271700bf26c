/*
 * Butter Knife binding for GuideTeacherJudgeHolder. The constructor resolves thirteen required
 * child views of the source view, each by id and expected class, and writes them into the holder's
 * package-visible fields. unbind clears those fields and the stored target. The holder's bindView
 * writes to these fields, so the binding must be created on the inflated item view before data is
 * bound, and unbind may be called at most once.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideTeacherJudgeHolder_ViewBinding<T extends GuideTeacherJudgeHolder> implements Unbinder {
  protected T target;

  public GuideTeacherJudgeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar is looked up as the app's CircleImageView type, so the view at this id must be
    // that class or a subclass; otherwise binding throws.
    target.mUserPhotoImg = Utils.findRequiredViewAsType(source, R.id.user_photo_img, "field 'mUserPhotoImg'", CircleImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mJudgeTagTv = Utils.findRequiredViewAsType(source, R.id.judge_tag_tv, "field 'mJudgeTagTv'", TextView.class);
    target.mJudgeTag2Tv = Utils.findRequiredViewAsType(source, R.id.judge_tag2_tv, "field 'mJudgeTag2Tv'", TextView.class);
    target.mJudgeTag3Tv = Utils.findRequiredViewAsType(source, R.id.judge_tag3_tv, "field 'mJudgeTag3Tv'", TextView.class);
    target.mJudgeContentTv = Utils.findRequiredViewAsType(source, R.id.judge_content_tv, "field 'mJudgeContentTv'", TextView.class);
    target.mCompanyDianzan = Utils.findRequiredViewAsType(source, R.id.company_dianzan, "field 'mCompanyDianzan'", ImageView.class);
    target.mCompanyDetailYouyong = Utils.findRequiredViewAsType(source, R.id.company_detail_youyong, "field 'mCompanyDetailYouyong'", TextView.class);
    // The tag row container is bound like any leaf view because bindView toggles its visibility as
    // a whole.
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserPhotoImg = null;
    target.mUserNameTv = null;
    target.mPublishTimeTv = null;
    target.mTextView = null;
    target.mRatingBar = null;
    target.mScoreTv = null;
    target.mJudgeTagTv = null;
    target.mJudgeTag2Tv = null;
    target.mJudgeTag3Tv = null;
    target.mJudgeContentTv = null;
    target.mCompanyDianzan = null;
    target.mCompanyDetailYouyong = null;
    target.mLlTag = null;

    // Dropping the target releases the holder and its views from this binding object.
    this.target = null;
  }
}
