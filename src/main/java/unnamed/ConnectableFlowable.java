/*
 * Narrows RxJava's ConnectableFlowable, leaving connect abstract and building refCount and
 * autoConnect on top of it. Each result passes through RxJavaPlugins.onAssembly so installed
 * assembly hooks can see or replace it.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableAutoConnect;
import io.reactivex.internal.operators.flowable.FlowableRefCount;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class ConnectableFlowable<T> extends io.reactivex.flowables.ConnectableFlowable<T> {

    public abstract void connect(@io.reactivex.annotations.NonNull Consumer<? super io.reactivex.disposables.Disposable> connection);

    @io.reactivex.annotations.NonNull
    public io.reactivex.Flowable<T> refCount() {
        return RxJavaPlugins.onAssembly(new FlowableRefCount<T>(this));
    }

    @io.reactivex.annotations.NonNull
    public io.reactivex.Flowable<T> autoConnect() {
        return autoConnect(1);
    }

    @io.reactivex.annotations.NonNull
    public io.reactivex.Flowable<T> autoConnect(int numberOfSubscribers) {
        return autoConnect(numberOfSubscribers, Functions.<io.reactivex.disposables.Disposable>emptyConsumer());
    }

    @io.reactivex.annotations.NonNull
    public io.reactivex.Flowable<T> autoConnect(int numberOfSubscribers, @io.reactivex.annotations.NonNull Consumer<? super io.reactivex.disposables.Disposable> connection) {
        // A count of zero or less connects at once and returns this source unwrapped. Otherwise
        // FlowableAutoConnect connects once that many subscribers arrive; autoConnect() uses 1, so
        // the first subscriber triggers the connection.
        if (numberOfSubscribers <= 0) {
            connect(connection);
            return RxJavaPlugins.onAssembly(this);
        }

        return RxJavaPlugins.onAssembly(new FlowableAutoConnect<T>(this, numberOfSubscribers, connection));
    }
}
