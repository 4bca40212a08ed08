/*
 * Rx consumer that adds each received integer to a ProgressBar's progress; a negative value lowers
 * it.
 */
package unnamed;

import android.widget.ProgressBar;
import io.reactivex.functions.Consumer;

final class ProgressIncrementConsumer implements Consumer<Integer> {
    final ProgressBar progressBar;

    ProgressIncrementConsumer(ProgressBar progressBar2) {
        this.progressBar = progressBar2;
    }

    @Override
    public void accept(Integer increment) {
        this.progressBar.incrementProgressBy(increment.intValue());
    }
}
