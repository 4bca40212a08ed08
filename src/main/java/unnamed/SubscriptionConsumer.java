package unnamed;

/**
 * Keeps the host, but accept ignores every disposable it receives.
 */
class SubscriptionConsumer implements Consumer<io.reactivex.disposables.b> {
    final SubscriptionHost presenter;

    SubscriptionConsumer(SubscriptionHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(io.reactivex.disposables.b disposable) throws Exception {
    }
}
