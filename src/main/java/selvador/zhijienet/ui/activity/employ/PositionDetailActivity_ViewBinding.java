/*
 * Attaches 30 views of a position-detail screen to fields of a PositionDetailActivity, then
 * detaches them. The constructor resolves each view by resource id under the given root, checks
 * its class, and assigns it directly to the activity's field, so those fields must be accessible
 * from this class. unbind sets the same fields to null and then clears the stored activity. The
 * binding is one-shot: bind once, unbind once, because a null target is the only marker that
 * unbinding has already happened.
 */
package selvador.zhijienet.ui.activity.employ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.NestedListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PositionDetailActivity_ViewBinding<T extends PositionDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until the end of unbind, and a
   * second unbind relies on it being null to detect the repeat.
   */
  protected T target;

  /**
   * Call only after the layout is in place under source. Any missing id, or a view whose class
   * does not match the one given, makes the lookup throw IllegalStateException, with the quoted
   * "field '...'" text identifying which field failed. No field is left unbound on success,
   * because every lookup is a required one.
   */
  public PositionDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarCollect = Utils.findRequiredViewAsType(source, R.id.actionbar_collect, "field 'mActionbarCollect'", ImageView.class);
    target.mActionbarShare = Utils.findRequiredViewAsType(source, R.id.actionbar_share, "field 'mActionbarShare'", ImageView.class);
    // mJianzhiTite and mCityLocationTv are checked as MarqueeTextView, so the layout must use that
    // class at these ids. An ordinary TextView there fails the type check.
    target.mJianzhiTite = Utils.findRequiredViewAsType(source, R.id.jianzhi_tite, "field 'mJianzhiTite'", MarqueeTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mPositionMiaoshu = Utils.findRequiredViewAsType(source, R.id.position_miaoshu, "field 'mPositionMiaoshu'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTV'", TextView.class);
    // The field name mPositionLocation does not follow its id here: it binds
    // R.id.intern_location_tv. Renaming either side must keep this pairing, and it differs from
    // the id the full-time detail screen uses for a field of the same name.
    target.mPositionLocation = Utils.findRequiredViewAsType(source, R.id.intern_location_tv, "field 'mPositionLocation'", TextView.class);
    // Bound as the custom NestedListView. The activity receives it with that type rather than as a
    // plain ListView.
    target.mLvJudge = Utils.findRequiredViewAsType(source, R.id.lv_judge, "field 'mLvJudge'", NestedListView.class);
    target.mAtOnceDeliver = Utils.findRequiredViewAsType(source, R.id.at_once_deliver, "field 'mAtOnceDeliver'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mCityLocationTv = Utils.findRequiredViewAsType(source, R.id.city_location_tv, "field 'mCityLocationTv'", MarqueeTextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mFutrueTv = Utils.findRequiredViewAsType(source, R.id.futrue_tv, "field 'mFutrueTv'", TextView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mDevelopTv = Utils.findRequiredViewAsType(source, R.id.develop_tv, "field 'mDevelopTv'", TextView.class);
    target.mCompanyPeopleNumber = Utils.findRequiredViewAsType(source, R.id.company_people_number, "field 'mCompanyPeopleNumber'", TextView.class);
    target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mCompanyDetailLl = Utils.findRequiredViewAsType(source, R.id.company_detail_ll, "field 'mCompanyDetailLl'", LinearLayout.class);
    target.mJobAddressTv = Utils.findRequiredViewAsType(source, R.id.job_address_tv, "field 'mJobAddressTv'", TextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mPositionBenifits = Utils.findRequiredViewAsType(source, R.id.position_benifits, "field 'mPositionBenifits'", TextView.class);
    target.mJudgeNumberTv = Utils.findRequiredViewAsType(source, R.id.judge_number_tv, "field 'mJudgeNumberTv'", TextView.class);
    target.mPositionTypeTv = Utils.findRequiredViewAsType(source, R.id.position_type_tv, "field 'mPositionTypeTv'", TextView.class);
    target.mLlJudge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'mLlJudge'", LinearLayout.class);
    // Bound by the generic id R.id.textView. Another view in the layout carrying that id would
    // change which view lands here.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mGuideInterviewTv = Utils.findRequiredViewAsType(source, R.id.guide_interview_tv, "field 'mGuideInterviewTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local, so the check and all the clearing below use one consistent
    // reference.
    T target = this.target;
    // Guards against a second unbind. Once target is null, the method fails instead of clearing
    // fields that may belong to a rebound state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the activity stops referencing
    // this layout's views after unbind.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mActionbarCollect = null;
    target.mActionbarShare = null;
    target.mJianzhiTite = null;
    target.mRatingBar = null;
    target.mPositionMiaoshu = null;
    target.mContentTV = null;
    target.mPositionLocation = null;
    target.mLvJudge = null;
    target.mAtOnceDeliver = null;
    target.mPublishTimeTv = null;
    target.mCityLocationTv = null;
    target.mSalaryTv = null;
    target.mFutrueTv = null;
    target.mCompanyLogoImg = null;
    target.mCompanyNameTv = null;
    target.mDevelopTv = null;
    target.mCompanyPeopleNumber = null;
    target.mIndustryTv = null;
    target.mScoreTv = null;
    target.mCompanyDetailLl = null;
    target.mJobAddressTv = null;
    target.mEduTv = null;
    target.mPositionBenifits = null;
    target.mJudgeNumberTv = null;
    target.mPositionTypeTv = null;
    target.mLlJudge = null;
    target.mTextView = null;
    target.mGuideInterviewTv = null;

    // Done last, so the guard trips on any later call even if it comes right after this one.
    this.target = null;
  }
}
