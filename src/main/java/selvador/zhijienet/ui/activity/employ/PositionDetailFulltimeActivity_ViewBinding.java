/*
 * Attaches 33 views of a full-time position-detail screen to fields of a
 * PositionDetailFulltimeActivity, then detaches them. The constructor finds each view by resource
 * id under the given root, checks its class, and stores it in the activity's field, so those
 * fields must be reachable from this class. unbind nulls each of those fields and then forgets the
 * activity. The order is fixed: construct once, unbind once, since target being null is the only
 * sign that unbinding already ran.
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

public class PositionDetailFulltimeActivity_ViewBinding<T extends PositionDetailFulltimeActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The layout must already be inflated under source. Each required lookup throws
   * IllegalStateException when its id is missing or the view is of another class, naming the field
   * through the quoted "field '...'" string. So an incomplete layout stops binding at the first
   * absent view, and none of the remaining fields are assigned.
   */
  public PositionDetailFulltimeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarCollect = Utils.findRequiredViewAsType(source, R.id.actionbar_collect, "field 'mActionbarCollect'", ImageView.class);
    target.mActionbarShare = Utils.findRequiredViewAsType(source, R.id.actionbar_share, "field 'mActionbarShare'", ImageView.class);
    // Several field names match those of PositionDetailActivity, but the ids do not always match.
    // For example, the city view here is R.id.city_tv, and the people-count view is
    // R.id.company_people_number_tv. A layout shared between the two screens would need both sets
    // of ids.
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", MarqueeTextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mPositionMiaoshu = Utils.findRequiredViewAsType(source, R.id.position_miaoshu, "field 'mPositionMiaoshu'", TextView.class);
    // Here mPositionLocation is bound to R.id.position_location. The sibling detail screen binds
    // its field of the same name to a different id, so the two are not interchangeable.
    target.mPositionLocation = Utils.findRequiredViewAsType(source, R.id.position_location, "field 'mPositionLocation'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mWorkAddressTv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'mWorkAddressTv'", TextView.class);
    target.mAtOnceDeliver = Utils.findRequiredViewAsType(source, R.id.at_once_deliver, "field 'mAtOnceDeliver'", TextView.class);
    target.mActivityPosition = Utils.findRequiredViewAsType(source, R.id.activity_position, "field 'mActivityPosition'", LinearLayout.class);
    // mPositionNameTv, like mCityTv, must be a MarqueeTextView in the layout, or the type check
    // throws.
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", MarqueeTextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mJobTimeTv = Utils.findRequiredViewAsType(source, R.id.job_time_tv, "field 'mJobTimeTv'", TextView.class);
    target.mLogoPhotoImg = Utils.findRequiredViewAsType(source, R.id.logo_photo_img, "field 'mLogoPhotoImg'", ImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mDevelopTv = Utils.findRequiredViewAsType(source, R.id.develop_tv, "field 'mDevelopTv'", TextView.class);
    target.mCompanyPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.company_people_number_tv, "field 'mCompanyPeopleNumberTv'", TextView.class);
    target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
    target.mCompanyDetailLl = Utils.findRequiredViewAsType(source, R.id.company_detail_ll, "field 'mCompanyDetailLl'", LinearLayout.class);
    target.mPositionDutyTv = Utils.findRequiredViewAsType(source, R.id.position_duty_tv, "field 'mPositionDutyTv'", TextView.class);
    target.mPositionDemandTv = Utils.findRequiredViewAsType(source, R.id.position_demand_tv, "field 'mPositionDemandTv'", TextView.class);
    target.mPositionBenifits = Utils.findRequiredViewAsType(source, R.id.position_benifits, "field 'mPositionBenifits'", TextView.class);
    // Bound as the custom NestedListView, so the activity sees it with that type.
    target.mLvJudge = Utils.findRequiredViewAsType(source, R.id.lv_judge, "field 'mLvJudge'", NestedListView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    // Uses the generic id R.id.textView. The first matching view under source is the one bound.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mInterViewJudgeTv = Utils.findRequiredViewAsType(source, R.id.interView_judge_tv, "field 'mInterViewJudgeTv'", TextView.class);
    target.mPositionTypeTv = Utils.findRequiredViewAsType(source, R.id.position_type_tv, "field 'mPositionTypeTv'", TextView.class);
    target.mLlJudge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'mLlJudge'", LinearLayout.class);
    target.mGuideInterviewTv = Utils.findRequiredViewAsType(source, R.id.guide_interview_tv, "field 'mGuideInterviewTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local, so the null check and every assignment below refer to the
    // same activity.
    T target = this.target;
    // Rejects a repeated unbind with an exception instead of a silent return.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor assigned, releasing the activity's hold on this layout's
    // views. Activity code that runs after this point sees null in each of them.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mActionbarCollect = null;
    target.mActionbarShare = null;
    target.mCityTv = null;
    target.mSalaryTv = null;
    target.mPublishTimeTv = null;
    target.mRatingBar = null;
    target.mPositionMiaoshu = null;
    target.mPositionLocation = null;
    target.mLocationTv = null;
    target.mWorkAddressTv = null;
    target.mAtOnceDeliver = null;
    target.mActivityPosition = null;
    target.mPositionNameTv = null;
    target.mEduTv = null;
    target.mJobTimeTv = null;
    target.mLogoPhotoImg = null;
    target.mCompanyNameTv = null;
    target.mDevelopTv = null;
    target.mCompanyPeopleNumberTv = null;
    target.mIndustryTv = null;
    target.mCompanyDetailLl = null;
    target.mPositionDutyTv = null;
    target.mPositionDemandTv = null;
    target.mPositionBenifits = null;
    target.mLvJudge = null;
    target.mScoreTv = null;
    target.mTextView = null;
    target.mInterViewJudgeTv = null;
    target.mPositionTypeTv = null;
    target.mLlJudge = null;
    target.mGuideInterviewTv = null;

    // Cleared after all fields are nulled, so any further unbind call fails at the guard.
    this.target = null;
  }
}
