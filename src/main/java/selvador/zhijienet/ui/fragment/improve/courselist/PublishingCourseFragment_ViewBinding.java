/*
 * Assigns PublishingCourseFragment's recycler view and tag grid from the inflated layout by id,
 * and clears both in unbind(), which may run only once.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of PublishingCourseFragment by id; unbind() clears them.
 */
public class PublishingCourseFragment_ViewBinding<T extends PublishingCourseFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PublishingCourseFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if either id is missing from source or belongs to a view of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_publishcourse, "field 'mRecyclerView'", RecyclerView.class);
        target.mTagGridview = Utils.findRequiredViewAsType(source, R.id.tag_gridview, "field 'mTagGridview'", MyGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mTagGridview = null;

        this.target = null;
    }
}
