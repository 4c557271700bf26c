package selvador.zhijienet.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

// Binding of layout resume_options_list_item: its views found by id (the layout declares no variables).
public abstract class ResumeOptionsListItemBinding extends ViewDataBinding {
    public final View llEdit;
    public final TextView nameTv;

    protected ResumeOptionsListItemBinding(Object bindingComponent, View root, int localFieldCount, View llEdit, TextView nameTv) {
        super(bindingComponent, root, localFieldCount);
        this.llEdit = llEdit;
        this.nameTv = nameTv;
    }
}
