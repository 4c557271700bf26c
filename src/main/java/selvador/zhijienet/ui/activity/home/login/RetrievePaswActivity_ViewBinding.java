/*
 * Binds the eight widgets of the password-reset layout to RetrievePaswActivity's fields and clears
 * them again in unbind(). No click listeners are attached here, because the activity sets its own
 * in initView.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetrievePaswActivity_ViewBinding<T extends RetrievePaswActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and type-checked. A missing id or wrong widget class throws
   * IllegalStateException naming the field.
   */
  public RetrievePaswActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    target.mLoginMobile = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'mLoginMobile'", EditText.class);
    target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
    target.mIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.identifying_code, "field 'mIdentifyingCode'", EditText.class);
    target.mNewPasw = Utils.findRequiredViewAsType(source, R.id.new_pasw, "field 'mNewPasw'", EditText.class);
    target.mSurePasw = Utils.findRequiredViewAsType(source, R.id.sure_pasw, "field 'mSurePasw'", EditText.class);
    target.mCompleteTv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
    target.mAgainGetTv = Utils.findRequiredViewAsType(source, R.id.again_get_tv, "field 'mAgainGetTv'", TextView.class);
  }

  /**
   * Nulls every bound field and then the target. Only the first call succeeds.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseIv = null;
    target.mLoginMobile = null;
    target.mLlMobile = null;
    target.mIdentifyingCode = null;
    target.mNewPasw = null;
    target.mSurePasw = null;
    target.mCompleteTv = null;
    target.mAgainGetTv = null;

    // Clearing the reference releases the activity from this binding.
    this.target = null;
  }
}
