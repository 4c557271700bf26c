/*
 * Fills a MyAskFragment's four view fields with views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup is required, so a layout that lacks one of these ids,
 * or holds a view of another type there, fails during binding instead of leaving a null field.
 */
package selvador.zhijienet.ui.fragment.improve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.swipe.SwipeMenuRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyAskFragment_ViewBinding<T extends MyAskFragment> implements Unbinder {
    protected T target;

    public MyAskFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mTvWu = Utils.findRequiredViewAsType(source, R.id.tv_wu, "field 'mTvWu'", TextView.class);
        target.mRlWu = Utils.findRequiredViewAsType(source, R.id.rl_wu, "field 'mRlWu'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvWu = null;
        target.mRlWu = null;
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;

        this.target = null;
    }
}
