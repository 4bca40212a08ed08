/*
 * Supplies ObservableTransformers, applied with compose, that run upstream work on Schedulers.io()
 * and deliver results on MainThreadSchedulers.mainThread(). The activity and fragment variants
 * also add ProgressUtils.applyProgressBar and an RxLifecycle binding, so the stream ends when the
 * given lifecycle event fires.
 */
package com.velverex.study.velverex.utils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import unnamed.MainThreadSchedulers;
import unnamed.ProgressUtils;
import unnamed.Schedulers;

public class RxUtil {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(final RxAppCompatActivity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> tA) {
                // observeOn comes before the two compose stages, so the progress-bar stage and the
                // lifecycle stage both run downstream on the main thread.
                return tA.subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .compose(ProgressUtils.applyProgressBar(activity))
                        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
            }
        };
    }



    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(final RxFragment fragment) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> tA) {
                // Ends at DESTROY_VIEW rather than DESTROY, so the stream stops when the
                // fragment's view is torn down; getActivity() is read each time the transformer is
                // applied.
                return tA.subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .compose(ProgressUtils.applyProgressBar(fragment.getActivity()))
                        .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            }
        };
    }

    /**
     * Threading only, with no progress bar and no lifecycle binding, so callers must dispose the
     * subscription themselves.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> tA) {
                return tA.subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread());
            }
        };
    }


}
