/*
 * Connects each @BindView field of the offline record screen to its view inside the given root,
 * and clears those fields again on unbind. The constructor looks up every id with
 * findRequiredViewAsType, which throws when an id is missing or the view has the wrong class. The
 * layout must therefore hold all 29 ids, each with a matching view type. unbind nulls the same
 * fields and then the target, so a second unbind throws IllegalStateException. After unbind the
 * activity's view fields are null and must not be used.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MarqueeTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeliverRecordOfflineActivity_ViewBinding<T extends DeliverRecordOfflineActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * source is the root that is searched; for an activity bound with ButterKnife.bind(this), it is
   * the window's decor view.
   */
  public DeliverRecordOfflineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field-name text appears only in the exception message when a lookup fails.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mAllPosition = Utils.findRequiredViewAsType(source, R.id.all_position, "field 'mAllPosition'", TextView.class);
    target.mAllDate = Utils.findRequiredViewAsType(source, R.id.all_date, "field 'mAllDate'", TextView.class);
    target.mAllCity = Utils.findRequiredViewAsType(source, R.id.all_city, "field 'mAllCity'", TextView.class);
    // This view must be the MarqueeTextView subclass, because the activity calls setMarqueeEnable
    // on it.
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", MarqueeTextView.class);
    target.mAllSalary = Utils.findRequiredViewAsType(source, R.id.all_salary, "field 'mAllSalary'", TextView.class);
    target.mApplyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'mApplyStatusTv'", TextView.class);
    target.mApplyResultTv = Utils.findRequiredViewAsType(source, R.id.apply_result_tv, "field 'mApplyResultTv'", TextView.class);
    target.mInterviewTypeTv = Utils.findRequiredViewAsType(source, R.id.interview_type_tv, "field 'mInterviewTypeTv'", TextView.class);
    target.mContactsTv = Utils.findRequiredViewAsType(source, R.id.contacts_tv, "field 'mContactsTv'", TextView.class);
    target.mInterviewTimeTv = Utils.findRequiredViewAsType(source, R.id.interview_time_tv, "field 'mInterviewTimeTv'", TextView.class);
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mMobileTv'", TextView.class);
    target.mInterviewAddressTv = Utils.findRequiredViewAsType(source, R.id.interview_address_tv, "field 'mInterviewAddressTv'", TextView.class);
    target.mInterviewAddressLl = Utils.findRequiredViewAsType(source, R.id.interview_address_ll, "field 'mInterviewAddressLl'", LinearLayout.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    target.mPublishInterTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_inter_time_tv, "field 'mPublishInterTimeTv'", TextView.class);
    target.mLookTimeTv = Utils.findRequiredViewAsType(source, R.id.look_time_tv, "field 'mLookTimeTv'", TextView.class);
    target.mAcceptTimeTv = Utils.findRequiredViewAsType(source, R.id.accept_time_tv, "field 'mAcceptTimeTv'", TextView.class);
    target.mActivityDeliverRecord = Utils.findRequiredViewAsType(source, R.id.activity_deliver_record, "field 'mActivityDeliverRecord'", LinearLayout.class);
    target.mLinkPersonTv = Utils.findRequiredViewAsType(source, R.id.link_person_tv, "field 'mLinkPersonTv'", TextView.class);
    // interview_img must be a CircleImageView, since a plain ImageView with that id fails the type
    // check.
    target.mInterviewImg = Utils.findRequiredViewAsType(source, R.id.interview_img, "field 'mInterviewImg'", CircleImageView.class);
    target.mHandleContentThree = Utils.findRequiredViewAsType(source, R.id.handle_content_three, "field 'mHandleContentThree'", TextView.class);
    target.mHandleContentTwo = Utils.findRequiredViewAsType(source, R.id.handle_content_two, "field 'mHandleContentTwo'", TextView.class);
    target.mHandleContentOne = Utils.findRequiredViewAsType(source, R.id.handle_content_one, "field 'mHandleContentOne'", TextView.class);
    target.mAtOnceJudge = Utils.findRequiredViewAsType(source, R.id.at_once_judge, "field 'mAtOnceJudge'", TextView.class);
    // view2 and view3 must be LinearLayouts; the activity shows or hides them by the number of
    // records.
    target.mView2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'mView2'", LinearLayout.class);
    target.mView3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'mView3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because the target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree.
    target.mActionbarTitle = null;
    target.mActionbarArrow = null;
    target.mCompanyLogoImg = null;
    target.mAllPosition = null;
    target.mAllDate = null;
    target.mAllCity = null;
    target.mCompanyNameTv = null;
    target.mAllSalary = null;
    target.mApplyStatusTv = null;
    target.mApplyResultTv = null;
    target.mInterviewTypeTv = null;
    target.mContactsTv = null;
    target.mInterviewTimeTv = null;
    target.mMobileTv = null;
    target.mInterviewAddressTv = null;
    target.mInterviewAddressLl = null;
    target.mRemarkTv = null;
    target.mPublishInterTimeTv = null;
    target.mLookTimeTv = null;
    target.mAcceptTimeTv = null;
    target.mActivityDeliverRecord = null;
    target.mLinkPersonTv = null;
    target.mInterviewImg = null;
    target.mHandleContentThree = null;
    target.mHandleContentTwo = null;
    target.mHandleContentOne = null;
    target.mAtOnceJudge = null;
    target.mView2 = null;
    target.mView3 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
