package unnamed;

import android.widget.RatingBar;

import io.reactivex.functions.Consumer;

/**
 * Makes the RatingBar an indicator (not user-adjustable) or not, per consumed value.
 */
final class RatingBarIndicatorConsumer implements Consumer<Boolean> {
    final RatingBar view;

    RatingBarIndicatorConsumer(RatingBar view) {
        this.view = view;
    }

    @Override
    public void accept(Boolean isIndicator) {
        view.setIsIndicator(isIndicator);
    }
}
