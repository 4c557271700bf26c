package selvador.zhijienet.helper;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import selvador.zhijienet.util.SPUtil;

/**
 * Starts the push service once the user has agreed to the privacy terms and keeps the
 * registration id (sent with registration) in SP "REGISTRATION_ID".
 */
public class PushHelper {

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(appContext);
        String registrationId = JPushInterface.getRegistrationID(appContext);
        if (!TextUtils.isEmpty(registrationId)) {
            SPUtil.put(appContext, "REGISTRATION_ID", registrationId);
        }
    }
}
