package unnamed;

/**
 * The sticky event bus that CastingOnSubscribe keeps as its source. No member of it is called in
 * the project.
 */
class StickyEventBus {
}
