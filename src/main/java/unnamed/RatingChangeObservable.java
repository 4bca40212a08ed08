/*
 * Observable of rating-bar change events for one RatingBar: each subscriber first receives an
 * event built from the current rating, then one event per change. Subscribing installs a listener
 * on the bar, and disposing the subscription removes it. Because a RatingBar keeps only one change
 * listener, a newer subscription replaces the listener installed by an earlier one.
 */
package unnamed;

import android.widget.RatingBar;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.widget.RatingBarChangeEvent;
import com.jakewharton.rxbinding2.InitialValueObservable;

final class RatingChangeObservable extends InitialValueObservable<RatingBarChangeEvent> {
    private final RatingBar ratingBar;

    RatingChangeObservable(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    protected void subscribeListener(Observer<? super RatingBarChangeEvent> observer) {
        // Off the main thread, checkMainThread reports an error to the observer and returns false,
        // so no listener is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        RatingChangeListener listener = new RatingChangeListener(ratingBar, observer);
        ratingBar.setOnRatingBarChangeListener(listener);
        // The listener is also the Disposable handed to the observer, so disposing it calls
        // onDispose on the main thread.
        observer.onSubscribe(listener);
    }

    @Override
    protected RatingBarChangeEvent getInitialValue() {
        RatingBar ratingBar = this.ratingBar;
        // The initial event is marked as not user-made, since it reflects the current state rather
        // than a touch.
        return RatingBarChangeEvent.create(ratingBar, ratingBar.getRating(), false);
    }

    /**
     * Serves both as the bar's change listener and as the subscriber's disposable, tying the
     * listener's lifetime to the subscription.
     */
    static final class RatingChangeListener
            extends MainThreadDisposable
            implements RatingBar.OnRatingBarChangeListener {
        private final RatingBar ratingBar;
        private final Observer<? super RatingBarChangeEvent> observer;

        RatingChangeListener(RatingBar ratingBar, Observer<? super RatingBarChangeEvent> observer) {
            this.ratingBar = ratingBar;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            // Unsetting the listener stops further callbacks and releases the reference to the
            // observer.
            ratingBar.setOnRatingBarChangeListener(null);
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Drops callbacks that arrive after disposal, so the observer gets no onNext once it
            // has disposed.
            if (!isDisposed()) {
                observer.onNext(RatingBarChangeEvent.create(ratingBar, rating, fromUser));
            }
        }
    }
}
