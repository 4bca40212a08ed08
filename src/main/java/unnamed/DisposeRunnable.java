package unnamed;

/**
 * Running it calls the parent's onDispose. It holds no other state.
 */
class DisposeRunnable implements Runnable {
    final MainThreadDisposable parent;

    DisposeRunnable(MainThreadDisposable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.onDispose();
    }
}
