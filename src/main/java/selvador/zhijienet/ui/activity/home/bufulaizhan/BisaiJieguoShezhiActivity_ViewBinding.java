/*
 * Binds BisaiJieguoShezhiActivity's action bar, list, button and root layout into the activity's
 * fields. Taps on the back arrow and the button go to the activity's single onClick, which must
 * tell them apart by the view it receives.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of BisaiJieguoShezhiActivity by id; unbind() clears them.
 */
public class BisaiJieguoShezhiActivity_ViewBinding<T extends BisaiJieguoShezhiActivity> implements Unbinder {
    protected T target;

    private View viewActionbarArrow;
    private View viewButton;

    @UiThread
    public BisaiJieguoShezhiActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BisaiJieguoShezhiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Both tapped views share one onClick on the target, so the passed View, with id
        // R.id.actionbar_arrow or R.id.button, is the only thing that tells them apart.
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
        // This screen's list uses the id R.id.recycler_view, not R.id.recyclerView as in other
        // screens here; the layout must define this exact id or the constructor throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
        target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", TextView.class);
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMain = Utils.findRequiredViewAsType(source, R.id.mMain, "field 'mMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarArrow = null;
        target.mActionbarTitle = null;
        target.mRecyclerView = null;
        target.mButton = null;
        target.mMain = null;

        // Listeners are cleared through the kept View references rather than the activity's
        // fields, which were set to null in the block above.
        viewActionbarArrow.setOnClickListener(null);
        viewActionbarArrow = null;
        viewButton.setOnClickListener(null);
        viewButton = null;

        // Nulling target last drops the reference to the activity and also arms the
        // already-cleared check for a repeat call.
        this.target = null;
    }
}
