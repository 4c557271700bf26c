package selvador.zhijienet.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

// Binding of layout resume_options_only_show_list_item: its views found by id (the layout declares no variables).
public abstract class ResumeOptionsOnlyShowListItemBinding extends ViewDataBinding {
    public final TextView nameTv;

    protected ResumeOptionsOnlyShowListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameTv) {
        super(bindingComponent, root, localFieldCount);
        this.nameTv = nameTv;
    }
}
