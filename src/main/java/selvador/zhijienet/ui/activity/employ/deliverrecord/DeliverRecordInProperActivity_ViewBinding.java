/*
 * Connects DeliverRecordInProperActivity's annotated view fields to the views of its inflated
 * layout, and releases them again. The constructor runs when the activity calls ButterKnife.bind;
 * it looks each id up in the source view and stores the result in the matching field. unbind
 * clears the same fields and drops the target, so the activity can use these fields only between
 * construction and unbind.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeliverRecordInProperActivity_ViewBinding<T extends DeliverRecordInProperActivity> implements Unbinder {
  /**
   * Null after unbind. A non-null value means the fields are still bound.
   */
  protected T target;

  public DeliverRecordInProperActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is absent from the layout
    // or the view has another type. A layout change that drops or retypes a view therefore fails
    // here at bind time rather than at first use.
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mFailReasonTv = Utils.findRequiredViewAsType(source, R.id.fail_reason_tv, "field 'mFailReasonTv'", TextView.class);
    target.mNofitTimeTv = Utils.findRequiredViewAsType(source, R.id.nofit_time_tv, "field 'mNofitTimeTv'", TextView.class);
    target.mLookTimeTv = Utils.findRequiredViewAsType(source, R.id.look_time_tv, "field 'mLookTimeTv'", TextView.class);
    target.mReceiveTimeTv = Utils.findRequiredViewAsType(source, R.id.receive_time_tv, "field 'mReceiveTimeTv'", TextView.class);
    target.mApplyResultTv = Utils.findRequiredViewAsType(source, R.id.apply_result_tv, "field 'mApplyResultTv'", TextView.class);
    target.mHandleInproper = Utils.findRequiredViewAsType(source, R.id.handle_inproper, "field 'mHandleInproper'", TextView.class);
    target.mHandlerContentTwo = Utils.findRequiredViewAsType(source, R.id.handler_content_two, "field 'mHandlerContentTwo'", TextView.class);
    target.mHandleContentOne = Utils.findRequiredViewAsType(source, R.id.handle_content_one, "field 'mHandleContentOne'", TextView.class);
    target.mInterviewInviteTv = Utils.findRequiredViewAsType(source, R.id.interview_invite_tv, "field 'mInterviewInviteTv'", TextView.class);
    // The divider views are typed as plain View, so they are looked up without a type cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mHandleContentThree = Utils.findRequiredViewAsType(source, R.id.handle_content_three, "field 'mHandleContentThree'", TextView.class);
    target.mAtOnceJudge = Utils.findRequiredViewAsType(source, R.id.at_once_judge, "field 'mAtOnceJudge'", TextView.class);
    target.mInterviewInviteLl = Utils.findRequiredViewAsType(source, R.id.interview_invite_ll, "field 'mInterviewInviteLl'", LinearLayout.class);
    target.mTwoLine = Utils.findRequiredView(source, R.id.two_line, "field 'mTwoLine'");
    target.mLlLookResume = Utils.findRequiredViewAsType(source, R.id.ll_look_resume, "field 'mLlLookResume'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mCompanyLogoImg = null;
    target.mPositionNameTv = null;
    target.mPublishTimeTv = null;
    target.mCityTv = null;
    target.mCompanyNameTv = null;
    target.mSalaryTv = null;
    target.mStatusTv = null;
    target.mFailReasonTv = null;
    target.mNofitTimeTv = null;
    target.mLookTimeTv = null;
    target.mReceiveTimeTv = null;
    target.mApplyResultTv = null;
    target.mHandleInproper = null;
    target.mHandlerContentTwo = null;
    target.mHandleContentOne = null;
    target.mInterviewInviteTv = null;
    target.mLine = null;
    target.mHandleContentThree = null;
    target.mAtOnceJudge = null;
    target.mInterviewInviteLl = null;
    target.mTwoLine = null;
    target.mLlLookResume = null;

    // Clearing the target is what makes the check above fail on a repeated call, and it lets the
    // activity be collected even if this binding is still referenced.
    this.target = null;
  }
}
