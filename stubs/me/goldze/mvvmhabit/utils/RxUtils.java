/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): RxUtils binds a stream to the owner's
 * lifecycle (served rxlifecycle2) and moves work to the io scheduler with results on the main
 * thread (served rxjava / rxandroid).
 */
package me.goldze.mvvmhabit.utils;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    protected RxUtils() {
    }

    /** Completes the stream when the provider's lifecycle reaches the matching end event. */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull LifecycleProvider lifecycle) {
        return lifecycle.bindToLifecycle();
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
