package unnamed;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableAutoConnect;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.internal.util.ConnectConsumer;

/**
 * An observable that starts emitting once it is connected.
 *
 * @param <T> the value type
 */
public abstract class ConnectableObservable<T> extends Observable<T> {
    
    /**
     * Connects to the upstream source.
     * @param connection
     *            receives the Disposable that can be used to dispose the connection
     */
    public abstract void connect(@NonNull Consumer<? super Disposable> connection);
    
    /**
     * Connects to the upstream source.
     * @return the {@code Disposable} that can be used to disconnect
     */
    public final Disposable connect() {
        // ConnectConsumer keeps the Disposable it receives, so the callback form of connect can
        // serve this return-value form.
        ConnectConsumer connection = new ConnectConsumer();
        connect(connection);
        // The field is read as soon as connect returns. connect(Consumer) must therefore hand over
        // the Disposable before returning; otherwise null is returned.
        return connection.disposable;
    }

    /**
     * Returns an observable that stays connected to this {@code ConnectableObservable} as long as there
     * is at least one subscription to it.
     * @return an {@link Observable}
     */
    @NonNull
    public Observable<T> refCount() {
        // ObservableRefCount connects when the first observer subscribes and disconnects when the
        // count drops back to zero.
        return RxPlugins.onAssembly(new ObservableRefCount<T>(this));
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
            return RxPlugins.onAssembly(this);
        }
        // Connects once the given number of observers have subscribed; for example, 2 waits for
        // the second subscription.
        return RxPlugins.onAssembly(new ObservableAutoConnect<T>(this, numberOfSubscribers, connection));
    }
}
