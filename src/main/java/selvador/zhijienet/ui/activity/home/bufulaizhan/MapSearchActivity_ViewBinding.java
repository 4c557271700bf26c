/*
 * Connects MapSearchActivity's search bar, location row, tip area, results list and confirm row to
 * the activity's fields by resource id. Three views, the location row, the search icon and the
 * confirm row, also forward taps to the activity's onClick through debouncing listeners. They are
 * held in private fields so unbind() can detach those listeners. Every lookup is required, so a
 * layout that lacks any of these ids makes the constructor throw before the activity can use its
 * fields.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of MapSearchActivity by id; unbind() clears them.
 */
public class MapSearchActivity_ViewBinding<T extends MapSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove the click listeners; the activity's own fields are nulled
     * first and cannot be used for that.
     */
    private View viewLayLocation;
    private View viewSearch;
    private View viewLayOk;

    @UiThread
    public MapSearchActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLayShow = Utils.findRequiredViewAsType(source, R.id.lay_show, "field 'mLayShow'", LinearLayout.class);
        target.mLayTip = Utils.findRequiredViewAsType(source, R.id.lay_tip, "field 'mLayTip'", LinearLayout.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // mTitleLayout is filled from R.id.search_line, not from a title id; the field name and
        // the id differ, so search by the id when editing the layout.
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'mTitleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lay_location, "field 'mLayLocation' and method 'onClick'");
        target.mLayLocation = Utils.castView(view, R.id.lay_location, "field 'mLayLocation'", LinearLayout.class);
        viewLayLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mDidianjiantou = Utils.findRequiredViewAsType(source, R.id.didianjiantou, "field 'mDidianjiantou'", ImageView.class);
        target.mEtSearchtextEdit = Utils.findRequiredViewAsType(source, R.id.et_searchtext_edit, "field 'mEtSearchtextEdit'", EditText.class);
        // mSearchDeleteLay comes from R.id.delete and is only bound here, with no click listener,
        // unlike the search icon bound next.
        target.mSearchDeleteLay = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mSearchDeleteLay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", ImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSousuoll = Utils.findRequiredViewAsType(source, R.id.sousuoll, "field 'mSousuoll'", RelativeLayout.class);
        // mTvOk is bound as a plain field, while the R.id.lay_ok view bound next is the one wired
        // to onClick.
        target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_ok, "field 'mLayOk' and method 'onClick'");
        target.mLayOk = Utils.castView(view, R.id.lay_ok, "field 'mLayOk'", LinearLayout.class);
        viewLayOk = view;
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
        // Throws if unbind() already ran, since target is set to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayShow = null;
        target.mLayTip = null;
        target.mTvTip = null;
        target.mTitleLayout = null;
        target.mLayLocation = null;
        target.mTvLocation = null;
        target.mRecyclerView = null;
        target.mDidianjiantou = null;
        target.mEtSearchtextEdit = null;
        target.mSearchDeleteLay = null;
        target.mSearch = null;
        target.mSousuoll = null;
        target.mTvOk = null;
        target.mLayOk = null;

        // Each of the three tapped views drops its listener, so the anonymous listener, which
        // holds the activity, no longer keeps it reachable from the view.
        viewLayLocation.setOnClickListener(null);
        viewLayLocation = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewLayOk.setOnClickListener(null);
        viewLayOk = null;

        this.target = null;
    }
}
