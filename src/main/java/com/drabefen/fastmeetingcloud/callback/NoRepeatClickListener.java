package com.drabefen.fastmeetingcloud.callback;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click arriving within a short interval of the last accepted one.
 */
public abstract class NoRepeatClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onNoRepeatClick(v);
    }

    protected abstract void onNoRepeatClick(View v);
}
