/*
 * Turns a SearchView's query changes and submits into an RxJava stream of
 * SearchViewQueryTextEvent. InitialValueObservable emits getInitialValue first. subscribeListener
 * then installs a Listener that forwards callbacks until it is disposed, and disposal clears the
 * view's query listener. setOnQueryTextListener holds a single listener, so a second subscription
 * replaces the first one's listener.
 */
package unnamed;

import android.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.widget.SearchViewQueryTextEvent;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits a SearchViewQueryTextEvent for each query change (submitted false) and each submit
 * (submitted true), beginning with the view's current query on subscribe.
 */
final class QueryTextChangeEventObservable extends InitialValueObservable<SearchViewQueryTextEvent> {
    private final SearchView view;

    QueryTextChangeEventObservable(SearchView view) {
        this.view = view;
    }

    @Override
    protected void subscribeListener(Observer<? super SearchViewQueryTextEvent> observer) {
        // Off the main thread, checkMainThread has already reported an error to the observer, so
        // no listener is set on the view.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(view, observer);
        view.setOnQueryTextListener(listener);
        observer.onSubscribe(listener);
    }

    @Override
    protected SearchViewQueryTextEvent getInitialValue() {
        return SearchViewQueryTextEvent.create(view, view.getQuery(), false);
    }

    static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
        private final SearchView view;
        private final Observer<? super SearchViewQueryTextEvent> observer;

        Listener(SearchView view, Observer<? super SearchViewQueryTextEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // After disposal the change is neither emitted nor marked handled.
            if (!isDisposed()) {
                observer.onNext(SearchViewQueryTextEvent.create(view, s, false));
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning true marks the submit as handled, so the SearchView's default submit
            // action does not run while subscribed.
            if (!isDisposed()) {
                observer.onNext(SearchViewQueryTextEvent.create(view, query, true));
                return true;
            }
            return false;
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs this on the main thread, so the view's listener is only
            // cleared there.
            view.setOnQueryTextListener(null);
        }
    }
}
