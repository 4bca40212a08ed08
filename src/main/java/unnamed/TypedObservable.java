package unnamed;

/**
 * Adds no members of its own; it only joins FusionSource and Subscription.
 */
public interface TypedObservable<T> extends FusionSource<T>, Subscription {
}
