package selvador.zhijienet.widget;

import android.content.Context;

import selvador.zhijienet.R;

/**
 * Success variant of {@link TrueDialog} shown after a delivery or an order (its own layout, same
 * Builder).
 */
public class DeliverTrueDialog extends TrueDialog {

    public DeliverTrueDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends TrueDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_deliver_true;
        }

        @Override
        protected TrueDialog newDialog() {
            return new DeliverTrueDialog(context, R.style.MyDialog);
        }
    }
}
