/*
 * Callback that receives one value of type T and returns nothing.
 */
package unnamed;

public interface ActionWithParam<T> {
    void call(T t);
}
