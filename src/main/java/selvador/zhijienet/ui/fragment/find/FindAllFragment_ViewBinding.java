/*
 * Connects FindAllFragment's view fields to the views of an inflated layout. The constructor takes
 * six views out of the given root, and unbind() nulls those same six fields and forgets the
 * fragment. The two calls belong to one view lifetime: bind after inflation, unbind once when the
 * view is discarded.
 */
package selvador.zhijienet.ui.fragment.find;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of FindAllFragment by id; unbind() clears them.
 */
public class FindAllFragment_ViewBinding<T extends FindAllFragment> implements Unbinder {
    /**
     * Fragment being bound; its nulling in unbind() is the only record that the bindings were
     * cleared.
     */
    protected T target;

    /**
     * Each lookup searches source for the id and casts it to the class given; a missing id or a
     * wrong type throws IllegalStateException whose message carries the quoted field description,
     * so layout edits must keep these six ids and types.
     */
    @UiThread
    public FindAllFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.mNoPositionTv, "field 'mNoPositionTv'", TextView.class);
        target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
        target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
        target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Nulls every field set by the constructor so the fragment keeps no view references.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPtrClassicFrameLayout = null;
        target.mNoPositionTv = null;
        target.mWushujuTv = null;
        target.mResumeWushuju = null;
        target.mRlBg = null;
        target.mRecyclerView = null;

        // Leaves this binder unusable; a new one must be created for the next view.
        this.target = null;
    }
}
