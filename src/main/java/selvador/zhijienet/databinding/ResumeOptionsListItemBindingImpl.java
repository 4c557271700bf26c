/*
 * Data-binding implementation for resume_options_list_item. The root, the edit container and the
 * name text view are collected into three slots and passed on to the base class, after which
 * invalidateAll schedules a rebind. No variables or observable fields exist, so executeBindings
 * has nothing to set and just clears the dirty flags.
 */
package selvador.zhijienet.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;

// Binding of layout resume_options_list_item (root tag "layout/resume_options_list_item_0"); no expressions to execute.
public class ResumeOptionsListItemBindingImpl extends ResumeOptionsListItemBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_edit, 1);
        sViewsWithIds.put(R.id.name_tv, 2);
    }

    private long mDirtyFlags = -1L;

    public ResumeOptionsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ResumeOptionsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ll_edit is cast only to View, so its concrete widget type does not matter to this
        // binding.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is what makes hasPendingBindings turn false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
