/*
 * Consumer that applies each emitted Integer as a ProgressBar's maximum.
 */
package unnamed;

import android.widget.ProgressBar;
import io.reactivex.functions.Consumer;

final class ProgressBarMaxConsumer implements Consumer<Integer> {
  final ProgressBar view;

  ProgressBarMaxConsumer(ProgressBar view) {
    this.view = view;
  }

  @Override  public void accept(Integer max) {
    // A null value would fail when unboxed to int.
    view.setMax(max);
  }
}
