// Stand-in for the picker library's DatePicker in year-month mode: year and month wheels within a range, handing back the chosen year and month.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH = 1;

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final int mode;
    private int startYear;
    private int startMonth = 1;
    private int endYear;
    private int endMonth = 12;
    private int selectedYear;
    private int selectedMonth;
    private boolean resetWhileWheel = true;
    private OnYearMonthPickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        startYear = selectedYear - 20;
        endYear = selectedYear + 20;
    }

    public void setDateRangeStart(int year, int month) {
        startYear = year;
        startMonth = clampMonth(month);
    }

    public void setDateRangeEnd(int year, int month) {
        endYear = year;
        endMonth = clampMonth(month);
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = clampMonth(month);
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    @Override
    protected View makeCenterView() {
        if (endYear < startYear || (endYear == startYear && endMonth < startMonth)) {
            endYear = startYear;
            endMonth = startMonth;
        }
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        yearWheel = makeWheel();
        monthWheel = makeWheel();

        years.clear();
        String[] yearValues = new String[endYear - startYear + 1];
        for (int y = startYear; y <= endYear; y++) {
            years.add(y);
            yearValues[y - startYear] = String.valueOf(y);
        }
        setWheelValues(yearWheel, yearValues, selectedYear - startYear);
        fillMonths(false);

        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = years.get(newVal);
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(newVal, getSelectedYear());
                }
                fillMonths(resetWhileWheel);
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = months.get(newVal);
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal, getSelectedMonth());
                }
            }
        });

        layout.addView(yearWheel, wheelParams());
        layout.addView(makeLabel("年"));
        layout.addView(monthWheel, wheelParams());
        layout.addView(makeLabel("月"));
        return layout;
    }

    /** Fills the month wheel for the selected year; keeps the selected month unless reset is asked for. */
    private void fillMonths(boolean reset) {
        int first = selectedYear == startYear ? startMonth : 1;
        int last = selectedYear == endYear ? endMonth : 12;
        months.clear();
        String[] values = new String[last - first + 1];
        for (int m = first; m <= last; m++) {
            months.add(m);
            values[m - first] = twoDigits(m);
        }
        int month = reset ? first : Math.max(first, Math.min(last, selectedMonth));
        selectedMonth = month;
        setWheelValues(monthWheel, values, month - first);
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth());
        }
    }

    private static int clampMonth(int month) {
        return Math.max(1, Math.min(12, month));
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
