/*
 * A single test on a non-null value that may throw a checked Exception.
 */
package unnamed;

public interface Predicate<T> {

    boolean test(@io.reactivex.annotations.NonNull T t) throws java.lang.Exception;

}
