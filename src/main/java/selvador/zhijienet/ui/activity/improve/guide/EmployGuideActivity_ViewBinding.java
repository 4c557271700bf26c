/*
 * Looks up four views of EmployGuideActivity (the action-bar arrow and title, a tab bar and a
 * NoScrollViewPager) and stores them in the activity's fields. No view here gets a click listener,
 * so the binding keeps no per-view state. unbind() nulls those fields and the target, and throws
 * if it is called again.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.NoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of EmployGuideActivity by id; unbind() clears them.
 */
public class EmployGuideActivity_ViewBinding<T extends EmployGuideActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EmployGuideActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployGuideActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
        target.mTabEmploy = Utils.findRequiredViewAsType(source, R.id.tab_employ, "field 'mTabEmploy'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarArrow = null;
        target.mActionbarTitle = null;
        target.mTabEmploy = null;
        target.mViewpager = null;

        // Nulling target last is what turns a second unbind() into the exception above.
        this.target = null;
    }
}
