/*
 * Assigns six views of the target from the source hierarchy and gives the one_employ_img view a
 * debounced click listener that calls target.onClick() with no argument. That view is also kept in
 * its own field, so unbind can detach the listener as well as clear the target's fields; a second
 * unbind throws.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ui.view.RadarLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of EmployActivity2 by id; unbind() clears them.
 */
public class EmployActivity2_ViewBinding<T extends EmployActivity2> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the listener after the target's field has been cleared.
     */
    private View viewOneEmployImg;

    @UiThread
    public EmployActivity2_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl_item_employ, "field 'mRl'", RelativeLayout.class);
        // The view is looked up once as a plain View, so the same reference is cast into the field
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.one_employ_img, "field 'mOneEmployImg' and method 'onClick'");
        target.mOneEmployImg = Utils.castView(view, R.id.one_employ_img, "field 'mOneEmployImg'", ImageView.class);
        viewOneEmployImg = view;
        // Debounced listener, so a rapid repeat tap is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mRadar = Utils.findRequiredViewAsType(source, R.id.radar, "field 'mRadar'", RadarLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
        target.mRoot = null;
        target.mRl = null;
        target.mOneEmployImg = null;
        target.mRadar = null;

        // Removing the listener keeps the image from calling into the activity after unbind.
        viewOneEmployImg.setOnClickListener(null);
        viewOneEmployImg = null;

        this.target = null;
    }
}
