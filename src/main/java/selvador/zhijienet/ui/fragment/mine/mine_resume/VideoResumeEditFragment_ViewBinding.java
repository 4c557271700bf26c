/*
 * Binds the same five views for VideoResumeEditFragment, using the same ids and types as the add
 * screen, and nulls them again on unbind. Once unbound, the binding cannot be used again.
 */
package selvador.zhijienet.ui.fragment.mine.mine_resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoResumeEditFragment_ViewBinding<T extends VideoResumeEditFragment> implements Unbinder {
  protected T target;

  public VideoResumeEditFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view's type
    // differs.
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
    target.mVideoEditEt = Utils.findRequiredViewAsType(source, R.id.video_edit_et, "field 'mVideoEditEt'", EditText.class);
    target.mVideoEditNumberTv = Utils.findRequiredViewAsType(source, R.id.video_edit_number_tv, "field 'mVideoEditNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mVideoEditEt = null;
    target.mVideoEditNumberTv = null;

    this.target = null;
  }
}
