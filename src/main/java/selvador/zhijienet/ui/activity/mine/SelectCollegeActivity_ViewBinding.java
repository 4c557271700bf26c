/*
 * Binds SelectCollegeActivity's seven view fields and routes taps on the search icon to its
 * onClick(). Each id is looked up in source and cast to the field's type, and a missing id fails
 * with an error naming the field. unbind nulls the fields, detaches the click listener and drops
 * the target, so a second unbind throws.
 */
package selvador.zhijienet.ui.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.EditTextWithDel;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCollegeActivity_ViewBinding<T extends SelectCollegeActivity> implements Unbinder {
  protected T target;

  private View findSearchView;

  @UiThread
  public SelectCollegeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'mArrowImg'", ImageView.class);
    View view;
    // The view is found once and then cast, because it both fills mFindSearch and receives the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.find_search, "field 'mFindSearch' and method 'onClick'");
    target.mFindSearch = Utils.castView(view, R.id.find_search, "field 'mFindSearch'", ImageView.class);
    // Kept so that unbind can remove the listener, which holds a reference to target.
    findSearchView = view;
    // The debouncing listener ignores further taps until the main thread runs its posted
    // re-enable, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mFindEditText = Utils.findRequiredViewAsType(source, R.id.find_editText, "field 'mFindEditText'", EditTextWithDel.class);
    target.mRlEdit = Utils.findRequiredViewAsType(source, R.id.Rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    target.mLvRightSchool = Utils.findRequiredViewAsType(source, R.id.lv_right_school, "field 'mLvRightSchool'", ListView.class);
    target.mActivitySelectCollege = Utils.findRequiredViewAsType(source, R.id.activity_select_college, "field 'mActivitySelectCollege'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mArrowImg = null;
    target.mFindSearch = null;
    target.mFindEditText = null;
    target.mRlEdit = null;
    target.mSaveTv = null;
    target.mLvRightSchool = null;
    target.mActivitySelectCollege = null;

    // The listener is detached before the reference is dropped; after this the view no longer
    // calls into the unbound activity.
    findSearchView.setOnClickListener(null);
    findSearchView = null;

    this.target = null;
  }
}
