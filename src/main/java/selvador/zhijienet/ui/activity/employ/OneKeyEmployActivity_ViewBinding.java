/*
 * Connects OneKeyEmployActivity's annotated view fields to its layout. The constructor looks up
 * each view by id under the source view and stores it in the target, and unbind clears the same
 * fields. The constructor must run after the layout is set, and unbind may run only once.
 */
package selvador.zhijienet.ui.activity.employ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.CircleMenuLayout;
import selvador.zhijienet.ui.view.RadarLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OneKeyEmployActivity_ViewBinding<T extends OneKeyEmployActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each lookup throws if the id is absent under source or the view has a different type. The
   * message names the field using the description string passed with it.
   */
  public OneKeyEmployActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mLookupInfoTv = Utils.findRequiredViewAsType(source, R.id.lookup_info_tv, "field 'mLookupInfoTv'", TextView.class);
    target.mPositionNumberTv = Utils.findRequiredViewAsType(source, R.id.position_number_tv, "field 'mPositionNumberTv'", TextView.class);
    target.mPostTv = Utils.findRequiredViewAsType(source, R.id.post_tv, "field 'mPostTv'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mSystemMatchTv = Utils.findRequiredViewAsType(source, R.id.system_match_tv, "field 'mSystemMatchTv'", TextView.class);
    target.mPerfectDegreeTv = Utils.findRequiredViewAsType(source, R.id.perfect_degree_tv, "field 'mPerfectDegreeTv'", TextView.class);
    target.mMatchNumberTv = Utils.findRequiredViewAsType(source, R.id.match_number_tv, "field 'mMatchNumberTv'", TextView.class);
    target.mStartMatchImg = Utils.findRequiredViewAsType(source, R.id.start_match_img, "field 'mStartMatchImg'", ImageView.class);
    target.mActivityOneKeyEmploy = Utils.findRequiredViewAsType(source, R.id.activity_one_key_employ, "field 'mActivityOneKeyEmploy'", LinearLayout.class);
    target.mStartShowImg = Utils.findRequiredViewAsType(source, R.id.start_show_img, "field 'mStartShowImg'", CircleImageView.class);
    target.mRadar = Utils.findRequiredViewAsType(source, R.id.radar, "field 'mRadar'", RadarLayout.class);
    target.mRlHeadImg = Utils.findRequiredViewAsType(source, R.id.rl_head_img, "field 'mRlHeadImg'", RelativeLayout.class);
    target.mLlResume = Utils.findRequiredViewAsType(source, R.id.ll_resume, "field 'mLlResume'", LinearLayout.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", RelativeLayout.class);
    target.mMenulayout = Utils.findRequiredViewAsType(source, R.id.menulayout, "field 'mMenulayout'", CircleMenuLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field releases the view hierarchy from the activity; the activity's code
    // must not use these fields afterwards.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mLookupInfoTv = null;
    target.mPositionNumberTv = null;
    target.mPostTv = null;
    target.mHeadImg = null;
    target.mSystemMatchTv = null;
    target.mPerfectDegreeTv = null;
    target.mMatchNumberTv = null;
    target.mStartMatchImg = null;
    target.mActivityOneKeyEmploy = null;
    target.mStartShowImg = null;
    target.mRadar = null;
    target.mRlHeadImg = null;
    target.mLlResume = null;
    target.mAdd = null;
    target.mMenulayout = null;

    // Dropping the target reference is what makes a repeated unbind throw.
    this.target = null;
  }
}
