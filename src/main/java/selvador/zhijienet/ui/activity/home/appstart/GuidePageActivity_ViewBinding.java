/*
 * Looks up the pager that GuidePageActivity shows and stores it in the activity's mContainer
 * field; unbind() clears that field and then drops its hold on the activity.
 */
package selvador.zhijienet.ui.activity.home.appstart;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the intro pager of GuidePageActivity by id; unbind() clears it.
 */
public class GuidePageActivity_ViewBinding<T extends GuidePageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GuidePageActivity_ViewBinding(T target) {
        // Uses the window's decor view as the search root, so the activity must have set its
        // content view before this runs, or the required lookup of R.id.container throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuidePageActivity_ViewBinding(T target, View source) {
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
