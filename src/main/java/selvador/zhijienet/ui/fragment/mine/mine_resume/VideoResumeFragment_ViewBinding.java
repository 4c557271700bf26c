/*
 * Assigns VideoResumeFragment's two image fields from the layout by id, and clears them on unbind.
 */
package selvador.zhijienet.ui.fragment.mine.mine_resume;

import android.view.View;
import android.widget.ImageView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoResumeFragment_ViewBinding<T extends VideoResumeFragment> implements Unbinder {
  protected T target;

  public VideoResumeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'mVideoImg'", ImageView.class);
    target.mAddVideoImg = Utils.findRequiredViewAsType(source, R.id.add_video_img, "field 'mAddVideoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoImg = null;
    target.mAddVideoImg = null;

    this.target = null;
  }
}
