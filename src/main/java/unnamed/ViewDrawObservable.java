/*
 * Emits a placeholder item each time the given view's tree is about to be drawn. A subscription is
 * allowed only on the main thread. It creates a listener that is also the observer's disposable,
 * passes it to onSubscribe and then registers it as an OnDrawListener. Disposing removes the
 * listener from the view's tree observer.
 */
package unnamed;

import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

@RequiresApi(api = 16)
final class ViewDrawObservable extends Observable<Object> {
    private final View view;

    static final class DrawListenerDisposable extends MainThreadDisposable implements ViewTreeObserver.OnDrawListener {
        private final View view;
        private final Observer<? super Object> observer;

        DrawListenerDisposable(View view, Observer<? super Object> observer2) {
            this.view = view;
            this.observer = observer2;
        }

        @Override
        protected void onDispose() {
            this.view.getViewTreeObserver().removeOnDrawListener(this);
        }

        @Override
        public void onDraw() {
            // Drops draws that arrive after disposal but before the listener has been removed.
            if (!isDisposed()) {
                this.observer.onNext(Notification.INSTANCE);
            }
        }
    }

    ViewDrawObservable(View view2) {
        this.view = view2;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // checkMainThread returns false off the main thread, and then no listener is registered.
        if (Preconditions.checkMainThread(observer)) {
            DrawListenerDisposable listener = new DrawListenerDisposable(this.view, observer);
            // onSubscribe runs before registration, so the observer holds its disposable before
            // any draw can emit.
            observer.onSubscribe(listener);
            this.view.getViewTreeObserver().addOnDrawListener(listener);
        }
    }
}
