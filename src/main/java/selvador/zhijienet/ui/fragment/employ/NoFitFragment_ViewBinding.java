/*
 * Fills NoFitFragment's five view fields (the list, the background layout, two text views and the
 * refresh container) from the root view it is given, and nulls them all in unbind(). No click
 * listeners are set, so nothing needs detaching.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of NoFitFragment by id; unbind() clears them.
 */
public class NoFitFragment_ViewBinding<T extends NoFitFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NoFitFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Uses the same ids as the bindings of the other employ fragments, so the layout this
        // fragment inflates must contain each of them with the declared view class, or this lookup
        // throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_RecyclerView_allresume, "field 'mRecyclerView'", RecyclerView.class);
        target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
        target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
        target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_scrollView, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRlBg = null;
        target.mWushujuTv = null;
        target.mNoPositionTv = null;
        target.mPtrClassicFrameLayout = null;

        // Clearing target last makes any later unbind() call fail the null check above.
        this.target = null;
    }
}
