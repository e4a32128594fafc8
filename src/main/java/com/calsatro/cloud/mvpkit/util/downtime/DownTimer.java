package com.calsatro.cloud.mvpkit.util.downtime;

import android.os.CountDownTimer;

/**
 * A restartable countdown that reports every second to its listener.
 */
public class DownTimer {

    private DownTimerListener listener;
    private CountDownTimer timer;

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down from the given milliseconds, ending any countdown still running.
     */
    public void startDown(long millisInFuture) {
        stopDown();
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
        timer.start();
    }

    public void stopDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
