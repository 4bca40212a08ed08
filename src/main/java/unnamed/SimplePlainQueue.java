/*
 * Overrides poll without a throws clause, so callers avoid the checked Exception that
 * SimpleQueue.poll declares; it may still return null.
 */
package unnamed;

import io.reactivex.annotations.Nullable;
import io.reactivex.internal.fuseable.SimpleQueue;

public interface SimplePlainQueue<T> extends SimpleQueue<T> {
    @Nullable
    @Override T poll();
}
