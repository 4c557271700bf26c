package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Month calendar of the sign-in (play card) record: signed days get a filled light disc instead of
 * an underline; otherwise as {@link MonthDateView}.
 */
public class MonthDatePlayCardView extends MonthDateView {

    public MonthDatePlayCardView(Context context) {
        super(context);
    }

    public MonthDatePlayCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthDatePlayCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawMark(Canvas canvas, float cx, float cy, float radius, boolean selected) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FFE2CF"));
        canvas.drawCircle(cx, cy, radius, mPaint);
    }

    @Override
    protected int dayTextColor(boolean selected, boolean marked) {
        if (selected) {
            return Color.WHITE;
        }
        return marked ? COLOR_ACCENT : super.dayTextColor(false, false);
    }
}
