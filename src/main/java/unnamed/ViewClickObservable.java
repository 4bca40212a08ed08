/*
 * Emits one item on each click of a view. A click listener is installed on subscription and
 * cleared on dispose, and subscription must happen on the main thread.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewClickObservable extends Observable<Object> {
    private final View view;

    ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // Off the main thread, the observer gets an error and no listener is set.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        ViewClickDisposable listener = new ViewClickDisposable(view, observer);
        // The observer receives its disposable before any click can be delivered.
        observer.onSubscribe(listener);
        // Replaces any click listener already on the view.
        view.setOnClickListener(listener);
    }

    static final class ViewClickDisposable extends MainThreadDisposable
            implements View.OnClickListener {
        private final View view;
        private final Observer<? super Object> observer;

        ViewClickDisposable(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            if (!isDisposed()) {
                // Emits the same constant on every click; it carries no data about the click.
                observer.onNext(Notification.INSTANCE);
            }
        }

        @Override
        protected void onDispose() {
            view.setOnClickListener(null);
        }
    }
}
