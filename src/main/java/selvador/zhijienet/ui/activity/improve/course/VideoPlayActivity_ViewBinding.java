/*
 * Binds the activity's video view and root layout from a source view by id; unbind clears both
 * fields and the stored target.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.view.View;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;
import selvador.zhijienet.widget.playermedia.IjkVideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  public VideoPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mIjkVideoView'", IjkVideoView.class);
    target.mActivityVideoPlay = Utils.findRequiredViewAsType(source, R.id.activity_video_play, "field 'mActivityVideoPlay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIjkVideoView = null;
    target.mActivityVideoPlay = null;

    this.target = null;
  }
}
