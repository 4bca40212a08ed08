/*
 * Consumer that shows each received text in a TextSwitcher, replacing the current text without
 * running the switch animation.
 */
package unnamed;

import android.widget.TextSwitcher;
import io.reactivex.functions.Consumer;

final class TextSwitcherTextConsumer implements Consumer<CharSequence> {
    final TextSwitcher view;

    TextSwitcherTextConsumer(TextSwitcher view) {
        this.view = view;
    }

    @Override
    public void accept(CharSequence text) {
        view.setCurrentText(text);
    }
}
