/*
 * Wires the views of the CreateLiansaiActivity layout into the activity's fields and sends clicks
 * on seven of them to the activity's single onClick method, then undoes all of this in unbind. The
 * constructor finds each view by id under the source view, checks it against the field's type and
 * stores it on the target. The clickable views are also kept in private fields here, so their
 * listeners can be removed later. unbind must come after the constructor and may run only once.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.widget.TanxingScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets one binding serve CreateLiansaiActivity or a subclass, because every
 * field and onClick is reached through T.
 */
public class CreateLiansaiActivity_ViewBinding<T extends CreateLiansaiActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null here means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one view that got a click listener, so unbind can detach it
   * even after the matching target field has been nulled.
   */
  private View view2131296315;

  private View view2131297909;

  private View view2131296431;

  private View view2131296665;

  private View view2131296918;

  private View view2131297024;

  private View view2131297023;

  /**
   * Utils.findRequiredView throws if an id is missing from source. Its description string names
   * the field and method for that error, so a layout mismatch fails here at bind time rather than
   * as a later null.
   */
  public CreateLiansaiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the raw View is fetched once and then type-checked by castView. The
    // same instance is stored on the target, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    // DebouncingOnClickListener in ButterKnife shares one enable flag across its instances, so a
    // rapid second tap on any of these views is dropped until the flag is reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, which has to tell the views apart from
        // p0, for example by its id.
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mEtBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'mEtBiaoti'", EditText.class);
    target.mEtZuzhidanwei = Utils.findRequiredViewAsType(source, R.id.et_zuzhidanwei, "field 'mEtZuzhidanwei'", EditText.class);
    // This lookup is checked as a TextView, unlike its neighbours, so the target field's declared
    // type must accept a TextView.
    target.mEtLianxi = Utils.findRequiredViewAsType(source, R.id.et_lianxi, "field 'mEtLianxi'", TextView.class);
    target.mEtRenshu = Utils.findRequiredViewAsType(source, R.id.et_renshu, "field 'mEtRenshu'", EditText.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mAdviseContent = Utils.findRequiredViewAsType(source, R.id.advise_content, "field 'mAdviseContent'", EditText.class);
    target.mXieyiCheck = Utils.findRequiredViewAsType(source, R.id.xieyi_check, "field 'mXieyiCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'mXieyi' and method 'onClick'");
    target.mXieyi = Utils.castView(view, R.id.xieyi, "field 'mXieyi'", TextView.class);
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv' and method 'onClick'");
    target.mAtOnceGuideTv = Utils.castView(view, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv'", TextView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHaibao = Utils.findRequiredViewAsType(source, R.id.haibao, "field 'mHaibao'", CircleImageView.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'mRgTabs'", RadioGroup.class);
    target.mNavigationBarLeftImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_img, "field 'mNavigationBarLeftImg'", ImageView.class);
    target.mNavigationBarRightImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_img, "field 'mNavigationBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_baoming, "field 'mEtBaoming' and method 'onClick'");
    target.mEtBaoming = Utils.castView(view, R.id.et_baoming, "field 'mEtBaoming'", TextView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onClick'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_position, "field 'mLayPosition' and method 'onClick'");
    target.mLayPosition = Utils.castView(view, R.id.lay_position, "field 'mLayPosition'", LinearLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'mLayPhone' and method 'onClick'");
    target.mLayPhone = Utils.castView(view, R.id.lay_phone, "field 'mLayPhone'", LinearLayout.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mTvZuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zuzhi, "field 'mTvZuzhi'", TextView.class);
    // castView fails here if the layout's scrollView is not a TanxingScrollView or a subclass of
    // it.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", TanxingScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call throws because the target is set to null as the last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the activity holds no view references from this binding, and any later read
    // of these fields gives null.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mEtBiaoti = null;
    target.mEtZuzhidanwei = null;
    target.mEtLianxi = null;
    target.mEtRenshu = null;
    target.mTextView2 = null;
    target.mAdviseContent = null;
    target.mXieyiCheck = null;
    target.mXieyi = null;
    target.mAtOnceGuideTv = null;
    target.mHaibao = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRgTabs = null;
    target.mNavigationBarLeftImg = null;
    target.mNavigationBarRightImg = null;
    target.mEtBaoming = null;
    target.mIvSelect = null;
    target.mTvPosition = null;
    target.mLayPosition = null;
    target.mLayPhone = null;
    target.mNumber = null;
    target.mTvZuzhi = null;
    target.mScrollView = null;

    // The anonymous listeners capture target, so removing them cuts the link from the views back
    // to the activity. Each view is read before its field is nulled, because the reverse order
    // would throw a NullPointerException.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;

    // Cleared last, after every field and listener is released, so the null check above trips only
    // on a genuinely repeated call.
    this.target = null;
  }
}
