/*
 * Connects TagActivity's view fields to views in the inflated layout, routes clicks on lay_change
 * and tv_kaiqi to its onClick, and undoes this in unbind. The constructor looks up each required
 * view by id and casts it, and it keeps the two clickable views so that unbind can detach their
 * listeners. unbind nulls every field and its own target, so a second call throws
 * IllegalStateException.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.tag.FlowTagLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TagActivity_ViewBinding<T extends TagActivity> implements Unbinder {
  protected T target;

  private View view2131296992;

  private View view2131297793;

  /**
   * findRequiredView and castView throw if an id is missing or a view has another type, so the
   * layout must contain all six ids.
   */
  public TagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowTagLayout.class);
    target.mIvXuanzhuan = Utils.findRequiredViewAsType(source, R.id.iv_xuanzhuan, "field 'mIvXuanzhuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_change, "field 'mLayChange' and method 'onClick'");
    target.mLayChange = Utils.castView(view, R.id.lay_change, "field 'mLayChange'", LinearLayout.class);
    view2131296992 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has finished
    // posting, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'mLay1'", LinearLayout.class);
    target.mLay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'mLay3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kaiqi, "field 'mTvKaiqi' and method 'onClick'");
    target.mTvKaiqi = Utils.castView(view, R.id.tv_kaiqi, "field 'mTvKaiqi'", TextView.class);
    view2131297793 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlowLayout = null;
    target.mIvXuanzhuan = null;
    target.mLayChange = null;
    target.mLay1 = null;
    target.mLay3 = null;
    target.mTvKaiqi = null;

    // Listeners are removed before the references are dropped, so later taps can no longer reach
    // the released activity.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131297793.setOnClickListener(null);
    view2131297793 = null;

    this.target = null;
  }
}
