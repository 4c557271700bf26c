/*
 * Connects a DeliverRecordActivity to the views of its inflated layout and later releases them.
 * The constructor looks up each required id under the source view, casts it to the field's type
 * and stores it in the target's fields. One view, at_once_judge, also gets a click handler that
 * forwards to target.onViewClicked(). unbind() reverses this: it nulls every field it set,
 * detaches that handler and clears the target, so a second call fails.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AngleImageView;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.RecycleViewForScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder; T may be DeliverRecordActivity or a subclass, and the
 * inherited fields are written directly.
 */
public class DeliverRecordActivity_ViewBinding<T extends DeliverRecordActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener attached in the constructor; it is the
   * same object stored in target.mAtOnceJudge.
   */
  private View atOnceJudgeView;

  /**
   * Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field when
   * the id is absent under source or has another type, so a layout lacking any of these ids fails
   * here rather than later through a null field.
   */
  public DeliverRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", AngleImageView.class);
    target.mAllPosition = Utils.findRequiredViewAsType(source, R.id.all_position, "field 'mAllPosition'", TextView.class);
    target.mAllDate = Utils.findRequiredViewAsType(source, R.id.all_date, "field 'mAllDate'", TextView.class);
    target.mAllCity = Utils.findRequiredViewAsType(source, R.id.all_city, "field 'mAllCity'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", MarqueeTextView.class);
    target.mAllSalary = Utils.findRequiredViewAsType(source, R.id.all_salary, "field 'mAllSalary'", TextView.class);
    target.mApplyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'mApplyStatusTv'", TextView.class);
    target.mApplyResultTv = Utils.findRequiredViewAsType(source, R.id.apply_result_tv, "field 'mApplyResultTv'", TextView.class);
    target.mInterviewImg = Utils.findRequiredViewAsType(source, R.id.interview_img, "field 'mInterviewImg'", CircleImageView.class);
    target.mLinkPersonTv = Utils.findRequiredViewAsType(source, R.id.link_person_tv, "field 'mLinkPersonTv'", TextView.class);
    target.mInterviewTypeTv = Utils.findRequiredViewAsType(source, R.id.interview_type_tv, "field 'mInterviewTypeTv'", TextView.class);
    target.mContactsTv = Utils.findRequiredViewAsType(source, R.id.contacts_tv, "field 'mContactsTv'", TextView.class);
    target.mInterviewTimeTv = Utils.findRequiredViewAsType(source, R.id.interview_time_tv, "field 'mInterviewTimeTv'", TextView.class);
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mMobileTv'", TextView.class);
    target.mInterviewAddressTv = Utils.findRequiredViewAsType(source, R.id.interview_address_tv, "field 'mInterviewAddressTv'", TextView.class);
    target.mInterviewAddressLl = Utils.findRequiredViewAsType(source, R.id.interview_address_ll, "field 'mInterviewAddressLl'", LinearLayout.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecycleViewForScrollView.class);
    // Found as a plain View first, so one reference can fill the typed field and receive the
    // listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.at_once_judge, "field 'mAtOnceJudge' and method 'onViewClicked'");
    target.mAtOnceJudge = Utils.castView(view, R.id.at_once_judge, "field 'mAtOnceJudge'", TextView.class);
    atOnceJudgeView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked() once; target is final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mActivityDeliverRecord = Utils.findRequiredViewAsType(source, R.id.activity_deliver_record, "field 'mActivityDeliverRecord'", LinearLayout.class);
    target.mLayCenterStatus = Utils.findRequiredViewAsType(source, R.id.lay_center_status, "field 'mLayCenterStatus'", LinearLayout.class);
    target.mFailReasonTv = Utils.findRequiredViewAsType(source, R.id.fail_reason_tv, "field 'mFailReasonTv'", TextView.class);
    target.mLayNoFit = Utils.findRequiredViewAsType(source, R.id.lay_no_fit, "field 'mLayNoFit'", LinearLayout.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and all the clears act on one reference, even though
    // this.target is cleared at the end.
    T target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mCompanyLogoImg = null;
    target.mAllPosition = null;
    target.mAllDate = null;
    target.mAllCity = null;
    target.mCompanyNameTv = null;
    target.mAllSalary = null;
    target.mApplyStatusTv = null;
    target.mApplyResultTv = null;
    target.mInterviewImg = null;
    target.mLinkPersonTv = null;
    target.mInterviewTypeTv = null;
    target.mContactsTv = null;
    target.mInterviewTimeTv = null;
    target.mMobileTv = null;
    target.mInterviewAddressTv = null;
    target.mInterviewAddressLl = null;
    target.mRemarkTv = null;
    target.mRecyclerview = null;
    target.mAtOnceJudge = null;
    target.mActivityDeliverRecord = null;
    target.mLayCenterStatus = null;
    target.mFailReasonTv = null;
    target.mLayNoFit = null;
    target.mLayBottom = null;

    // Removing the listener drops the view's reference to the handler that captured the activity,
    // which nulling the fields alone would not release.
    atOnceJudgeView.setOnClickListener(null);
    atOnceJudgeView = null;

    // Cleared last, after every field and the listener.
    this.target = null;
  }
}
