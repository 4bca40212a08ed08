package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

public final class MainThreadSchedulers {
    /**
     * Built once when the class loads and passed through the RxPlugins2 init hook. mainThread
     * applies the per-call hook on each call.
     */
    private static final Scheduler mainThreadScheduler = RxPlugins2.initMainThreadScheduler(new MainThreadSchedulerCallable());

    private MainThreadSchedulers() {
        throw new AssertionError("No instances.");
    }

    /**
     * A null looper is rejected before any Handler is created. Each call returns a new scheduler.
     */
    public static Scheduler from(Looper looper) {
        if (looper == null) {
            throw new NullPointerException("looper == null");
        } else {
            return new HandlerScheduler(new Handler(looper));
        }
    }

    public static Scheduler mainThread() {
        return RxPlugins2.onMainThreadScheduler(mainThreadScheduler);
    }

    static final class MainThreadHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));

        private MainThreadHolder() {
        }
    }
}
