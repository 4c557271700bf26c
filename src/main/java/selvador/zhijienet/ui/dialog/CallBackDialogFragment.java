package selvador.zhijienet.ui.dialog;

import android.app.DialogFragment;

/**
 * Base of the app's dialog fragments: holds a listener that a subclass calls when its dialog is
 * submitted or closed.
 */
public class CallBackDialogFragment extends DialogFragment {

    protected OnDisMissListener onDisMissListener;

    public void setOnDisMissListener(OnDisMissListener onDisMissListener) {
        this.onDisMissListener = onDisMissListener;
    }

    public interface OnDisMissListener {
        void OnCloseClick();

        void OnSubmitClick();
    }
}
