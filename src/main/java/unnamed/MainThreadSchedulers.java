/*
 * Static, non-instantiable source of RxJava schedulers tied to Android loopers, with the
 * main-thread scheduler routed through the RxAndroidPlugins hooks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadSchedulers {
    /**
     * Built once when the class loads and passed through the RxAndroidPlugins init hook. mainThread
     * applies the per-call hook on each call.
     */
    private static final Scheduler mainThreadScheduler = RxAndroidPlugins.initMainThreadScheduler(new MainThreadSchedulerCallable());

    private MainThreadSchedulers() {
        // Throwing here also blocks instances made through reflection.
        throw new AssertionError("No instances.");
    }

    public static Scheduler from(Looper looper) {
        // Null is rejected up front with a named message instead of being passed on to
        // AndroidSchedulers.
        if (looper == null) {
            throw new NullPointerException("looper == null");
        } else {
            return AndroidSchedulers.from(looper);
        }
    }

    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
    }

    static final class MainThreadHolder {
        /**
         * Created on the first access to this nested class and bound to the main looper.
         */
        static final Scheduler scheduler = AndroidSchedulers.from(Looper.getMainLooper());

        private MainThreadHolder() {
        }
    }
}
