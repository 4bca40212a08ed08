/*
 * An RxJava Consumer that writes each received CharSequence as the hint of the TextView given at
 * construction.
 */
package unnamed;

import android.widget.TextView;
import io.reactivex.functions.Consumer;

final class TextViewHintConsumer implements Consumer<CharSequence> {

    final TextView hintView;

    TextViewHintConsumer(TextView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void accept(CharSequence value) {
        hintView.setHint(value);
    }
}
