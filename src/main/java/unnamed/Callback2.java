package unnamed;

/**
 * Callback that receives one value and returns nothing.
 */
public interface Callback2<T> {
    void call(T t);
}
