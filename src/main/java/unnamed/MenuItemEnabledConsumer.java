/*
 * Consumer that enables or disables a MenuItem according to each Boolean it receives.
 */
package unnamed;

import android.view.MenuItem;
import io.reactivex.functions.Consumer;

final class MenuItemEnabledConsumer implements Consumer<Boolean> {
    final MenuItem view;

    MenuItemEnabledConsumer(MenuItem view) {
        this.view = view;
    }

    @Override
    public void accept(Boolean flag) {
        // The Boolean is unboxed here, so it must not be null.
        view.setEnabled(flag);
    }
}
