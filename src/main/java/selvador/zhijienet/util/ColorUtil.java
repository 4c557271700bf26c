/*
 * Resolves both color resources to ARGB ints, clamps the fraction to 0..1, then mixes each channel
 * linearly and packs the channels back together.
 */
package selvador.zhijienet.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Blends two color resources: fraction 0 gives the start color, 1 the end color.
 */
public class ColorUtil {

    public static int getNewColorByStartEndColor(Context context, float fraction, int startColorRes, int endColorRes) {
        int start = ContextCompat.getColor(context, startColorRes);
        int end = ContextCompat.getColor(context, endColorRes);
        if (fraction < 0) {
            fraction = 0;
        } else if (fraction > 1) {
            fraction = 1;
        }
        // Each channel is taken out with a shift and a 0xff mask, then blended on its own.
        int a = blend((start >>> 24) & 0xff, (end >>> 24) & 0xff, fraction);
        int r = blend((start >> 16) & 0xff, (end >> 16) & 0xff, fraction);
        int g = blend((start >> 8) & 0xff, (end >> 8) & 0xff, fraction);
        int b = blend(start & 0xff, end & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float fraction) {
        // Adding 0.5 before truncation rounds to the nearest value, since channels are never
        // negative. For example, 0 to 255 at 0.5 gives 127.5 + 0.5, which is 128.
        return (int) (from + (to - from) * fraction + 0.5f);
    }
}
