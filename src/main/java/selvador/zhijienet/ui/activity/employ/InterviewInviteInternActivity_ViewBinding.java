/*
 * Looks up a fixed set of child views by resource id inside a root view and stores each one, cast
 * to its expected widget type, in a field of the target activity; unbind later sets every one of
 * those fields to null. The constructor must run first, and unbind can succeed only once, because
 * the stored target reference serves both as the link to the activity and as the flag that the
 * binding is still live.
 */
package selvador.zhijienet.ui.activity.employ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.NestedListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type parameter lets the same binding serve the activity class or any subclass of it, since
 * it writes only fields that the activity declares.
 */
public class InterviewInviteInternActivity_ViewBinding<T extends InterviewInviteInternActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; once it is null, the binding counts
   * as cleared and a further unbind is rejected.
   */
  protected T target;

  /**
   * Reads from source, the root view that contains the layout, and writes straight into the
   * target's fields; any lookup that finds no view for its id, or a view of another class, fails
   * with an exception whose message uses the quoted field description, so a layout change that
   * drops or retypes one of these ids breaks construction.
   */
  public InterviewInviteInternActivity_ViewBinding(T target, View source) {
    // Stored before the lookups, yet if one of them throws, the constructor never returns, so no
    // Unbinder exists and fields set by earlier lines stay assigned on the activity.
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarCollect = Utils.findRequiredViewAsType(source, R.id.actionbar_collect, "field 'mActionbarCollect'", ImageView.class);
    target.mActionbarShare = Utils.findRequiredViewAsType(source, R.id.actionbar_share, "field 'mActionbarShare'", ImageView.class);
    // The view behind this id must be a MarqueeTextView or a subclass, not just any TextView, or
    // the typed lookup fails.
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", MarqueeTextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", MarqueeTextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mPositionBenifits = Utils.findRequiredViewAsType(source, R.id.position_benifits, "field 'mPositionBenifits'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mDevelopTv = Utils.findRequiredViewAsType(source, R.id.develop_tv, "field 'mDevelopTv'", TextView.class);
    target.mCompanyPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.company_people_number_tv, "field 'mCompanyPeopleNumberTv'", TextView.class);
    target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
    // The generic ids textView and ratingBar are matched exactly as written, so renaming them in
    // the layout means updating these lines too.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mCompanyDetailLl = Utils.findRequiredViewAsType(source, R.id.company_detail_ll, "field 'mCompanyDetailLl'", LinearLayout.class);
    target.mInterviewTypeTv = Utils.findRequiredViewAsType(source, R.id.interview_type_tv, "field 'mInterviewTypeTv'", TextView.class);
    target.mContactsTv = Utils.findRequiredViewAsType(source, R.id.contacts_tv, "field 'mContactsTv'", TextView.class);
    target.mInterviewTimeTv = Utils.findRequiredViewAsType(source, R.id.interview_time_tv, "field 'mInterviewTimeTv'", TextView.class);
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mMobileTv'", TextView.class);
    target.mInterviewAddressTv = Utils.findRequiredViewAsType(source, R.id.interview_address_tv, "field 'mInterviewAddressTv'", TextView.class);
    target.mInterviewAddressLl = Utils.findRequiredViewAsType(source, R.id.interview_address_ll, "field 'mInterviewAddressLl'", LinearLayout.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    target.mPositionMiaoshu = Utils.findRequiredViewAsType(source, R.id.position_miaoshu, "field 'mPositionMiaoshu'", TextView.class);
    target.mPositionDutyTv = Utils.findRequiredViewAsType(source, R.id.position_duty_tv, "field 'mPositionDutyTv'", TextView.class);
    target.mFutrueTv = Utils.findRequiredViewAsType(source, R.id.futrue_tv, "field 'mFutrueTv'", TextView.class);
    target.mPositionLocation = Utils.findRequiredViewAsType(source, R.id.position_location, "field 'mPositionLocation'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mWorkAddressTv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'mWorkAddressTv'", TextView.class);
    target.mJudgeNumberTv = Utils.findRequiredViewAsType(source, R.id.judge_number_tv, "field 'mJudgeNumberTv'", TextView.class);
    // Binds the NestedListView as a plain view reference only; filling it with data is left to the
    // activity.
    target.mAutoLvInvite = Utils.findRequiredViewAsType(source, R.id.auto_lv_invite, "field 'mAutoLvInvite'", NestedListView.class);
    target.mActivityPositionInviteIntern = Utils.findRequiredViewAsType(source, R.id.activity_position_invite_intern, "field 'mActivityPositionInviteIntern'", LinearLayout.class);
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'mAgreementTv'", TextView.class);
    target.mRefuseTv = Utils.findRequiredViewAsType(source, R.id.refuse_tv, "field 'mRefuseTv'", TextView.class);
    target.mLlJudge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'mLlJudge'", LinearLayout.class);
    // Expects the custom CircleImageView class here, while the logo lookup at the end accepts a
    // plain ImageView.
    target.mInterviewImg = Utils.findRequiredViewAsType(source, R.id.interview_img, "field 'mInterviewImg'", CircleImageView.class);
    target.mLinkPersonTv = Utils.findRequiredViewAsType(source, R.id.link_person_tv, "field 'mLinkPersonTv'", TextView.class);
    target.mPositionTypeTv = Utils.findRequiredViewAsType(source, R.id.position_type_tv, "field 'mPositionTypeTv'", TextView.class);
    target.mLogoPhotoImg = Utils.findRequiredViewAsType(source, R.id.logo_photo_img, "field 'mLogoPhotoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the null check and all the clearing below act on one
    // reference.
    T target = this.target;
    // A second unbind finds the field already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference lets the view tree be garbage collected even if the activity
    // object outlives it; after this point any activity code that reads these fields gets null.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mActionbarCollect = null;
    target.mActionbarShare = null;
    target.mPositionNameTv = null;
    target.mSalaryTv = null;
    target.mCityTv = null;
    target.mEduTv = null;
    target.mPublishTimeTv = null;
    target.mPositionBenifits = null;
    target.mCompanyNameTv = null;
    target.mDevelopTv = null;
    target.mCompanyPeopleNumberTv = null;
    target.mIndustryTv = null;
    target.mTextView = null;
    target.mRatingBar = null;
    target.mScoreTv = null;
    target.mCompanyDetailLl = null;
    target.mInterviewTypeTv = null;
    target.mContactsTv = null;
    target.mInterviewTimeTv = null;
    target.mMobileTv = null;
    target.mInterviewAddressTv = null;
    target.mInterviewAddressLl = null;
    target.mRemarkTv = null;
    target.mPositionMiaoshu = null;
    target.mPositionDutyTv = null;
    target.mFutrueTv = null;
    target.mPositionLocation = null;
    target.mLocationTv = null;
    target.mWorkAddressTv = null;
    target.mJudgeNumberTv = null;
    target.mAutoLvInvite = null;
    target.mActivityPositionInviteIntern = null;
    target.mAgreementTv = null;
    target.mRefuseTv = null;
    target.mLlJudge = null;
    target.mInterviewImg = null;
    target.mLinkPersonTv = null;
    target.mPositionTypeTv = null;
    target.mLogoPhotoImg = null;

    // Cleared last, after every field, so the binding keeps no reference to the activity and later
    // calls see the cleared state.
    this.target = null;
  }
}
