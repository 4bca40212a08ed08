package unnamed;

/**
 * Represents a sequence of elements identified by a key.
 *
 * @param <K> the key type
 * @param <T> the value type
 */
public abstract class KeyedObservable<K, T> extends io.reactivex.Observable<T> {
  /**
   * Set once at construction and never reassigned, so getKey always returns the constructor
   * argument.
   */
  final K key;

  protected KeyedObservable(@io.reactivex.annotations.Nullable K key) {
    this.key = key;
  }

  /**
   * Returns the key identifying the group of this {@code KeyedObservable}.
   *
   * @return the key that identifies the group of elements this {@code KeyedObservable} represents
   */
  public @io.reactivex.annotations.Nullable K getKey() {
    return key;
  }

}
