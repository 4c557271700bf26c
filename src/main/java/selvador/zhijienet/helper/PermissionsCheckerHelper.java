package selvador.zhijienet.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Tells whether runtime permissions are granted. Requesting them is left to
 * ui.activity.PermissionsActivity.
 */
public class PermissionsCheckerHelper {

    private static final PermissionsCheckerHelper INSTANCE = new PermissionsCheckerHelper();

    private PermissionsCheckerHelper() {
    }

    public static PermissionsCheckerHelper getInstance() {
        return INSTANCE;
    }

    /** True when at least one of the permissions is not granted. */
    public boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /** True when every permission is granted. */
    public boolean havePermissions(Context context, String... permissions) {
        return !lacksPermissions(context, permissions);
    }

    /** True when every permission is granted; before Android 6 they are granted at install. */
    public boolean checkFilePermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return havePermissions(context, permissions);
    }
}
