/*
 * Binds AllWorkPositionFragment's list field to the AutoListView with id pull_to_lv_work in the
 * given root view, and clears that field again on unbind.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AutoListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllWorkPositionFragment_ViewBinding<T extends AllWorkPositionFragment> implements Unbinder {

    protected T target;

    public AllWorkPositionFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mPullToLvWork = Utils.findRequiredViewAsType(source, R.id.pull_to_lv_work, "field 'mPullToLvWork'", AutoListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPullToLvWork = null;
        this.target = null;
    }
}
