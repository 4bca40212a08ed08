/*
 * Base for events that carry a MenuItem; the package-private constructor limits subclasses to this
 * package.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.MenuItem;

public abstract class MenuItemEvent {
    MenuItemEvent() {
    }

    @NonNull
    public abstract MenuItem menuItem();
}
