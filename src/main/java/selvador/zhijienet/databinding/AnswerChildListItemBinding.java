package selvador.zhijienet.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

// Binding of layout answer_child_list_item: its views found by id (the layout declares no variables).
public abstract class AnswerChildListItemBinding extends ViewDataBinding {
    public final TextView content;
    public final TextView title;

    protected AnswerChildListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView content, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.title = title;
    }
}
