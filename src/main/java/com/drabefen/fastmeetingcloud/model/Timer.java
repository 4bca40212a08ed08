/*
 * Posts one Runnable to a Handler on the main looper; start and stop both remove that Runnable
 * first, so at most one run is pending per Timer.
 */
package com.drabefen.fastmeetingcloud.model;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程单次定时器，start 会重新计时
 */
public class Timer {
    private final int delayMs;
    private final TimerCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            callback.onTime();
        }
    };

    public abstract static class TimerCallback {
        protected abstract void onTime();
    }

    public Timer(int delayMs, TimerCallback callback) {
        this.delayMs = delayMs;
        this.callback = callback;
    }

    public void start() {
        // Removing first pushes the deadline back on each start, e.g. delay 3000 with starts at 0
        // and 2000 ms fires at 5000 ms.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delayMs);
    }

    public void stop() {
        handler.removeCallbacks(runnable);
    }
}
