/*
 * Looks up the ViewPager with id container under a root view and stores it in the activity's
 * mContainer field. unbind() drops that reference, and after that the binding cannot be used
 * again.
 */
package selvador.zhijienet.ui.activity.mine;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of MineGuidePageActivity by id; unbind() clears them.
 */
public class MineGuidePageActivity_ViewBinding<T extends MineGuidePageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineGuidePageActivity_ViewBinding(T target) {
        // With no root given, the window's decor view is searched, so the id may sit anywhere in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineGuidePageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContainer = null;

        this.target = null;
    }
}
