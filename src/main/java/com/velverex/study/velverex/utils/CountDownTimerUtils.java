/*
 * Runs one shared countdown. Callers set the duration, the tick interval and the callbacks on the
 * single instance through chained setters, then call start(). start() cancels any running
 * countdown and begins a fresh Android CountDownTimer. Because the instance is global, its
 * settings and running timer are shared by every caller, so a start() from one screen stops
 * another screen's countdown.
 */
package com.velverex.study.velverex.utils;

import android.os.CountDownTimer;

/**
 * 倒计时工具（验证码重发、答题计时），全局共用一个实例
 */
public class CountDownTimerUtils {

    private static CountDownTimerUtils countDownTimerUtils;

    private long millisInFuture;
    private long countDownInterval;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private CountDownTimer countDownTimer;

    /**
     * Creates the one instance lazily; synchronized so two first callers cannot both create it.
     */
    public static synchronized CountDownTimerUtils getCountDownTimer() {
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new CountDownTimerUtils();
        }
        return countDownTimerUtils;
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtils setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    /**
     * 开始倒计时，正在进行的倒计时先取消
     */
    public void start() {
        cancel();
        // The delegates are captured here, so later setter calls on the shared instance do not
        // redirect this countdown's callbacks.
        final TickDelegate tick = tickDelegate;
        final FinishDelegate finish = finishDelegate;
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tick != null) {
                    tick.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Clearing the field first means a later cancel() does nothing for a timer that
                // has already finished.
                countDownTimer = null;
                if (finish != null) {
                    finish.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }
}
