/*
 * Passes tagged debug and error messages to logcat, logging a null message as the text "null".
 */
package selvador.zhijienet.util;

import android.util.Log;

/**
 * Logcat wrapper.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
