/*
 * Supplies a value of type T on demand through the no-argument call().
 */
package unnamed;

public interface ValueSupplier<T> {
    T call();
}
