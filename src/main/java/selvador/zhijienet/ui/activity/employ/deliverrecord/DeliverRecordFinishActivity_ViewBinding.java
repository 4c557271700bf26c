/*
 * Connects a DeliverRecordFinishActivity to the views of its inflated layout and releases them
 * again. The constructor looks up each required id under source, casts it to the field's type and
 * writes it into the target; unbind() nulls those same fields and clears the target, so it can run
 * only once. No click listeners are attached here; the activity sets them itself in initView().
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder; T may be DeliverRecordFinishActivity or a subclass, whose
 * inherited fields are assigned directly, so those fields must not be private.
 */
public class DeliverRecordFinishActivity_ViewBinding<T extends DeliverRecordFinishActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind(); null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Unlike DeliverRecordActivity's binding, target is not final and no view is kept in a field,
   * because nothing here registers a listener that unbind() would have to remove.
   */
  public DeliverRecordFinishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from source or the view is not of the requested class, so a layout lacking any of these ids
    // fails at bind time.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAtOnceJudge = Utils.findRequiredViewAsType(source, R.id.at_once_judge, "field 'mAtOnceJudge'", TextView.class);
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    // Cast to plain ImageView, so any ImageView subclass in the layout fits; Glide loads the
    // company logo into it in initGetData().
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mAllPosition = Utils.findRequiredViewAsType(source, R.id.all_position, "field 'mAllPosition'", TextView.class);
    target.mAllDate = Utils.findRequiredViewAsType(source, R.id.all_date, "field 'mAllDate'", TextView.class);
    target.mAllCity = Utils.findRequiredViewAsType(source, R.id.all_city, "field 'mAllCity'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mApplyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'mApplyStatusTv'", TextView.class);
    target.mApplyResultTv = Utils.findRequiredViewAsType(source, R.id.apply_result_tv, "field 'mApplyResultTv'", TextView.class);
    target.mInterviewTypeTv = Utils.findRequiredViewAsType(source, R.id.interview_type_tv, "field 'mInterviewTypeTv'", TextView.class);
    target.mContactsTv = Utils.findRequiredViewAsType(source, R.id.contacts_tv, "field 'mContactsTv'", TextView.class);
    target.mInterviewTimeTv = Utils.findRequiredViewAsType(source, R.id.interview_time_tv, "field 'mInterviewTimeTv'", TextView.class);
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mMobileTv'", TextView.class);
    target.mInterviewAddressTv = Utils.findRequiredViewAsType(source, R.id.interview_address_tv, "field 'mInterviewAddressTv'", TextView.class);
    target.mInterviewAddressLl = Utils.findRequiredViewAsType(source, R.id.interview_address_ll, "field 'mInterviewAddressLl'", LinearLayout.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    target.mCompleteTv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mLookTimeTv = Utils.findRequiredViewAsType(source, R.id.look_time_tv, "field 'mLookTimeTv'", TextView.class);
    target.mAcceptTimeTv = Utils.findRequiredViewAsType(source, R.id.accept_time_tv, "field 'mAcceptTimeTv'", TextView.class);
    target.mActivityDeliverRecord = Utils.findRequiredViewAsType(source, R.id.activity_deliver_record, "field 'mActivityDeliverRecord'", LinearLayout.class);
    // Must be a CircleImageView in this layout; the cast fails for a plain ImageView.
    target.mInterviewImg = Utils.findRequiredViewAsType(source, R.id.interview_img, "field 'mInterviewImg'", CircleImageView.class);
    target.mHandleContentFour = Utils.findRequiredViewAsType(source, R.id.handle_content_four, "field 'mHandleContentFour'", TextView.class);
    target.mHandleContentThree = Utils.findRequiredViewAsType(source, R.id.handle_content_three, "field 'mHandleContentThree'", TextView.class);
    target.mHandleContentTwo = Utils.findRequiredViewAsType(source, R.id.handle_content_two, "field 'mHandleContentTwo'", TextView.class);
    target.mHandleContentOne = Utils.findRequiredViewAsType(source, R.id.handle_content_one, "field 'mHandleContentOne'", TextView.class);
    target.mLinkPersonTv = Utils.findRequiredViewAsType(source, R.id.link_person_tv, "field 'mLinkPersonTv'", TextView.class);
    // view1 to view3 are the containers whose visibility updateData() toggles for handling records
    // 1 to 3.
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'mView1'", LinearLayout.class);
    target.mView2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'mView2'", LinearLayout.class);
    target.mView3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'mView3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws instead of writing nulls into an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled, so the activity stops holding views; code
    // that reads them after unbind sees null.
    target.mActionbarTitle = null;
    target.mAtOnceJudge = null;
    target.mActionbarArrow = null;
    target.mCompanyLogoImg = null;
    target.mAllPosition = null;
    target.mAllDate = null;
    target.mAllCity = null;
    target.mCompanyNameTv = null;
    target.mSalaryTv = null;
    target.mApplyStatusTv = null;
    target.mApplyResultTv = null;
    target.mInterviewTypeTv = null;
    target.mContactsTv = null;
    target.mInterviewTimeTv = null;
    target.mMobileTv = null;
    target.mInterviewAddressTv = null;
    target.mInterviewAddressLl = null;
    target.mRemarkTv = null;
    target.mCompleteTv = null;
    target.mPublishTimeTv = null;
    target.mLookTimeTv = null;
    target.mAcceptTimeTv = null;
    target.mActivityDeliverRecord = null;
    target.mInterviewImg = null;
    target.mHandleContentFour = null;
    target.mHandleContentThree = null;
    target.mHandleContentTwo = null;
    target.mHandleContentOne = null;
    target.mLinkPersonTv = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;

    // Cleared last, so the binding no longer references the activity.
    this.target = null;
  }
}
