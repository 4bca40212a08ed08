package unnamed;

import android.support.annotation.NonNull;
import android.widget.SeekBar;

/**
 * Base of the SeekBar events: each one carries the SeekBar it came from. The constructor is
 * package-private, so the events and their value classes are declared in this package.
 */
public abstract class SeekBarEvent {
    SeekBarEvent() {
    }

    /** The view from which this event occurred. */
    @NonNull
    public abstract SeekBar view();
}
