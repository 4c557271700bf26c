/*
 * Binds AskQuestionActivity's auto button, title, counter text and edit field by id, and sends
 * taps on the cancel and publish texts to the activity's onClick(View). The two clickable views
 * are also kept here, so unbind() can remove their listeners after nulling the target's fields.
 * All six ids must be present in the source view; unbind() works once and throws on a repeat.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.widget.AutoButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of AskQuestionActivity by id; unbind() clears them.
 */
public class AskQuestionActivity_ViewBinding<T extends AskQuestionActivity> implements Unbinder {
    protected T target;

    private View viewTvCancel;
    private View viewTvPublish;

    @UiThread
    public AskQuestionActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskQuestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The AutoButton is stored without a listener; mTvTitle, mEditNumberTv and mEtEdit below
        // are likewise only stored.
        target.mAutoButton = Utils.findRequiredViewAsType(source, R.id.auto_button, "field 'mAutoButton'", AutoButton.class);
        // Cancel and publish share the activity's onClick(View), which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onClick'");
        target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
        viewTvPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEditNumberTv = Utils.findRequiredViewAsType(source, R.id.edit_number_tv, "field 'mEditNumberTv'", TextView.class);
        target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEtEdit'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAutoButton = null;
        target.mTvCancel = null;
        target.mTvTitle = null;
        target.mTvPublish = null;
        target.mEditNumberTv = null;
        target.mEtEdit = null;

        // Only the two views that got a listener need one removed.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvPublish.setOnClickListener(null);
        viewTvPublish = null;

        this.target = null;
    }
}
