/*
 * Attaches 18 views of one screen to fields of an OneKeyEmployMapActivity, then detaches them. The
 * constructor looks up each view by resource id under the given root view. It writes the result
 * straight into the activity's field, so those fields must be visible to this class and not
 * private. unbind nulls the same fields and then drops the stored activity. Construction has to
 * come before unbind, and unbind may run only once, because target being non-null is the only
 * record that the bindings are live.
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

import com.baidu.mapapi.map.MapView;

public class OneKeyEmployMapActivity_ViewBinding<T extends OneKeyEmployMapActivity> implements Unbinder {
  /**
   * The activity whose fields were filled in. It is set to null at the end of unbind, and that
   * null is what a later unbind call tests for.
   */
  protected T target;

  /**
   * The source must be the root that already holds the inflated layout. Each lookup throws
   * IllegalStateException if the id is absent or the view is not of the given class, and the
   * quoted "field '...'" text names the field in that message. A layout missing any one of these
   * ids therefore fails here at binding, not later through a null field.
   */
  public OneKeyEmployMapActivity_ViewBinding(T target, View source) {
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
    // CircleMenuLayout, RadarLayout and CircleImageView are cast-checked like the platform
    // widgets, so the layout must declare these exact view classes (or subclasses) at these ids.
    target.mMenulayout = Utils.findRequiredViewAsType(source, R.id.menulayout, "field 'mMenulayout'", CircleMenuLayout.class);
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local, so the null check and every clearing step below act on
    // the same activity.
    T target = this.target;
    // A second unbind, or any call after clearing, stops here with an exception rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references to these views. Activity code that
    // touches them after unbind will see null.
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
    target.mBmapView = null;

    // Cleared only after every field is nulled, so the guard above trips on any later call.
    this.target = null;
  }
}
