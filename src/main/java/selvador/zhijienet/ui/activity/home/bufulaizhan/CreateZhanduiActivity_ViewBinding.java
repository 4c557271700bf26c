/*
 * Binds fields of CreateZhanduiActivity to views inside a source view and routes clicks on four of
 * them to the activity's onClick. The constructor looks up each view by id, checks its type and
 * stores it in the target. For the four clickable views it also keeps the view in a private field,
 * so that unbind can later detach their listeners. unbind clears every target field, removes those
 * four listeners and drops the target, so each binding can be undone only once.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.widget.TanxingScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateZhanduiActivity_ViewBinding<T extends CreateZhanduiActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views. unbind reads all four to remove their
   * listeners, so they must be set before unbind can run.
   */
  private View view2131296315;

  private View view2131296918;

  private View view2131297339;

  private View view2131296994;

  /**
   * Each required lookup fails if source lacks the id, so source must contain every bound view.
   * The quoted text names the field and method for that error message.
   */
  public CreateZhanduiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    // Each of the four listeners passes the clicked view to the same target.onClick, so that
    // method has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mIm1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'mIm1'", ImageView.class);
    target.mTouxiangTv = Utils.findRequiredViewAsType(source, R.id.touxiang_tv, "field 'mTouxiangTv'", TextView.class);
    target.mHaibao = Utils.findRequiredViewAsType(source, R.id.haibao, "field 'mHaibao'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onClick'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayTouxiang = Utils.findRequiredViewAsType(source, R.id.lay_touxiang, "field 'mLayTouxiang'", RelativeLayout.class);
    target.mAdviseContent = Utils.findRequiredViewAsType(source, R.id.advise_content, "field 'mAdviseContent'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", TanxingScrollView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'onClick'");
    target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", LinearLayout.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtLianxi = Utils.findRequiredViewAsType(source, R.id.et_lianxi, "field 'mEtLianxi'", EditText.class);
    // Bound as a TextView to tv_school. Code that treats this field as an EditText would fail the
    // cast here.
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mEtSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_college, "field 'mLayCollege' and method 'onClick'");
    target.mLayCollege = Utils.castView(view, R.id.lay_college, "field 'mLayCollege'", LinearLayout.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here stops a second call from dereferencing
    // the kept view fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mIm1 = null;
    target.mTouxiangTv = null;
    target.mHaibao = null;
    target.mIvSelect = null;
    target.mLayTouxiang = null;
    target.mAdviseContent = null;
    target.mScrollView = null;
    target.mOk = null;
    target.mEtTitle = null;
    target.mEtLianxi = null;
    target.mEtSchool = null;
    target.mLayCollege = null;
    target.mNumber = null;

    // Each listener's anonymous class refers to target, so clearing it also stops the view from
    // holding on to the activity.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;

    // This is cleared last, so the guard above catches any repeated call.
    this.target = null;
  }
}
