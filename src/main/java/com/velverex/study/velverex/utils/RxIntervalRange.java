/*
 * Counts on a timer with RxJava intervalRange, printing each value and stopping once the count
 * reaches 5. There are two separate pollers: intervalRange subscribes to the shared static
 * observable with a 2-second period, and startPolling builds its own 1-second sequence.
 * startPolling keeps its Disposable in the static field that stopPolling disposes, so stopPolling
 * needs startPolling to have run first.
 */
package com.velverex.study.velverex.utils;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import unnamed.Schedulers;

/**
 * 描述：Rx的轮询
 */
public class RxIntervalRange {

    static Observable<Long> observable;
    static int count = 10; //轮询次数
    static Disposable disposable;
    static Disposable subscribe;

    static {
        // Built once at class load from the value count has then, so later changes to count do not
        // reach this sequence; it emits 1 through 10, the first with no delay.
        observable = Observable.intervalRange(1, count, 0, 2, TimeUnit.SECONDS, Schedulers.trampoline());
    }

    public static void intervalRange() {
        observable.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onError(Throwable e) {
                RxJavaPlugins.onError(e);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Long aLong) {
                System.out.println("----along= " + aLong);
                // Values arrive as 1, 2, 3, 4, 5, and disposing here cuts off 6 through 10.
                if (aLong == 5) {
                    disposable.dispose();
                }
            }
        });
    }

    public static void main(String[] args) {
        startPolling();
    }


    public static void startPolling() {
        // The period is 1 second with no initial delay, so 5 arrives about 4 seconds after
        // subscribing.
        subscribe = Observable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        System.out.println("----along= " + along);
                        if (along == 5) {
                            boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
                            System.out.println("Looper.getMainLooper() == Looper.myLooper() " + isMainThread);
                            subscribe.dispose();
                            System.out.println("----along ");
                        }
                    }
                });
    }


    /**
     * 停止轮询
     */
    public static void stopPolling() {
        // Calling this before startPolling leaves subscribe null.
        if (!subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }


}
