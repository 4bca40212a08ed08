/*
 * Callback contract for receiving items of type T, a Subscription, errors and completion.
 */
package unnamed;

public interface Subscriber<T> {
    void onSubscribe(Subscription subscription);
    void onNext(T res);
    void onError(Throwable error);
    void onComplete();
}
