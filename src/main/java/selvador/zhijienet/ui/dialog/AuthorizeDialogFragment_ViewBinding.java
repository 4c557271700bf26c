/*
 * Binds AuthorizeDialogFragment's content text and OK button from a root view the caller passes
 * in, and sends OK taps to the fragment's onClick. The button is also kept in its own field so
 * unbind() can detach the listener after the fragment's fields are cleared.
 */
package selvador.zhijienet.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of AuthorizeDialogFragment by id; unbind() clears them.
 */
public class AuthorizeDialogFragment_ViewBinding<T extends AuthorizeDialogFragment> implements Unbinder {
    protected T target;

    private View viewBtOk;

    @UiThread
    public AuthorizeDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The button is first found as a plain View and then cast, so one lookup serves both the
        // field and the click handler. Either step throws if the id is absent or the type differs.
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
        target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", TextView.class);
        viewBtOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtOk = null;
        target.mTvContent = null;

        // Reached through the held copy, since mBtOk was nulled just above.
        viewBtOk.setOnClickListener(null);
        viewBtOk = null;

        this.target = null;
    }
}
