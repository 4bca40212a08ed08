/*
 * Turns item clicks on an AdapterView into an Observable of AdapterViewItemClickEvent. Each
 * subscription creates one ItemClickListener, which serves both as the view's click listener and
 * as the observer's Disposable. Disposing it removes the listener from the view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.widget.AdapterViewItemClickEvent;

final class AdapterItemClickObservable extends Observable<AdapterViewItemClickEvent> {
    private final AdapterView<?> adapterView;

    AdapterItemClickObservable(AdapterView<?> view) {
        this.adapterView = view;
    }

    @Override
    protected void subscribeActual(Observer<? super AdapterViewItemClickEvent> observer) {
        // Off the main thread, checkMainThread reports an error to the observer and returns false,
        // so no listener is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        ItemClickListener listener = new ItemClickListener(adapterView, observer);
        // onSubscribe comes before the listener is set, so the observer holds the Disposable
        // before any click can arrive.
        observer.onSubscribe(listener);
        // This replaces any earlier item click listener, so a second subscription takes clicks
        // away from the first.
        adapterView.setOnItemClickListener(listener);
    }

    static final class ItemClickListener extends MainThreadDisposable implements AdapterView.OnItemClickListener {
        private final AdapterView<?> adapterView;
        private final Observer<? super AdapterViewItemClickEvent> observer;

        ItemClickListener(AdapterView<?> adapterView, Observer<? super AdapterViewItemClickEvent> observer) {
            this.adapterView = adapterView;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            adapterView.setOnItemClickListener(null);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks that land after disposal are dropped.
            if (!isDisposed()) {
                observer.onNext(AdapterViewItemClickEvent.create(parent, view, position, id));
            }
        }
    }
}
