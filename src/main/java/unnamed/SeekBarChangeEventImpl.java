/*
 * Immutable seek-bar change event holding the SeekBar, its progress and whether the user moved it,
 * with equals and hashCode over all three fields.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.widget.SeekBar;

/**
 * Value class of SeekBarChangeEvent. Equality and hash code use the view, progress and fromUser.
 */
final class SeekBarChangeEventImpl extends SeekBarChangeEvent {
    private final SeekBar view;
    private final int progress;
    private final boolean fromUser;

    SeekBarChangeEventImpl(SeekBar view, int progress, boolean fromUser) {
        // Rejecting null here lets view() keep its @NonNull promise and lets equals and hashCode
        // call view without checks.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.progress = progress;
        this.fromUser = fromUser;
    }

    @NonNull
    @Override
    public SeekBar view() {
        return view;
    }

    @Override
    public int progress() {
        return progress;
    }

    @Override
    public boolean fromUser() {
        return fromUser;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors, so any SeekBarChangeEvent with the same view, progress
        // and fromUser counts as equal, not only this class.
        if (o instanceof SeekBarChangeEvent) {
            SeekBarChangeEvent that = (SeekBarChangeEvent) o;
            return view.equals(that.view())
                    && progress == that.progress()
                    && fromUser == that.fromUser();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded as h = (h * 1000003) ^ field in int arithmetic, where overflow
        // wraps; the boolean adds 1231 or 1237, as Boolean.hashCode does.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= progress;
        h *= 1000003;
        h ^= fromUser ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "SeekBarChangeEvent{"
                + "view=" + view + ", "
                + "progress=" + progress + ", "
                + "fromUser=" + fromUser
                + "}";
    }
}
