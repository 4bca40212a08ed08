/*
 * Abstract menu item event type whose factory wraps the given MenuItem in a
 * MenuItemActionViewExpandEvent, the concrete subclass it returns.
 */
package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MenuItemEvent2 extends MenuItemEvent {

    MenuItemEvent2() {
    }

    @CheckResult
    @NonNull
    public static MenuItemEvent2 create(@NonNull MenuItem menuItem) {
        return new MenuItemActionViewExpandEvent(menuItem);
    }


}
