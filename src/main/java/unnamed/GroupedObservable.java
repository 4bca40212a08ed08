package unnamed;

/**
 * Represents a sequence of elements identified by a key.
 *
 * @param <K> the key type
 * @param <T> the value type
 */
public abstract class GroupedObservable<K, T> extends io.reactivex.Observable<T> {
  /**
   * Set once at construction and never reassigned, so getKey always returns the constructor
   * argument.
   */
  final K key;

  protected GroupedObservable(@io.reactivex.annotations.Nullable K key) {
    this.key = key;
  }

  /**
   * Returns the key identifying the group of this {@code GroupedObservable}.
   *
   * @return the key that identifies the group of elements this {@code GroupedObservable} represents
   */
  public @io.reactivex.annotations.Nullable K getKey() {
    return key;
  }

}
