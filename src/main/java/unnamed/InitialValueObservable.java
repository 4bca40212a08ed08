/*
 * Gives each new observer the current value right after subscribing it to the source. Subclasses
 * supply both that value and the source subscription. skipInitialValue returns an Observable that
 * subscribes to the same source without the first emission.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class InitialValueObservable<T> extends Observable<T> {

    private final class SkipInitialValueObservable extends Observable<T> {
        SkipInitialValueObservable() {
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            InitialValueObservable.this.subscribeSource(observer);
        }
    }

    protected abstract T getInitialValue();

    protected abstract void subscribeSource(Observer<? super T> h);

    public final Observable<T> skipInitialValue() {
        return new SkipInitialValueObservable();
    }

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        // Subscribing first lets the source deliver onSubscribe before the initial onNext reaches
        // the observer.
        subscribeSource(observer);
        observer.onNext(getInitialValue());
    }
}
