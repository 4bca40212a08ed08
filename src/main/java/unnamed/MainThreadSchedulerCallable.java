package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

/**
 * Supplies the default main-thread scheduler to the RxAndroidPlugins init hook. Reading the
 * holder here defers building the scheduler until the hook asks for it.
 */
final class MainThreadSchedulerCallable implements Callable<Scheduler> {
    MainThreadSchedulerCallable() {
    }

    @Override
    public Scheduler call() {
        return MainThreadSchedulers.MainThreadHolder.scheduler;
    }
}
