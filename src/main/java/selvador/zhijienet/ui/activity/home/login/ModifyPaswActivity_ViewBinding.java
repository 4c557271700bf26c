/*
 * Connects ModifyPaswActivity's view fields to the views in its layout and routes clicks on the
 * close and complete views to the activity's onClick. The constructor fills every field the
 * activity reads, so it has to run (through ButterKnife.bind) before initUI uses them. unbind
 * clears the fields and the two click listeners, and works once only.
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

public class ModifyPaswActivity_ViewBinding<T extends ModifyPaswActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296518;

  private View view2131296552;

  public ModifyPaswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this text naming the field, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onClick'");
    target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    view2131296518 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit texts and root layout are looked up and type-checked in one step, since none of
    // them gets a click listener.
    target.mOriginalPasw = Utils.findRequiredViewAsType(source, R.id.original_pasw, "field 'mOriginalPasw'", EditText.class);
    target.mNewPasw = Utils.findRequiredViewAsType(source, R.id.new_pasw, "field 'mNewPasw'", EditText.class);
    target.mSurePasw = Utils.findRequiredViewAsType(source, R.id.sure_pasw, "field 'mSurePasw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'mCompleteTv' and method 'onClick'");
    target.mCompleteTv = Utils.castView(view, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityModifyPasw = Utils.findRequiredViewAsType(source, R.id.activity_modify_pasw, "field 'mActivityModifyPasw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseIv = null;
    target.mOriginalPasw = null;
    target.mNewPasw = null;
    target.mSurePasw = null;
    target.mCompleteTv = null;
    target.mActivityModifyPasw = null;

    // Listeners are removed before the view references are dropped so the views no longer call
    // into the activity.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;

    this.target = null;
  }
}
