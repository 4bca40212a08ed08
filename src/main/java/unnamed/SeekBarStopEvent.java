/*
 * Value event holding only the SeekBar it came from; create wraps the view in the
 * AutoValue_SeekBarStopEvent implementation.
 */
package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.SeekBar;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class SeekBarStopEvent extends SeekBarEvent {
    /**
     * Package-private constructor, so subclasses can only be declared in this package.
     */
    SeekBarStopEvent() {
    }

    @CheckResult @NonNull
    public static SeekBarStopEvent create(@NonNull SeekBar view) {
        return new AutoValue_SeekBarStopEvent(view);
    }
}
