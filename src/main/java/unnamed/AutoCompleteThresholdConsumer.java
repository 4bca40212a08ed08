/*
 * RxJava consumer that sets each received integer as the threshold of the wrapped
 * AutoCompleteTextView. A null value throws when it is unboxed.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import io.reactivex.functions.Consumer;

final class AutoCompleteThresholdConsumer implements Consumer<Integer> {
    final AutoCompleteTextView view;

    AutoCompleteThresholdConsumer(AutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void accept(Integer integer) {
        view.setThreshold(integer.intValue());
    }
}
