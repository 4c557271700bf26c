/*
 * Looks up the action bar, list, confirm view and a text view of BifenTianbaoActivity in its view
 * tree, stores them in the activity's fields, and sends taps on the back arrow and the confirm
 * view to the activity's onClick. The two tapped views are also kept in private fields, so
 * unbind() can detach their listeners after the activity's references are nulled.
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
 * Binds the view fields and click handlers of BifenTianbaoActivity by id; unbind() clears them.
 */
public class BifenTianbaoActivity_ViewBinding<T extends BifenTianbaoActivity> implements Unbinder {
    protected T target;

    private View viewActionbarArrow;
    private View viewSure;

    @UiThread
    public BifenTianbaoActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BifenTianbaoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the id is absent;
        // the view is cast in a separate step so the same View instance can also receive the
        // listener.
        view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
        target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        viewActionbarArrow = view;
        // The debouncing listener drops a tap that arrives before the previous tap's re-enable has
        // run on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
        target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", LinearLayout.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvJilun = Utils.findRequiredViewAsType(source, R.id.tv_jilun, "field 'mTvJilun'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() call hits this check, because target is set to null at the end of the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarArrow = null;
        target.mActionbarTitle = null;
        target.mRecyclerView = null;
        target.mSure = null;
        target.mTvJilun = null;

        viewActionbarArrow.setOnClickListener(null);
        viewActionbarArrow = null;
        viewSure.setOnClickListener(null);
        viewSure = null;

        this.target = null;
    }
}
