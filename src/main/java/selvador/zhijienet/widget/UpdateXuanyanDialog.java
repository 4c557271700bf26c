/*
 * Collects a phone number and a declaration text in two edit fields. Values given through setPhone
 * and setContent are kept in fields and replayed in onCreate, because the EditTexts exist only
 * once the dialog is first shown. Neither button dismisses the dialog; that is left to the
 * listeners.
 */
package selvador.zhijienet.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import selvador.zhijienet.R;

/**
 * Dialog to enter a contact phone and a team declaration; the yes button passes both texts on.
 */
public class UpdateXuanyanDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private EditText phoneEt;
    private EditText contentEt;
    /**
     * Pending values for the two fields. A null value leaves the layout's own text in place.
     */
    private String phoneStr;
    private String contentStr;

    public UpdateXuanyanDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    /** May be called before or after show(). */
    public void setPhone(String phone) {
        phoneStr = phone;
        if (phoneEt != null && phone != null) {
            phoneEt.setText(phone);
            // Puts the cursor after the inserted text, e.g. at index 11 for an 11-digit number.
            phoneEt.setSelection(phone.length());
        }
    }

    /** May be called before or after show(). */
    public void setContent(String content) {
        contentStr = content;
        if (contentEt != null && content != null) {
            contentEt.setText(content);
            contentEt.setSelection(content.length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_xuanyan);
        // A tap outside does not close the dialog, so typed text is not lost that way.
        setCanceledOnTouchOutside(false);
        phoneEt = (EditText) findViewById(R.id.et_phone);
        contentEt = (EditText) findViewById(R.id.et_content);
        TextView yes = (TextView) findViewById(R.id.yes);
        TextView no = (TextView) findViewById(R.id.no);
        // Replays values set before show(); after this point the setters update the views
        // directly.
        setPhone(phoneStr);
        setContent(contentStr);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // Both texts are read at click time and trimmed, so "  abc " arrives as "abc"
                    // and an empty field arrives as an empty string.
                    yesOnclickListener.onYesClick(phoneEt.getText().toString().trim(),
                            contentEt.getText().toString().trim());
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
        void onYesClick(String phone, String content);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
