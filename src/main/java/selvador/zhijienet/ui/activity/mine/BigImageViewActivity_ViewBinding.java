/*
 * Binds the title text view and back-arrow image view from the source layout into the target
 * activity's fields. unbind clears both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package selvador.zhijienet.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BigImageViewActivity_ViewBinding<T extends BigImageViewActivity> implements Unbinder {
    protected T target;

    public BigImageViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another class; the
        // quoted field name goes into that failure message.
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
        target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarTitle = null;
        target.mActionbarArrow = null;

        this.target = null;
    }
}
