/*
 * Binds SaichenghezhiActivity's list, action bar, two tappable controls and root layout into the
 * activity's fields. The back arrow, R.id.show and R.id.join each get a debouncing listener that
 * calls the activity's onClick with the tapped view. Each tappable view is also stored in a
 * private field so unbind() can clear its listener.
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
 * Binds the view fields and click handlers of SaichenghezhiActivity by id; unbind() clears them.
 */
public class SaichenghezhiActivity_ViewBinding<T extends SaichenghezhiActivity> implements Unbinder {
    protected T target;

    private View viewActionbarArrow;
    private View viewJoin;
    private View viewShow;

    @UiThread
    public SaichenghezhiActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaichenghezhiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The list is looked up before the action bar; the lookups are independent, so their order
        // only decides which missing id is reported when several are absent.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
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
        // R.id.show is bound before R.id.join, but unbind() clears join's listener first; the
        // order does not matter because each listener is removed from its own view.
        view = Utils.findRequiredView(source, R.id.show, "field 'mShow' and method 'onClick'");
        target.mShow = Utils.castView(view, R.id.show, "field 'mShow'", ImageView.class);
        viewShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.join, "field 'mJoin' and method 'onClick'");
        target.mJoin = Utils.castView(view, R.id.join, "field 'mJoin'", TextView.class);
        viewJoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mMain is found last; if it is missing, the three listeners above are already attached
        // when the constructor throws.
        target.mMain = Utils.findRequiredViewAsType(source, R.id.mMain, "field 'mMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind(), which would otherwise call setOnClickListener on the
        // nulled private view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mActionbarArrow = null;
        target.mActionbarTitle = null;
        target.mShow = null;
        target.mJoin = null;
        target.mMain = null;

        viewActionbarArrow.setOnClickListener(null);
        viewActionbarArrow = null;
        viewJoin.setOnClickListener(null);
        viewJoin = null;
        viewShow.setOnClickListener(null);
        viewShow = null;

        this.target = null;
    }
}
