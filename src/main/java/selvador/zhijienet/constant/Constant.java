package selvador.zhijienet.constant;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Permission groups passed to PermissionsCheckerHelper / PermissionsActivity, and the received
 * push messages.
 */
public class Constant {

    /** Location (city, map, work address) plus storage. */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** Camera and photo storage. */
    public static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** Storage only. */
    public static final String[] FILE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** Placing a phone call. */
    public static final String[] PHONE_PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE
    };

    /** Custom push messages received (keys: key, message, date). */
    public static List<Map<String, Object>> data = new ArrayList<>();
}
