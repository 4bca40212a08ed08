package unnamed;

/**
 * Final holder for one static method, observeEvent, which takes an EventCenter subscriber.
 */
public final class EventHelper {
    public static void observeEvent(EventCenter.Subscriber subscriber) {}
}
