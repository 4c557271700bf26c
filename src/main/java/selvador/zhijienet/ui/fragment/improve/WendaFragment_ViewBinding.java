/*
 * Fills a WendaFragment's five view fields, including the placeholder image, with views found by
 * id in the inflated layout, and clears them on unbind. Each lookup is required, so a missing id
 * or a view of another type fails at bind time rather than leaving a null field. Here the recycler
 * is looked up as a plain RecyclerView.
 */
package selvador.zhijienet.ui.fragment.improve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WendaFragment_ViewBinding<T extends WendaFragment> implements Unbinder {
    protected T target;

    public WendaFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mIvWu = Utils.findRequiredViewAsType(source, R.id.iv_wu, "field 'mIvWu'", ImageView.class);
        target.mTvWu = Utils.findRequiredViewAsType(source, R.id.tv_wu, "field 'mTvWu'", TextView.class);
        target.mRlWu = Utils.findRequiredViewAsType(source, R.id.rl_wu, "field 'mRlWu'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvWu = null;
        target.mTvWu = null;
        target.mRlWu = null;
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;

        this.target = null;
    }
}
