/*
 * Value event holding only the SeekBar it came from; create wraps the view in the
 * AutoValue_SeekBarChangeEvent2 implementation.
 */
package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.SeekBar;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class SeekBarChangeEvent2 extends SeekBarEvent {
  /**
   * Package-private constructor, so subclasses can only be declared in this package.
   */
  SeekBarChangeEvent2() {
  }

  @CheckResult @NonNull
  public static SeekBarChangeEvent2 create(@NonNull SeekBar view) {
    return new AutoValue_SeekBarChangeEvent2(view);
  }
}
