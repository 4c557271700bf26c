/*
 * Connects SearchZhanduiListActivity's view fields to the views of its layout and sends clicks on
 * three of them to the activity's onClick. The constructor looks up each view by id and requires
 * it to exist with the expected type. Each lookup carries a descriptive name used in error
 * messages. It keeps the three clickable views so that unbind can detach their listeners. unbind
 * nulls every bound field and listener, and it can run only once.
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
import selvador.zhijienet.widget.TanxingScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets this binding also fill the same fields on a subclass of the activity.
 */
public class SearchZhanduiListActivity_ViewBinding<T extends SearchZhanduiListActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept apart from the target's fields because unbind still needs these views after it has
     * nulled those fields.
     */
    private View viewSearch;
    private View viewSearchDeleteLay;
    private View viewLayCancel;

    public SearchZhanduiListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the description names the
        // field and method involved, so the error points to this binding.
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", ImageView.class);
        viewSearch = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous
        // one is still pending, then forwards the view to target.onClick, which switches on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are looked up and cast to their type in one step.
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
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mLayZhanqis = Utils.findRequiredViewAsType(source, R.id.lay_zhanqis, "field 'mLayZhanqis'", LinearLayout.class);
        target.mLayTip = Utils.findRequiredViewAsType(source, R.id.lay_tip, "field 'mLayTip'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", TanxingScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mLayShow = Utils.findRequiredViewAsType(source, R.id.lay_show, "field 'mLayShow'", FrameLayout.class);
        target.mHorizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontalRecyclerView, "field 'mHorizontalRecyclerView'", RecyclerView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        target.mLayNodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'mLayNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSearch = null;
        target.mEtSearchtextEdit = null;
        target.mSearchDeleteLay = null;
        target.mSousuoll = null;
        target.mLayCancel = null;
        target.mTitleLayout = null;
        target.mTvTip = null;
        target.mLayZhanqis = null;
        target.mLayTip = null;
        target.mScrollView = null;
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
        target.mLayShow = null;
        target.mHorizontalRecyclerView = null;
        target.mTvOther = null;
        target.mLayNodata = null;

        // Removes the anonymous listeners, each of which holds a reference to target, before
        // dropping the stored views.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSearchDeleteLay.setOnClickListener(null);
        viewSearchDeleteLay = null;
        viewLayCancel.setOnClickListener(null);
        viewLayCancel = null;

        this.target = null;
    }
}
