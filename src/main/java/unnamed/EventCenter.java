package unnamed;

/**
 * The event center whose subscriber type EventHelper.observeEvent takes. No member of it is
 * called in the project.
 */
public final class EventCenter {
    private EventCenter() {
    }

    /**
     * A party interested in events.
     */
    public interface Subscriber {
    }
}
