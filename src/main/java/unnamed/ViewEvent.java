package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base of the view events: each one carries the view it came from.
 */
public abstract class ViewEvent {
    ViewEvent() {
    }

    /** The view from which this event occurred. */
    @NonNull
    public abstract View view();
}
