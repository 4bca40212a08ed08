package unnamed;

import io.reactivex.functions.Consumer;

/**
 * A {@link Consumer} that executes a {@link ReplyCommand}.
 */
final class ActionConsumer2 implements Consumer<Object> {

    final ReplyCommand action;

    /**
     * Wraps the given action.
     */
    ActionConsumer2(ReplyCommand action) {
        this.action = action;
    }

    @Override
    public void accept(Object t) throws Exception {
        // A null action makes accept a no-op, and the emitted value is always ignored.
        if (action != null) {
            action.execute();
        }
    }

}
