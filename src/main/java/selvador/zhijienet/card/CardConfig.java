package selvador.zhijienet.card;

import android.content.Context;
import android.util.TypedValue;

/**
 * Shared settings of the card stack: how many cards show, and how much each lower card shrinks
 * and drops.
 */
public class CardConfig {

    public static int MAX_SHOW_COUNT = 4;
    public static float SCALE_GAP = 0.05f;
    public static int TRANS_Y_GAP = 30;

    public static void initConfig(Context context, int showCount) {
        MAX_SHOW_COUNT = showCount;
        SCALE_GAP = 0.05f;
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }
}
