package unnamed;

import io.reactivex.android.MainThreadDisposable;

/**
 * Running it disposes the parent (the served MainThreadDisposable runs onDispose on the main
 * thread). It holds no other state.
 */
class DisposeRunnable implements Runnable {
    final MainThreadDisposable parent;

    DisposeRunnable(MainThreadDisposable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.dispose();
    }
}
