/*
 * Binds the widgets of a RegisterActivity layout to the activity's fields and routes clicks on six
 * of them to the activity's onClick(View). The constructor finds every required view in the given
 * root, casts it to the declared widget class and assigns it. The six private View fields keep the
 * clickable views so that unbind() can detach their listeners. unbind() nulls all 23 activity
 * fields, clears the listeners and then drops the target, so a second call throws.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife Unbinder for RegisterActivity. The generic bound accepts subclasses of the activity.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses a null value here to reject a
   * repeated call.
   */
  protected T target;

  /**
   * This field and the five below it hold the views that get click listeners: close, agreement,
   * get-code, next-step, upload-image and the name field. They are kept only so unbind() can
   * remove those listeners.
   */
  private View view2131624230;

  private View view2131624240;

  private View view2131624233;

  private View view2131624248;

  private View view2131624250;

  private View view2131624253;

  /**
   * Any missing id or widget-class mismatch throws IllegalStateException naming the field from the
   * description string. The views bound before the failing one stay assigned.
   */
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView plus castView, because the untyped View is needed both
    // for the field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onClick'");
    target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    view2131624230 = view;
    // All six listeners forward to the same target.onClick. The debouncing base class drops clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept here
    // for unbind().
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTwoStepImg = Utils.findRequiredViewAsType(source, R.id.two_step_img, "field 'mTwoStepImg'", ImageView.class);
    target.mThreeStepImg = Utils.findRequiredViewAsType(source, R.id.three_step_img, "field 'mThreeStepImg'", ImageView.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mMobileEt'", EditText.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mSeekbarTv = Utils.findRequiredViewAsType(source, R.id.seekbar_tv, "field 'mSeekbarTv'", TextView.class);
    target.mReadTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'mReadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'mAgreementTv' and method 'onClick'");
    target.mAgreementTv = Utils.castView(view, R.id.agreement_tv, "field 'mAgreementTv'", TextView.class);
    view2131624240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_identifying_code_tv, "field 'mGetIdentifyingCodeTv' and method 'onClick'");
    target.mGetIdentifyingCodeTv = Utils.castView(view, R.id.get_identifying_code_tv, "field 'mGetIdentifyingCodeTv'", TextView.class);
    view2131624233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.identifying_code, "field 'mIdentifyingCode'", EditText.class);
    target.mAgainGetTv = Utils.findRequiredViewAsType(source, R.id.again_get_tv, "field 'mAgainGetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'mNextStepTv' and method 'onClick'");
    target.mNextStepTv = Utils.castView(view, R.id.next_step_tv, "field 'mNextStepTv'", TextView.class);
    view2131624248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_head_img, "field 'mUploadHeadImg' and method 'onClick'");
    target.mUploadHeadImg = Utils.castView(view, R.id.upload_head_img, "field 'mUploadHeadImg'", ImageView.class);
    view2131624250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // name_et is an EditText, yet it also gets a click listener routed to onClick, like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.name_et, "field 'mNameEt' and method 'onClick'");
    target.mNameEt = Utils.castView(view, R.id.name_et, "field 'mNameEt'", EditText.class);
    view2131624253 = view;
    // Clicks on the name field reach target.onClick just as the button clicks do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPaswEt = Utils.findRequiredViewAsType(source, R.id.pasw_et, "field 'mPaswEt'", EditText.class);
    target.mSurePaswEt = Utils.findRequiredViewAsType(source, R.id.sure_pasw_et, "field 'mSurePaswEt'", EditText.class);
    target.mCompleteThreeStep = Utils.findRequiredViewAsType(source, R.id.complete_three_step, "field 'mCompleteThreeStep'", TextView.class);
    // The remaining views, including the three LinearLayout containers and the already_phone
    // EditText, are only bound to fields and get no listeners here.
    target.mActivityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
    target.mFirstViewLl = Utils.findRequiredViewAsType(source, R.id.first_view_ll, "field 'mFirstViewLl'", LinearLayout.class);
    target.mSecondViewLl = Utils.findRequiredViewAsType(source, R.id.second_view_ll, "field 'mSecondViewLl'", LinearLayout.class);
    target.mThirdViewLl = Utils.findRequiredViewAsType(source, R.id.third_view_ll, "field 'mThirdViewLl'", LinearLayout.class);
    target.mAlreadyPhone = Utils.findRequiredViewAsType(source, R.id.already_phone, "field 'mAlreadyPhone'", EditText.class);
  }

  /**
   * Reverses the constructor. It must run at most once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards the listener removal below, because after the first call the view fields are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseIv = null;
    target.mTitleTv = null;
    target.mTwoStepImg = null;
    target.mThreeStepImg = null;
    target.mMobileEt = null;
    target.mSeekbar = null;
    target.mSeekbarTv = null;
    target.mReadTv = null;
    target.mAgreementTv = null;
    target.mGetIdentifyingCodeTv = null;
    target.mIdentifyingCode = null;
    target.mAgainGetTv = null;
    target.mNextStepTv = null;
    target.mUploadHeadImg = null;
    target.mNameEt = null;
    target.mPaswEt = null;
    target.mSurePaswEt = null;
    target.mCompleteThreeStep = null;
    target.mActivityRegister = null;
    target.mFirstViewLl = null;
    target.mSecondViewLl = null;
    target.mThirdViewLl = null;
    target.mAlreadyPhone = null;

    // The listeners are cleared after the fields, through this class's own references, which still
    // hold the views.
    view2131624230.setOnClickListener(null);
    view2131624230 = null;
    view2131624240.setOnClickListener(null);
    view2131624240 = null;
    view2131624233.setOnClickListener(null);
    view2131624233 = null;
    view2131624248.setOnClickListener(null);
    view2131624248 = null;
    view2131624250.setOnClickListener(null);
    view2131624250 = null;
    view2131624253.setOnClickListener(null);
    view2131624253 = null;

    // Dropping the target releases the activity from this binding and makes any further unbind()
    // throw.
    this.target = null;
  }
}
