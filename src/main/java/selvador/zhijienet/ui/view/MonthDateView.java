/*
 * Holds a selected year, a 0-based month and a day, starting on today, and derives everything else
 * from them. The first weekday column and the month length come from a fresh Calendar on each
 * call. onDraw computes the grid geometry and stores the column, row and header sizes. onClickAt
 * reuses those stored sizes to map a tap back to a day. Month changes and taps both update the
 * selection, refresh any attached labels and invalidate; a tap also notifies the DateClick
 * listener. Subclasses restyle marked days through drawMark and dayTextColor.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Month calendar: a week-day header and the days of the shown month in a 7-column grid. Today is
 * ringed, the selected day filled, and days the caller gives (month 1-12 to day strings) are
 * marked. onLeftClick/onRightClick change the month; a tapped day becomes the selection.
 */
public class MonthDateView extends View {
    /**
     * The header starts on Sunday to match firstDayColumn, where column 0 is Sunday.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows fit any month. A 31-day month starting in column 6 fills grid indexes 6 to 36,
     * which are rows 0 to 5.
     */
    private static final int ROWS = 6;
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_WEEK = Color.parseColor("#999999");
    protected static final int COLOR_ACCENT = Color.parseColor("#FF8A3D");

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private final int mTouchSlop;
    private int mSelYear;
    /**
     * This is 0-based like Calendar.MONTH. Map lookups and the month label add one.
     */
    private int mSelMonth;
    private int mSelDay;
    /**
     * Today is captured once at construction, so a view kept past midnight still rings the old
     * day.
     */
    private final int mCurrYear;
    private final int mCurrMonth;
    private final int mCurrDay;
    /**
     * These three sizes are written in onDraw and read by onClickAt. They stay zero until the
     * first draw.
     */
    private float mColumnWidth;
    private float mRowHeight;
    private float mHeaderHeight;
    private float mDownX;
    private float mDownY;
    /**
     * Keys are months 1-12. Only the shown month's list is read, whatever the year.
     */
    private Map<Integer, List<String>> mDaysHasThingMap;
    private TextView mTvDate;
    private TextView mTvWeek;
    private TextView mTvMonth;
    private DateClick mDateClick;

    public MonthDateView(Context context) {
        this(context, null);
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Calendar calendar = Calendar.getInstance();
        mCurrYear = calendar.get(Calendar.YEAR);
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DAY_OF_MONTH);
        setSelectYearMonth(mCurrYear, mCurrMonth, mCurrDay);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void setSelectYearMonth(int year, int month, int day) {
        mSelYear = year;
        mSelMonth = month;
        mSelDay = day;
    }

    /** Days to mark, by month (1-12); the days are day-of-month strings such as "5" or "05". */
    public void setDaysHasThingMap(Map<Integer, List<String>> daysHasThingMap) {
        mDaysHasThingMap = daysHasThingMap;
        invalidate();
    }

    /** Labels kept up to date with the shown month: year, week of the selected day, month. */
    public void setTextView(TextView tvDate, TextView tvWeek, TextView tvMonth) {
        mTvDate = tvDate;
        mTvWeek = tvWeek;
        mTvMonth = tvMonth;
        updateLabels();
    }

    public void setDateClick(DateClick dateClick) {
        mDateClick = dateClick;
    }

    /** Shows the previous month. */
    public void onLeftClick() {
        int year = mSelYear;
        int month = mSelMonth - 1;
        if (month < 0) {
            month = 11;
            year--;
        }
        changeMonth(year, month);
    }

    /** Shows the next month. */
    public void onRightClick() {
        int year = mSelYear;
        int month = mSelMonth + 1;
        if (month > 11) {
            month = 0;
            year++;
        }
        changeMonth(year, month);
    }

    private void changeMonth(int year, int month) {
        // The selected day is clamped to the new month's length. Day 31 moved to a 28-day February
        // becomes 28.
        int day = Math.min(mSelDay, daysInMonth(year, month));
        // Moving onto the current month selects today instead of the carried day.
        if (year == mCurrYear && month == mCurrMonth) {
            day = mCurrDay;
        }
        setSelectYearMonth(year, month, day);
        updateLabels();
        invalidate();
    }

    private void updateLabels() {
        if (mTvDate != null) {
            mTvDate.setText(mSelYear + "年");
        }
        if (mTvMonth != null) {
            mTvMonth.setText((mSelMonth + 1) + "月");
        }
        if (mTvWeek != null) {
            // The week label is the grid row of the selected day plus one. With the first day in
            // column 5, day 3 sits at index 7, which is row 1, so the label shows week 2.
            mTvWeek.setText("第" + (rowOf(mSelDay) + 1) + "周");
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear resets the time fields, and setting day 1 keeps the month from rolling over.
        // getActualMaximum then returns 28 to 31; February of a leap year gives 29.
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Column (0 = Sunday) of the first day of the shown month. */
    private int firstDayColumn() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mSelYear, mSelMonth, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives a column
        // from 0 to 6.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int rowOf(int day) {
        // Row of a day in the grid. For example, with firstColumn 3, day 10 is at index 12, which
        // is row 1.
        return (firstDayColumn() + day - 1) / 7;
    }

    /** Whether the caller marked this day of the shown month. */
    protected boolean hasThing(int day) {
        if (mDaysHasThingMap == null) {
            return false;
        }
        List<String> days = mDaysHasThingMap.get(mSelMonth + 1);
        if (days == null) {
            return false;
        }
        for (String s : days) {
            try {
                // Trimming and parsing make "05" and " 5" match day 5. Null and non-numeric
                // entries are skipped instead of failing the draw.
                if (s != null && Integer.parseInt(s.trim()) == day) {
                    return true;
                }
            } catch (NumberFormatException ignored) {
                // not a day number
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The wanted height is a 30dp header plus six 42dp rows. At density 2 that is 60 + 504 =
        // 564px, plus padding.
        int wanted = (int) (30 * mDensity + ROWS * 42 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // When padding leaves no room, the draw is skipped and the stored sizes keep their
        // previous values.
        if (width <= 0 || height <= 0) {
            return;
        }
        mColumnWidth = width / 7f;
        // The header is at most 30dp and at most a seventh of the height. The six rows share the
        // rest equally.
        mHeaderHeight = Math.min(30 * mDensity, height / 7f);
        mRowHeight = (height - mHeaderHeight) / ROWS;
        float left = getPaddingLeft();
        float top = getPaddingTop();

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(12 * mDensity);
        mPaint.setColor(COLOR_WEEK);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < 7; i++) {
            float cx = left + mColumnWidth * i + mColumnWidth / 2f;
            canvas.drawText(WEEK_NAMES[i], cx, top + mHeaderHeight / 2f - (fm.ascent + fm.descent) / 2f, mPaint);
        }

        int firstColumn = firstDayColumn();
        int days = daysInMonth(mSelYear, mSelMonth);
        // Circles use 0.38 of the smaller cell side, so neighbouring discs never touch.
        float radius = Math.min(mColumnWidth, mRowHeight) * 0.38f;
        mPaint.setTextSize(15 * mDensity);
        fm = mPaint.getFontMetrics();
        for (int day = 1; day <= days; day++) {
            // index is the day's linear position in the grid: index % 7 gives the column and index
            // / 7 gives the row.
            int index = firstColumn + day - 1;
            float cx = left + mColumnWidth * (index % 7) + mColumnWidth / 2f;
            float cy = top + mHeaderHeight + mRowHeight * (index / 7) + mRowHeight / 2f;
            boolean selected = day == mSelDay;
            boolean today = mSelYear == mCurrYear && mSelMonth == mCurrMonth && day == mCurrDay;
            boolean marked = hasThing(day);
            // The mark is drawn before the selection disc. The default underline lies below the
            // circle, so it stays visible under a selected day.
            if (marked) {
                drawMark(canvas, cx, cy, radius, selected);
            }
            if (selected) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(COLOR_ACCENT);
                canvas.drawCircle(cx, cy, radius, mPaint);
            } else if (today) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mDensity);
                mPaint.setColor(COLOR_ACCENT);
                canvas.drawCircle(cx, cy, radius, mPaint);
            }
            // The style is reset to FILL because the ring or drawMark may have left it as STROKE.
            // The text colour comes from the overridable dayTextColor.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(dayTextColor(selected, marked));
            canvas.drawText(String.valueOf(day), cx, cy - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    /** Marks a day that has something: a short line under the day number. */
    protected void drawMark(Canvas canvas, float cx, float cy, float radius, boolean selected) {
        mPaint.setStyle(Paint.Style.FILL);
        // drawLine uses the stroke width whatever the paint style is, so this sets the underline
        // thickness.
        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(COLOR_ACCENT);
        float y = cy + radius + 2 * mDensity;
        canvas.drawLine(cx - radius / 2f, y, cx + radius / 2f, y, mPaint);
    }

    /**
     * marked is ignored here; subclasses use it to recolour marked days.
     */
    protected int dayTextColor(boolean selected, boolean marked) {
        return selected ? Color.WHITE : COLOR_TEXT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Down is consumed so that the matching up event is delivered here.
                return true;
            case MotionEvent.ACTION_UP:
                // An up event counts as a tap only if the finger moved less than the touch slop on
                // both axes, so drags select nothing. performClick still runs ordinary click
                // handling.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    performClick();
                    onClickAt(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onClickAt(float x, float y) {
        // A tap that arrives before the first draw has no grid to map onto.
        if (mColumnWidth <= 0 || mRowHeight <= 0) {
            return;
        }
        float gridY = y - getPaddingTop() - mHeaderHeight;
        if (gridY < 0) {
            return;
        }
        // Cast truncation gives the cell: with a column width of 100px, an x of 250px past the
        // padding is column 2.
        int column = (int) ((x - getPaddingLeft()) / mColumnWidth);
        int row = (int) (gridY / mRowHeight);
        if (column < 0 || column > 6 || row >= ROWS) {
            return;
        }
        // This inverts the grid index. Row 1, column 2 with firstColumn 3 gives 7 + 2 - 3 + 1 = 6.
        int day = row * 7 + column - firstDayColumn() + 1;
        // Taps on blank cells before the first day or after the last day are ignored.
        if (day < 1 || day > daysInMonth(mSelYear, mSelMonth)) {
            return;
        }
        // Only the day changes; a tap never moves to another month.
        mSelDay = day;
        updateLabels();
        invalidate();
        if (mDateClick != null) {
            mDateClick.onClickOnDate();
        }
    }

    /**
     * Fired after a tap has changed the selection. It carries no date.
     */
    public interface DateClick {
        void onClickOnDate();
    }
}
