/*
 * Countdown callbacks: one per tick with the milliseconds remaining, then one on finish.
 */
package com.calsatro.cloud.mvpkit.util.downtime;

public interface DownTimerListener {
    /**
     * 计时回调
     */
    void onTick(long millisUntilFinished);
    /**
     * 执行完毕
     */
    void onFinish();
}
