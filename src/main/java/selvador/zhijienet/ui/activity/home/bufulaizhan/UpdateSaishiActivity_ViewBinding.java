/*
 * Connects the views of an UpdateSaishiActivity layout to the activity's fields and routes clicks
 * on seven of them to the activity's onClick(View). The constructor runs once on the inflated
 * root, assigning each field and installing the listeners. unbind later clears the same fields,
 * detaches those listeners and drops the target. It must run at most once, because a second call
 * finds target null and throws. The seven clickable views are kept in private fields so unbind can
 * still reach them after the target's fields are nulled.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateSaishiActivity_ViewBinding<T extends UpdateSaishiActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * One reference for each view that got a click listener, so unbind can remove every listener
   * without going through the target's fields.
   */
  private View actionbarArrowView, xieyiView, atOnceGuideTvView, etBaomingView, ivSelectView, layPositionView, layPhoneView;

  /**
   * source is the view tree searched for every id. Any id missing from it makes findRequiredView
   * throw, with the description string naming the field, so the layout must contain all the bound
   * ids.
   */
  public UpdateSaishiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View actionbarArrow;
    // The view is found once as a plain View and then cast, because the same instance serves the
    // field, the stored reference and the listener.
    actionbarArrow = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(actionbarArrow, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    actionbarArrowView = actionbarArrow;
    // Every listener here passes the clicked view on, so the activity's single onClick(View) has
    // to tell the seven sources apart by the view it receives. The debouncing wrapper drops extra
    // rapid clicks.
    actionbarArrow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mEtBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'mEtBiaoti'", EditText.class);
    target.mEtZuzhidanwei = Utils.findRequiredViewAsType(source, R.id.et_zuzhidanwei, "field 'mEtZuzhidanwei'", EditText.class);
    // et_lianxi is bound as a TextView, so any TextView subclass at that id, including an
    // EditText, passes the cast.
    target.mEtLianxi = Utils.findRequiredViewAsType(source, R.id.et_lianxi, "field 'mEtLianxi'", TextView.class);
    target.mEtRenshu = Utils.findRequiredViewAsType(source, R.id.et_renshu, "field 'mEtRenshu'", EditText.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mAdviseContent = Utils.findRequiredViewAsType(source, R.id.advise_content, "field 'mAdviseContent'", EditText.class);
    target.mXieyiCheck = Utils.findRequiredViewAsType(source, R.id.xieyi_check, "field 'mXieyiCheck'", CheckBox.class);
    View xieyi;
    xieyi = Utils.findRequiredView(source, R.id.xieyi, "field 'mXieyi' and method 'onClick'");
    target.mXieyi = Utils.castView(xieyi, R.id.xieyi, "field 'mXieyi'", TextView.class);
    xieyiView = xieyi;
    xieyi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View atOnceGuideTv;
    atOnceGuideTv = Utils.findRequiredView(source, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv' and method 'onClick'");
    target.mAtOnceGuideTv = Utils.castView(atOnceGuideTv, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv'", TextView.class);
    atOnceGuideTvView = atOnceGuideTv;
    atOnceGuideTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast checks for the app's CircleImageView, so a different view class at haibao makes
    // binding fail here rather than later.
    target.mHaibao = Utils.findRequiredViewAsType(source, R.id.haibao, "field 'mHaibao'", CircleImageView.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'mRgTabs'", RadioGroup.class);
    target.mNavigationBarLeftImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_img, "field 'mNavigationBarLeftImg'", ImageView.class);
    target.mNavigationBarRightImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_img, "field 'mNavigationBarRightImg'", ImageView.class);
    View etBaoming;
    // Like the arrow, this view is looked up once and reused for the field, the stored reference
    // and the listener; the same holds for the iv_select, lay_position and lay_phone blocks below.
    etBaoming = Utils.findRequiredView(source, R.id.et_baoming, "field 'mEtBaoming' and method 'onClick'");
    target.mEtBaoming = Utils.castView(etBaoming, R.id.et_baoming, "field 'mEtBaoming'", TextView.class);
    etBaomingView = etBaoming;
    etBaoming.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View ivSelect;
    ivSelect = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onClick'");
    target.mIvSelect = Utils.castView(ivSelect, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    ivSelectView = ivSelect;
    ivSelect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    View layPosition;
    layPosition = Utils.findRequiredView(source, R.id.lay_position, "field 'mLayPosition' and method 'onClick'");
    target.mLayPosition = Utils.castView(layPosition, R.id.lay_position, "field 'mLayPosition'", LinearLayout.class);
    layPositionView = layPosition;
    layPosition.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View layPhone;
    layPhone = Utils.findRequiredView(source, R.id.lay_phone, "field 'mLayPhone' and method 'onClick'");
    target.mLayPhone = Utils.castView(layPhone, R.id.lay_phone, "field 'mLayPhone'", LinearLayout.class);
    layPhoneView = layPhone;
    layPhone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mTvZuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zuzhi, "field 'mTvZuzhi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's references to the views of this layout.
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

    // Each anonymous listener captures target, so it is removed from its view before the reference
    // to that view is dropped.
    actionbarArrowView.setOnClickListener(null);
    actionbarArrowView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    atOnceGuideTvView.setOnClickListener(null);
    atOnceGuideTvView = null;
    etBaomingView.setOnClickListener(null);
    etBaomingView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    layPositionView.setOnClickListener(null);
    layPositionView = null;
    layPhoneView.setOnClickListener(null);
    layPhoneView = null;

    this.target = null;
  }
}
