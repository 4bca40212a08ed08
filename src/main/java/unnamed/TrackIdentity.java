/*
 * Immutable key for a track made of its id, language and label. Two keys are equal only when all
 * three fields match, with two nulls counted as equal. The hash is built from the same three
 * fields, so equal keys hash alike.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

public final class TrackIdentity {
    @NonNull
    public final String id;
    @Nullable
    public final String language;
    @Nullable
    public final String label;

    public TrackIdentity(@NonNull String id, @Nullable String language, @Nullable String label) {
        this.id = id;
        this.language = language;
        this.label = label;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || TrackIdentity.class != obj.getClass()) {
            return false;
        }
        TrackIdentity other = (TrackIdentity) obj;
        return Util.areEqual(this.id, other.id)
                && Util.areEqual(this.language, other.language)
                && Util.areEqual(this.label, other.label);
    }

    @Override
    public int hashCode() {
        int result = (id != null ? id.hashCode() : 0);
        // Null fields add 0; for example, an id with null language and null label hashes to 961
        // times the id's hash.
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }
}
