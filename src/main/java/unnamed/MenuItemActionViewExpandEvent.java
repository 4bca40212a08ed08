/*
 * Event value carrying a MenuItem whose action view was expanded, with equality and hash based
 * solely on that menu item.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.MenuItem;

final class MenuItemActionViewExpandEvent extends MenuItemEvent2 {

    private final MenuItem menuItem;

    MenuItemActionViewExpandEvent(MenuItem menuItem) {
        // A null item is rejected here, so menuItem() can be marked non-null.
        if (menuItem == null) {
            throw new NullPointerException("Null menuItem");
        }
        this.menuItem = menuItem;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MenuItemEvent2 holding an equal menu item counts as equal, whatever its concrete
        // class.
        if (o instanceof MenuItemEvent2) {
            MenuItemEvent that = (MenuItemEvent2) o;
            return menuItem.equals(that.menuItem());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Result is (1 × 1000003) XOR the menu item's hash.
        h *= 1000003;
        h ^= menuItem.hashCode();
        return h;
    }

    @Override
    @NonNull public MenuItem menuItem() {
        return menuItem;
    }

    @Override
    public String toString() {
        return "MenuItemActionViewExpandEvent{"
                + "menuItem=" + menuItem
                + "}";
    }

}
