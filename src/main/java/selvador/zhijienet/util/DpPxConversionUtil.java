package selvador.zhijienet.util;

import android.content.Context;

/**
 * px to dp, rounded; see DensityUtils.
 */
public class DpPxConversionUtil {

    public static int px2dip(Context context, float px) {
        return Math.round(DensityUtils.px2dp(context, px));
    }
}
