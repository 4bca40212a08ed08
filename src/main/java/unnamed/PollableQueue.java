package unnamed;

import io.reactivex.annotations.Nullable;

/**
 * poll may return null, so callers must check the result before using it.
 */
public interface PollableQueue<T> extends Fusable<T> {
    @Nullable
    @Override T poll();
}
