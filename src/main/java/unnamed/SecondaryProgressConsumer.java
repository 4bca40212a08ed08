/*
 * RxJava consumer that adds each emitted Integer to a ProgressBar's secondary progress as an
 * increment, not an absolute value.
 */
package unnamed;

import android.widget.ProgressBar;
import io.reactivex.functions.Consumer;

final class SecondaryProgressConsumer implements Consumer<Integer> {
  final ProgressBar progressBar;

  SecondaryProgressConsumer(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override public void accept(Integer secondaryProgress) {
    progressBar.incrementSecondaryProgressBy(secondaryProgress);
  }
}
