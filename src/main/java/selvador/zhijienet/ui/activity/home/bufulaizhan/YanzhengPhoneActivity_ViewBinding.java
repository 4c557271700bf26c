/*
 * Connects YanzhengPhoneActivity to its layout through ButterKnife. The constructor looks up each
 * required view in source, casts it and stores it in the activity's fields. It also gives the
 * close, get-code and next-step views debouncing listeners that forward to target.onClick, which
 * dispatches on view id. unbind undoes this: it nulls every field, detaches the three listeners
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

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

public class YanzhengPhoneActivity_ViewBinding<T extends YanzhengPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps a clickable view so that unbind can remove its listener after
   * the activity fields are cleared.
   */
  private View view2131296518;

  private View view2131296738;

  private View view2131297311;

  public YanzhengPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onClick'");
    target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    view2131296518 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mMobileEt'", EditText.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mSeekbarTv = Utils.findRequiredViewAsType(source, R.id.seekbar_tv, "field 'mSeekbarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_identifying_code_tv, "field 'mGetIdentifyingCodeTv' and method 'onClick'");
    target.mGetIdentifyingCodeTv = Utils.castView(view, R.id.get_identifying_code_tv, "field 'mGetIdentifyingCodeTv'", TextView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.identifying_code, "field 'mIdentifyingCode'", EditText.class);
    target.mAgainGetTv = Utils.findRequiredViewAsType(source, R.id.again_get_tv, "field 'mAgainGetTv'", TextView.class);
    target.mActivityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
    target.mFirstViewLl = Utils.findRequiredViewAsType(source, R.id.first_view_ll, "field 'mFirstViewLl'", LinearLayout.class);
    target.mSecondViewLl = Utils.findRequiredViewAsType(source, R.id.second_view_ll, "field 'mSecondViewLl'", LinearLayout.class);
    target.mAlreadyPhone = Utils.findRequiredViewAsType(source, R.id.already_phone, "field 'mAlreadyPhone'", EditText.class);
    // The next-step view gets only a listener and no activity field, so the private field below is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "method 'onClick'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; repeating it throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseIv = null;
    target.mTitleTv = null;
    target.mMobileEt = null;
    target.mSeekbar = null;
    target.mSeekbarTv = null;
    target.mGetIdentifyingCodeTv = null;
    target.mIdentifyingCode = null;
    target.mAgainGetTv = null;
    target.mActivityRegister = null;
    target.mFirstViewLl = null;
    target.mSecondViewLl = null;
    target.mAlreadyPhone = null;

    // Listeners are removed from the stored views so they no longer reference the activity through
    // target.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;

    this.target = null;
  }
}
