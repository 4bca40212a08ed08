package unnamed;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable r) {
        // Hands each task to MainThreadPoster to run on the main thread.
        MainThreadPoster.getInstance().postToMainThread(r);
    }
}
