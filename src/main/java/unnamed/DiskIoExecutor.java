package unnamed;

import java.util.concurrent.Executor;
import android.arch.core.executor.ArchTaskExecutor;

/**
 * Adapts ArchTaskExecutor's disk I/O dispatch to the Executor interface.
 */
final class DiskIoExecutor implements Executor {

    @Override
    public void execute(Runnable runnable) {
        ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
    }
}
