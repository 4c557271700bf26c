// Stand-in for the TextCounter CounterView: a TextView that counts from a start to an end value, one increment per interval, with prefix and suffix.
package com.github.premnirmal.textcounter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class CounterView extends TextView {

    private boolean autoStart = true;
    private float startValue;
    private float endValue;
    private float increment = 1f;
    private long timeInterval = 5;
    private String prefix = "";
    private String suffix = "";
    private float current;
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            boolean up = endValue >= startValue;
            float next = up ? current + Math.abs(increment) : current - Math.abs(increment);
            if ((up && next >= endValue) || (!up && next <= endValue) || increment == 0f) {
                current = endValue;
                running = false;
            } else {
                current = next;
            }
            show(current);
            if (running) {
                handler.postDelayed(this, timeInterval);
            }
        }
    };

    public CounterView(Context context) {
        super(context);
    }

    /**
     * The attributes are handed only to TextView here, so start, end, increment, interval, prefix
     * and suffix set in XML are ignored; the library's view reads them from its styleable
     * attributes.
     */
    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
    }

    public void start() {
        handler.removeCallbacks(step);
        current = startValue;
        show(current);
        running = current != endValue;
        if (running) {
            handler.postDelayed(step, timeInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart && !running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        running = false;
        super.onDetachedFromWindow();
    }

    private void show(float value) {
        String number = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        setText(prefix + number + suffix);
    }
}
