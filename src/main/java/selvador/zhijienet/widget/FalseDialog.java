/*
 * Variant of TrueDialog whose Builder overrides only the layout id and the dialog instance it
 * creates. All other Builder behavior from TrueDialog applies unchanged with the dialog_false
 * layout.
 */
package selvador.zhijienet.widget;

import android.content.Context;

import selvador.zhijienet.R;

/**
 * Warning variant of {@link TrueDialog} (its own layout, same Builder).
 */
public class FalseDialog extends TrueDialog {

    public FalseDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends TrueDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_false;
        }

        @Override
        protected TrueDialog newDialog() {
            // context is the field inherited from TrueDialog.Builder.
            return new FalseDialog(context, R.style.MyDialog);
        }
    }
}
