package unnamed;

/**
 * A view was attached to or detached from its window. ViewAttachDetachedEvent is the value class.
 */
public abstract class ViewAttachEvent extends ViewEvent {
    ViewAttachEvent() {
    }
}
