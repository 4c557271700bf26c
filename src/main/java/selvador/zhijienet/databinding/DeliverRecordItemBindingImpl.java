/*
 * Data-binding implementation for deliver_record_item. mapBindings gathers the root plus the
 * image, time, title and vertical line into five slots, which the constructor hands to the base
 * class in that order before requesting a rebind. Because the layout defines no variables,
 * setVariable and onFieldChange return false and executeBindings only clears mDirtyFlags.
 */
package selvador.zhijienet.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

// Binding of layout deliver_record_item (root tag "layout/deliver_record_item_0"); no expressions to execute.
public class DeliverRecordItemBindingImpl extends DeliverRecordItemBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.title, 3);
        // Indexes 1 to 4 here must match the casts in the private constructor; slot 0 is the root,
        // giving the count of 5.
        sViewsWithIds.put(R.id.vertical_line, 4);
    }

    /**
     * -1 sets all bits, so a rebind is pending from construction; invalidateAll later narrows it
     * to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public DeliverRecordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DeliverRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
