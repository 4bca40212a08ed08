/*
 * Entry point for RxJava's shared schedulers. The computation, io, newThread and single schedulers
 * are built at class load through RxJavaPlugins init hooks, while from wraps a given Executor in a
 * new ExecutorScheduler on each call. Each of the four hooked accessors passes its stored
 * scheduler through the matching RxJavaPlugins on-hook every time it is called, so a hook
 * installed after class load still changes what callers get. start and shutdown go through the
 * accessors and then SchedulerPoolFactory, so they act on whichever schedulers those return.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The default schedulers are held in holder classes. Each is created only when its Callable first
 * reads it, and RxJavaPlugins init hooks may substitute another scheduler.
 */
public final class Schedulers {
    /**
     * Each init hook gets a Callable rather than a scheduler. If the hook returns a replacement
     * without calling it, the holder class is never loaded and its default scheduler is never
     * built.
     */
    static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleCallable());
    static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationCallable());
    static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new IoCallable());
    /**
     * Trampoline bypasses RxJavaPlugins, both here and in trampoline().
     */
    static final Scheduler trampolineScheduler = TrampolineScheduler.instance();
    static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

    private Schedulers() {
        throw new IllegalStateException("No instances!");
    }

    @NonNull
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    @NonNull
    public static Scheduler from(@NonNull Executor executor) {
        // Not cached: two calls with the same Executor give two distinct schedulers.
        return new ExecutorScheduler(executor);
    }

    @NonNull
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    @NonNull
    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
    }

    public static void shutdown() {
        // Shuts down the five schedulers in turn and then SchedulerPoolFactory; start below runs
        // the same sequence and can bring them back afterwards.
        computation().shutdown();
        io().shutdown();
        newThread().shutdown();
        single().shutdown();
        trampoline().shutdown();
        SchedulerPoolFactory.shutdown();
    }

    @NonNull
    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    /**
     * Calls start on the same schedulers the accessors return, then on SchedulerPoolFactory, in
     * the same order that shutdown uses.
     */
    public static void start() {
        computation().start();
        io().start();
        newThread().start();
        single().start();
        trampoline().start();
        SchedulerPoolFactory.start();
    }

    @NonNull
    public static Scheduler trampoline() {
        return trampolineScheduler;
    }

    /**
     * These Callables are passed to the init hooks. Each call() reads its holder's DEFAULT, which
     * triggers that holder's class initialization on first access. The JVM therefore builds each
     * default exactly once, even across threads.
     */
    static final class ComputationCallable implements Callable<Scheduler> {
        public Scheduler call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    static final class ComputationHolder {
        static final Scheduler DEFAULT = new ComputationScheduler();
    }

    static final class IoCallable implements Callable<Scheduler> {
        public Scheduler call() throws Exception {
            return IoHolder.DEFAULT;
        }
    }

    static final class IoHolder {
        static final Scheduler DEFAULT = new IoScheduler();
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        public Scheduler call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler DEFAULT = new NewThreadScheduler();
    }

    static final class SingleCallable implements Callable<Scheduler> {
        public Scheduler call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    static final class SingleHolder {
        static final Scheduler DEFAULT = new SingleScheduler();
    }
}
