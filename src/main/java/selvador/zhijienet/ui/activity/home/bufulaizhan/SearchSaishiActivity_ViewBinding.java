/*
 * Binds SearchSaishiActivity's views for ButterKnife: the constructor looks up each id in the
 * source view, casts it into the matching activity field, and sends clicks on the search icon,
 * clear button and cancel button to target.onClick through debouncing listeners. unbind reverses
 * this by nulling those fields and detaching the listeners. A second unbind throws, because target
 * is null after the first.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchSaishiActivity_ViewBinding<T extends SearchSaishiActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View viewSearch;

  private View viewSearchDeleteLay;

  private View viewLayCancel;

  public SearchSaishiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", ImageView.class);
    viewSearch = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks up and casts in one call, for views that need no click listener.
    target.mEtSearchtextEdit = Utils.findRequiredViewAsType(source, R.id.et_searchtext_edit, "field 'mEtSearchtextEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_delete_lay, "field 'mSearchDeleteLay' and method 'onClick'");
    target.mSearchDeleteLay = Utils.castView(view, R.id.search_delete_lay, "field 'mSearchDeleteLay'", RelativeLayout.class);
    viewSearchDeleteLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSousuoll = Utils.findRequiredViewAsType(source, R.id.sousuoll, "field 'mSousuoll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_cancel, "field 'mLayCancel' and method 'onClick'");
    target.mLayCancel = Utils.castView(view, R.id.lay_cancel, "field 'mLayCancel'", LinearLayout.class);
    viewLayCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mLayTip = Utils.findRequiredViewAsType(source, R.id.lay_tip, "field 'mLayTip'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayShow = Utils.findRequiredViewAsType(source, R.id.lay_show, "field 'mLayShow'", FrameLayout.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearch = null;
    target.mEtSearchtextEdit = null;
    target.mSearchDeleteLay = null;
    target.mSousuoll = null;
    target.mLayCancel = null;
    target.mTitleLayout = null;
    target.mLayTip = null;
    target.mRecyclerView = null;
    target.mLayShow = null;
    target.mPtrClassicFrameLayout = null;
    target.mTvTip = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // forwarding callbacks.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchDeleteLay.setOnClickListener(null);
    viewSearchDeleteLay = null;
    viewLayCancel.setOnClickListener(null);
    viewLayCancel = null;

    this.target = null;
  }
}
