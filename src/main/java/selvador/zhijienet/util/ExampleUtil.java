package selvador.zhijienet.util;

import android.content.Context;

/**
 * Version name for the about screen; see ApkUtils.
 */
public class ExampleUtil {

    public static String GetVersion(Context context) {
        return ApkUtils.getVersionName(context);
    }
}
