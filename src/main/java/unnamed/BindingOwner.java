package unnamed;

/**
 * Owner of an ItemBindingHandler; it carries no state.
 */
class BindingOwner {
}
