/*
 * Binds SearchActivity's views and its two click handlers, and later releases them. The
 * constructor assigns each required view to the matching target field. The cancel and delete
 * layouts are also kept in the two view fields and given listeners that forward to target.onClick.
 * unbind nulls every bound field, removes those two listeners and drops the target; a second call
 * throws.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the lay_cancel view so that unbind can detach its listener.
   */
  private View view2131296989;

  /**
   * Keeps the lay_delete view for the same reason.
   */
  private View view2131296998;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEmployLlEdit = Utils.findRequiredViewAsType(source, R.id.employ_ll_edit, "field 'mEmployLlEdit'", RelativeLayout.class);
    target.mLabels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'mLabels'", LabelsView.class);
    target.mViewSearch = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'mViewSearch'", LinearLayout.class);
    target.mViewResult = Utils.findRequiredViewAsType(source, R.id.view_result, "field 'mViewResult'", LinearLayout.class);
    // The untyped view is looked up first because it serves both as the source for the cast into
    // the field and as the host for the listener. The message names the field and the method for
    // error reporting.
    View view = Utils.findRequiredView(source, R.id.lay_cancel, "field 'mLayCancel' and method 'onClick'");
    target.mLayCancel = Utils.castView(view, R.id.lay_cancel, "field 'mLayCancel'", LinearLayout.class);
    view2131296989 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", LinearLayout.class);
    target.mShanchulishiTv = Utils.findRequiredViewAsType(source, R.id.shanchulishi_tv, "field 'mShanchulishiTv'", TextView.class);
    target.mShanchulishiImage = Utils.findRequiredViewAsType(source, R.id.shanchulishi_image, "field 'mShanchulishiImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_delete, "field 'mLayDelete' and method 'onClick'");
    target.mLayDelete = Utils.castView(view, R.id.lay_delete, "field 'mLayDelete'", RelativeLayout.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mTvNodatp = Utils.findRequiredViewAsType(source, R.id.tv_nodatp, "field 'mTvNodatp'", TextView.class);
    target.mLayNodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'mLayNodata'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayLishi = Utils.findRequiredViewAsType(source, R.id.lay_lishi, "field 'mLayLishi'", RelativeLayout.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mLayHotSearch = Utils.findRequiredViewAsType(source, R.id.lay_hot_search, "field 'mLayHotSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmployLlEdit = null;
    target.mLabels = null;
    target.mViewSearch = null;
    target.mViewResult = null;
    target.mLayCancel = null;
    target.mAdd = null;
    target.mShanchulishiTv = null;
    target.mShanchulishiImage = null;
    target.mLayDelete = null;
    target.mEdit = null;
    target.mTvNodatp = null;
    target.mLayNodata = null;
    target.mRecyclerView = null;
    target.mLayLishi = null;
    target.mPtrClassicFrameLayout = null;
    target.mLayHotSearch = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;

    this.target = null;
  }
}
