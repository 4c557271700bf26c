/*
 * Binds SelectInstitudeActivity's views by id into its fields and clears them again. The
 * constructor fills each field from the source view. unbind nulls those fields and the stored
 * target, and may be called only once.
 */
package selvador.zhijienet.ui.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.EditTextWithDel;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectInstitudeActivity_ViewBinding<T extends SelectInstitudeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectInstitudeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'mArrowImg'", ImageView.class);
    target.mFindSearch = Utils.findRequiredViewAsType(source, R.id.find_search, "field 'mFindSearch'", ImageView.class);
    target.mFindEditText = Utils.findRequiredViewAsType(source, R.id.find_editText, "field 'mFindEditText'", EditTextWithDel.class);
    target.mRlEdit = Utils.findRequiredViewAsType(source, R.id.Rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    target.mLvRightMajor = Utils.findRequiredViewAsType(source, R.id.lv_right_major, "field 'mLvRightMajor'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws IllegalStateException instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mArrowImg = null;
    target.mFindSearch = null;
    target.mFindEditText = null;
    target.mRlEdit = null;
    target.mSaveTv = null;
    target.mLvRightMajor = null;

    this.target = null;
  }
}
