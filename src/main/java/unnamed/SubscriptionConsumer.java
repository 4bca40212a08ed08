/*
 * Implements RxJava's Consumer for a Disposable, keeping the host given at construction; accept
 * does nothing with the disposable.
 */
package unnamed;

import io.reactivex.functions.Consumer;

class SubscriptionConsumer implements Consumer<io.reactivex.disposables.Disposable> {
    final SubscriptionHost presenter;

    SubscriptionConsumer(SubscriptionHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
    }
}
