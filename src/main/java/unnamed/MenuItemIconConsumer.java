/*
 * Consumer that sets a menu item's icon from each received drawable resource id.
 */
package unnamed;

import android.view.MenuItem;
import io.reactivex.functions.Consumer;

final class MenuItemIconConsumer implements Consumer<Integer> {

  final MenuItem menuItem;

  MenuItemIconConsumer(MenuItem view) {
    menuItem = view;
  }

  @Override public void accept(Integer value) {
    menuItem.setIcon(value.intValue());
  }
}
