/*
 * Adapts a ReplyCommand to an RxJava Consumer: each accepted value is ignored and only triggers
 * the command.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class ActionConsumer implements Consumer<Object> {
    final ReplyCommand action;

    ActionConsumer(ReplyCommand action) {
        this.action = action;
    }

    @Override public void accept(Object object) throws Exception {
        // Reads the field once into a local so the null check and the call use the same reference;
        // a null command turns accept into a no-op.
        ReplyCommand action = this.action;
        if (action != null) {
            action.execute();
        }
    }
}
