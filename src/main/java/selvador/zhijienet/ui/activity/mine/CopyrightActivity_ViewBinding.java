package selvador.zhijienet.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CopyrightActivity_ViewBinding<T extends CopyrightActivity> implements Unbinder {
  protected T target;

  public CopyrightActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    // The root layout is bound like the other views, and binding fails if its id or class does not
    // match the inflated layout.
    target.mActivityCopyright = Utils.findRequiredViewAsType(source, R.id.activity_copyright, "field 'mActivityCopyright'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mContentTv = null;
    target.mActivityCopyright = null;

    this.target = null;
  }
}
