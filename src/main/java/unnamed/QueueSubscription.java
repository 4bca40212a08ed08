package unnamed;

/**
 * Adds no members of its own; it only joins QueueFuseable and Subscription.
 */
public interface QueueSubscription<T> extends QueueFuseable<T>, Subscription {
}
