/*
 * Sign-in dialog built partly in code: the constructor creates seven circular day cells in a
 * horizontal strip and starts them all unsigned. Callers then set the streak with setDays and the
 * points with setJifen, and may pulse one cell with playSignAnim. show(int) sets the window
 * animation before showing. The button only closes the dialog.
 */
package selvador.zhijienet.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

/**
 * Daily sign-in reward dialog: a week strip with the signed days marked, today's day animated, and
 * the points earned.
 */
public class DengluDialog extends Dialog {
    private static final int WEEK_DAYS = 7;
    private final TextView mDaysTv;
    private final TextView mJifenTv;
    /**
     * Index 0 is day 1; the cells are created once in the constructor and afterwards only
     * restyled.
     */
    private final TextView[] mDayViews = new TextView[WEEK_DAYS];

    public DengluDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_denglu);
        mDaysTv = (TextView) findViewById(R.id.tv_days);
        mJifenTv = (TextView) findViewById(R.id.tv_jifen);
        LinearLayout dayStrip = (LinearLayout) findViewById(R.id.ll_days);
        dayStrip.setOrientation(LinearLayout.HORIZONTAL);
        dayStrip.setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // Cells are 32 dp square with 3 dp margins on each side, converted with the screen
        // density; at density 2 that is 64 px cells with 6 px margins.
        int size = (int) (32 * density);
        for (int i = 0; i < WEEK_DAYS; i++) {
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            day.setTextSize(12);
            day.setText(String.valueOf(i + 1));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = (int) (3 * density);
            dayStrip.addView(day, lp);
            mDayViews[i] = day;
        }
        // Gives every cell a background and the unsigned colors before any setDays call.
        setDays(0);
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Shows the dialog with the given window animation style. */
    public void show(int animStyle) {
        Window window = getWindow();
        // Guarded because getWindow can return null.
        if (window != null) {
            window.setWindowAnimations(animStyle);
        }
        show();
    }

    /** Number of days signed in a row within the current week (today included). */
    public void setDays(int days) {
        // Writes the given count into the text unchanged, even when it is above seven.
        mDaysTv.setText("已连续签到" + days + "天");
        for (int i = 0; i < WEEK_DAYS; i++) {
            // The first days cells are colored. For example, days 3 colors cells 1 to 3, days 0
            // colors none, and any value of 7 or more colors all seven.
            boolean signed = i < days;
            // Each cell gets its own drawable, so changing one cell's color cannot affect the
            // others.
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(signed ? Color.parseColor("#FF8A3D") : Color.parseColor("#EEEEEE"));
            mDayViews[i].setBackground(bg);
            mDayViews[i].setTextColor(signed ? Color.WHITE : Color.parseColor("#999999"));
        }
    }

    /** Plays the sign-in animation on the day at the given position (0 = first day). */
    public void playSignAnim(int position) {
        // Positions outside 0 to 6 are ignored instead of indexing past the array.
        if (position < 0 || position >= WEEK_DAYS) {
            return;
        }
        View target = mDayViews[position];
        AnimatorSet set = new AnimatorSet();
        // Both axes scale up to 1.4 and back together over 800 ms, starting 300 ms after the call.
        set.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.4f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.4f, 1f));
        set.setDuration(800);
        set.setStartDelay(300);
        set.start();
    }

    public void setJifen(int jifen) {
        // Prefixes a plus sign to the points and appends the unit text.
        mJifenTv.setText("+" + jifen + "积分");
    }
}
