/*
 * Binds ImproveActivity's title text, news icon, three image buttons and news container by layout
 * id into its non-private fields, and unbind sets them back to null.
 */
package selvador.zhijienet.ui.activity.improve;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImproveActivity_ViewBinding<T extends ImproveActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if its id is missing from the layout or the view there is not of the given
   * type, naming the field in the message.
   */
  public ImproveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarNews = Utils.findRequiredViewAsType(source, R.id.actionbar_news, "field 'mActionbarNews'", ImageView.class);
    target.mImproveDati = Utils.findRequiredViewAsType(source, R.id.improve_dati, "field 'mImproveDati'", ImageView.class);
    target.mFindCourse = Utils.findRequiredViewAsType(source, R.id.find_course, "field 'mFindCourse'", ImageView.class);
    target.mEmployGuideImg = Utils.findRequiredViewAsType(source, R.id.employ_guide_img, "field 'mEmployGuideImg'", ImageView.class);
    target.mRlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'mRlNews'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarTitle = null;
    target.mActionbarNews = null;
    target.mImproveDati = null;
    target.mFindCourse = null;
    target.mEmployGuideImg = null;
    target.mRlNews = null;

    this.target = null;
  }
}
