/*
 * Wires ImproveWuweiActivity to its layout: each view field is assigned from the view found by its
 * id in the source view. The back layout and the actionbar arrow route clicks to the activity's
 * onClick. The constructor fills every field, and ButterKnife's Utils throws if an id is absent or
 * the view has another type. unbind clears the fields and both click listeners, and it can succeed
 * only once.
 */
package selvador.zhijienet.ui.activity.improve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.LeidaView;
import selvador.zhijienet.ui.view.PullToZoomScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImproveWuweiActivity_ViewBinding<T extends ImproveWuweiActivity> implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the arrow's click listener.
   */
  private View view2131296315;

  private View view2131296980;

  public ImproveWuweiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLeida = Utils.findRequiredViewAsType(source, R.id.leida, "field 'mLeida'", LeidaView.class);
    target.mPullToZoomScrollView = Utils.findRequiredViewAsType(source, R.id.pullToZoomScrollView, "field 'mPullToZoomScrollView'", PullToZoomScrollView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", RelativeLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mLayScore = Utils.findRequiredViewAsType(source, R.id.lay_score, "field 'mLayScore'", LinearLayout.class);
    target.mLayTip = Utils.findRequiredViewAsType(source, R.id.lay_tip, "field 'mLayTip'", LinearLayout.class);
    target.mIvBt = Utils.findRequiredViewAsType(source, R.id.iv_bt, "field 'mIvBt'", ImageView.class);
    target.mTvUpTip = Utils.findRequiredViewAsType(source, R.id.tv_up_tip, "field 'mTvUpTip'", TextView.class);
    target.mLayDrag = Utils.findRequiredViewAsType(source, R.id.lay_drag, "field 'mLayDrag'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLayTipUp = Utils.findRequiredViewAsType(source, R.id.lay_tip_up, "field 'mLayTipUp'", LinearLayout.class);
    target.mIvWave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'mIvWave'", ImageView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    // One lookup serves both the field and the click binding, and castView checks the type.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'mLayBack' and method 'onClick'");
    target.mLayBack = Utils.castView(view, R.id.lay_back, "field 'mLayBack'", RelativeLayout.class);
    view2131296980 = view;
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
    // A second unbind fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mLeida = null;
    target.mPullToZoomScrollView = null;
    target.mActionbarArrow = null;
    target.mTitle = null;
    target.mAdd = null;
    target.mTvCount = null;
    target.mLayScore = null;
    target.mLayTip = null;
    target.mIvBt = null;
    target.mTvUpTip = null;
    target.mLayDrag = null;
    target.mName = null;
    target.mLayTipUp = null;
    target.mIvWave = null;
    target.mTvRemark = null;
    target.mLayBack = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;

    this.target = null;
  }
}
