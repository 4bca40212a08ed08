package unnamed;

import java.util.concurrent.Executor;
import android.arch.core.executor.ArchTaskExecutor;

final class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable r) {
        // Hands each task to ArchTaskExecutor to run on the main thread.
        ArchTaskExecutor.getInstance().postToMainThread(r);
    }
}
