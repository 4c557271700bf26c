/*
 * Binds the recycler view and the swipe refresh layout of the intern layout into InternFragment's
 * two fields by id. Lookup throws, naming the field, if either view is missing or has a different
 * type. unbind nulls both fields and throws if it is called a second time.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InternFragment_ViewBinding<T extends InternFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    public InternFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyleListview = Utils.findRequiredViewAsType(source, R.id.recyle_listview, "field 'mRecyleListview'", RecyclerView.class);
        target.mSwipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'mSwipRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyleListview = null;
        target.mSwipRefresh = null;

        this.target = null;
    }
}
