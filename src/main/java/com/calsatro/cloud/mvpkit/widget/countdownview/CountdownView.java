package com.calsatro.cloud.mvpkit.widget.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Counts down on screen once a second: "HH:mm:ss", with "N天 " in front while a day or more is
 * left. At zero it stops and shows all zeros. Counting pauses while the view is off the window.
 */
public class CountdownView extends AppCompatTextView {

    private static final long SECOND = 1000L;
    private static final long DAY_SECONDS = 24 * 60 * 60;

    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                stop();
                allShowZero();
                return;
            }
            show(left);
            // The next tick comes when the shown second changes.
            postDelayed(this, left % SECOND == 0 ? SECOND : left % SECOND);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from millis (milliseconds).
     */
    public void start(long millis) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millis;
        running = true;
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void allShowZero() {
        show(0);
    }

    private void show(long millis) {
        long seconds = (millis + SECOND - 1) / SECOND;
        long days = seconds / DAY_SECONDS;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
