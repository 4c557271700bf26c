/*
 * Builds a confirm dialog from a message and optional positive and negative buttons. The Builder
 * setters only record strings and listeners. create() makes a fresh dialog through newDialog(),
 * inflates getLayoutId(), fills the message, hands each button to bindButton and then sets the
 * content view. Subclasses can swap the layout or the dialog by overriding those two hooks, as
 * long as they keep the same view ids.
 */
package selvador.zhijienet.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;

/**
 * Confirm dialog built like an AlertDialog: a message and up to two buttons. A button with a
 * listener only calls it (the listener dismisses); a button without one dismisses the dialog.
 */
public class TrueDialog extends Dialog {

    public TrueDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public TrueDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * Used to inflate the layout and to resolve string resource ids at the moment a setter is
         * called.
         */
        protected final Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Layout of the dialog content; ids message, positiveButton, negativeButton. */
        protected int getLayoutId() {
            return R.layout.dialog_true;
        }

        protected TrueDialog newDialog() {
            return new TrueDialog(context, R.style.MyDialog);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource is resolved now, so the stored value is a plain string, the same as with
         * the String overload.
         */
        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(text), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(text), listener);
        }

        /**
         * Each call inflates a new view tree and makes a new dialog, so one builder can produce
         * several dialogs with the same settings.
         */
        public TrueDialog create() {
            final TrueDialog dialog = newDialog();
            // With a null parent, the layout params declared on the XML root are not applied.
            View layout = LayoutInflater.from(context).inflate(getLayoutId(), null);
            TextView messageTv = (TextView) layout.findViewById(R.id.message);
            // A null message keeps whatever text the layout defines. The message view must exist
            // in the layout whenever a message is set, because it is used without a null check.
            if (message != null) {
                messageTv.setText(message);
            }
            bindButton(dialog, (TextView) layout.findViewById(R.id.positiveButton), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (TextView) layout.findViewById(R.id.negativeButton), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void bindButton(final Dialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // A layout without this button id simply gets no button.
            if (button == null) {
                return;
            }
            // Null or empty text hides the button, so a button that was never configured stays
            // GONE and a one-button dialog needs only one setter.
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, and
                    // must dismiss the dialog itself if that is wanted.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
