/*
 * Connects SubmitBillActivity to its layout: the constructor looks up each view by id, casts it to
 * the field's type and stores it in the activity. Clicks on the back arrow and the submit button
 * go to the activity's onClick. The layout must already be set when the constructor runs, because
 * each lookup is a required one, and the quoted field names appear in the error when an id is
 * missing. unbind reverses every step, and it can run only once.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitBillActivity_ViewBinding<T extends SubmitBillActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to reject a second call.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View actionbarArrowView;

  private View submitTvView;

  public SubmitBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    actionbarArrowView = view;
    // The debouncing listener drops taps that follow too quickly, so a rapid double tap on submit
    // does not send two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mOfflineDetailCourseLl = Utils.findRequiredViewAsType(source, R.id.offline_detail_course_ll, "field 'mOfflineDetailCourseLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onClick'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCourseLogoImg = Utils.findRequiredViewAsType(source, R.id.course_logo_img, "field 'mCourseLogoImg'", ImageView.class);
    target.mAgencyNameTv = Utils.findRequiredViewAsType(source, R.id.agency_name_tv, "field 'mAgencyNameTv'", TextView.class);
    target.mAgencyLogoImg = Utils.findRequiredViewAsType(source, R.id.agency_logo_img, "field 'mAgencyLogoImg'", ImageView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", EditText.class);
    target.mContentEditEt = Utils.findRequiredViewAsType(source, R.id.content_edit_et, "field 'mContentEditEt'", EditText.class);
    target.mEditNumberTv = Utils.findRequiredViewAsType(source, R.id.edit_number_tv, "field 'mEditNumberTv'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of clearing fields on a screen that no
    // longer exists.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mOfflineDetailCourseLl = null;
    target.mSubmitTv = null;
    target.mCourseLogoImg = null;
    target.mAgencyNameTv = null;
    target.mAgencyLogoImg = null;
    target.mCourseNameTv = null;
    target.mPhoneTv = null;
    target.mContentEditEt = null;
    target.mEditNumberTv = null;
    target.mLlMain = null;
    target.mPriceTv = null;

    // Removing the listeners breaks the link from these views back to the activity.
    actionbarArrowView.setOnClickListener(null);
    actionbarArrowView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;

    this.target = null;
  }
}
