package selvador.zhijienet.util;

import android.content.Context;

/**
 * File name from a path or URL, and a short hint to the user.
 */
public class PubUtils {

    /** The part after the last '/', without a query or fragment. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String name = path;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    public static void popTipOrWarn(Context context, String msg) {
        new ToastUtil().ToastFalse(context, msg);
    }
}
