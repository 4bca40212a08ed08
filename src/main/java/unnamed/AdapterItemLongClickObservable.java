/*
 * Turns long clicks on an AdapterView into a stream of AdapterViewItemLongClickEvent. Subscribing
 * on the main thread installs an ItemLongClickObserver both as the observer's disposable and as
 * the view's long-click listener. Each long click builds an event, and the handled predicate
 * decides whether it is emitted and whether the click counts as consumed. Disposing clears the
 * view's listener. The view keeps a single long-click listener, so a later subscription replaces
 * an earlier one's listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.widget.AdapterViewItemLongClickEvent;

final class AdapterItemLongClickObservable extends Observable<AdapterViewItemLongClickEvent> {
    private final AdapterView<?> view;
    private final Predicate<? super AdapterViewItemLongClickEvent> handled;

    AdapterItemLongClickObservable(AdapterView<?> view, Predicate<? super AdapterViewItemLongClickEvent> handled) {
        this.view = view;
        this.handled = handled;
    }

    @Override
    protected void subscribeActual(Observer<? super AdapterViewItemLongClickEvent> observer) {
        // When called off the main thread the check returns false and nothing is installed on the
        // view.
        if(Preconditions.checkMainThread(observer)) {
            AdapterItemLongClickObservable.ItemLongClickObserver listener = new AdapterItemLongClickObservable.ItemLongClickObserver(this.view, observer, this.handled);
            // The observer gets the disposable before the listener is set, so it can dispose
            // before any click arrives.
            observer.onSubscribe(listener);
            this.view.setOnItemLongClickListener(listener);
        }

    }

    static final class ItemLongClickObserver extends MainThreadDisposable implements AdapterView.OnItemLongClickListener {
        private final AdapterView<?> adapterView;
        private final Observer<? super AdapterViewItemLongClickEvent> observer;
        private final Predicate<? super AdapterViewItemLongClickEvent> handled;

        ItemLongClickObserver(AdapterView<?> adapterView, Observer<? super AdapterViewItemLongClickEvent> observer, Predicate<? super AdapterViewItemLongClickEvent> handled) {
            this.adapterView = adapterView;
            this.observer = observer;
            this.handled = handled;
        }

        @Override
        protected void onDispose() {
            this.adapterView.setOnItemLongClickListener(null);
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
            // After disposal the click is reported as not handled, so it falls through to the
            // view's normal handling.
            if(!this.isDisposed()) {
                AdapterViewItemLongClickEvent event = AdapterViewItemLongClickEvent.create(adapterView, view, position, id);

                try {
                    // Returning true consumes the long click; a rejected event is neither emitted
                    // nor consumed.
                    if(this.handled.test(event)) {
                        this.observer.onNext(event);
                        return true;
                    }
                } catch (Exception e) {
                    // A throwing predicate ends the stream with that error and removes the
                    // listener; the click then returns false.
                    this.observer.onError(e);
                    this.dispose();
                }
            }

            return false;
        }
    }
}
