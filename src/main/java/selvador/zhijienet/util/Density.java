/*
 * Forwards to DensityUtils.getScreenWidth, which reads widthPixels from the display metrics.
 */
package selvador.zhijienet.util;

import android.content.Context;

/**
 * Screen width; see DensityUtils.
 */
public class Density {

    public static int getSceenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }
}
