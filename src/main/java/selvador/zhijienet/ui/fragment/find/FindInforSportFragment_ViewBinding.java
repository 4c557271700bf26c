/*
 * Connects FindInforSportFragment's view fields to views looked up by id in an inflated root. The
 * constructor fills six fields and keeps the fragment, and unbind() nulls those same fields before
 * dropping the fragment. Binding has to follow inflation of a layout with all six ids, and
 * unbind() may be called only once.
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
 * Binds the view fields and click handlers of FindInforSportFragment by id; unbind() clears them.
 */
public class FindInforSportFragment_ViewBinding<T extends FindInforSportFragment> implements Unbinder {
    /**
     * Fragment bound by this object; null after unbind(), acting as the cleared flag.
     */
    protected T target;

    /**
     * Each required lookup throws IllegalStateException, naming the quoted field, when the id is
     * missing under source or the view has another class; recycler_view must be a RecyclerView and
     * rl_bg a LinearLayout.
     */
    @UiThread
    public FindInforSportFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
        target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
        target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
        target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    }

    /**
     * Undoes each field assignment made by the constructor.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind() by throwing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
        target.mRlBg = null;
        target.mResumeWushuju = null;
        target.mWushujuTv = null;
        target.mNoPositionTv = null;

        // Drops the fragment so the binder holds nothing further.
        this.target = null;
    }
}
