/*
 * Static factories that connect a RatingBar to RxJava. Two consumers push values into the bar
 * (indicator mode and rating). Two InitialValueObservable streams report rating changes, one as
 * full events and one as plain floats, and each starts with the bar's current value. Every factory
 * first rejects a null view.
 */
package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.RatingBar;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.widget.RatingBarChangeEvent;
import com.jakewharton.rxbinding2.InitialValueObservable;

public final class RxRatingBar {
    @CheckResult
    @NonNull
    public static Consumer<? super Boolean> isIndicator(@NonNull RatingBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return new RatingBarIndicatorConsumer(view);
    }

    @CheckResult
    @NonNull
    public static Consumer<? super Float> rating(@NonNull RatingBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return new RatingBarValueConsumer(view);
    }

    @CheckResult
    @NonNull
    public static InitialValueObservable<RatingBarChangeEvent> ratingChangeEvents(@NonNull RatingBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return new RatingChangeObservable(view);
    }

    @CheckResult
    @NonNull
    public static InitialValueObservable<Float> ratingChanges(@NonNull RatingBar view) {
        Preconditions.checkNotNull(view, "view == null");
        return new RatingValueObservable(view);
    }

    private RxRatingBar() {
        // Throwing here stops instances even through reflection.
        throw new AssertionError("No instances.");
    }
}
