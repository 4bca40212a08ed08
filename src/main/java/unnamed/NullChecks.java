/*
 * Returns the argument unchanged if it is non-null, otherwise throws NullPointerException; the
 * message form uses String.valueOf(message).
 */
package unnamed;

import android.support.annotation.Nullable;

final class NullChecks {

    static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    static <T> T requireNonNull(T obj, @Nullable Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
}
