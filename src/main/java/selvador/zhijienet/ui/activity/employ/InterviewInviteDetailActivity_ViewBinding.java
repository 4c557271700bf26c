/*
 * Connects the views of an interview invitation detail screen to fields of an
 * InterviewInviteDetailActivity through Butter Knife. The constructor looks up each view in the
 * given root by resource id, checks its type and assigns it to the matching field of the activity.
 * Unbind later sets all those fields back to null and drops the reference to the activity. Calls
 * must come in the order construct, then unbind once, since a second unbind finds no target and
 * throws. Both methods cover the same fields, so a field added to one must also be added to the
 * other.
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
 * Generic over T so the same binding also serves a subclass of InterviewInviteDetailActivity,
 * whose inherited fields are still reached through the declared bound.
 */
public class InterviewInviteDetailActivity_ViewBinding<T extends InterviewInviteDetailActivity> implements Unbinder {
  /**
   * The activity whose fields get filled; it stays set from construction until unbind, where it
   * becomes null and marks the binding as spent.
   */
  protected T target;

  /**
   * Both arguments are used without a null check; source is the root view searched for every id
   * below, and target must declare each field that is assigned.
   */
  public InterviewInviteDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from source, or its view is not of the stated
    // class, Butter Knife throws an IllegalStateException and the later fields stay unset. The
    // quoted field text only feeds that error message.
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarCollect = Utils.findRequiredViewAsType(source, R.id.actionbar_collect, "field 'mActionbarCollect'", ImageView.class);
    target.mActionbarShare = Utils.findRequiredViewAsType(source, R.id.actionbar_share, "field 'mActionbarShare'", ImageView.class);
    // Position name and city are looked up as MarqueeTextView rather than TextView, so the layout
    // must declare those ids with that view class or the typed lookup fails.
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", MarqueeTextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", MarqueeTextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mJobTimeTv = Utils.findRequiredViewAsType(source, R.id.job_time_tv, "field 'mJobTimeTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mPositionBenifits = Utils.findRequiredViewAsType(source, R.id.position_benifits, "field 'mPositionBenifits'", TextView.class);
    target.mLogoPhotoImg = Utils.findRequiredViewAsType(source, R.id.logo_photo_img, "field 'mLogoPhotoImg'", ImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mDevelopTv = Utils.findRequiredViewAsType(source, R.id.develop_tv, "field 'mDevelopTv'", TextView.class);
    target.mCompanyPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.company_people_number_tv, "field 'mCompanyPeopleNumberTv'", TextView.class);
    target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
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
    target.mPositionDemandTv = Utils.findRequiredViewAsType(source, R.id.position_demand_tv, "field 'mPositionDemandTv'", TextView.class);
    target.mPositionLocation = Utils.findRequiredViewAsType(source, R.id.position_location, "field 'mPositionLocation'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mWorkAddressTv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'mWorkAddressTv'", TextView.class);
    target.mJudgeNumberTv = Utils.findRequiredViewAsType(source, R.id.judge_number_tv, "field 'mJudgeNumberTv'", TextView.class);
    // The view under auto_lv_invite is looked up as a NestedListView. As with every line here, the
    // field's declared type in the activity must be assignable from the class passed, or this will
    // not compile.
    target.mAutoLvInvite = Utils.findRequiredViewAsType(source, R.id.auto_lv_invite, "field 'mAutoLvInvite'", NestedListView.class);
    target.mActivityPositionInviteDetail = Utils.findRequiredViewAsType(source, R.id.activity_position_invite_detail, "field 'mActivityPositionInviteDetail'", LinearLayout.class);
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'mAgreementTv'", TextView.class);
    target.mRefuseTv = Utils.findRequiredViewAsType(source, R.id.refuse_tv, "field 'mRefuseTv'", TextView.class);
    // interview_img is looked up as the app's CircleImageView, so the layout element with that id
    // must be of that class.
    target.mInterviewImg = Utils.findRequiredViewAsType(source, R.id.interview_img, "field 'mInterviewImg'", CircleImageView.class);
    target.mLinkPersonTv = Utils.findRequiredViewAsType(source, R.id.link_person_tv, "field 'mLinkPersonTv'", TextView.class);
    target.mLlJudge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'mLlJudge'", LinearLayout.class);
    target.mPositionTypeTv = Utils.findRequiredViewAsType(source, R.id.position_type_tv, "field 'mPositionTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the null check and all the clearing below work on one
    // reference.
    T target = this.target;
    // Rejects a second unbind, which would otherwise do nothing; the exception makes a double
    // teardown visible instead of letting it pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its references to the views, so the view tree is
    // no longer held through these fields after teardown. Code in the activity that reads these
    // fields afterwards will get null.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mActionbarCollect = null;
    target.mActionbarShare = null;
    target.mPositionNameTv = null;
    target.mSalaryTv = null;
    target.mCityTv = null;
    target.mEduTv = null;
    target.mJobTimeTv = null;
    target.mPublishTimeTv = null;
    target.mPositionBenifits = null;
    target.mLogoPhotoImg = null;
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
    target.mPositionDemandTv = null;
    target.mPositionLocation = null;
    target.mLocationTv = null;
    target.mWorkAddressTv = null;
    target.mJudgeNumberTv = null;
    target.mAutoLvInvite = null;
    target.mActivityPositionInviteDetail = null;
    target.mAgreementTv = null;
    target.mRefuseTv = null;
    target.mInterviewImg = null;
    target.mLinkPersonTv = null;
    target.mLlJudge = null;
    target.mPositionTypeTv = null;

    // Cleared last, after the fields, because this null is what the next unbind call checks for.
    this.target = null;
  }
}
