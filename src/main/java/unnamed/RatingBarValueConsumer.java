package unnamed;

import android.widget.RatingBar;

import io.reactivex.functions.Consumer;

/**
 * Sets each consumed value as the RatingBar's rating.
 */
final class RatingBarValueConsumer implements Consumer<Float> {
    final RatingBar view;

    RatingBarValueConsumer(RatingBar view) {
        this.view = view;
    }

    @Override
    public void accept(Float rating) {
        view.setRating(rating);
    }
}
