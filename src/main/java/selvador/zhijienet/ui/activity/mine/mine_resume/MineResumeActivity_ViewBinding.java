/*
 * Fills the resume screen's five view fields by looking each id up in the source view and casting
 * it, with no click listeners attached. unbind nulls those fields and then the target, so calling
 * it a second time throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineResumeActivity_ViewBinding<T extends MineResumeActivity> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of another type makes the lookup throw, naming the field in the
   * message.
   */
  public MineResumeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
    target.mTabMineResume = Utils.findRequiredViewAsType(source, R.id.tab_mine_resume, "field 'mTabMineResume'", TabLayout.class);
    target.mMineResumeVp = Utils.findRequiredViewAsType(source, R.id.mine_resume_vp, "field 'mMineResumeVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views once it no longer needs
    // them.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mTabMineResume = null;
    target.mMineResumeVp = null;

    this.target = null;
  }
}
