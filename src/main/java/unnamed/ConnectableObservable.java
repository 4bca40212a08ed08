package unnamed;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableAutoConnect;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * An observable that starts emitting once it is connected.
 *
 * @param <T> the value type
 */
public abstract class ConnectableObservable<T> extends io.reactivex.observables.ConnectableObservable<T> {
    
    /**
     * Connects to the upstream source.
     * @param connection
     *            receives the Disposable that can be used to dispose the connection
     */
    public abstract void connect(@NonNull Consumer<? super Disposable> connection);
    
    /**
     * Returns an observable that stays connected to this {@code ConnectableObservable} as long as there
     * is at least one subscription to it.
     * @return an {@link Observable}
     */
    @NonNull
    public Observable<T> refCount() {
        // ObservableRefCount connects when the first observer subscribes and disconnects when the
        // count drops back to zero.
        return RxJavaPlugins.onAssembly(new ObservableRefCount<T>(this));
    }

    /**
     * Returns an {@code Observable} that connects to this
     * {@code ConnectableObservable} when the first observer subscribes.
     * @return an {@code Observable} that automatically connects to this {@code ConnectableObservable}
     */
    @NonNull
    public Observable<T> autoConnect() {
        // A count of 1 connects on the first subscription.
        return autoConnect(1);
    }

    /**
     * Returns an {@code Observable} that connects to this
     * {@code ConnectableObservable} when the specified number of observers subscribe
     * to it.
     * @param numberOfSubscribers
     *            the number of subscribers to await before calling {@code connect}
     *            on the {@code ConnectableObservable}. A non-positive value indicates
     *            an immediate connection.
     * @return an {@code Observable} that automatically connects to this
     *         {@code ConnectableObservable}
     */
    @NonNull
    public Observable<T> autoConnect(int numberOfSubscribers) {
        // The empty consumer drops the connection's Disposable, so the caller gets no handle to
        // disconnect.
        return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
    }

    /**
     * Returns an {@code Observable} that connects to this
     * {@code ConnectableObservable} when the specified number of observers subscribe
     * to it and passes the connection's {@link Disposable} to the given callback.
     * @param numberOfSubscribers
     *            the number of subscribers to await before calling {@code connect}
     *            on the {@code ConnectableObservable}. A non-positive value indicates
     *            an immediate connection.
     * @param connection
     *            the callback that will receive the {@code Disposable} of the connection
     * @return an {@code Observable} that automatically connects to this
     *         {@code ConnectableObservable}
     */
    @NonNull
    public Observable<T> autoConnect(int numberOfSubscribers, @NonNull Consumer<? super Disposable> connection) {
        // A non-positive count connects at once and returns this source itself, passed through the
        // assembly hook, with no subscriber counting.
        if (numberOfSubscribers <= 0) {
            connect(connection);
            return RxJavaPlugins.onAssembly(this);
        }
        // Connects once the given number of observers have subscribed; for example, 2 waits for
        // the second subscription.
        return RxJavaPlugins.onAssembly(new ObservableAutoConnect<T>(this, numberOfSubscribers, connection));
    }
}
