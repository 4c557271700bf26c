/*
 * Connects ImproveHestoryActivity's package-visible view fields to the inflated layout by view id
 * and routes back-arrow clicks to the activity's onClick. The constructor fills every field, and
 * the ButterKnife helpers fail if a required view is missing or of the wrong type. unbind reverses
 * this by nulling the fields, removing the click listener and clearing the target.
 */
package selvador.zhijienet.ui.activity.improve;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImproveHestoryActivity_ViewBinding<T extends ImproveHestoryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener set on the arrow.
     */
    private View actionbarArrowView;

    @UiThread
    public ImproveHestoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The arrow is looked up once and used both as the field value and as the click target.
        view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
        target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        actionbarArrowView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
        // forwarding a click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mIvWusaishi = Utils.findRequiredViewAsType(source, R.id.iv_wusaishi, "field 'mIvWusaishi'", ImageView.class);
        target.mTvWusaishi = Utils.findRequiredViewAsType(source, R.id.tv_wusaishi, "field 'mTvWusaishi'", TextView.class);
        target.mRlWusaishi = Utils.findRequiredViewAsType(source, R.id.rl_wusaishi, "field 'mRlWusaishi'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mShow = Utils.findRequiredViewAsType(source, R.id.show, "field 'mShow'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end, a second unbind fails with this exception instead
        // of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarArrow = null;
        target.mActionbarTitle = null;
        target.mPtrClassicFrameLayout = null;
        target.mIvWusaishi = null;
        target.mTvWusaishi = null;
        target.mRlWusaishi = null;
        target.mRecyclerView = null;
        target.mShow = null;

        // Removing the listener drops its reference to the activity before the stored view is
        // released.
        actionbarArrowView.setOnClickListener(null);
        actionbarArrowView = null;

        this.target = null;
    }
}
