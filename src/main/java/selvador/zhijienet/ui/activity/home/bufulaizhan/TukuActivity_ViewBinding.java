/*
 * Binds TukuActivity's action bar, confirm text, list and pull-to-refresh container into the
 * activity's fields, and sends taps on the back arrow and R.id.tv_ok to the activity's onClick.
 * The two tapped views are remembered so unbind() can remove their listeners.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of TukuActivity by id; unbind() clears them.
 */
public class TukuActivity_ViewBinding<T extends TukuActivity> implements Unbinder {
    protected T target;

    private View viewActionbarArrow;
    private View viewTvOk;

    @UiThread
    public TukuActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TukuActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
        target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        viewActionbarArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
        // Here R.id.tv_ok is itself the tappable view and is cast to TextView; a layout that gives
        // this id a view of another type makes castView throw.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
        target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The container is cast to the app's PtrClassicFrameLayout, so in the layout this id must
        // refer to that widget class or a subclass of it.
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarArrow = null;
        target.mActionbarTitle = null;
        target.mTvOk = null;
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;

        // Listener removal runs after the activity's fields are nulled; it relies on the private
        // copies taken in the constructor.
        viewActionbarArrow.setOnClickListener(null);
        viewActionbarArrow = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;

        // After this the binding holds no views and no activity, and any further unbind() call
        // throws.
        this.target = null;
    }
}
