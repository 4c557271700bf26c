/*
 * Connects OrderPendingPayFragment's six view fields to the views of its inflated layout by
 * resource id, and unbind() sets them back to null. Binding happens once, in the constructor;
 * unbind may be called only once after that.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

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
 * Binds the view fields and click handlers of OrderPendingPayFragment by id; unbind() clears them.
 */
public class OrderPendingPayFragment_ViewBinding<T extends OrderPendingPayFragment> implements Unbinder {
    /**
     * Fragment being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public OrderPendingPayFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and uses the quoted field description in its message.
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
        target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
        target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
        target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping these references lets the old view hierarchy be collected while the fragment
        // object lives on.
        target.mPtrClassicFrameLayout = null;
        target.mRecyclerView = null;
        target.mWushujuTv = null;
        target.mNoPositionTv = null;
        target.mResumeWushuju = null;
        target.mRlBg = null;

        this.target = null;
    }
}
