package selvador.zhijienet.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts: ToastTrue for a success, ToastFalse for an error or a hint. A new toast replaces
 * the one still showing.
 */
public class ToastUtil {

    private static Toast sToast;

    public void ToastTrue(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public void ToastFalse(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || msg == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }
}
