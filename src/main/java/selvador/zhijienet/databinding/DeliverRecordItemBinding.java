/*
 * Base binding for deliver_record_item holding its four views, assigned once by the generated
 * subclass constructor and read by whoever inflates the layout.
 */
package selvador.zhijienet.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// Binding of layout deliver_record_item: its views found by id (the layout declares no variables).
public abstract class DeliverRecordItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView time;
    public final TextView title;
    /**
     * Typed as plain View, so only View methods are available on the line without a cast.
     */
    public final View verticalLine;

    protected DeliverRecordItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, TextView time, TextView title, View verticalLine) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.time = time;
        this.title = title;
        this.verticalLine = verticalLine;
    }
}
