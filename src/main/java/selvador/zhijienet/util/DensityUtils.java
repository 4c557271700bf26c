/*
 * Every method reads the Resources display metrics on each call. Pixel results from dp and sp are
 * rounded to int, while the reverse conversions return unrounded floats. Screen sizes follow the
 * current metrics, so they change with orientation.
 */
package selvador.zhijienet.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/sp/px conversions and screen size (Density and DensityUtil delegate here).
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds. For example, 10.2 dp at density 3 gives 30.6 + 0.5,
        // truncated to 31.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static float px2dp(Context context, float px) {
        return px / metrics(context).density;
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also includes the user's font scale.
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        return px / metrics(context).scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
