package selvador.zhijienet.util;

import android.content.Context;

/**
 * dp to px and screen height; see DensityUtils.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int getSceenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }
}
