/*
 * Binds the self-description layout into an AddSelfDescActivity. Seven views are looked up by id
 * and cast to their field types. The save bar and back arrow also get debouncing listeners that
 * forward to the activity's onClick. unbind clears those fields, removes both listeners and nulls
 * the target, so it may run only once.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddSelfDescActivity_ViewBinding<T extends AddSelfDescActivity> implements Unbinder {
  protected T target;

  private View view2131297162;

  private View view2131296315;

  public AddSelfDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The editor and the counter must be bound before the activity's initView runs, because
    // initView adds a text watcher to one and writes to the other.
    target.mContentEditEt = Utils.findRequiredViewAsType(source, R.id.content_edit_et, "field 'mContentEditEt'", EditText.class);
    target.mEditNumberTv = Utils.findRequiredViewAsType(source, R.id.edit_number_tv, "field 'mEditNumberTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = Utils.castView(view, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
    // The view is kept here only so unbind can detach its listener later.
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    // all_read is only bound, with no click listener. The activity hides it in initView.
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentEditEt = null;
    target.mEditNumberTv = null;
    target.mLlSave = null;
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mLlMain = null;

    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;

    this.target = null;
  }
}
