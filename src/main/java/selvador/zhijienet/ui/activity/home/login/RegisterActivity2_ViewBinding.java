/*
 * Binds the widgets of a RegisterActivity2 layout to the activity's fields and sends clicks on
 * five of them to the activity's single onClick(View) method. The constructor does all the binding
 * in one pass over the given root view. unbind() reverses that work: it nulls every field,
 * detaches the five click listeners and drops the target. The five private View fields keep the
 * clickable views after the activity's own fields are nulled, so their listeners can still be
 * removed. Only one unbind() call works, because the second one finds target already null and
 * throws.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife Unbinder for RegisterActivity2. T lets a subclass of the activity be bound through
 * the same code.
 */
public class RegisterActivity2_ViewBinding<T extends RegisterActivity2> implements Unbinder {
  /**
   * The bound activity. It stays set until unbind() clears it, and the null check in unbind()
   * relies on that.
   */
  protected T target;

  /**
   * This field and the four below it hold the clickable views (close, get-code, register,
   * agreement, check image) from construction until unbind(), solely so their listeners can be
   * cleared.
   */
  private View view2131624230;

  private View view2131624234;

  private View view2131624237;

  private View view2131624240;

  private View view2131624245;

  /**
   * source is the root searched for each id. Every lookup is required. A missing id or a widget of
   * the wrong class throws IllegalStateException whose message includes the quoted description,
   * and the target is then left partly bound.
   */
  public RegisterActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped and then cast, rather than with findRequiredViewAsType,
    // because the plain View is also needed to store it and attach its listener.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onClick'");
    target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    view2131624230 = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession. It forwards the
    // clicked view to target.onClick, which is the same handler the other four clickable views
    // use.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onClick'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetcode'", TextView.class);
    view2131624234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'mLlPassword'", LinearLayout.class);
    target.mEtNicheng = Utils.findRequiredViewAsType(source, R.id.et_nicheng, "field 'mEtNicheng'", EditText.class);
    target.mIvNicheng = Utils.findRequiredViewAsType(source, R.id.iv_nicheng, "field 'mIvNicheng'", ImageView.class);
    target.mLlNicheng = Utils.findRequiredViewAsType(source, R.id.ll_nicheng, "field 'mLlNicheng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.regist_tv, "field 'mRegistTv' and method 'onClick'");
    target.mRegistTv = Utils.castView(view, R.id.regist_tv, "field 'mRegistTv'", TextView.class);
    view2131624237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'mAgreementTv' and method 'onClick'");
    target.mAgreementTv = Utils.castView(view, R.id.agreement_tv, "field 'mAgreementTv'", TextView.class);
    view2131624240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mEtTuijian = Utils.findRequiredViewAsType(source, R.id.et_tuijian, "field 'mEtTuijian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_check, "field 'mImageCheck' and method 'onClick'");
    target.mImageCheck = Utils.castView(view, R.id.image_check, "field 'mImageCheck'", ImageView.class);
    view2131624245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undo the binding. Call it at most once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, a second unbind() throws here instead of calling setOnClickListener on
    // the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseIv = null;
    target.mEtMobile = null;
    target.mLlMobile = null;
    target.mEtCode = null;
    target.mTvGetcode = null;
    target.mLlPassword = null;
    target.mEtNicheng = null;
    target.mIvNicheng = null;
    target.mLlNicheng = null;
    target.mRegistTv = null;
    target.mAgreementTv = null;
    target.mContainer = null;
    target.mEtTuijian = null;
    target.mImageCheck = null;

    // Listeners are removed through the private fields because the activity's fields were nulled
    // just above.
    view2131624230.setOnClickListener(null);
    view2131624230 = null;
    view2131624234.setOnClickListener(null);
    view2131624234 = null;
    view2131624237.setOnClickListener(null);
    view2131624237 = null;
    view2131624240.setOnClickListener(null);
    view2131624240 = null;
    view2131624245.setOnClickListener(null);
    view2131624245 = null;

    // Clearing the reference lets the activity be released by this binding and makes any later
    // unbind() fail fast.
    this.target = null;
  }
}
