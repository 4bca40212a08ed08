/*
 * Streams a SearchView's query text as CharSequence values. The current query comes first through
 * getInitialValue, then each change forwarded by a Listener that subscribeListener installs on the
 * main thread. Disposal removes the listener from the view. A SearchView holds one query listener,
 * so a later subscription replaces an earlier one's listener.
 */
package unnamed;

import android.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits the query text of a SearchView on each change, beginning with the current query on
 * subscribe. Submits are not consumed, so the view handles them as usual.
 */
final class QueryTextObservable extends InitialValueObservable<CharSequence> {
    private final SearchView view;

    QueryTextObservable(SearchView view) {
        this.view = view;
    }

    @Override
    protected void subscribeListener(Observer<? super CharSequence> observer) {
        // Off the main thread, checkMainThread has already reported the error, so the view is left
        // untouched.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(view, observer);
        view.setOnQueryTextListener(listener);
        observer.onSubscribe(listener);
    }

    @Override
    protected CharSequence getInitialValue() {
        return view.getQuery();
    }

    static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
        private final SearchView view;
        private final Observer<? super CharSequence> observer;

        Listener(SearchView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Once disposed, a change is neither emitted nor reported as handled.
            if (!isDisposed()) {
                observer.onNext(s);
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        protected void onDispose() {
            view.setOnQueryTextListener(null);
        }
    }
}
