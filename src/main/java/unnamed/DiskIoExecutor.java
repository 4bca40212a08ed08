package unnamed;

import java.util.concurrent.Executor;

/**
 * Adapts MainThreadPoster's disk I/O dispatch to the Executor interface.
 */
final class DiskIoExecutor implements Executor {

    @Override
    public void execute(Runnable runnable) {
        MainThreadPoster.getInstance().executeOnDiskIO(runnable);
    }
}
