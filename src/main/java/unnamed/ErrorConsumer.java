/*
 * RxJava error handler that hands the throwable to the owner's callback.onError, and drops it when
 * no callback is set at that moment.
 */
package unnamed;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final CacheFileHolder owner;

    ErrorConsumer(CacheFileHolder owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (owner.callback != null) {
            owner.callback.onError(throwable);
        }
    }
}
