package unnamed;

/**
 * The presenter that SubscriptionConsumer keeps. No member of it is called in the project.
 */
class SubscriptionHost {
}
