/*
 * Runs a seconds countdown on a TextView. start disables the view and launches an inner timer.
 * Each tick sets the text to the default label plus the remaining seconds. Finish or cancel
 * re-enables the view, restores the label and notifies the optional listener. The inner timer
 * reschedules itself through Handler messages measured against elapsedRealtime, so ticks stay on
 * the interval grid even when a tick runs late.
 */
package selvador.zhijienet.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;

/**
 * description：TextView倒计时工具
 */

public class CountTextViewUtil {
    /**
     * This is a non-static inner class with an extra onCancel hook; each instance owns its
     * Handler.
     */
    public abstract class CountDownTimer {
        private final long mMillisInFuture;
        private final long mCountdownInterval;
        /**
         * An absolute deadline on the elapsedRealtime clock, set by start; every message
         * recomputes the time left from it.
         */
        private long mStopTimeInFuture;
        private boolean mCancelled = false;

        public CountDownTimer(long millisInFuture, long countDownInterval) {
            mMillisInFuture = millisInFuture;
            mCountdownInterval = countDownInterval;
        }

        public abstract void onTick(long millisUntilFinished);

        public abstract void onCancel();

        public abstract void onFinish();

        /**
         * onCancel runs before the flag is set, so the UI reset happens even if the timer was
         * never started.
         */
        public final synchronized void cancel() {
            onCancel();
            mCancelled = true;
            mHandler.removeMessages(MSG);
        }

        public final synchronized CountDownTimer start() {
            mCancelled = false;
            // A zero or negative duration finishes at once and posts no messages.
            if (mMillisInFuture <= 0) {
                onFinish();
                return this;
            }
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
            return this;
        }

        private static final int MSG = 1;

        /**
         * A Handler built with no Looper binds to the constructing thread's Looper, so the timer
         * must be created on a thread that has one, such as the main thread.
         */
        private Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                synchronized (CountDownTimer.this) {
                    // This stops a message that was already being dispatched when cancel ran.
                    if (mCancelled) {
                        return;
                    }
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                    if (millisLeft <= 0) {
                        onFinish();
                    } else if (millisLeft < mCountdownInterval) {
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);
                        // Time spent in onTick is subtracted. If the tick overran, whole intervals
                        // are added so missed ticks are skipped: with a 990 ms interval and a 2100
                        // ms tick, -1110 becomes -120 and then 870.
                        long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                        while (delay < 0) delay += mCountdownInterval;
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        };
    }

    public interface OnFinishListener {
        void finish();
        void cancel();
    }

    private CountDownTimer countDownTimer;
    private TextView button;
    private OnFinishListener listener;

    public CountTextViewUtil(final Activity activity, final TextView button, final String defStr, int millisInFuture, int countDownInterval) {
        this.button = button;
        // Arguments are in seconds and converted to milliseconds; the interval is cut by 10 ms, so
        // (60, 1) gives 60000 ms with a 990 ms interval.
        countDownTimer = new CountDownTimer(millisInFuture * 1000, countDownInterval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (activity != null && !activity.isFinishing() && button != null) {
                    // Adding 15 ms before integer division absorbs the few milliseconds lost since
                    // start: 59990 becomes 60005 and displays 60, and 58990 displays 59.
                    button.setText(defStr + "(" + (millisUntilFinished + 15) / 1000 + "秒)");
                }
            }
            @Override
            public void onCancel() {
                // The listener is called only while the activity is alive and the view is
                // non-null.
                if (activity != null && !activity.isFinishing() && button != null) {
                    button.setEnabled(true);
                    button.setText(defStr);
                    if (listener != null) {
                        listener.cancel();
                    }
                }
            }

            @Override
            public void onFinish() {
                if (activity != null && !activity.isFinishing() && button != null) {
                    button.setEnabled(true);
                    button.setText(defStr);
                    if (listener != null) {
                        listener.finish();
                    }
                }
            }
        };
    }

    /**
     * The view is disabled first so it cannot be pressed again mid-countdown; onFinish or onCancel
     * re-enables it, immediately if the duration is zero.
     */
    public void start() {
        if (button != null) {
            button.setEnabled(false);
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

}
