/*
 * Binds MapActivity's view fields to views inside a source view and forwards clicks on the back
 * arrow, at_once_guide_tv and lay_position to MapActivity.onClick, which chooses its action by
 * view id. The constructor fills each field and keeps the three clickable views. unbind clears the
 * fields, removes the three listeners and drops the target, and it throws if called a second time.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next two fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296315;

  private View view2131296431;

  private View view2131297024;

  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTvAdress'", TextView.class);
    // The same MapView that MapActivity also stores in mMapView through findViewById.
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv' and method 'onClick'");
    target.mAtOnceGuideTv = Utils.castView(view, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv'", TextView.class);
    view2131296431 = view;
    // All three listeners pass the clicked view to the one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_position, "field 'mLayPosition' and method 'onClick'");
    target.mLayPosition = Utils.castView(view, R.id.lay_position, "field 'mLayPosition'", LinearLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the kept view fields are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mTvPosition = null;
    target.mTvAdress = null;
    target.mBmapView = null;
    target.mAtOnceGuideTv = null;
    target.mLayPosition = null;

    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;

    this.target = null;
  }
}
