/*
 * Turns drag events on one view into an RxJava stream. Subscribing on the main thread installs a
 * DragEventListener as the view's drag listener. Each event the predicate accepts goes to onNext,
 * and disposing the subscription removes the listener again. A predicate exception ends the stream
 * with onError.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class DragEventObservable
        extends Observable<DragEvent> {
    private final View view;
    private final Predicate<? super DragEvent> predicate;

    DragEventObservable(View view, Predicate<? super DragEvent> predicate) {
        this.view = view;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super DragEvent> observer) {
        // Off the main thread the listener is never installed, so nothing is emitted.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        DragEventObservable.DragEventListener listener = new DragEventObservable.DragEventListener(this.view, this.predicate, observer);
        // onSubscribe runs before setOnDragListener, so the observer holds the disposable before
        // any event can arrive.
        observer.onSubscribe(listener);
        this.view.setOnDragListener(listener);
    }

    static final class DragEventListener
            extends MainThreadDisposable
            implements View.OnDragListener {
        private final View view;
        private final Predicate<? super DragEvent> predicate;
        private final Observer<? super DragEvent> observer;

        DragEventListener(View view, Predicate<? super DragEvent> predicate, Observer<? super DragEvent> observer) {
            this.view = view;
            this.predicate = predicate;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            // Clears whatever drag listener the view has at dispose time, not only this one.
            this.view.setOnDragListener((View.OnDragListener) null);
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Returning false after disposal, or for an event the predicate rejects, reports the
            // event as not consumed.
            if (!this.isDisposed()) {
                try {
                    if (this.predicate.test(event)) {
                        this.observer.onNext(event);
                        return true;
                    }
                } catch (Exception e) {
                    this.observer.onError(e);
                    this.dispose();
                }
            }

            return false;
        }
    }
}
