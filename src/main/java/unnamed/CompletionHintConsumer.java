/*
 * Used as an RxJava consumer: sets each emitted CharSequence as the completion hint of the held
 * AutoCompleteTextView.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import io.reactivex.functions.Consumer;

final class CompletionHintConsumer implements Consumer<CharSequence> {
  final AutoCompleteTextView view;
  CompletionHintConsumer(AutoCompleteTextView view) {
  this.view = view;
  }
  @Override
  public void accept(CharSequence hint) {
  view.setCompletionHint(hint);
  }
}
