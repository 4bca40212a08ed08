/*
 * Consumer that writes each received CharSequence into a TextView as its text.
 */
package unnamed;

import android.widget.TextView;
import io.reactivex.functions.Consumer;

final class TextViewTextConsumer implements Consumer<CharSequence> {

  final TextView textView;

  TextViewTextConsumer(TextView view) {
    textView = view;
  }

  @Override public void accept(CharSequence value) {
    textView.setText(value);
  }
}
