/*
 * Function from T to R whose apply may throw any checked Exception.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface ThrowingFunction<T, R> {
    R apply(@NonNull T t) throws Exception;
}
