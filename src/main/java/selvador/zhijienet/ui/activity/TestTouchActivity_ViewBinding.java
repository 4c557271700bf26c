/*
 * Looks up two views by id in the source view and assigns them to the target activity's fields.
 * unbind() sets those fields to null and drops the target, so a second call throws.
 */
package selvador.zhijienet.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.test.TestButton;
import selvador.zhijienet.test.TestLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of TestTouchActivity by id; unbind() clears them.
 */
public class TestTouchActivity_ViewBinding<T extends TestTouchActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TestTouchActivity_ViewBinding(T target) {
        // Uses the window's decor view as the source, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestTouchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw, naming the field, when the id is missing or the view has another
        // type.
        target.mLay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'mLay'", TestLinearLayout.class);
        target.mBt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'mBt'", TestButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLay = null;
        target.mBt = null;

        this.target = null;
    }
}
