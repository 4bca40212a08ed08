/*
 * Immutable seek bar progress event. AutoValue generates SeekBarChangeEventImpl, and the
 * package-private constructor keeps subclasses inside this package.
 */
package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.SeekBar;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SeekBarChangeEvent
        extends SeekBarEvent {
    @CheckResult
    @NonNull
    public static SeekBarChangeEvent create(@NonNull SeekBar view, int progress, boolean fromUser) {
        return new SeekBarChangeEventImpl(view, progress, fromUser);
    }

    SeekBarChangeEvent() {
    }

    public abstract int progress();

    public abstract boolean fromUser();
}
