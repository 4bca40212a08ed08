/*
 * Observable of one RatingBar's rating as a Float: each subscriber first gets the current rating,
 * then every new rating, with the user flag discarded. The listener installed on subscribe doubles
 * as the subscriber's disposable and is removed on dispose. Only one listener can be attached to a
 * RatingBar, so a later subscription replaces an earlier one.
 */
package unnamed;

import android.widget.RatingBar;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.InitialValueObservable;

final class RatingValueObservable extends InitialValueObservable<Float> {
    private final RatingBar ratingBar;

    RatingValueObservable(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    protected void subscribeListener(Observer<? super Float> observer) {
        // Subscribing off the main thread sends the observer an error and installs nothing.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        RatingValueListener listener = new RatingValueListener(ratingBar, observer);
        ratingBar.setOnRatingBarChangeListener(listener);
        observer.onSubscribe(listener);
    }

    @Override
    protected Float getInitialValue() {
        // The float rating is autoboxed into the Float emitted first.
        return ratingBar.getRating();
    }

    static final class RatingValueListener extends MainThreadDisposable implements RatingBar.OnRatingBarChangeListener {
        private final RatingBar ratingBar;
        private final Observer<? super Float> observer;

        RatingValueListener(RatingBar ratingBar, Observer<? super Float> observer) {
            this.ratingBar = ratingBar;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            // Removes the listener from the bar, so no more changes reach this observer.
            ratingBar.setOnRatingBarChangeListener(null);
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Once disposed, a late rating change is ignored rather than passed on to the
            // observer.
            if (!isDisposed()) {
                observer.onNext(rating);
            }
        }
    }
}
