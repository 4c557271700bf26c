/*
 * Binds views of an inflated row into an AllResumeHolder's fields by id and clears them again on
 * unbind; only the salary and city fields are assigned here.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllResumeHolder_ViewBinding<T extends AllResumeHolder> implements Unbinder {
    protected T target;

    public AllResumeHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mAllSalary = Utils.findRequiredViewAsType(source, R.id.all_salary, "field 'mAllSalary'", TextView.class);
        target.mAllCity = Utils.findRequiredViewAsType(source, R.id.all_city, "field 'mAllCity'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAllSalary = null;
        target.mAllCity = null;
        this.target = null;
    }
}
