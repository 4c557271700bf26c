/*
 * Two-button dialog whose views exist only after onCreate, which runs on the first show. The
 * message and listeners may therefore be set before that and are applied when the views are
 * created. Neither button dismisses the dialog by itself, so the listeners must do so.
 */
package selvador.zhijienet.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;

/**
 * Yes/no question dialog: shows a message, each button calls its own listener.
 */
public class LastDialog extends Dialog {
    /**
     * While null, the matching button does nothing and the dialog stays open.
     */
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private TextView messageTv;
    private TextView yes;
    private TextView no;
    /**
     * Holds the message until messageTv exists.
     */
    private String messageStr;

    public LastDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    /** May be called before or after show(). */
    public void setMessaage(String message) {
        messageStr = message;
        // Before the first show, messageTv is null and the text is kept only in messageStr.
        if (messageTv != null) {
            messageTv.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_last);
        // Touching outside the dialog no longer closes it; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        messageTv = (TextView) findViewById(R.id.message);
        yes = (TextView) findViewById(R.id.yes);
        no = (TextView) findViewById(R.id.no);
        // Applies a message that was set before the views existed.
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after show still takes effect.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
